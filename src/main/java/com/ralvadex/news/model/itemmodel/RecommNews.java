/*
 * Row with view type 15 for one recommended news item: author, id, title, single cover string,
 * subtitle, duration text, comment count, position and content type. generateView returns null and
 * onLayoutParams is empty.
 */
package com.ralvadex.news.model.itemmodel;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.ralvadex.news.model.UserInfo;
import com.ralvadex.news.model.cardmodel.INewDetailData;

public class RecommNews implements INewDetailData {
    public UserInfo user;
    public String newsId;
    public String title;
    public String cover;
    public String reftitle;//副标题
    /**
     * Kept as a String here, whereas NewsRecommend stores duration as an int.
     */
    public String duration;//视频文件时长
    public int commentCount;//评论数量
    public int position;
    public int contentType;
    @Override
    public int getViewType() {
        // NewsRecommend also returns 15.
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
