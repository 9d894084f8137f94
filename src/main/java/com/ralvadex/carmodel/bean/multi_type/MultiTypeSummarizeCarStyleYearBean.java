package com.ralvadex.carmodel.bean.multi_type;

/**
 * A model-year row of the car style list of the series summary.
 */
public class MultiTypeSummarizeCarStyleYearBean extends MultiTypeSummarizeBaseBean {
    private String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
