/*
 * Holds play details (mode, type, content, uuid and token) that the app fills through setters.
 * toJson turns them into a JSON object for the device. Only the uuid can be read back through a
 * getter.
 */
package com.hpplay.sdk.source.bean;

import presenter2.Logger;

import org.json.JSONObject;

/**
 * Information about what is playing that the app sends to the device along with a play.
 */
public class PlayerInfoBean {
    private final String TAG = "PlayerInfoBean";

    private int mode;
    private int type;
    private String content;
    private String uuid;
    private String token;

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public JSONObject toJson() {
        JSONObject object = new JSONObject();
        try {
            // mode and type are ints, so they always appear, with 0 when never set. Null strings
            // are dropped, because Android's put removes a key whose value is null. On an
            // exception, the keys put so far are returned.
            object.put("mode", mode);
            object.put("type", type);
            object.put("content", content);
            object.put("uuid", uuid);
            object.put("token", token);
        } catch (Exception e) {
            Logger.warnCause(TAG, e);
        }
        return object;
    }
}
