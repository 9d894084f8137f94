package com.ralvadex.carmodel.bean.multi_type;

/**
 * The more-questions link under the questions block.
 */
public class MultiTypeSummarizeSuperQAMoreBean extends MultiTypeSummarizeBaseBean {
    private String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
