package com.ralvadex.news.model;

/**
 * The answer to a posted comment: the id and uuid that the server gave it.
 */
public class CommentCommitModel {
    private String id;
    private String uuid;

    public String getId() {
        return id;
    }

    public String getUuid() {
        return uuid;
    }
}
