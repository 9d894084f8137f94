/*
 * Holds six lists of filter option strings, for fuel, exhaust, transmission, drive, seats and
 * year.
 */
package com.ralvadex.carmodel.bean.carparam;

import java.util.List;

public class CarParamFilterBean {
    public List<String> oilFuelType;
    public List<String> engineExhaust;
    public List<String> transmissionType;
    public List<String> perfDriveType;
    public List<String> perfSeatNum;
    public List<String> yearType;
}
