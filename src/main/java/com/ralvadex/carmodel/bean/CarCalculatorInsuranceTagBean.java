package com.ralvadex.carmodel.bean;

/**
 * An insurance set of the calculator and its price.
 */
public class CarCalculatorInsuranceTagBean {
    private String name;
    private int price;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }
}
