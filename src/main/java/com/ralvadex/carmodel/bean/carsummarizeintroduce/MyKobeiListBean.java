/*
 * Same shape as KobeiListBean: a count plus a ConditionBeen list, with type fields from
 * CarmodelBaseBeen.
 */
package com.ralvadex.carmodel.bean.carsummarizeintroduce;

import java.util.List;

public class MyKobeiListBean extends CarmodelBaseBeen {

    public int count;
    public List<ConditionBeen> list;
}
