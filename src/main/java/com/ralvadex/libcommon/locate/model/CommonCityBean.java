package com.ralvadex.libcommon.locate.model;

/**
 * A city as the city picker hands it back (as JSON under the caller's key): its id and short name.
 */
public class CommonCityBean {
    public String cityId;
    public String shortName;
}
