/*
 * Describes one car style in search results. It turns a private sale-status code into three
 * yes-or-no checks.
 */
package com.ralvadex.search.bean;

import java.io.Serializable;

/**
 * <br>
 * PackageName：com.ralvadex.search.bean<br>
 * Usage：车型属性<br>
 */

public class SearchStyleBean implements Serializable {

    public String id;
    public String name;
    public String minPrice;
    public String tranAndGearNum;
    private int saleStatus;//车型状态
    public String enquirySchema;//报价schema
    //设置是否显示分割线
    public boolean showDivider = true;

    /**
     * 是否是即将销售的车型
     */
    public boolean isWaitingSale(){
        // Codes 4 and 8 both count as waiting. Any code other than 1, 2, 4 or 8 makes all three
        // checks return false.
        return saleStatus == 4 || saleStatus == 8;
    }

    /**
     * 是否是在售车型
     */
    public boolean isOnSale(){
        return saleStatus == 1;
    }

    /**
     * 是否是停售的车型
     */
    public boolean isStopSelling(){
        return saleStatus == 2;
    }

}
