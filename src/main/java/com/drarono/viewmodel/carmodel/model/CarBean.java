package com.drarono.viewmodel.carmodel.model;

/**
 * A car (one model year of a serial) as the car model picker hands it back (as JSON).
 */
public class CarBean {
    private int carId;
    private String carName;
    private int year;
    private String serialId;
    private String serialName;

    public int getCarId() {
        return carId;
    }

    public String getCarName() {
        return carName;
    }

    public int getYear() {
        return year;
    }

    public String getSerialId() {
        return serialId;
    }

    public String getSerialName() {
        return serialName;
    }
}
