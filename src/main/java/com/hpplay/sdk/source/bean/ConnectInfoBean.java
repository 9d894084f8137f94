package com.hpplay.sdk.source.bean;

import presenter2.AppLogger;

import org.json.JSONObject;

/**
 * Fields come only from the JSON passed to the constructor. Note the key "appID" maps to appId.
 */
public class ConnectInfoBean {

    private static final String TAG = "ConnectInfoBean";

    private int manifestVer;
    private String model;
    private String sm;
    private String mf;
    private String appId;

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
     * optInt and optString turn a missing key into 0 or an empty string. A null object throws
     * inside the try, so the fields keep their defaults and the failure is only logged.
     */
    public void parse(JSONObject object){
        try {
            manifestVer = object.optInt("manifestVer");
            model = object.optString("model");
            sm = object.optString("sm");
            mf = object.optString("mf");
            appId = object.optString("appID");
        }catch (Exception e){
            AppLogger.warnCause(TAG,e);
        }
    }
}
