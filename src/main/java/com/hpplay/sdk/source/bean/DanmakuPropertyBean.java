package com.hpplay.sdk.source.bean;

import org.json.JSONObject;

/**
 * The display settings of bullet comments on the receiver, sent over the passthrough channel.
 */
public class DanmakuPropertyBean {
    private final JSONObject properties = new JSONObject();

    /**
     * The settings as JSON, tagged with the message version.
     */
    public String toJsonString(int version) {
        try {
            return new JSONObject(properties.toString()).put("ver", version).toString();
        } catch (Exception e) {
            return properties.toString();
        }
    }
}
