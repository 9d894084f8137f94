package com.ralvadex.clues.bean.car;

/**
 * The car that the car picker hands back (as JSON): its serial and car ids and names, model year
 * and white-background picture.
 */
public class CarSummary {
    private String serialId;
    private String csId;
    private String serialName;
    private String carId;
    private String carName;
    private String year;
    private String whiteImg;

    public String getSerialId() {
        return serialId;
    }

    public String getCsId() {
        return csId;
    }

    public String getSerialName() {
        return serialName;
    }

    public String getCarId() {
        return carId;
    }

    public String getCarName() {
        return carName;
    }

    public String getYear() {
        return year;
    }

    public String getWhiteImg() {
        return whiteImg;
    }
}
