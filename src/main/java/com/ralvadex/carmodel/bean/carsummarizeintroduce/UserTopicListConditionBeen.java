/*
 * Holds two ConditionBeen lists, aduitList and userTopicList, built on CarmodelBaseBeen.
 */
package com.ralvadex.carmodel.bean.carsummarizeintroduce;

import java.util.List;

public class UserTopicListConditionBeen extends CarmodelBaseBeen {


    public List<ConditionBeen> aduitList;
    public List<ConditionBeen> userTopicList;
}
