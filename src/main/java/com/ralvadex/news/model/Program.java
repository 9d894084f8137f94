/*
 * Detail-page data for a program: cover, name, icon, source mode, subscription flag and a list of
 * ProgramItem entries. It implements INewDetailData with view type 22. generateView returns null
 * and onLayoutParams does nothing, so it supplies no view of its own.
 */
package com.ralvadex.news.model;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.ralvadex.news.model.cardmodel.INewDetailData;

import java.util.List;

public class Program implements INewDetailData {
    public String id;
    public String cover;
    public String name;
    public String icon;
    public int publishMode;//标注来源 11用户上传，12用户录播 13直播转录播，21机构账号直播，22机构账号录播
    public boolean programSubscribed;
    public List<ProgramItem> items;

    @Override
    public int getViewType() {
        return 22;
    }


    @Override
    public View generateView(Context context, Object... params) {
        return null;
    }


    @Override
    public void onLayoutParams(ViewGroup.MarginLayoutParams lp) {

    }

    /**
     * Inner, not static: each ProgramItem keeps a reference to an enclosing Program and cannot be
     * created without one.
     */
    public class ProgramItem {
        public String title;
        public String entityId;
        public String duration;
        public int entityType; //7帖子 2 微头条预留
        public List<String> cover;
        public String publishTime;
    }

}
