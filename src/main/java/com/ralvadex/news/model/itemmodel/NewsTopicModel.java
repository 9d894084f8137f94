/*
 * Row with view type 30 that carries a list of NewsTopic and a boolean flag. generateView returns
 * null and onLayoutParams is empty.
 */
package com.ralvadex.news.model.itemmodel;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.ralvadex.news.model.NewsTopic;
import com.ralvadex.news.model.cardmodel.INewDetailData;

import java.util.List;

public class NewsTopicModel implements INewDetailData {
    public List<NewsTopic> mList;
    /**
     * Reads false until set.
     */
    public boolean mIsingleLine;

    @Override
    public int getViewType() {
        return 30;
    }

    @Override
    public View generateView(Context mContext, Object... params) {
        return null;
    }

    @Override
    public void onLayoutParams(ViewGroup.MarginLayoutParams layoutParams) {

    }
}
