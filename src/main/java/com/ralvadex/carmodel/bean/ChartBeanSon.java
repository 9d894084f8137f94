/*
 * Has the same fields as ChartBean but is a separate type, with no inheritance between the two.
 */
package com.ralvadex.carmodel.bean;

import java.util.List;

public class ChartBeanSon {
    public List<ResultData> resultList;
    public String guidePrice;
    public String dataSource;
    public int showStatus;
    public String title;
}
