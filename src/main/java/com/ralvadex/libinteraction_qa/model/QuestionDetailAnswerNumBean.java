/*
 * Answer-count row in question detail that always reports answerNumType.
 */
package com.ralvadex.libinteraction_qa.model;

public class QuestionDetailAnswerNumBean implements IBaseQuestionDetailBean {
    public int size;
    @Override
    public int getStateType() {
        return answerNumType;
    }
}
