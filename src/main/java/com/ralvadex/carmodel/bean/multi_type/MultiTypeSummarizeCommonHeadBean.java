package com.ralvadex.carmodel.bean.multi_type;

/**
 * The heading of a block of the series summary.
 */
public class MultiTypeSummarizeCommonHeadBean extends MultiTypeSummarizeBaseBean {
    private String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
