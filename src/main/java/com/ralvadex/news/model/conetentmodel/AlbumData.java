/*
 * Model for an album entry in a news detail. It holds an Album record and a total count, and
 * generateView builds an AlbumNewsView and hands this object to it. onLayoutParams stretches that
 * view to full width, and getViewType reports type 1 like the other content models.
 */
package com.ralvadex.news.model.conetentmodel;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.ralvadex.news.model.cardmodel.INewDetailData;
import com.ralvadex.news.newstruct.contentitemview.AlbumNewsView;

public class AlbumData implements INewDetailData {

    public Album data;
    public int total;

    @Override
    public View generateView(Context context, Object... args) {
        AlbumNewsView view = new AlbumNewsView(context);
        view.setDataToView(this);
        return view;
    }

    @Override
    public void onLayoutParams(ViewGroup.MarginLayoutParams params) {
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
    }

    public static class Album{
        public int styleId;
        public int modelId;
        public String modelName;
        public String photoUrl;
        public String photoName;
        public int PositionId;
        public String groupId;
        public String groupName;
        public int photoId;
    }

    @Override
    public int getViewType() {
        return 1;
    }
}
