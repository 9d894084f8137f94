/*
 * Carries a vrUrl string and an ItemType string. Both start null, and the getters return null
 * until set, with no defaulting.
 */
package com.ralvadex.carmodel.bean.multi_type;

public class MultiTypeImageCompareParamsVRBean {

    private String vrUrl;
    private String ItemType;

    public String getVrUrl() {
        return vrUrl;
    }

    public void setVrUrl(String vrUrl) {
        this.vrUrl = vrUrl;
    }

    public String getItemType() {
        return ItemType;
    }

    public void setItemType(String ItemType) {
        this.ItemType = ItemType;
    }
}
