/*
 * Field-less row for the detail list that reports view type 18. generateView returns null and
 * onLayoutParams leaves the params as they are.
 */
package com.ralvadex.news.model.itemmodel;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.ralvadex.news.model.cardmodel.INewDetailData;

public class RelevantNewFoldModel implements INewDetailData {

    @Override
    public int getViewType() {
        return 18;
    }

    @Override
    public View generateView(Context mContext, Object... params) {
        return null;
    }

    @Override
    public void onLayoutParams(ViewGroup.MarginLayoutParams layoutParams) {

    }
}
