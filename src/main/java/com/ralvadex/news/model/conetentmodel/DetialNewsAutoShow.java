/*
 * Auto show block for a news detail: a title, a link and a list of NewsItem entries, each with an
 * id, type, title and link. generateView builds a DetialAutoShowView from this object, and
 * onLayoutParams gives that view full width; the class keeps no state beyond these public fields.
 */
package com.ralvadex.news.model.conetentmodel;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.ralvadex.news.model.cardmodel.INewDetailData;
import com.ralvadex.news.newstruct.contentitemview.DetialAutoShowView;

import java.util.List;

public class DetialNewsAutoShow implements INewDetailData {

    public String title;
    public String link;
    public List<NewsItem> nodes;

    @Override
    public View generateView(Context context, Object... args) {
        DetialAutoShowView view = new DetialAutoShowView(context);
        view.setDataToView(this);
        return view;
    }

    @Override
    public void onLayoutParams(ViewGroup.MarginLayoutParams params) {
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
    }

    public static class NewsItem{
        public String id;
        public int type;
        public String title;
        public String link;
    }

    @Override
    public int getViewType() {
        return 1;
    }
}
