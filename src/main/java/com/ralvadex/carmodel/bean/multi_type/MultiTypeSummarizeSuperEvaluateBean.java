/*
 * Wraps one SummarizeEvaluateTotalBean on top of the inherited SummarizeType. getEvaluateTotalBean
 * returns null until setEvaluateTotalBean is called.
 */
package com.ralvadex.carmodel.bean.multi_type;

import com.ralvadex.carmodel.bean.summarize.SummarizeEvaluateTotalBean;

public class MultiTypeSummarizeSuperEvaluateBean extends MultiTypeSummarizeBaseBean {

    private SummarizeEvaluateTotalBean evaluateTotalBean;

    public SummarizeEvaluateTotalBean getEvaluateTotalBean() {
        return evaluateTotalBean;
    }

    public void setEvaluateTotalBean(SummarizeEvaluateTotalBean evaluateTotalBean) {
        this.evaluateTotalBean = evaluateTotalBean;
    }
}
