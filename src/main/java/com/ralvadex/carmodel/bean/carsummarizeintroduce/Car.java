/*
 * Holds names and ids for a car, its serial and its master, all as strings.
 */
package com.ralvadex.carmodel.bean.carsummarizeintroduce;

public class Car {

    public String carName;
    public String carId;
    public String serialName;
    public String serialId;
    public String masterName;
    public String masterId;



}
