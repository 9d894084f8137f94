/*
 * Holds one long time value in a public field, zero until assigned.
 */
package com.ralvadex.carmodel.bean;

public class RedPacketRainBeen {
    public long time;//红包服务器时间
}
