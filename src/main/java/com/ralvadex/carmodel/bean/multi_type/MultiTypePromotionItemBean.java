/*
 * Pairs one CarDealerDetailWithRedPacketResponseBean.NewsBean with an int cPos, both plain fields
 * with direct accessors.
 */
package com.ralvadex.carmodel.bean.multi_type;

import com.ralvadex.carmodel.bean.CarDealerDetailWithRedPacketResponseBean;

public class MultiTypePromotionItemBean {

    private CarDealerDetailWithRedPacketResponseBean.NewsBean bean;

    /**
     * Stays 0 until setcPos is called, so an unset value cannot be told apart from an explicit 0.
     */
    private int cPos;

    public CarDealerDetailWithRedPacketResponseBean.NewsBean getBean() {
        return bean;
    }

    public void setBean(CarDealerDetailWithRedPacketResponseBean.NewsBean bean) {
        this.bean = bean;
    }

    public void setcPos(int cPos) {
        this.cPos = cPos;
    }

    public int getcPos() {
        return cPos;
    }
}
