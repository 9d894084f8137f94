/*
 * Question body row that always reports contentType, which is 0.
 */
package com.ralvadex.libinteraction_qa.model;

public class QuestionDetailContentBean implements IBaseQuestionDetailBean {
    public Question question;
    @Override
    public int getStateType() {
        return contentType;
    }
}
