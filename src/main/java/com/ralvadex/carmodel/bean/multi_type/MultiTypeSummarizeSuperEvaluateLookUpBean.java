package com.ralvadex.carmodel.bean.multi_type;

/**
 * The link under the evaluation block to its web page.
 */
public class MultiTypeSummarizeSuperEvaluateLookUpBean extends MultiTypeSummarizeBaseBean {
    private String title;
    private String url;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
