/*
 * Holds a UsedCarListBean.ListBean, a serialId string and an int CPos. It mirrors the TuiJian
 * used-car item with a different car bean type, and none of its getters replaces null.
 */
package com.ralvadex.carmodel.bean.multi_type;

import com.ralvadex.carmodel.bean.UsedCarListBean;

public class MultiTypeSummarizeUsedCarItemBean extends MultiTypeSummarizeBaseBean {

    private UsedCarListBean.ListBean usedCarBean;
    private String serialId;
    /**
     * Stays 0 until setCPos is called.
     */
    private int CPos;

    public UsedCarListBean.ListBean getUsedCarBean() {
        return usedCarBean;
    }

    public void setUsedCarBean(UsedCarListBean.ListBean usedCarBean) {
        this.usedCarBean = usedCarBean;
    }

    public void setSerialId(String SerialId) {
        this.serialId = SerialId;
    }

    public String getSerialId() {
        return serialId;
    }

    public void setCPos(int CPos) {
        this.CPos = CPos;
    }

    public int getCPos() {
        return CPos;
    }
}
