/*
 * Reads a device's connection description from a JSON object into six fields that callers then
 * read through getters. The constructor parses at once. Missing keys leave 0 for numbers and an
 * empty string for text, and the JSON key for appId is spelled appID.
 */
package com.hpplay.sdk.source.bean;

import presenter2.Logger;

import org.json.JSONObject;

public class ConnectInfoBean {

    private static final String TAG = "ConnectInfoBean";

    private int manifestVer;
    private String model;
    private String sm;
    private String mf;
    private String appId;
    private int deviceType;

    public ConnectInfoBean(JSONObject object) {
        parse(object);
    }

    public int getManifestVer() {
        return manifestVer;
    }

    public void setManifestVer(int manifestVer) {
        this.manifestVer = manifestVer;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getSm() {
        return sm;
    }

    public void setSm(String sm) {
        this.sm = sm;
    }

    public String getMf() {
        return mf;
    }

    public void setMf(String mf) {
        this.mf = mf;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    /**
     * There is no setter, so only parse assigns deviceType.
     */
    public int getDeviceType() {
        return deviceType;
    }

    /**
     * A null object makes the first optInt throw. The exception is caught and passed to
     * Logger.warnCause, and the fields keep their prior values, which are 0 and null right after
     * construction.
     */
    public void parse(JSONObject object){
        try {
            manifestVer = object.optInt("manifestVer");
            model = object.optString("model");
            sm = object.optString("sm");
            mf = object.optString("mf");
            appId = object.optString("appID");
            deviceType = object.optInt("deviceType");
        }catch (Exception e){
            Logger.warnCause(TAG,e);
        }
    }
}
