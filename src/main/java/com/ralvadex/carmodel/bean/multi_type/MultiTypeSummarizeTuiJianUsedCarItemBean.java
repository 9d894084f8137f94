/*
 * Holds a TaoCheUsedCarListBean, a serialId string and an int CPos alongside the inherited
 * SummarizeType. serialId is returned as set, including null, and CPos stays 0 until set.
 */
package com.ralvadex.carmodel.bean.multi_type;

import com.drarono.viewmodel.usedcar.model.TaoCheUsedCarListBean;

public class MultiTypeSummarizeTuiJianUsedCarItemBean extends MultiTypeSummarizeBaseBean {

    private TaoCheUsedCarListBean commendUsedCarBean;
    private String serialId;
    private int CPos;

    public TaoCheUsedCarListBean getCommendUsedCarBean() {
        return commendUsedCarBean;
    }

    /**
     * Writes commendUsedCarBean, the field read by getCommendUsedCarBean, although the setter's
     * name matches the one in MultiTypeSummarizeUsedCarItemBean.
     */
    public void setUsedCarBean(TaoCheUsedCarListBean commendUsedCarBean) {
        this.commendUsedCarBean = commendUsedCarBean;
    }

    public String getSerialId() {
        return serialId;
    }

    public void setSerialId(String serialId) {
        this.serialId = serialId;
    }
    public void setCPos(int CPos) {
        this.CPos = CPos;
    }

    public int getCPos() {
        return CPos;
    }
}
