/*
 * Answer row in question detail that carries a size and always reports AnswerListType.
 */
package com.ralvadex.libinteraction_qa.model;

public class QuestionDetailAnswerListBean implements IBaseQuestionDetailBean {

    public int size;
    public Answer answer;

    @Override
    public int getStateType() {
        return AnswerListType;
    }
}
