/*
 * Holds one year and the list of SummarizeCarStyleYearListBean entries grouped under it, as shown
 * by the sample in the class comment.
 */
package com.ralvadex.carmodel.bean.summarize;

import java.util.List;

public class SummarizeCarStyleYearGroupListBean {
    /**
     * year : 2016
     * yearList : [{"infoId":2444,"itemName":"东风本田 飞度 2014款 1.5L VTi 舒适版","yearName":"2014款"},{"infoId":2443,"itemName":"东风本田 飞度 2014款 1.5L VTi 舒适版","yearName":"2014款"}]
     */

    private int year;
    private List<SummarizeCarStyleYearListBean> yearList;

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    /**
     * Returns the list as stored, so it is null when the payload had no yearList.
     */
    public List<SummarizeCarStyleYearListBean> getYearList() {
        return yearList;
    }

    public void setYearList(List<SummarizeCarStyleYearListBean> yearList) {
        this.yearList = yearList;
    }

}
