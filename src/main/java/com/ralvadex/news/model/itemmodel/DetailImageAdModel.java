/*
 * Wraps one AdBean as a detail-list row with view type 1000. generateView returns null and
 * onLayoutParams is empty.
 */
package com.ralvadex.news.model.itemmodel;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.ralvadex.news.model.cardmodel.INewDetailData;
import com.drarono.ssp.ad.bean.AdBean;

public class DetailImageAdModel implements INewDetailData{
    public AdBean adBean;
    @Override
    public int getViewType () {
        // Sits one below the 1001 that DetailImageTextAdModel returns, so the two ad rows keep
        // distinct codes.
        return 1000;
    }
    
    @Override
    public View generateView (Context mContext, Object... params) {
        return null;
    }
    
    @Override
    public void onLayoutParams (ViewGroup.MarginLayoutParams layoutParams) {
    
    }
}
