/*
 * Detail-page bar item holding only a title string; it reports view type 19, generateView returns
 * null and onLayoutParams changes nothing.
 */
package com.ralvadex.news.model;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.ralvadex.news.model.cardmodel.INewDetailData;

public class RelevantRecommendBarBean implements INewDetailData {
    public String title;

    @Override
    public View generateView(Context context, Object... objects) {
        return null;
    }

    @Override
    public int getViewType() {
        return 19;

    }

    @Override
    public void onLayoutParams(ViewGroup.MarginLayoutParams layoutParams) {

    }
}
