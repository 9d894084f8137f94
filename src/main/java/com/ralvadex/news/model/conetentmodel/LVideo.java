/*
 * Describes a video embedded in a news detail page. from copies a Card's CardVideo fields into a
 * new instance and fills in the cover URL and size. generateView builds an LVideoView bound to
 * this object, an optional NewsCommentHelper and a list position. The helper and position are kept
 * in fields, so values from an earlier generateView call stay on the object.
 */
package com.ralvadex.news.model.conetentmodel;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.ralvadex.news.model.cardmodel.Card;
import com.ralvadex.news.model.cardmodel.CardVideo;
import com.ralvadex.news.model.cardmodel.INewDetailData;
import com.ralvadex.news.widget.newsdetial.LVideoView;
import com.ralvadex.news.widget.newsdetial.NewsCommentHelper;

public class LVideo implements INewDetailData {

    public String title;
    public String mVid;
    public String mCoverUrl;
    public String duration;
    public String videoid;
    public String mp4Link;
    public int type;
    public int videoType;

    /**
     * These fallback width and height values are kept when the card gives no size or a
     * non-positive one.
     */
    public int mWidth = 100;
    public int mHeight = 65;
    NewsCommentHelper mNewDerailEvent;

    public LVideo(String mVid, String videoid, String title, int videoType, String mp4Link, int type, String duration) {
        this.mVid = mVid;
        this.videoid = videoid;
        this.title = title;
        this.videoType = videoType;
        this.mp4Link = mp4Link;
        this.type = type;
        this.duration = duration;
    }

    public static LVideo from(Card data) {
        CardVideo video = data.videoData;

        LVideo lVideo = new LVideo(video.vid
                                   , video.videoid
                                   , video.title
                                   , video.videoType
                                   , video.mp4Link
                                   , video.type
                                   , video.duration);
        // The cover URL is the videocontent's content, or null when the card has no videocontent.
        lVideo.mCoverUrl = video.videocontent == null ? null : video.videocontent.content;
        int[] ints = video.getWH();
        // Each dimension is replaced only when the array has at least two values and that value is
        // positive; e.g. getWH returning {640, 0} gives width 640 and keeps height 65.
        if (ints != null && ints.length > 1) {
            lVideo.mWidth = ints[0] > 0 ? ints[0] : lVideo.mWidth;
            lVideo.mHeight = ints[1] > 0 ? ints[1] : lVideo.mHeight;
        }
        return lVideo;
    }

    private LVideoView videoView;

    @Override
    public View generateView(Context context, Object... extras) {
        videoView = new LVideoView(context);
        try {
            // The helper is found by type in the last extra only. When it is absent, a helper from
            // an earlier call is kept.
            if (extras != null && extras.length > 0 && extras[extras.length - 1] instanceof NewsCommentHelper) {
                mNewDerailEvent = (NewsCommentHelper) extras[extras.length - 1];
            }

            // extras[1] is read as the Integer position. A non-Integer value throws
            // ClassCastException, which is caught and printed, and the earlier position is left in
            // place.
            if (extras != null && extras.length > 1)
                position = (Integer) extras[1];

        } catch (Exception e) {
            e.printStackTrace();
        }

        videoView.setVideoData(this, mNewDerailEvent, position);
        return videoView;
    }

    private int position;

    @Override
    public int getViewType() {
        return 1;
    }

    @Override
    public void onLayoutParams(ViewGroup.MarginLayoutParams layoutParam) {

    }

}
