/*
 * Row with no fields that reports noAnswerType, which is -1.
 */
package com.ralvadex.libinteraction_qa.model;

public class QuestionDetailNoAnswerBean implements IBaseQuestionDetailBean {
    @Override
    public int getStateType() {
        return noAnswerType;
    }
}
