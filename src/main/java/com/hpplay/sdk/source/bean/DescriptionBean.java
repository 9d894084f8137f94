/*
 * Carries a description record that moves to and from JSON. parse fills nine fields from a
 * JSONObject and toJson writes them back under the same keys, including sessionID for sessionId.
 * The no-argument constructor leaves numbers at 0 and strings null, for building with setters
 * before toJson, while the JSONObject constructor parses at once.
 */
package com.hpplay.sdk.source.bean;

import presenter2.Logger;

import org.json.JSONObject;

public class DescriptionBean {
    private static final String TAG = "DescriptionBean";
    /*属性合集*/
    private int ver;
    private String id;
    private int manifestType;
    private int manifestVer;
    private int handler;
    private int subscribe;
    private String sessionId;
    private String cuid;
    private String uid;

    public DescriptionBean() {

    }

    /**
     * Parses immediately; parse has no try block, so a null object makes this constructor throw.
     */
    public DescriptionBean(JSONObject object) {
        parse(object);
    }

    public int getVer() {
        return ver;
    }

    public void setVer(int ver) {
        this.ver = ver;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getManifestType() {
        return manifestType;
    }

    public void setManifestType(int manifestType) {
        this.manifestType = manifestType;
    }

    public int getManifestVer() {
        return manifestVer;
    }

    public void setManifestVer(int manifestVer) {
        this.manifestVer = manifestVer;
    }

    public int getHandler() {
        return handler;
    }

    public void setHandler(int handler) {
        this.handler = handler;
    }

    public int getSubscribe() {
        return subscribe;
    }

    public void setSubscribe(int subscribe) {
        this.subscribe = subscribe;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sid) {
        this.sessionId = sid;
    }

    public String getCuid() {
        return cuid;
    }

    public void setCuid(String cuid) {
        this.cuid = cuid;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }


    /**
     * Missing keys give 0 or an empty string, so right after parsing none of the string fields is
     * null.
     */
    public void parse(JSONObject object) {
        ver = object.optInt("ver");
        id = object.optString("id");
        manifestType = object.optInt("manifestType");
        manifestVer = object.optInt("manifestVer");
        handler = object.optInt("handler");
        subscribe = object.optInt("subscribe");
        sessionId = object.optString("sessionID");
        cuid = object.optString("cuid");
        uid = object.optString("uid");
    }

    /**
     * put drops a null string instead of storing it. A bean with a null cuid therefore yields JSON
     * without cuid, and parsing that back gives an empty string.
     */
    public JSONObject toJson() {
        JSONObject object = new JSONObject();
        try {
            object.put("ver", ver);
            object.put("id", id);
            object.put("manifestType", manifestType);
            object.put("manifestVer", manifestVer);
            object.put("handler", handler);
            object.put("subscribe", subscribe);
            object.put("sessionID", sessionId);
            object.put("cuid", cuid);
            object.put("uid", uid);
        } catch (Exception e) {
            Logger.warnCause(TAG, e);
        }
        return object;
    }
}
