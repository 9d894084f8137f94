package com.ralvadex.libcommon.locate.model;

/**
 * A city as the city picker hands it back (as JSON under the caller's key): its id and short name.
 */
public class CommonCityBean {
    public String cityId;
    public String shortName;

    public String getCityId() {
        return cityId;
    }

    public String getShortName() {
        return shortName;
    }

    /**
     * Whether both the id and the short name arrived, so the city can be used.
     */
    public boolean isInfoComplete() {
        return cityId != null && cityId.length() > 0 && shortName != null && shortName.length() > 0;
    }
}
