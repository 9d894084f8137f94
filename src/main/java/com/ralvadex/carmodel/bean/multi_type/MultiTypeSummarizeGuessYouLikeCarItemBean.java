/*
 * Holds one SummarizeLikeCarBean and, separately, a list of them. The two fields are independent,
 * so setting one does not update the other.
 */
package com.ralvadex.carmodel.bean.multi_type;

import com.ralvadex.carmodel.bean.summarize.SummarizeLikeCarBean;

import java.util.List;

public class MultiTypeSummarizeGuessYouLikeCarItemBean extends MultiTypeSummarizeBaseBean {

    private SummarizeLikeCarBean summarizeLikeCarBean;
    private List<SummarizeLikeCarBean> mSummarizeLikeCarBeans;

    public SummarizeLikeCarBean getSummarizeLikeCarBean() {
        return summarizeLikeCarBean;
    }

    public void setSummarizeLikeCarBean(SummarizeLikeCarBean summarizeLikeCarBean) {
        this.summarizeLikeCarBean = summarizeLikeCarBean;
    }

    public List<SummarizeLikeCarBean> getSummarizeLikeCarBeans() {
        return mSummarizeLikeCarBeans;
    }

    /**
     * Keeps the caller's list reference as is, so later changes to that list show through
     * getSummarizeLikeCarBeans. A null argument is kept as null.
     */
    public void setSummarizeLikeCarBeans(List<SummarizeLikeCarBean> summarizeLikeCarBeans) {
        mSummarizeLikeCarBeans = summarizeLikeCarBeans;
    }
}
