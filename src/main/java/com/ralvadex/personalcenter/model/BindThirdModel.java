package com.ralvadex.personalcenter.model;

/**
 * Binding a third-party account: what is sent (encrypted) and what comes back.
 */
public class BindThirdModel {
    public static class BindModel {
        public int loginType;
        public String openId;
    }

    public static class BindBackModel {
    }
}
