/*
 * Holds one option package as four plain fields with matching accessors and no logic. The package
 * is tied to cars only through the id list.
 */
package com.ralvadex.carmodel.bean.carparam;

import java.util.List;

/**
 * An option package of a car style: its name, price, description and the cars that offer it.
 */
public class CarParamsChooseBagBean {
    private String packageName;
    /**
     * The price is an int, so it holds whole units only, and it reads 0 both when never set and
     * when set to 0.
     */
    private int packagePrice;
    private String packageDescription;
    /**
     * Boxed Integer ids, kept by reference and null until set, so check for null before iterating.
     */
    private List<Integer> carIds;

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public int getPackagePrice() {
        return packagePrice;
    }

    public void setPackagePrice(int packagePrice) {
        this.packagePrice = packagePrice;
    }

    public String getPackageDescription() {
        return packageDescription;
    }

    public void setPackageDescription(String packageDescription) {
        this.packageDescription = packageDescription;
    }

    public List<Integer> getCarIds() {
        return carIds;
    }

    public void setCarIds(List<Integer> carIds) {
        this.carIds = carIds;
    }
}
