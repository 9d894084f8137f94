/*
 * Holds one city group with its sub-cities. The outer cityId and carPriceCount are ints, while
 * CityData keeps the same fields as Strings, so values must be converted when moving between the
 * two.
 */
package com.ralvadex.carmodel.bean;

import java.util.List;

public class TransactionPriceTicketCityBean {
    public int cityId;
    public String cityName;
    public int carPriceCount;
    public String initial;
    public List<CityData> cityList;

    public static class CityData {
        public String cityName;
        public String cityId;
        public String carPriceCount;
        public String initial;
    }
}
