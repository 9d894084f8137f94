/*
 * Wraps one AdBean as a detail-list row with view type 1001. generateView returns null and
 * onLayoutParams leaves the params unchanged.
 */
package com.ralvadex.news.model.itemmodel;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.ralvadex.news.model.cardmodel.INewDetailData;
import com.drarono.ssp.ad.bean.AdBean;

public class DetailImageTextAdModel implements INewDetailData{
    public AdBean adBean;
    @Override
    public int getViewType () {
        // Sits one above the 1000 that DetailImageAdModel returns, so the two ad rows stay
        // distinct.
        return 1001;
    }
    
    @Override
    public View generateView (Context mContext, Object... params) {
        return null;
    }
    
    @Override
    public void onLayoutParams (ViewGroup.MarginLayoutParams layoutParams) {
    
    }
}
