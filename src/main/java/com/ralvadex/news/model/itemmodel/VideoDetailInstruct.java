/*
 * Row with view type 29 for related buying-guide videos. videoList holds titled groups, each with
 * its own list of InstructVideo entries. mVideoList holds InstructVideo entries directly, next to
 * a series id and name. generateView returns null and onLayoutParams is empty.
 */
package com.ralvadex.news.model.itemmodel;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.ralvadex.news.model.cardmodel.INewDetailData;

import java.util.List;

/**
 * 关联选购视频
 */
public class VideoDetailInstruct implements INewDetailData {

    /**
     * Each group pairs a title with its videos list.
     */
    public List<VideoDetailInstructModel> videoList;
    public int mSeriesId;
    /**
     * Holds the inner InstructVideo type directly rather than the titled groups.
     */
    public List<VideoDetailInstructModel.InstructVideo> mVideoList;
    public String serialName;


    /**
     * Two-level shape: a titled group contains InstructVideo items, each with a title, ids and
     * picture strings.
     */
    public static class VideoDetailInstructModel {
        public String title;
        public List<InstructVideo> videos;

        public static class InstructVideo {
            public String title;
            public String videoId;
            public String picture;
            public String shortVideoId;
            public String firstPicture;
        }
    }

    @Override
    public int getViewType() {
        return 29;
    }

    @Override
    public View generateView(Context mContext, Object... params) {
        return null;
    }

    @Override
    public void onLayoutParams(ViewGroup.MarginLayoutParams layoutParams) {

    }
}
