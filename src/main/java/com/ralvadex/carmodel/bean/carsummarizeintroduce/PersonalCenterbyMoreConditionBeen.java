/*
 * Holds a total record count together with a list of ConditionBeen results.
 */
package com.ralvadex.carmodel.bean.carsummarizeintroduce;

import java.util.List;

public class PersonalCenterbyMoreConditionBeen extends CarmodelBaseBeen {

    public int recordCount;
    public List<ConditionBeen> result;

}
