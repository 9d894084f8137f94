/*
 * Pairs a MyApplybyMoreConditionBeen and a ListbyMoreConditionBeen, inheriting type_id and
 * viewProvider from CarmodelBaseBeen.
 */
package com.ralvadex.carmodel.bean.carsummarizeintroduce;

public class AduitAndConditionBeen extends CarmodelBaseBeen {

    public MyApplybyMoreConditionBeen myApplybyMoreConditionBeen;
    public ListbyMoreConditionBeen listbyMoreConditionBeen;
}
