/*
 * Wraps one SummarizeReviewResultBean on top of the inherited SummarizeType. The bean starts null
 * and is returned as set, with no defaulting or copying.
 */
package com.ralvadex.carmodel.bean.multi_type;

import com.ralvadex.carmodel.bean.summarize.SummarizeReviewResultBean;

public class MultiTypeSummarizeReviewCommonItemBean extends MultiTypeSummarizeBaseBean {

    private SummarizeReviewResultBean reviewResultBean;

    public SummarizeReviewResultBean getReviewResultBean() {
        return reviewResultBean;
    }

    public void setReviewResultBean(SummarizeReviewResultBean reviewResultBean) {
        this.reviewResultBean = reviewResultBean;
    }
}
