/*
 * Holds an error report that is filled by setters and serialized by toJson under the keys
 * manifestVer, errorCode, error and data. Nothing here parses it back from JSON.
 */
package com.hpplay.sdk.source.bean;

import presenter2.Logger;

import org.json.JSONObject;

public class ErrorBean {

    private final String TAG = "ErrorBean";

    private int manifestVer;
    private int errorCode;
    private String error;
    private String data;

    public int getManifestVer() {
        return manifestVer;
    }

    public void setManifestVer(int manifestVer) {
        this.manifestVer = manifestVer;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int code) {
        this.errorCode = code;
    }

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    /**
     * Both numbers are written even when they are 0, but a null error or data is dropped by put,
     * not stored as JSON null, so that key is absent.
     */
    public JSONObject toJson() {
        JSONObject object = new JSONObject();
        try {
            object.put("manifestVer", manifestVer);
            object.put("errorCode", errorCode);
            object.put("error", error);
            object.put("data", data);
        } catch (Exception e) {
            Logger.warnCause(TAG, e);
        }
        return object;
    }

}
