package com.ralvadex.clues.bean;

import com.ralvadex.carmodel.bean.OrderBean;

import java.util.ArrayList;

/**
 * A red packet (gift coupon) order: its activity, order and dealers.
 */
public class RedPacketDetailBean {

    private ActiveInfo active;
    private OrderBean order;
    private GiftDealerListBean.DealerBean dealer;
    private ArrayList<GiftDealerListBean.DealerBean> dealerList;
}
