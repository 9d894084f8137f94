/*
 * Show-more row with a visibility flag that always reports answerMoreType.
 */
package com.ralvadex.libinteraction_qa.model;

public class QuestionDetailMoreBean implements IBaseQuestionDetailBean {


    public boolean isShow;

    @Override
    public int getStateType() {
        return answerMoreType;
    }
}
