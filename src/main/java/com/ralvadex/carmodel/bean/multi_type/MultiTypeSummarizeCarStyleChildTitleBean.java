package com.ralvadex.carmodel.bean.multi_type;

/**
 * A sub-heading of the car style list of the series summary.
 */
public class MultiTypeSummarizeCarStyleChildTitleBean extends MultiTypeSummarizeBaseBean {
    private String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
