/*
 * Holds a count and a list of ConditionBeen; the count is set separately from the list.
 */
package com.ralvadex.carmodel.bean.carsummarizeintroduce;

import java.util.List;

public class KobeiListBean extends CarmodelBaseBeen {

    public int count;
    public List<ConditionBeen> list;
}
