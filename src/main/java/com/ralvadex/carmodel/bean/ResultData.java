/*
 * Holds one month of chart data (bars, lines and bottom entries) plus two price strings that never
 * come back null.
 */
package com.ralvadex.carmodel.bean;

import java.util.List;

public class ResultData {
    public int showStatus;
    public String monthDes;
    public int monthNum;
    public List<Bar> bars;
    public List<Line> lines;
    public List<Bottom> bottom;
    private String otherPrice;
    private String noFacePrice;

    public String getOtherPrice() {
        return otherPrice == null? "" : otherPrice;
    }

    /**
     * The setters store an empty string in place of null, and the getters also map null to empty,
     * which covers a field never set through a setter.
     */
    public void setOtherPrice(String price) {
        this.otherPrice = price == null? "" : price;
    }

    public String getNoFacePrice() {
        return noFacePrice == null? "" : noFacePrice;
    }

    public void setNoFacePrice(String price) {
        this.noFacePrice = price == null? "" : price;
    }
}
