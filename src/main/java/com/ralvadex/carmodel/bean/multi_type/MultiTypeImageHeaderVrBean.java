package com.ralvadex.carmodel.bean.multi_type;

/**
 * The panorama row above the pictures: its page, inside or outside, and whether a filter was open.
 */
public class MultiTypeImageHeaderVrBean {
    private String url;
    private boolean isInner;
    private boolean isFliter;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public boolean getIsInner() {
        return isInner;
    }

    public void setIsInner(boolean isInner) {
        this.isInner = isInner;
    }

    public boolean getIsFliter() {
        return isFliter;
    }

    public void setIsFliter(boolean isFliter) {
        this.isFliter = isFliter;
    }
}
