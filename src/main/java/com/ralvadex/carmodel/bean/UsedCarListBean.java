/*
 * Holds a used-car section: a list of TaoCheUsedCarListBean entries, a list of simpler entries and
 * a more string.
 */
package com.ralvadex.carmodel.bean;

import com.drarono.viewmodel.usedcar.model.TaoCheUsedCarListBean;

import java.util.List;

public class UsedCarListBean {
    public List<TaoCheUsedCarListBean> commendUsedCar;
    public List<ListBean> list;
    public String more;

    /**
     * Every field here is a String, including travelMileage and manufactureYear, so numeric use
     * needs parsing.
     */
    public static class ListBean {
        public String carName;
        public String oldCarPriceText;
        public String travelImg;
        public String extension;
        public String carDetailsUrl;
        public String carAddressName;
        public String travelMileage;
        public String manufactureYear;
    }
}
