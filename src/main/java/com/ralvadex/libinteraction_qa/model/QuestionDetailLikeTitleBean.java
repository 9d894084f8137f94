/*
 * Title text row that always reports likeAnserTypeTitle.
 */
package com.ralvadex.libinteraction_qa.model;

public class QuestionDetailLikeTitleBean implements IBaseQuestionDetailBean {

    public String mTitle ;
    @Override
    public int getStateType() {
        return likeAnserTypeTitle;
    }
}
