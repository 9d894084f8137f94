package com.hpplay.sdk.source.browse.api;

/**
 * The app's credentials for the SDK: app key and secret, with the optional session id and user id.
 */
public class LelinkSetting {
    private final String appKey;
    private final String appSecret;
    private String sessionId;
    private String tUid;

    public LelinkSetting(String appKey, String appSecret) {
        this.appKey = appKey;
        this.appSecret = appSecret;
    }

    public String getAppKey() {
        return appKey;
    }

    public String getAppSecret() {
        return appSecret;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getTUid() {
        return tUid;
    }

    public void setTUid(String tUid) {
        this.tUid = tUid;
    }
}
