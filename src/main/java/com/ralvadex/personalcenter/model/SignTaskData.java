package com.ralvadex.personalcenter.model;

/**
 * The daily sign-in: whether the user signed in today, and the task token for the next requests.
 * fromNet tells a fresh answer from a cached one.
 */
public class SignTaskData {
    private boolean signed;
    private String token;
    private boolean fromNet;

    public boolean isSigned() {
        return signed;
    }

    public String getToken() {
        return token;
    }

    public void setFromNet(boolean fromNet) {
        this.fromNet = fromNet;
    }
}
