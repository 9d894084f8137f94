package com.ralvadex.carmodel.bean.common;

/**
 * The answer to a posted comment: its ids.
 */
public class CarModelCommentSubmitResponseBean {
    private String id;
    private String uuid;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
