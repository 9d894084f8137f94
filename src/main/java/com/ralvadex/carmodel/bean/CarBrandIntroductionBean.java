/*
 * Carries two lists of BrandsBean, one with all brands and one with the hot ones, through plain
 * getters and setters.
 */
package com.ralvadex.carmodel.bean;

import java.util.List;

/**
 * The series of a brand, and its hot ones.
 */
public class CarBrandIntroductionBean {
    private List<com.ralvadex.carmodel.bean.database.BrandsBean> brands;
    /**
     * This list is separate from brands; nothing here checks that hot entries also appear in it.
     */
    private List<com.ralvadex.carmodel.bean.database.BrandsBean> hotBrands;

    public List<com.ralvadex.carmodel.bean.database.BrandsBean> getBrands() {
        return brands;
    }

    public void setBrands(List<com.ralvadex.carmodel.bean.database.BrandsBean> brands) {
        this.brands = brands;
    }

    public List<com.ralvadex.carmodel.bean.database.BrandsBean> getHotBrands() {
        return hotBrands;
    }

    public void setHotBrands(List<com.ralvadex.carmodel.bean.database.BrandsBean> hotBrands) {
        this.hotBrands = hotBrands;
    }
}
