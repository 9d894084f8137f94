/*
 * One selectable car entry: id, name, price and status strings, a view count, and boolean flags
 * for support, tax, image and whether the year or the name is shown.
 */
package com.ralvadex.carmodel.bean.carparam;

import com.ralvadex.carmodel.bean.CarSelectBaseBean;

public class CarSelectTypeDetailBeanTwo extends CarSelectBaseBean{
    public String carId;
    public String name;
    public String referPrice;
    public String minPrice;
    public String taxRelief;
    public String trans;
    public int carPV;

    public String timeToMarket;
    public String year;
    public String saleState;
    public String newSaleStatus;
    public String importType;
    public int supportType;
    public boolean isSupport;
    public boolean isTax;
    public boolean isHaveImage;
    public boolean showYear;
    public boolean showName;
    public String parentName;


}
