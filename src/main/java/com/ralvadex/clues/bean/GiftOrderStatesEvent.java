/*
 * Carries one RedPacketDetailBean; setBean returns this, so creating and filling the event fit in
 * one expression.
 */
package com.ralvadex.clues.bean;

public class GiftOrderStatesEvent {

    public RedPacketDetailBean mBean;

    public GiftOrderStatesEvent setBean(RedPacketDetailBean bean) {
        mBean = bean;
        return this;
    }

}
