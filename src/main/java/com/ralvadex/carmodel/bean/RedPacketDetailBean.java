/*
 * Groups an ActiveInfo, an OrderBean, one dealer and a dealer list for one red packet detail.
 */
package com.ralvadex.carmodel.bean;

import java.util.ArrayList;

public class RedPacketDetailBean {

    private ActiveInfo active;
    private OrderBean order;
    private GiftDealerListBean.DealerBean dealer;
    private ArrayList<GiftDealerListBean.DealerBean> dealerList;

    /**
     * Returns a new empty list when the field is null without storing it, so additions to that
     * list are not kept; the other getters return their fields as is and may give null.
     */
    public ArrayList<GiftDealerListBean.DealerBean> getDealerList() {
        return dealerList == null?new ArrayList<GiftDealerListBean.DealerBean>():dealerList;
    }

    public void setDealerList(ArrayList<GiftDealerListBean.DealerBean> dealerList) {
        this.dealerList = dealerList;
    }

    public OrderBean getOrder() {
        return order;
    }

    public void setOrder(OrderBean order) {
        this.order = order;
    }

    public ActiveInfo getActive() {
        return active;
    }

    public void setActive(ActiveInfo active) {
        this.active = active;
    }

    public GiftDealerListBean.DealerBean getDealer() {
        return dealer;
    }

    public void setDealer(GiftDealerListBean.DealerBean dealer) {
        this.dealer = dealer;
    }
}
