/*
 * Row with view type 17 that carries a list of HisVideoBean, an int video type and the id of the
 * selected video. generateView returns null and onLayoutParams is empty.
 */
package com.ralvadex.news.model.itemmodel;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.ralvadex.news.model.HisVideoBean;
import com.ralvadex.news.model.cardmodel.INewDetailData;

import java.util.List;

public class HisVideoModel implements INewDetailData {
    public List <HisVideoBean> mList;
    public int mVideoType;
    /**
     * A String that stays null until a caller sets it.
     */
    public String mSelectVideoId;
    
    @Override
    public int getViewType () {
        return 17;
    }
    
    @Override
    public View generateView (Context mContext, Object... params) {
        return null;
    }
    
    @Override
    public void onLayoutParams (ViewGroup.MarginLayoutParams layoutParams) {
    
    }
}
