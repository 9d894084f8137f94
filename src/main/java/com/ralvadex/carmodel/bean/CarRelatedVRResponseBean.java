/*
 * Carries a list of VR entries with a total and a showNew flag. The fields are public, and the
 * getters and setters only read and write them, with no null or range handling.
 */
package com.ralvadex.carmodel.bean;

import java.util.List;

public class CarRelatedVRResponseBean {

    public boolean showNew;
    public int total;
    public List<CarRelatedVRBean> dataList;

    public boolean isShowNew() {
        return showNew;
    }

    public void setShowNew(boolean showNew) {
        this.showNew = showNew;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<CarRelatedVRBean> getDataList() {
        return dataList;
    }

    public void setDataList(List<CarRelatedVRBean> dataList) {
        this.dataList = dataList;
    }

}
