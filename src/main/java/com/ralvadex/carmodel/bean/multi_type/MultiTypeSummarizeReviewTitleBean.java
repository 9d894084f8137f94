package com.ralvadex.carmodel.bean.multi_type;

/**
 * The heading of the reviews block of the series summary.
 */
public class MultiTypeSummarizeReviewTitleBean extends MultiTypeSummarizeBaseBean {
    private String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
