/*
 * Holds a record count and a list of RatingResultBeen entries; the count is stored, not derived
 * from the list.
 */
package com.ralvadex.carmodel.bean.carsummarizeintroduce;

import java.util.List;

public class RatingBeen extends CarmodelBaseBeen {

    public int recordCount;
    public List<RatingResultBeen> result;

}
