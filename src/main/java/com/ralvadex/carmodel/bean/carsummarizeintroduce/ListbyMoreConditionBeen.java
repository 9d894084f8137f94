/*
 * Holds a record count and a ConditionBeen result list, the same shape as
 * MyApplybyMoreConditionBeen.
 */
package com.ralvadex.carmodel.bean.carsummarizeintroduce;

import java.util.List;

public class ListbyMoreConditionBeen extends CarmodelBaseBeen {

    public int recordCount;
    public List<ConditionBeen> result;
}
