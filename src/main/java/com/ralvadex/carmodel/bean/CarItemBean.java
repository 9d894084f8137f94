/*
 * Extends Serial with promotion fields, a news flag and two string fields whose getters never
 * return null.
 */
package com.ralvadex.carmodel.bean;

import com.ralvadex.cardao.bean.Serial;

public class CarItemBean extends Serial {
    public boolean isNews;
    public String promotionTitle;
    public String promotionLink;
    public String promotionLogo;
    private String carIdList;
    private String dealerCount;

    /**
     * Returns "" instead of null, so callers can call string methods on the result without a null
     * check, even though the stored field may still be null.
     */
    public String getCarIdList() {
        return carIdList == null ? "" : carIdList;
    }

    public void setCarIdList(String carIdList) {
        this.carIdList = carIdList;
    }

    public String getDealerCount() {
        return dealerCount == null ? "" : dealerCount;
    }

    public void setDealerCount(String dealerCount) {
        this.dealerCount = dealerCount;
    }

}
