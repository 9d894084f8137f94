package com.ralvadex.personalcenter.model;

/**
 * The server's answer about the account: whether it may be cancelled (allowStatus 1) and why not,
 * the token that a confirmed cancellation needs, and the token that proves a verified phone.
 */
public class AllowCancel {
    private int allowStatus;
    private String accessToken;
    private String verifyToken;
    private String title;
    private String content;

    public int getAllowStatus() {
        return allowStatus;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getVerifyToken() {
        return verifyToken;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
