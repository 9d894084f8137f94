/*
 * Detail-page program data with items, an item count, a mode type, and current and selected video
 * ids. It implements INewDetailData with view type 23. generateView returns null and layout params
 * are ignored, so it builds no view itself.
 */
package com.ralvadex.news.model;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.ralvadex.news.model.cardmodel.INewDetailData;

import java.util.List;

public class ProgramBean implements INewDetailData {
    public String id;
    public String cover;
    public String name;
    public String icon;
    public int itemCount;
    public int publishMode;
    public boolean programSubscribed;
    public List<ItemsBean> items;
    public int type;//1-栏目模式，2-媒体模式
    public String videoId;
    public String selectVideoId;

    /**
     * Static nested, so items can be created and parsed without a ProgramBean instance; duration
     * is an int here, unlike the string in Program.
     */
    public static class ItemsBean {
        public String title;
        public String entityId;
        public String videoId;
        public int duration;
        public int entityType; //7帖子 2 微头条预留
        public List<String> cover;
        public String publishTime;
        public int position; //位置
        public int temMsg;//微头条用
    }


    @Override
    public int getViewType() {
        return 23;
    }


    @Override
    public View generateView(Context context, Object... params) {
        return null;
    }


    @Override
    public void onLayoutParams(ViewGroup.MarginLayoutParams lp) {

    }
}
