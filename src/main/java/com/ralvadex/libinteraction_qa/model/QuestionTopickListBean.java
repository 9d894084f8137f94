/*
 * Row of question topics in question detail that always reports topicType.
 */
package com.ralvadex.libinteraction_qa.model;

import java.util.List;

public class QuestionTopickListBean implements IBaseQuestionDetailBean {

    public List<QuestionTopickTypeBean> topicList;
    @Override
    public int getStateType() {
        return topicType;
    }
}
