/*
 * Pager adapter that creates a PhotoView for each page, loads its picture through PhotoViewWrapper
 * and removes the view when the pager destroys the page. The url list takes precedence: when it is
 * non-null, it alone sets the count and the addresses. Otherwise the ImageInfoImp list supplies
 * both, and with neither list the pager is empty.
 */
package com.ralvadex.libgallery.adapter;

import android.app.Activity;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.luck.picture.lib.photoview.PhotoView;
import com.ralvadex.libgallery.imp.ImageInfoImp;
import com.ralvadex.libgallery.widget.PhotoViewWrapper;

import java.util.List;

/**
 * The pages of a gallery, one zoomable picture each, from a list of urls or else from a list of
 * pictures with descriptions. A tap on a picture goes to the tap listener.
 */
public class GalleryFragmentAdapter extends PagerAdapter {
    private final List<String> imageUrls;
    private final List<ImageInfoImp> imageInfos;
    private final Activity activity;
    private final OnItemTapListener tapListener;

    public GalleryFragmentAdapter(List<String> imageUrls, List<ImageInfoImp> imageInfos, Activity activity, OnItemTapListener tapListener) {
        this.imageUrls = imageUrls;
        this.imageInfos = imageInfos;
        this.activity = activity;
        this.tapListener = tapListener;
    }

    @Override
    public int getCount() {
        if (imageUrls != null) {
            return imageUrls.size();
        }
        // Reached only when there is no url list.
        return imageInfos == null ? 0 : imageInfos.size();
    }

    public String getImageUrl(int position) {
        // Returns null out of range. Example: -1 or getCount() gives null.
        if (position < 0 || position >= getCount()) {
            return null;
        }
        // The infos are read only when urls is null and the index passed the check against their
        // size.
        return imageUrls != null ? imageUrls.get(position) : imageInfos.get(position).getUrl();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        PhotoView photoView = new PhotoView(activity);
        new PhotoViewWrapper(photoView).loadImage(getImageUrl(position), null);
        // The tap listener is optional; without one, taps on the picture do nothing here.
        if (tapListener != null) {
            photoView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    tapListener.onItemTap();
                }
            });
        }
        container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // The page object is the view itself, which isViewFromObject compares by identity.
        return photoView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The cast holds because instantiateItem returned the view as the page object.
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    public interface OnItemTapListener {
        void onItemTap();
    }
}
