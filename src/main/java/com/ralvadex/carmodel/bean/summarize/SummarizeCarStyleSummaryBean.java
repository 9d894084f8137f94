/*
 * Groups the car styles of one sale state into year groups and keeps the list of year labels
 * alongside them. All getters return fields as stored, so unset lists are null.
 */
package com.ralvadex.carmodel.bean.summarize;

import java.util.List;

public class SummarizeCarStyleSummaryBean {
    /**
     * saleState : 1
     * yearGoupList : [{"year":2016,"yearList":[{"infoId":2444,"itemName":"东风本田 飞度 2014款 1.5L VTi 舒适版","yearName":"2014款"},{"infoId":2443,"itemName":"东风本田 飞度 2014款 1.5L VTi 舒适版","yearName":"2014款"}]}]
     * yearType : ["2016","2015"]
     */

    private int saleState;
    private List<SummarizeCarStyleYearGroupListBean> yearGoupList;
    /**
     * The year labels here are strings, while each group's year is an int, so matching them needs
     * a conversion.
     */
    private List<String> yearType;

    public int getSaleState() {
        return saleState;
    }

    public void setSaleState(int saleState) {
        this.saleState = saleState;
    }

    public List<String> getYearType() {
        return yearType;
    }

    public void setYearType(List<String> yearType) {
        this.yearType = yearType;
    }

    public List<SummarizeCarStyleYearGroupListBean> getYearGoupList() {
        return yearGoupList;
    }

    public void setYearGoupList(List<SummarizeCarStyleYearGroupListBean> yearGoupList) {
        this.yearGoupList = yearGoupList;
    }
}
