/*
 * Pairs a city id with a list of dealer entries. Both are held exactly as set, with no logic.
 */
package com.ralvadex.carmodel.bean.multi_type;

import java.util.List;

/**
 * The small map of dealers near a car style.
 */
public class MultiTypeCarStyleSmallMapViewBean {
    /**
     * cityId is a String, unlike TopicInfo's int purchaseCityId, so compare it with equals.
     */
    private String cityId;
    private List<com.ralvadex.carmodel.bean.common.CarModelCommonVendorBean> list;

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public List<com.ralvadex.carmodel.bean.common.CarModelCommonVendorBean> getList() {
        return list;
    }

    public void setList(List<com.ralvadex.carmodel.bean.common.CarModelCommonVendorBean> list) {
        this.list = list;
    }
}
