/*
 * Gson maps the JSON keys url and md5 to licenseUrl and licenseMd5, which are reached through
 * getters and setters.
 */
package com.ralvadex.shortvideo.model;

import com.google.gson.annotations.SerializedName;

public class LicenseData {
    /**
     * The annotation value, not the field name, decides which JSON key is read, so the field can
     * be renamed without changing parsing.
     */
    @SerializedName("url")
    private String licenseUrl;
    @SerializedName("md5")
    private String licenseMd5;


    public String getLicenseMd5() {
        return licenseMd5;
    }

    public void setLicenseMd5(String licenseMd5) {
        this.licenseMd5 = licenseMd5;
    }

    public String getLicenseUrl() {
        return licenseUrl;
    }

    public void setLicenseUrl(String licenseUrl) {
        this.licenseUrl = licenseUrl;
    }
}
