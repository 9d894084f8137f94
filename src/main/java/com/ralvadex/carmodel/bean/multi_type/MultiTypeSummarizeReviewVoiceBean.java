/*
 * Holds a list of SummarizeReviewResultBean in radioResult. The setter keeps the given reference,
 * so the getter may return null or a list the caller still changes.
 */
package com.ralvadex.carmodel.bean.multi_type;

import com.ralvadex.carmodel.bean.summarize.SummarizeReviewResultBean;

import java.util.List;

public class MultiTypeSummarizeReviewVoiceBean extends MultiTypeSummarizeBaseBean {

    private List<SummarizeReviewResultBean> radioResult;

    public List<SummarizeReviewResultBean> getRadioResult() {
        return radioResult;
    }

    public void setRadioResult(List<SummarizeReviewResultBean> radioResult) {
        this.radioResult = radioResult;
    }
}
