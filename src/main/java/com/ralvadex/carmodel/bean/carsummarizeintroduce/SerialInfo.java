/*
 * Describes one car series for display: pictures, price strings, IDs, tags, market state and share
 * text. Prices and counts are stored as strings, so any numeric use needs parsing by the caller.
 * It plugs into the multi-type list through IBaseBean, returning the stored provider class and
 * type_id.
 */
package com.ralvadex.carmodel.bean.carsummarizeintroduce;

import com.ralvadex.carmodel.widget.multimodalitylist.inc.IBaseBean;
import com.ralvadex.carmodel.widget.multimodalitylist.inc.IViewProvider;

import java.util.List;

public class SerialInfo implements IBaseBean {

    /**
     * 车系图
     */
    public String serialPicture;
    /**
     * 参考价
     */
    public String referPriceRange;
    /**
     * 主品牌ID
     */
    public String masterId;
    /**
     * 车型标签
     */
    public List<SummarizeBeen> modelTags;
    /**
     * 车主价
     */
    public String carOwnerPrice;
    /**
     * 二手车价
     */
    public String usedCarPrice;
    /**
     * 车系ID
     */
    public String csId;
    /**
     * 车系名称
     */
    public String serialName;
    /**
     * 经销商数量
     */
    public String dealerCount;
    /**
     * 分享标题
     */
    public String shareH5Title;

    /**
     * true 在售  false 停售
     */
    public boolean onMarket;
    /**
     * 图片
     */
    public String image;

    /**
     * Kept separate from csId; nothing in this class keeps the two in step.
     */
    public String serialId;
    /**
     * 周销量图
     */
    public String saleListUrl;
    /**
     * 总车榜排名图
     */
    public String popularListUrl;


    public SummarizeBeen carMarket;

    //分享的链接
    public String shareH5Link;

    public String shareH5Content;

    public String csCarLevel;

    public String cbName;

    public String bsName;

    public String logoUrl;

    public String allSpell;

    //显示数据类型
    public int type_id;

    /**
     * Null by default; getViewProviderClass returns this field as stored, so the result is null
     * until a caller assigns a class.
     */
    public Class<? extends IViewProvider> viewProvider = null;

    @Override
    public Class<? extends IViewProvider> getViewProviderClass() {
        return viewProvider;
    }

    @Override
    public int getStateType() {
        // State type comes straight from type_id, which is 0 until set.
        return type_id;
    }
}
