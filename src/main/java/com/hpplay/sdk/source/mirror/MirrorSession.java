package com.hpplay.sdk.source.mirror;

/**
 * The name (stream time) and user agent of the mirror session being set up, as the last RTSP
 * client announced them.
 */
public class MirrorSession {
    private static String streamTime;
    private static String userAgent;

    public static synchronized void setSessionInfo(String time, String agent) {
        streamTime = time;
        userAgent = agent;
    }
}
