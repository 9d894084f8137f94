/*
 * Serializable car model entry whose fields are mostly strings (ids, names, prices, year, sale and
 * import state), with an int CarPV counter and a nested Serial.
 */
package com.ralvadex.libinteraction_qa.model;

import java.io.Serializable;

public class CarModel implements Serializable {

    public String saleState;
    public String carId;
    public String filterKey;
    public String id;
    public String name;
    public String nameLimousine;
    public String referPrice;
    public String minPrice;
    public int CarPV;
    public String year;
    public String updateTime;
    public String importType;
    public String trans;
    public String mSeriesName;  //SerialBean数据拼接时需要
    /**
     * Goes with mSeriesName; both are kept apart from the nested serial object below.
     */
    public String mSerierId;

    /**
     * The nested Serial in turn links to a Master and a CarMarket, so one model reaches brand and
     * market data.
     */
    public Serial serial;

}
