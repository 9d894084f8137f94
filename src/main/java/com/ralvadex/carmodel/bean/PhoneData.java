/*
 * Pairs an int result code with a string return value through plain getters and setters, with no
 * defaults.
 */
package com.ralvadex.carmodel.bean;

public class PhoneData {

    private int result;
    private String retValue;

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public String getRetValue() {
        return retValue;
    }

    public void setRetValue(String retValue) {
        this.retValue = retValue;
    }
}
