/*
 * Row holding a Question and an int pos that always reports LikeAnserTyep.
 */
package com.ralvadex.libinteraction_qa.model;

public class QuestionDetailLikeBean implements IBaseQuestionDetailBean {

    public Question mQustion;
    public int pos;
    @Override
    public int getStateType() {
        return LikeAnserTyep;
    }
}
