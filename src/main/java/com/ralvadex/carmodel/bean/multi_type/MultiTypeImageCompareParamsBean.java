/*
 * Pairs two CarImageParamsCompareBean values, origin and target, with an ItemType string. Each is
 * a plain field that is set and read through accessors, with no checks.
 */
package com.ralvadex.carmodel.bean.multi_type;

import com.ralvadex.carmodel.bean.CarImageParamsCompareBean;

import java.io.Serializable;

/**
 * Serializing this object also serializes origin and target, so that works only if
 * CarImageParamsCompareBean is serializable too.
 */
public class MultiTypeImageCompareParamsBean implements Serializable {

    private String ItemType;

    public String getItemType() {
        return ItemType;
    }

    public void setItemType(String ItemType) {
        this.ItemType = ItemType;
    }

    private CarImageParamsCompareBean origin;
    private CarImageParamsCompareBean target;


    public CarImageParamsCompareBean getOrigin() {
        return origin;
    }

    public void setOrigin(CarImageParamsCompareBean origin) {
        this.origin = origin;
    }

    public CarImageParamsCompareBean getTarget() {
        return target;
    }

    public void setTarget(CarImageParamsCompareBean target) {
        this.target = target;
    }
}
