/*
 * Bundles a RatingBeen with a ListbyMoreConditionBeen so both travel as one object.
 */
package com.ralvadex.carmodel.bean.carsummarizeintroduce;

public class RatingAndConditionBeen extends CarmodelBaseBeen {
    public RatingBeen ratingBeen;
    public ListbyMoreConditionBeen listbyMoreConditionBeen;
}
