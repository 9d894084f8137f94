/*
 * Plain public-field holder for a car name, an int id and a visibility flag.
 */
package com.ralvadex.carmodel.bean.multi_type;

public class AppraiseChooseCarBean {
    public String carName;
    public int carId;//口碑发布使用的字段
    //车型详情页使用,是否是当前品牌
    public boolean isShow;
}
