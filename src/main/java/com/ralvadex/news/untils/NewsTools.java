package com.ralvadex.news.untils;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.ralvadex.lib.player.bean.VideoQuality;
import com.ralvadex.lib.player.ycplayer.model.YCPlayerModel;
import com.ralvadex.libcommon.tools.DeviceInfo;
import com.ralvadex.news.model.News;
import com.ralvadex.news.model.ShareData;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Small helpers of the news lists: null lists, cover pictures, share links, the network name that
 * requests send, and the player model of a video.
 */
public class NewsTools {

    /**
     * The list itself, or a new empty list for null.
     */
    public static <T> List<T> checkEmpty(List<T> list) {
        return list == null ? new ArrayList<T>() : list;
    }

    /**
     * The first cover picture of a news item, "" when it has none.
     */
    public static String getCoverImage(News news) {
        if (news == null || news.coverImgs == null || news.coverImgs.isEmpty()) {
            return "";
        }
        return news.coverImgs.get(0);
    }

    /**
     * Removes the live shows (type 57) from a feed page.
     */
    public static void filterNewsLive(List<News> newsList) {
        if (newsList == null) {
            return;
        }
        Iterator<News> iterator = newsList.iterator();
        while (iterator.hasNext()) {
            News news = iterator.next();
            if (news != null && news.type == News.type_57) {
                iterator.remove();
            }
        }
    }

    /**
     * Marks the link of a share with where it is shared to (the WeChat chat or the moments), so
     * that the page can count its visits by channel. The share data is changed in place.
     */
    public static void getShareUrl(ShareData shareData, boolean toWeChat) {
        if (shareData == null || TextUtils.isEmpty(shareData.link)) {
            return;
        }
        shareData.link = Uri.parse(shareData.link).buildUpon()
                .appendQueryParameter("shareto", toWeChat ? "weixin" : "pyq")
                .build().toString();
    }

    /**
     * The network name that the feed requests send: "2g", "3g", "4g", "5g" or "wifi".
     */
    public static String netStatus2String() {
        switch (DeviceInfo.getNetworkType()) {
            case 1:
                return "2g";
            case 2:
                return "3g";
            case 3:
                return "wifi";
            case 5:
                return "5g";
            default:
                return "4g";
        }
    }

    /**
     * The player model of a news video: its address is filePath, or else the quality that
     * legibility picks from resource (the first when legibility is out of range). source and uid
     * travel in the model's extra params.
     */
    public static YCPlayerModel transToYCPlayerModel(String videoId, int videoType, String filePath, List<VideoQuality> resource,
                                                     String imageUrl, String title, int source, int legibility, int uid) {
        YCPlayerModel model = new YCPlayerModel();
        model.videoId = videoId;
        model.videoType = videoType;
        model.title = title;
        model.placeholderImage = imageUrl;
        model.videoURL = filePath;
        if (TextUtils.isEmpty(model.videoURL) && resource != null && !resource.isEmpty()) {
            VideoQuality quality = legibility >= 0 && legibility < resource.size() ? resource.get(legibility) : resource.get(0);
            model.videoURL = quality == null ? null : quality.url;
        }
        Bundle ext = model.getExtParams();
        ext.putInt("source", source);
        ext.putInt("uid", uid);
        return model;
    }
}
