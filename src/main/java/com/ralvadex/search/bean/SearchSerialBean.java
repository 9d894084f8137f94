/*
 * Describes a car series card: its car, style groups and style lists, properties, dealers, review
 * and used cars, plus the lowest-configuration price and id. It reports itself to exposure
 * tracking as the car model type, under a fixed ctrgn tag and with a null title.
 */
package com.ralvadex.search.bean;

import com.ralvadex.search.finals.DTypeEnum;
import com.drarono.viewmodel.usedcar.model.TaoCheUsedCarListBean;

import java.util.List;

/**
 * <br>
 * PackageName：com.ralvadex.search.bean<br>
 * Usage：车系属性<br>
 */

public class SearchSerialBean implements ExposureItem{

    public SearchCarBean carData;
    public List<StyleGroupBean> styleGroupList;
    public List<SearchStyleBean> styleList;
    public List<SearchPropertyBean> properties;
    public String minCarPriceText;//低配车型指导价
    public boolean isLocalPrice;//是否是地区价格
    public int minPriceCarId;//低配车型的id
    public int subscribeStatus;//车型预约状态
    public List<SearchDealerBean> dealerList;
    public SearchReviewBean reviewData;
    public List<TaoCheUsedCarListBean> usedCarList;

    public boolean invalidate = true;

    @Override
    public long getId() {
        // Takes the series id from carData and falls back to 0 when carData is null. Exposure code
        // therefore always gets a number, even for a card with no car.
        return carData != null ? carData.serialId : 0;
    }

    @Override
    public int getItemType() {
        return DTypeEnum.CAR_MODEL.getKey();
    }

    @Override
    public String getCtrgn() {
        return "chexikapian";
    }

    @Override
    public String getTitle() {
        return null;
    }

    /**
     * Groups a list of styles under one shared timeLimit string.
     */
    public static class StyleGroupBean{
        public String timeLimit;
        public List<SearchStyleBean> styleList;
    }
}
