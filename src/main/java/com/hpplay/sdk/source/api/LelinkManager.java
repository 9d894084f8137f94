/*
 * Declares the manager-level view of a cast session. It covers listing discovered services,
 * connecting to one, driving playback and ads, and asking per-service capability questions through
 * the can methods. Player, connection, ad and code listeners are registered through setters.
 * setCodeCallback takes an IndexedCallback, so each delivered result carries the code held in that
 * callback object.
 */
package com.hpplay.sdk.source.api;

import com.hpplay.sdk.source.bean.DanmakuPropertyBean;
import com.hpplay.sdk.source.browse.api.AdInfo;
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;

import java.util.List;

public interface LelinkManager {
    List<LelinkServiceInfo> getServices();

    void setListener(PlayerCallback callback);

    void setVolume(int volume);

    /**
     * Takes a command number plus variable arguments, so the arguments each command expects are
     * not checked at compile time.
     */
    void control(int command, Object... args);

    void setSpeed(int speed);

    void next();

    void previous();

    void skip();

    boolean isPlaying();

    boolean isConnected(LelinkServiceInfo serviceInfo);

    void release();

    void pause();

    void setConnectListener(ConnectListener listener);

    void start();

    void stop();

    /**
     * playAdAt has the same parameters as playAd plus one extra int.
     */
    void playAd(AdInfo adInfo, int code);

    void playAdAt(AdInfo adInfo, int code, int extra);

    void setCodeCallback(IndexedCallback callback);

    void setAdListener(AdListener listener);

    void setPlayerInfo(LelinkPlayerInfo playerInfo);

    void dispatchEvent(int event, Object... args);

    void setData(Object data);

    void connect(LelinkServiceInfo serviceInfo);

    /**
     * Each capability query takes the target service, so answers are per device and may differ
     * between devices in the same session.
     */
    boolean canConnect(LelinkServiceInfo serviceInfo);

    boolean canPlay(LelinkServiceInfo serviceInfo);

    boolean canPause(LelinkServiceInfo serviceInfo);

    boolean canStop(LelinkServiceInfo serviceInfo);

    boolean canSeek(LelinkServiceInfo serviceInfo);

    boolean canMirror(LelinkServiceInfo serviceInfo);

    boolean canDanmaku(LelinkServiceInfo serviceInfo);

    void setDanmaku(DanmakuPropertyBean danmakuProperty);
}
