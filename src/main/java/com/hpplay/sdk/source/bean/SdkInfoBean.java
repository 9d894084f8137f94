/*
 * Holds build details about the SDK: an int debug value plus build type, flavor, build number and
 * package name strings. Plain getters and setters give access with no validation, and the strings
 * start null while debug starts at 0.
 */
package com.hpplay.sdk.source.bean;

public class SdkInfoBean {

    /**
     * Stored as an int, not a boolean, and this class defines no meaning for its values.
     */
    private int debug;
    private String buildType;
    private String flavor;
    private String buildNumber;
    private String packageName;

    public int getDebug() {
        return debug;
    }

    public void setDebug(int debug) {
        this.debug = debug;
    }

    public String getBuildType() {
        return buildType;
    }

    public void setBuildType(String buildType) {
        this.buildType = buildType;
    }

    public String getFlavor() {
        return flavor;
    }

    public void setFlavor(String flavor) {
        this.flavor = flavor;
    }

    public String getBuildNumber() {
        return buildNumber;
    }

    public void setBuildNumber(String buildNumber) {
        this.buildNumber = buildNumber;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }
}
