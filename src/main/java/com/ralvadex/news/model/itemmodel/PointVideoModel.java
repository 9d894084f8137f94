/*
 * Row with view type 8 that carries a list of NewsRecommend items. generateView returns null and
 * onLayoutParams leaves the params unchanged.
 */
package com.ralvadex.news.model.itemmodel;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.ralvadex.news.model.cardmodel.INewDetailData;

import java.util.List;

public class PointVideoModel implements INewDetailData {
    public List <NewsRecommend> mList;
    
    @Override
    public int getViewType () {
        return 8;
    }
    
    @Override
    public View generateView (Context mContext, Object... params) {
        return null;
    }
    
    @Override
    public void onLayoutParams (ViewGroup.MarginLayoutParams layoutParams) {
    
    }
}
