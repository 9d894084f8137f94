package com.ralvadex.carmodel.bean.multi_type;

/**
 * The link under the video instructions to all of them.
 */
public class MultiTypeSummarizeVideoInstructionLookUpBean extends MultiTypeSummarizeBaseBean {
    private String serialId;
    private String title;

    public String getSerialId() {
        return serialId;
    }

    public void setSerialId(String serialId) {
        this.serialId = serialId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
