package com.ralvadex.libcommon.locate.model;

/**
 * Kind of a location result; getType() is the value reported as pos_type.
 */
public enum PosType {
    FAIL("fail");

    private final String type;

    PosType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
