/*
 * Row with view type 15 that describes one recommended content item. It carries ids, paths, a
 * cover array, timing and play data, quality resources of type VideoQuality and a UserInfo.
 * generateView returns null and onLayoutParams is empty.
 */
package com.ralvadex.news.model.itemmodel;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.ralvadex.lib.player.bean.VideoQuality;
import com.ralvadex.news.model.UserInfo;
import com.ralvadex.news.model.cardmodel.INewDetailData;

import java.util.List;

public class NewsRecommend implements INewDetailData {
    public String contentId;
    public String filePath;
    public int contentType;
    /**
     * An array rather than a single string, unlike the String cover field in RecommNews.
     */
    public String[] cover;
    public String publishTime;
    public String picCover;
    public int type;
    public int position;
    public int source;
    public int playCount;
    public String title;
    public int legibility;
    /**
     * Stored as an int here, whereas RecommNews keeps its duration as a String.
     */
    public int duration;
    public List<VideoQuality> resource;
    public UserInfo user;
    @Override
    public int getViewType() {
        // RecommNews returns the same code 15.
        return 15;
    }

    @Override
    public View generateView(Context context, Object... objects) {
        return null;
    }

    @Override
    public void onLayoutParams(ViewGroup.MarginLayoutParams lp) {
    }
}
