/*
 * Shows the compared car pictures as a swipeable pager, one zoomable PhotoView per entry in the
 * photos list. ViewPager calls instantiateItem to build and attach a page, and destroyItem to
 * detach it. The page's view doubles as its key object, which is why isViewFromObject compares by
 * identity.
 */
package com.ralvadex.carmodel.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.drarono.root.image.ImageLoaderFacade;
import com.luck.picture.lib.photoview.PhotoView;
import com.ralvadex.carmodel.bean.multi_type.MultiTypeImageCompareParamsBean;

import java.util.List;

/**
 * The big pictures of compared parameters, one page each, showing the compared car's picture.
 */
public class CarBigImageParamsPagerAdapter extends PagerAdapter {
    /**
     * Read on every call and never copied, so changes made to it by the caller show up in the page
     * count.
     */
    private final List<MultiTypeImageCompareParamsBean> photos;
    private final Context context;

    public CarBigImageParamsPagerAdapter(List<MultiTypeImageCompareParamsBean> photos, Context context) {
        this.photos = photos;
        this.context = context;
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages, so the pager shows nothing rather than failing.
        return photos == null ? 0 : photos.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        PhotoView photoView = new PhotoView(context);
        // FIT_CENTER scales the whole picture into the page while keeping its aspect ratio.
        // PhotoView then adds pinch zoom on top of that.
        photoView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        MultiTypeImageCompareParamsBean photo = photos.get(position);
        // An entry without a target still gets a page, but nothing is loaded into it, so it stays
        // blank.
        if (photo.getTarget() != null) {
            ImageLoaderFacade.load(photo.getTarget().getPhotoUrl()).into(photoView);
        }
        // The page must be added to the container here, because ViewPager only lays out views that
        // instantiateItem has attached.
        container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return photoView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The key returned by instantiateItem is the PhotoView itself, so the cast holds and
        // removing it drops the page.
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
