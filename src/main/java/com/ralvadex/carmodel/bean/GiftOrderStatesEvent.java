/*
 * Event carrying a red packet detail bean; setBean returns this so calls can be chained.
 */
package com.ralvadex.carmodel.bean;

public class GiftOrderStatesEvent {
    public RedPacketDetailBean mBean;

    public GiftOrderStatesEvent setBean(RedPacketDetailBean bean) {
        mBean = bean;
        return this;
    }
}
