/*
 * Holds the inputs of a price calculation: reference price, fuel type, seat and displacement text,
 * four insurance amounts, a glass type, and tax and origin fields. Seat count and displacement are
 * stored as raw text and parsed on each read. The no-argument constructor keeps preset insurance
 * amounts, while the nine-argument constructor replaces all four.
 */
package com.ralvadex.carmodel.bean;

import android.text.TextUtils;

public class CarCalculatorInfoBean {

    private String referPrice;
    private String fuelType;
    private String seatNum;
    private String exhaustforfloat;

    /**
     * Default coverage amounts, for example new CarCalculatorInfoBean().getThirdInsuredAmount()
     * returns 200000 until a setter or the full constructor changes it.
     */
    private int mThirdInsuredAmount = 200000;
    private int mCarNickInsureAmount = 5000;
    private int mDriverInsureAmount = 20000;
    private int mPassengerInsureAmount = 20000;
    /**
     * Defaults to 0 when no value is given.
     */
    private int mGlassType;

    private int carID;
    /**
     * Kept as text rather than a boolean, so callers compare the string, whose default is "FALSE".
     */
    private String isGuoChan = "FALSE";
    private String engine;
    private String traveltax;
    private float travePerTax;
    private double purchasetax;
    private int nakedPrice;  //裸车价

    public CarCalculatorInfoBean() {

    }


    /**
     * Leaves carID, engine, the tax fields and nakedPrice at their defaults (0 or null) and
     * isGuoChan at "FALSE".
     */
    public CarCalculatorInfoBean(String referPrice, String fuelType, String seatNum, String exhaustforfloat,
                                 int thirdInsuredAmount, int carNickInsureAmount, int driverInsureAmount,
                                 int passengerInsureAmount, int glassType) {
        super();
        this.referPrice = referPrice;
        this.fuelType = fuelType;
        this.seatNum = seatNum;
        this.exhaustforfloat = exhaustforfloat;

        this.mThirdInsuredAmount = thirdInsuredAmount;
        this.mCarNickInsureAmount = carNickInsureAmount;
        this.mDriverInsureAmount = driverInsureAmount;
        this.mPassengerInsureAmount = passengerInsureAmount;
        this.mGlassType = glassType;

    }

    public String getReferPrice() {
        return referPrice;
    }

    public void setReferPrice(String referPrice) {
        this.referPrice = referPrice;
        setNakedPrice(Integer.valueOf("100000"));
    }

    public int getNakedPrice() {
        return nakedPrice;
    }

    public void setNakedPrice(int nakedPrice) {
        this.nakedPrice = nakedPrice;
    }

    public String getFuelType() {
        return fuelType;
    }

    public void setFuelType(String fuelType) {
        this.fuelType = fuelType;
    }

    /**
     * Parses on each call: null or "" gives 0, "7" gives 7, and text that is not an integer, such
     * as " 7" with a space, throws inside and gives 5.
     */
    public int getSeatNum() {
        if (TextUtils.isEmpty(seatNum)) {
            return 0;
        }
        try {
            return Integer.valueOf(seatNum);
        } catch (Exception e) {
            return 5;
        }
    }

    public void setSeatNum(String seatNum) {
        this.seatNum = seatNum;
    }

    /**
     * Null or "" gives 0 and "1.5" gives 1.5f; any other text that is not a float makes
     * Float.valueOf throw NumberFormatException to the caller.
     */
    public float getExhaustforfloat() {
        if (TextUtils.isEmpty(exhaustforfloat)) {
            return 0;
        }
        return Float.valueOf(exhaustforfloat);
    }

    public void setExhaustforfloat(String exhaustforfloat) {
        this.exhaustforfloat = exhaustforfloat;
    }

    public int getThirdInsuredAmount() {
        return mThirdInsuredAmount;
    }

    public void setThirdInsuredAmount(int thirdInsuredAmount) {
        mThirdInsuredAmount = thirdInsuredAmount;
    }

    public int getCarNickInsureAmount() {
        return mCarNickInsureAmount;
    }

    public void setCarNickInsureAmount(int carNickInsureAmount) {
        mCarNickInsureAmount = carNickInsureAmount;
    }

    public int getDriverInsureAmount() {
        return mDriverInsureAmount;
    }

    public void setDriverInsureAmount(int driverInsureAmount) {
        mDriverInsureAmount = driverInsureAmount;
    }

    public int getPassengerInsureAmount() {
        return mPassengerInsureAmount;
    }

    public void setPassengerInsureAmount(int passengerInsureAmount) {
        mPassengerInsureAmount = passengerInsureAmount;
    }

    public int getGlassType() {
        return mGlassType;
    }

    public void setGlassType(int glassType) {
        mGlassType = glassType;
    }

    public int getCarID() {
        return carID;
    }

    public void setCarID(int carID) {
        this.carID = carID;
    }

    public String getIsGuoChan() {
        return isGuoChan;
    }

    public void setIsGuoChan(String isGuoChan) {
        this.isGuoChan = isGuoChan;
    }

    public String getEngine() {
        return engine;
    }

    public void setEngine(String engine) {
        this.engine = engine;
    }

    /**
     * traveltax text and travePerTax float are stored separately; neither setter updates the
     * other.
     */
    public String getTraveltax() {
        return traveltax;
    }

    public void setTraveltax(String traveltax) {
        this.traveltax = traveltax;
    }

    public float getTravePerTax() {
        return travePerTax;
    }

    public void setTravePerTax(float travePerTax) {
        this.travePerTax = travePerTax;
    }

    public double getPurchasetax() {
        return purchasetax;
    }

    public void setPurchasetax(double purchasetax) {
        this.purchasetax = purchasetax;
    }
}
