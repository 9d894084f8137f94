/*
 * A CarmodelBaseBeen carrying a sale state, year type labels and grouped DataListBeen entries.
 */
package com.ralvadex.carmodel.bean.carsummarizeintroduce;

import java.util.List;

public class CarPriceList extends CarmodelBaseBeen {
    public int saleState;
    public List<String> yearType;
    public List<DataListBeen> dataList;
}
