/*
 * Carries a cast item's id, name, album name and token, filled through setters. toJson turns them
 * into a JSON object for the receiving side. Nothing is checked or parceled.
 */
package com.hpplay.sdk.source.bean;

import presenter2.Logger;

import org.json.JSONObject;

/**
 * Describes the media being cast (its id, name and the album it belongs to) for the device.
 */
public class MediaAssetBean {
    /**
     * The tag is an instance field, so each bean holds its own copy of the same text.
     */
    private final String TAG = "MediaAssetBean";

    private String id;
    private String name;
    private String albumName;
    private String token;

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setAlbumName(String albumName) {
        this.albumName = albumName;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public JSONObject toJson() {
        JSONObject object = new JSONObject();
        try {
            // Android's JSONObject.put with a null value removes the key, so unset fields are
            // simply missing from the result. If a put throws, the exception is logged, and the
            // keys added so far are returned.
            object.put("id", id);
            object.put("name", name);
            object.put("albumName", albumName);
            object.put("token", token);
        } catch (Exception e) {
            Logger.warnCause(TAG, e);
        }
        return object;
    }
}
