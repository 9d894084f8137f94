/*
 * Picture row holding one photo, its index and the full photo list; it always reports picType.
 */
package com.ralvadex.libinteraction_qa.model;

import java.util.List;

public class QuestionDetailPicBean implements IBaseQuestionDetailBean {

    public int index;
    public QaPhoto photo;
    public List<QaPhoto> photos;
    @Override
    public int getStateType() {
        return picType;
    }
}
