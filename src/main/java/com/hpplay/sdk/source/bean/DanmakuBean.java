package com.hpplay.sdk.source.bean;

import org.json.JSONObject;

/**
 * One bullet comment sent to the receiver over the passthrough channel.
 */
public class DanmakuBean {
    private String text;

    /**
     * The comment as JSON for the session, tagged with the message version.
     */
    public String toJsonString(String sessionId, int version) {
        try {
            return new JSONObject().put("ver", version).put("sessionID", sessionId).put("text", text).toString();
        } catch (Exception e) {
            return "{}";
        }
    }
}
