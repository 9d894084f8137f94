/*
 * Base for the Summarize item beans, holding only SummarizeType.
 */
package com.ralvadex.carmodel.bean.multi_type;

public class MultiTypeSummarizeBaseBean {

    /**
     * Starts at -1 rather than 0, so an item whose type was never set stays distinct from type 0.
     */
    private int SummarizeType = -1;

    public int getSummarizeType() {
        return SummarizeType;
    }

    public void setSummarizeType(int SummarizeType) {
        this.SummarizeType = SummarizeType;
    }
}
