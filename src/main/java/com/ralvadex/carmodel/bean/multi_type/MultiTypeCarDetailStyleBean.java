/*
 * Flat public-field holder with no logic. It has strings for the serial name and id, image, price
 * range and dealer count, a SummarizeBeen list and a single SummarizeBeen entry, and an int
 * type_id that defaults to 0.
 */
package com.ralvadex.carmodel.bean.multi_type;

import com.ralvadex.carmodel.bean.carsummarizeintroduce.SummarizeBeen;

import java.util.List;

public class MultiTypeCarDetailStyleBean {
    public String serialName;
    public String serialId;
    //cb标签
    public String cbName;
    //车系级别
    public String csCarLevel;
    //车系图标

    public String image;
    //厂商指导价
    public String referPriceRange;
    //经销商数
    public String dealerCount;
    //车系标签
    public List<SummarizeBeen> modelTags;
    //车市行情
    public SummarizeBeen carMarket;
    //车系的首字母
    public String allSpell;
    public int type_id;
}
