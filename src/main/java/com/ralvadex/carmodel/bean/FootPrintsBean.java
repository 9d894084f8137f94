/*
 * Stores the id and name of a viewed series with plain accessors; serialId defaults to 0 and
 * serialName to null until set.
 */
package com.ralvadex.carmodel.bean;

/**
 * A series the user has looked at.
 */
public class FootPrintsBean {
    private int serialId;
    private String serialName;

    public int getSerialId() {
        return serialId;
    }

    public void setSerialId(int serialId) {
        this.serialId = serialId;
    }

    public String getSerialName() {
        return serialName;
    }

    public void setSerialName(String serialName) {
        this.serialName = serialName;
    }
}
