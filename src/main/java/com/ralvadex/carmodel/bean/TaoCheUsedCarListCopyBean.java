/*
 * Describes one used-car listing on top of TaoCheBaseBean: ids, names, location, labels, prices
 * and a detail schema, almost all held as Strings. Price and mileage values are text, so any
 * arithmetic needs parsing first.
 */
package com.ralvadex.carmodel.bean;

import com.ralvadex.carmodel.bean.taoche.TaoCheBaseBean;

import java.util.List;

/**
 * 车型列表捡到的二手车实体类
 */
public class TaoCheUsedCarListCopyBean extends TaoCheBaseBean {

    public int userType;

    /**
     * 二手车id
     */
    public String ucarID;

    /**
     * 车图片地址
     */
    public String imageURL;

    /**
     * 品牌Id
     */
    public String brandID;

    /**
     * 品牌名称
     */
    public String brandName;

    /**
     * 车名
     */
    public String carName;

    /**
     * 车全名
     */
    public String carFullName;

    /**
     * 车Id
     */
    public String carID;

    /**
     * 车系Id
     */
    public String mainBrandId;

    /**
     * 车系名称
     */
    public String mainBrandName;

    /**
     * 省份Id
     */
    public String provinceID;

    /**
     * 省份名称
     */
    public String provinceName;

    /**
     * 二手车城市Id
     */
    public String cityID;

    /**
     * 二手车城市名称
     */
    public String cityName;

    /**
     * 标签列表
     */
    public List<TaoCheCarLstLable> lstLable;

    /**
     * 购车时间
     */
    public String buyCarDate_New;


    /**
     * 车牌
     */
    public String ucarSerialNumber;

    /**
     * Each label pairs an int type with its text; the lstLable list holding them is null until
     * assigned.
     */
    public static class TaoCheCarLstLable {
        /**
         * 标签类型
         */
        public int type;

        /**
         * 标签内容
         */
        public String labelText;
    }


    /**
     * 新车指导价
     */
    public String newCarPrice;


    /**
     * 车行驶里程
     */
    public String drivingMileage;

    /**
     * 当前车售卖价格
     */
    public String disPlayPrice;

    /**
     * 是否带视频车源
     */
    public int isVideo;

    /**
     * monthlyPayments, downPayment and financialPrice are Strings like the other prices.
     */
    public String monthlyPayments;

    public String downPayment;

    /**
     * 详情跳转schema
     */
    public String detailSchema;

    public String financialPrice;

    /**
     * Despite its name this is an int field, not a method, so it is read as bean.getReferPrice
     * with no parentheses and defaults to 0.
     */
    public int getReferPrice;

    public int searchType;

    /**
     * A static constant of 1 that belongs to the class and is not part of any instance's state.
     */
    public static final int TYPE_TITLE = 1;

}
