/*
 * Detail-page data item carrying a list of recommended cars, each with sale state, prices, serial
 * name and id, an optional AdBean and a schema string. It reports view type 27, but builds no view
 * itself: generateView returns null and onLayoutParams leaves the params untouched.
 */
package com.ralvadex.news.model;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.ralvadex.news.model.cardmodel.INewDetailData;
import com.drarono.ssp.ad.bean.AdBean;

import java.util.List;

public class RelevantRecommCarModel implements INewDetailData{

    public List<RelevantRecommCar> mList;
    public int mType;
    public int mUserId;
    public String mId;

    @Override
    public View generateView(Context context, Object... objects) {
        return null;
    }

    @Override
    public void onLayoutParams(ViewGroup.MarginLayoutParams layoutParams) {

    }

    @Override
    public int getViewType() {
        return 27;
    }

    public static class RelevantRecommCar {
        public String saleState;
        public String imageUrl;
        public String reducePrice;
        public String serialName;
        public String priceRange;
        public int serialId;
        public AdBean adBean;
        public String schema;
    }
}
