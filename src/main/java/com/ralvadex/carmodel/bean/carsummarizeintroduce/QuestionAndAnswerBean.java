/*
 * One list entry holding a question, its answer, a serial ID and a position index, built on
 * MultiTypeSummarizeBaseBean.
 */
package com.ralvadex.carmodel.bean.carsummarizeintroduce;

import com.ralvadex.carmodel.bean.multi_type.MultiTypeSummarizeBaseBean;

public class QuestionAndAnswerBean extends MultiTypeSummarizeBaseBean {

    public int pos;

    public Question question;
    public Answer answer;
    public String serialId;
}
