/*
 * Carries the network type, which should be one of UNAVAILABLE (-1), MOBILE (0) or WIFI (1); the
 * constructor does not check it.
 */
package com.ralvadex.news.model.event;

/**
 * 网络变化事件
 */

public class NetChangeEvent {
    public static final int UNAVAILABLE = -1;
    public static final int MOBILE = 0;
    public static final int WIFI = 1;
    public int netType;

    public NetChangeEvent(int type) {
        netType = type;
    }
}
