/*
 * Groups review entries into two lists, result and radioResult. Neither list is created here, so
 * each getter returns null until its setter runs, and afterwards returns the caller's own list.
 */
package com.ralvadex.carmodel.bean.summarize;

import java.util.List;

public class SummarizeReviewTotalBean {
    private List<SummarizeReviewResultBean> result;
    private List<SummarizeReviewResultBean> radioResult;

    public List<SummarizeReviewResultBean> getResult() {
        return result;
    }

    public void setResult(List<SummarizeReviewResultBean> result) {
        this.result = result;
    }

    public List<SummarizeReviewResultBean> getRadioResult() {
        return radioResult;
    }

    public void setRadioResult(List<SummarizeReviewResultBean> radioResult) {
        this.radioResult = radioResult;
    }
}
