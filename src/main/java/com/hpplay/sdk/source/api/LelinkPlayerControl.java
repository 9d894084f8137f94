/*
 * Declares the full caller-facing control surface. It covers session start with API credentials,
 * discovery through a BrowseListener, connecting, media playback by URL or Uri, transport control,
 * ads, mute and volume, and listener registration. Session start reports success or failure
 * asynchronously through a BooleanCallback rather than by return value. Unlike LelinkManager,
 * setCodeCallback here takes a plain CodeCallback, so no stored code is attached by the interface
 * itself.
 */
package com.hpplay.sdk.source.api;

import android.content.Context;
import android.net.Uri;

import com.hpplay.sdk.source.browse.api.AdInfo;
import com.hpplay.sdk.source.browse.api.BrowseListener;
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;
import com.hpplay.sdk.source.browse.api.PlayCallback;

import java.util.List;

public interface LelinkPlayerControl {
    boolean isSupported(LelinkServiceInfo serviceInfo);

    void setVolumeLevel(int volume);

    /**
     * The three session-start methods differ only in how many extra strings they pass with the key
     * pair, from none to three.
     */
    void startSession(Context context, String apiKey, String secretKey, BooleanCallback callback);

    void startSessionWithKey(Context context, String apiKey, String secretKey, String extra, BooleanCallback callback);

    void startSessionFull(Context context, String apiKey, String secretKey, String firstExtra, String secondExtra, String thirdExtra, BooleanCallback callback);

    void playMedia(String url, int screenMode, boolean flag);

    /**
     * playMedia takes no service argument, while playUrl and playUri name the target device
     * explicitly.
     */
    void playUrl(LelinkServiceInfo serviceInfo, String url, int screenMode, boolean flag);

    void playUri(LelinkServiceInfo serviceInfo, Uri uri, int screenMode);

    void resume();

    void seekTo(int position);

    void disconnectAll();

    void setBrowseListener(BrowseListener listener);

    void startBrowse();

    /**
     * playWithCallback and playWithListener have identical signatures, so the compiler cannot
     * distinguish misuse between them.
     */
    void playWithCallback(String url, PlayCallback callback);

    void playWithListener(String url, PlayCallback callback);

    boolean canPlay(LelinkServiceInfo serviceInfo);

    void connect(LelinkServiceInfo serviceInfo);

    boolean isConnected(LelinkServiceInfo serviceInfo);

    void setPlayerInfo(LelinkPlayerInfo playerInfo);

    void pause();

    void stop();

    void next();

    void previous();

    void disconnect();

    List<LelinkServiceInfo> getServiceList();

    void setPlayerCallback(PlayerCallback callback);

    void setCodeCallback(CodeCallback callback);

    void setAdListener(AdListener listener);

    void playAd(AdInfo adInfo, int code);

    void playAdAt(AdInfo adInfo, int code, int extra);

    void setFlags(boolean first, boolean second);

    void setMute(boolean mute);

    /**
     * Takes a type selector and returns an int status.
     */
    int getStatus(int type);

    void release();

    void initialize();

    void setConnectListener(ConnectListener listener);

    void updatePlayerInfo(LelinkPlayerInfo playerInfo);

    void sendCommand(int command, Object... args);
}
