/*
 * Holds the id and name of the car chosen in a submitted demand. Only obtain sets the two private
 * fields, and the getters return them unchanged.
 */
package com.ralvadex.rongyun.custom_message;

import android.support.annotation.Keep;

/**
 * The chosen car of a submitted demand.
 */
@Keep
public class SubmitParamData {
    private String carid;
    private String carname;

    public static SubmitParamData obtain(String carid, String carname) {
        SubmitParamData data = new SubmitParamData();
        data.carid = carid;
        data.carname = carname;
        return data;
    }

    public String getCarid() {
        return carid;
    }

    public String getCarname() {
        return carname;
    }
}
