/*
 * Holds three lists of CarImageParamsCompareBean entries named appearance, front and behind;
 * CarImageParamsCompareResponseBean keeps one instance for each side of a comparison.
 */
package com.ralvadex.carmodel.bean;

import java.util.List;

public class CarImageParamsCompareGroupBean {
    /**
     * All three lists are null until set, and the setters keep the caller's list rather than
     * copying it.
     */
    private List<CarImageParamsCompareBean> appearance;
    private List<CarImageParamsCompareBean> front;
    private List<CarImageParamsCompareBean> behind;

    public List<CarImageParamsCompareBean> getAppearance() {
        return appearance;
    }

    public void setAppearance(List<CarImageParamsCompareBean> appearance) {
        this.appearance = appearance;
    }

    public List<CarImageParamsCompareBean> getFront() {
        return front;
    }

    public void setFront(List<CarImageParamsCompareBean> front) {
        this.front = front;
    }

    public List<CarImageParamsCompareBean> getBehind() {
        return behind;
    }

    public void setBehind(List<CarImageParamsCompareBean> behind) {
        this.behind = behind;
    }
}
