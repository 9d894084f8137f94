/*
 * Holds a list of related news items and displays them through a full-width ReavlantNewsView. The
 * view receives the whole object and reads mData from it. The list is set by setNewsData or
 * directly through the public field.
 */
package com.ralvadex.news.model.conetentmodel;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;

import com.ralvadex.news.model.cardmodel.INewDetailData;
import com.ralvadex.news.newstruct.contentitemview.ReavlantNewsView;

import java.util.List;

public class ReavlantContentNews implements INewDetailData{

    public List<News> mData ;

    /**
     * Keeps the caller's list reference rather than a copy, so later changes to that list show up
     * here.
     */
    public void setNewsData(List<News> data){
        this.mData=data;
    }

    @Override
    public View generateView(Context context, Object... extras) {

        ReavlantNewsView reavlantNewsView=new ReavlantNewsView(context);
        reavlantNewsView.setDataToView(this);
        return reavlantNewsView;
    }

    @Override
    public int getViewType() {
        return 1;
    }

    @Override
    public void onLayoutParams(ViewGroup.MarginLayoutParams layoutParam) {
        layoutParam.width= LayoutParams.MATCH_PARENT;

    }

    /**
     * A plain record of one related item, with every field public and filled by whoever builds the
     * list.
     */
    public static class News{

        public int type;
        public String title;
        public String newsId;
        public String src;
        public String picCover;
        public String publishTime;
        public String lastModify;
    }


}
