/*
 * Pages through big pictures of a car in a ViewPager, with one zoomable PhotoView for each item of
 * data. Callers change the list through getData and then notify, and every page is rebuilt after
 * each change.
 */
package com.ralvadex.carmodel.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.drarono.root.image.ImageLoaderFacade;
import com.ralvadex.carmodel.bean.CarRelatedBigImageBean;
import com.luck.picture.lib.photoview.PhotoView;

import java.util.ArrayList;
import java.util.List;

/**
 * The big pictures of a series, one page each; the list grows at both ends as more pages load.
 */
public class CarBigImagePagerAdapter extends PagerAdapter {
    private final Context context;
    private final List<CarRelatedBigImageBean> data = new ArrayList<>();

    public CarBigImagePagerAdapter(Context context) {
        this.context = context;
    }

    public List<CarRelatedBigImageBean> getData() {
        // Returns the live list, not a copy.
        return data;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        PhotoView photoView = new PhotoView(context);
        photoView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        ImageLoaderFacade.load(data.get(position).getPhotoUrl()).into(photoView);
        container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return photoView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the same view that instantiateItem added.
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager recreate every page on notifyDataSetChanged, so items
        // added in front do not leave old pictures at shifted positions.
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The object returned by instantiateItem is the PhotoView itself.
        return view == object;
    }
}
