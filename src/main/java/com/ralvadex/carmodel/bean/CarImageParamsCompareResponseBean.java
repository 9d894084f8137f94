/*
 * Pairs two CarImageParamsCompareGroupBean sets, origin and target, for one comparison response,
 * together with a vrUrl string; each group in turn splits into appearance, front and behind lists.
 */
package com.ralvadex.carmodel.bean;

public class CarImageParamsCompareResponseBean  {
    private CarImageParamsCompareGroupBean origin;
    private CarImageParamsCompareGroupBean target;
    /**
     * Null until setVrUrl runs; no default is applied.
     */
    private String vrUrl;

    public CarImageParamsCompareGroupBean getOrigin() {
        return origin;
    }

    public void setOrigin(CarImageParamsCompareGroupBean origin) {
        this.origin = origin;
    }

    public CarImageParamsCompareGroupBean getTarget() {
        return target;
    }

    public void setTarget(CarImageParamsCompareGroupBean target) {
        this.target = target;
    }

    public String getVrUrl() {
        return vrUrl;
    }

    public void setVrUrl(String vrUrl) {
        this.vrUrl = vrUrl;
    }
}
