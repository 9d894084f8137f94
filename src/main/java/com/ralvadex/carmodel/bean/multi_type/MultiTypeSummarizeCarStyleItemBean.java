/*
 * Extends the Summarize base with a SummarizeCarStyleItemBean, a nested CarStyleSummaryBean
 * car-list entry and a masterId string. SummarizeType comes from the base and still starts at -1.
 */
package com.ralvadex.carmodel.bean.multi_type;

import com.ralvadex.carmodel.bean.CarStyleSummaryBean;
import com.ralvadex.carmodel.bean.summarize.SummarizeCarStyleItemBean;

public class MultiTypeSummarizeCarStyleItemBean extends MultiTypeSummarizeBaseBean {

    private SummarizeCarStyleItemBean styleItemBean;
    private CarStyleSummaryBean.TabListBean.GroupListBean.CarListBean mCarListBean;
    private String masterId;

    public SummarizeCarStyleItemBean getStyleItemBean() {
        return styleItemBean;
    }

    public void setStyleItemBean(SummarizeCarStyleItemBean styleItemBean) {
        this.styleItemBean = styleItemBean;
    }

    /**
     * Despite the SaleStatus wording, this accessor pair reads and writes mCarListBean, the nested
     * CarListBean field.
     */
    public CarStyleSummaryBean.TabListBean.GroupListBean.CarListBean getmSaleStatusListBean() {
        return mCarListBean;
    }

    public void setmSaleStatusListBean(CarStyleSummaryBean.TabListBean.GroupListBean.CarListBean mCarListBean) {
        this.mCarListBean = mCarListBean;
    }

    public String getMasterId() {
        return masterId == null ? "" : masterId;
    }

    /**
     * Stores an empty string for null, and the getter also maps null to empty, so getMasterId
     * never returns null.
     */
    public void setMasterId(String masterId) {
        this.masterId = masterId == null ? "" : masterId;
    }
}
