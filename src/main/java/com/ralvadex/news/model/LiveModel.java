/*
 * Serializable description of one live broadcast, with stream urls per protocol, LiveType status
 * codes and display data. fetchPlayUrl picks a url based on status, and toPlayModel packs the id,
 * that url and the living flag into a YCPlayerModel.
 */
package com.ralvadex.news.model;

import android.text.TextUtils;

import com.ralvadex.lib.player.ycplayer.model.YCPlayerModel;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LiveModel implements Serializable {

    /**
     * A fixed serialization version, so instances still deserialize after compatible field
     * changes.
     */
    private static final long serialVersionUID = -5975217717446241811L;

    /**
     * 直播标题
     */
    public String title;

    /**
     * Accepts either liveid or liveId as the JSON key; coverimg likewise also accepts
     * coverImageUrl.
     */
    @SerializedName(value = "liveid", alternate = "liveId")
    public int liveid;

    public int type;

    /**
     * 用户信息
     */
    public UserInfo userInfo;

    public int dealerId;
    public int screenType;
    public String weChat;
    public boolean isFollows;
    public boolean isready;

    /**
     * 直播描述
     */
    public String description;
    public String serialIds;
    public int commentCount;
    public String ykvideoid;
    public String rtmpurl;
    public String hlsurl;
    public String mp4url;
    public String hdlurl;
    public String pushurl;
    public String shareurl;
    public ShareData shareData;

    /**
     * 直播已经开始的秒数。还有多少秒开始（待直播时）； 0 ,或负数代表直播中；证明已经直播结束（已经直播结束）
     */
    public long begintime;

    /**
     * 0未开始，1准备中，2直播中，3暂停，4直播结束，5异常结束
     */
    public int status;
    public int livestatus;
    public int partnerid;

    /**
     * 时间：如果是回放则就是时间的秒数例如:6181(1小时43分钟1秒) 如果是还未开播的则是毫秒数例如:233213211(毫秒数)
     */
    public int relativetime;
    @SerializedName(value = "coverimg", alternate = "coverImageUrl")
    public String coverimg;
    public String summary;//直播概述
    public String headVideo;

    public String dealerUrl;

    public int carId;

    /**
     * 某状态观看总人数
     */
    public int totalvisit;

    public int likes;

    public int kind;

    public int serialId;

    /**
     * Only status 2 counts as living; livestatus is not consulted.
     */
    public boolean isLivingStatus() {
        return status == LiveType.LIVE_STATUS_LIVE_HAS_SRC;
    }

    /**
     * Compares liveType, not type, with the dealer constant 4.
     */
    public boolean isDealerLive() {
        return liveType == LiveType.TYPE_LIVE_DEALER;
    }

    public int liveType;

    public String fetchPlayUrl() {
        String url = "";
        // Status 1 and any unlisted status return an empty string; status 4 returns mp4url as is,
        // even when it is null.
        switch (status) {
            case LiveType.LIVE_STATUS_READY:
                url = "";
                break;
            case LiveType.LIVE_STATUS_LIVE_HAS_SRC:
                // Tries HLS first, then HDL, then RTMP; if all three are empty, the result stays
                // "".
                if (!TextUtils.isEmpty(hlsurl)) {
                    url = hlsurl;
                } else if (!TextUtils.isEmpty(hdlurl)) {
                    url = hdlurl;
                } else if (!TextUtils.isEmpty(rtmpurl)) {
                    url = rtmpurl;
                }
                break;
            case LiveType.LIVE_STATUS_LIVE_PAUSE:
                url = mp4url;
                break;
            default:
                break;
        }
        return url;
    }

    public String schema;

    public YCPlayerModel toPlayModel() {
        YCPlayerModel playerModel = new YCPlayerModel();
        // The int id becomes a string, so liveid 123 gives "123".
        playerModel.videoId = liveid + "";
        playerModel.videoURL = fetchPlayUrl();
        playerModel.isLiving = isLivingStatus();
        return playerModel;
    }
}
