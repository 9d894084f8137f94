package com.ralvadex.libshare.model;

/**
 * What a share is counted under: the shared content's id and its kind (koubei, live ...).
 */
public class StaticsInfo {
    private final String id;
    private final String type;

    public StaticsInfo(String id, String type) {
        this.id = id;
        this.type = type;
    }

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }
}
