package com.ralvadex.carmodel.bean.multi_type;

/**
 * The heading of the guess-you-like block of the series summary.
 */
public class MultiTypeSummarizeGuessYouLikeHeadBean extends MultiTypeSummarizeBaseBean {
    private String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
