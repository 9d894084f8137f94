/*
 * Same fields as ListbyMoreConditionBeen: a record count and a ConditionBeen result list.
 */
package com.ralvadex.carmodel.bean.carsummarizeintroduce;

import java.util.List;

public class MyApplybyMoreConditionBeen extends CarmodelBaseBeen {

    public int recordCount;
    public List<ConditionBeen> result;
}
