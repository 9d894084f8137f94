/*
 * Holds process-wide playback preferences in one lazily created instance: the speed in memory
 * only, the quality and the Boolean flag both cached in fields and persisted through VideoUtils.
 * Getters prefer the field and fall back to what VideoUtils returns, so saved values come back
 * when the fields are empty.
 */
package com.ralvadex.lib.player.ycplayer;

import presenter2.VideoUtils;

import android.content.Context;
import android.text.TextUtils;

import com.ralvadex.lib.player.ycplayer.model.IVideoQuality;

/**
 * 播放设置，包括播放速度、画质等
 */
public class PlayerSettings  {

    private PlayerSettings() {
    }

    /**
     * The holder class loads on the first getInstance call, creating the single instance without
     * explicit locking.
     */
    private static class SettingsHolder {
        private static PlayerSettings instance = new PlayerSettings();
    }

    public static PlayerSettings getInstance() {
        return SettingsHolder.instance;
    }

    //播放速度
    private float playbackSpeed = 1.0f;

    //画质
    private String qualityName;

    //是否是允许空中视频
    private Boolean airPlayEnabled;

    public float getPlaybackSpeed() {
        return playbackSpeed;
    }

    public void setPlaybackSpeed(float speed) {
        this.playbackSpeed = speed;
    }

    public String getQualityName(Context context) {
        if (context != null){
            String quality = qualityName;
            // With no quality set or saved, a Wi-Fi connection yields FHD and anything else HD; a
            // null context always gives null.
            if (TextUtils.isEmpty(quality)){
                quality = VideoUtils.getSavedQuality(context);
            }
            if (TextUtils.isEmpty(quality)){
                if (VideoUtils.isWifiConnected(context)){
                    return "FHD";
                }
                return "HD";
            } else {
                return quality;
            }
        }
        return null;
    }

    public PlayerSettings setQuality(Context context, IVideoQuality qualityInfo) {
        if (context != null && qualityInfo != null) {
            this.qualityName = qualityInfo.getQualitySrcName();
            //常规数据保存
            VideoUtils.saveQuality(context,qualityInfo.getQualitySrcName());
        }
        return this;
    }

    public boolean isAirPlayEnabled(Context context) {
        // The flag is loaded from VideoUtils at most once, on the first read with a context; a
        // value that is still null reads as false.
        if (airPlayEnabled == null &&  context != null) {
            airPlayEnabled = VideoUtils.isAudioPlay(context);
        }
        return airPlayEnabled == null ? false : airPlayEnabled;
    }

    public void setAirPlayEnabled(Context context, boolean airPlayEnabled) {
        this.airPlayEnabled = airPlayEnabled;
        VideoUtils.saveAudioPlay(context,airPlayEnabled);
    }
}
