/*
 * Wraps one StarLevelFooterBean as a detail-list row with view type 31. generateView returns null
 * and onLayoutParams leaves the params unchanged.
 */
package com.ralvadex.news.model.itemmodel;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.ralvadex.news.model.StarLevelFooterBean;
import com.ralvadex.news.model.cardmodel.INewDetailData;

public class NewsStarLevelModel implements INewDetailData {
    public StarLevelFooterBean starlevel;

    @Override
    public int getViewType() {
        return 31;
    }

    @Override
    public View generateView(Context mContext, Object... params) {
        return null;
    }

    @Override
    public void onLayoutParams(ViewGroup.MarginLayoutParams layoutParams) {

    }
}
