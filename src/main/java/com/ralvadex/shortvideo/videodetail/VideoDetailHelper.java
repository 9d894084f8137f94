package com.ralvadex.shortvideo.videodetail;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.ralvadex.shortvideo.activity.ShortVideoDetailActivity;
import com.ralvadex.shortvideo.database.model.VideoData;
import com.ralvadex.shortvideo.model.VideoList;

import presenter2.VideoIdPages;

import java.util.ArrayList;
import java.util.List;

/**
 * What the next video detail page shows: the page that opens it configures it here, then starts
 * the detail page, whose presenter reads it back.
 */
public class VideoDetailHelper {
    /**
     * The recommended feed: later pages of the detail come from the feed.
     */
    public static final String FROM_RECOMMEND = "2";

    private static final VideoDetailHelper INSTANCE = new VideoDetailHelper();

    private String from;
    private int listType;
    private int pageNumber;
    private int position;
    private int pageSize = 10;
    private String dateTime;
    private boolean disabled;
    private List<VideoData> videos;
    private long[] videoIds;
    private String extraInfo;
    private String coverImage;
    private int videoType;
    private VideoIdPages.PageWindow pageResult;

    public static VideoDetailHelper getInstance() {
        return INSTANCE;
    }

    /**
     * true: the detail loads the videos of the id array given to startDetailActivity; false: it
     * shows the list given here.
     */
    public VideoDetailHelper setDisabled(boolean disabled) {
        this.disabled = disabled;
        return this;
    }

    /**
     * Starts a new configuration: where the list comes from, its type, its page and the position
     * of the video to show first.
     */
    public VideoDetailHelper configure(String from, int listType, int pageNumber, int position) {
        this.from = from;
        this.listType = listType;
        this.pageNumber = pageNumber;
        this.position = position;
        videos = null;
        videoIds = null;
        extraInfo = null;
        coverImage = null;
        pageResult = null;
        return this;
    }

    public VideoDetailHelper setLocalList(VideoList videoList) {
        videos = videoList == null || videoList.getList() == null ? null : new ArrayList<>(videoList.getList());
        return this;
    }

    /**
     * The feed's list, the same as setLocalList.
     */
    public VideoDetailHelper cacheRecommendList(VideoList videoList) {
        return setLocalList(videoList);
    }

    /**
     * The detail loads the videos of these ids.
     */
    public VideoDetailHelper setVideoIds(long[] videoIds) {
        this.videoIds = videoIds;
        disabled = true;
        return this;
    }

    /**
     * Opens the detail page. With videoIds, the page loads those videos (and the list set before
     * is not used).
     */
    public void startDetailActivity(Context context, String from, String coverImage, int videoType, long[] videoIds) {
        this.from = from;
        this.coverImage = coverImage;
        this.videoType = videoType;
        if (videoIds != null) {
            setVideoIds(videoIds);
        }
        Intent intent = new Intent(context, ShortVideoDetailActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Like startDetailActivity; extra is the key of the cached list whose later pages the detail
     * loads (a car series' id).
     */
    public void startDetailActivityWithExtra(Context context, String from, String coverImage, int videoType,
                                             long[] videoIds, String extra) {
        extraInfo = extra;
        startDetailActivity(context, from, coverImage, videoType, videoIds);
    }

    public String getFrom() {
        return from;
    }

    public int getPageNumber() {
        return pageNumber;
    }

    /**
     * The position of the video to show first.
     */
    public int getPosition() {
        return position;
    }

    /**
     * The number of videos on a page of the list.
     */
    public int getPageSize() {
        return pageSize;
    }

    public int getListType() {
        return listType;
    }

    public String getDateTime() {
        return dateTime;
    }

    /**
     * A play list paged by its ids (getPageResult).
     */
    public boolean isPlaybackMode() {
        return pageResult != null;
    }

    public VideoIdPages.PageWindow getPageResult() {
        return pageResult;
    }

    public boolean isFeedLike() {
        return FROM_RECOMMEND.equals(from);
    }

    /**
     * Popularity and topic lists open no detail page in this app, so these modes stay off.
     */
    public boolean isHotType() {
        return false;
    }

    public boolean isTopicType() {
        return false;
    }

    public boolean isDisabled() {
        return disabled;
    }

    /**
     * A list that pages on through its cache key (getExtraInfo).
     */
    public boolean isUserFavoriteType() {
        return extraInfo != null;
    }

    public String getExtraInfo() {
        return extraInfo;
    }

    public long[] getVideoIds() {
        return videoIds;
    }

    public List<VideoData> getVideos() {
        return videos;
    }

    public String getCoverImage() {
        return coverImage;
    }

    public int getVideoType() {
        return videoType;
    }
}
