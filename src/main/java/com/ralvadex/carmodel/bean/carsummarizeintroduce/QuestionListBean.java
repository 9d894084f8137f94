/*
 * Holds a size value and a list of QuestionAndAnswerBean entries; size is a separate field and is
 * not computed from the list.
 */
package com.ralvadex.carmodel.bean.carsummarizeintroduce;

import java.util.List;

public class QuestionListBean extends CarmodelBaseBeen {

    public int size;
    public List<QuestionAndAnswerBean> list;
}
