/*
 * Detail model for a user's dynamic post: author, image urls, text, publish time, uuid, share data
 * and StatsData. It reports view type 11, ignores layout params and returns null from
 * generateView.
 */
package com.ralvadex.news.model;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.ralvadex.news.model.cardmodel.INewDetailData;

import java.util.List;

/**
 * 动态 模型
 */
public class DynamicDetailModel implements INewDetailData {

    public UserInfo user;
    public List<String> imgList;

    /**
     * Praise flag, follow type, and the comment and praise counts for the post.
     */
    public StatsData statsData;
    public String content;
    public String publishTime;
    public String uuid;
    public ShareData shareData;

    @Override
    public int getViewType() {
        return 11;
    }

    @Override
    public void onLayoutParams(ViewGroup.MarginLayoutParams layoutParams) {
        // 暂时不做任何处理
    }

    @Override
    public View generateView(Context context, Object... params) {
        return null;
    }

    /**
     * 状态数据
     * followType : 点击关注的返回前端处理menu
     * ispraise :点赞的返回处理前端
     */
    public static class StatsData {
        public boolean ispraise;// 点赞的返回处理前端
        public int followType;// 点击关注的返回前端处理menu
        public int commentscount;
        public int praisecount;
    }
}
