/*
 * Static pass-throughs that return the four configuration strings from LocationHelper, so code in
 * this package reads them without depending on that class directly.
 */
package com.ralvadex.carmodel.utils;

import presenter2.LocationHelper;

public class AppInfoUtils {

    public static String  getPrimaryConfig(){
        return LocationHelper.getPrimaryConfig();
    }
    public static String  getSecondaryConfig(){
        return LocationHelper.getSecondaryConfig();
    }
    public static String getTertiaryConfig(){
        return LocationHelper.getTertiaryConfig();
    }
    public static String getQuaternaryConfig(){
        return LocationHelper.getQuaternaryConfig();
    }
}
