/*
 * Pages a list of album entries in a ViewPager, building one page per position from an inflated
 * layout. An entry with an ad bean shows its image in the ad layout, and a click there goes to the
 * listener's onAdClick. Any other entry shows its image in a zoomable PhotoView, which forwards
 * long presses and taps to the same listener. Images load through Glide with a placeholder, and
 * each page's progress bar is hidden once the load succeeds or fails. Until setAlbums supplies a
 * list, getCount reports zero, so no page is built.
 */
package com.ralvadex.news.adapter;

import presenter2.AdViewListener;
import com.bumptech.glide.request.target.Target;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.ralvadex.libcommon.tools.ScreenUtils;
import com.ralvadex.news.R;
import com.ralvadex.news.model.WeMediaAlbumBean;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.luck.picture.lib.photoview.PhotoView;
import com.bumptech.glide.Glide;

import java.util.List;

public class AlbumPageAdapter extends PagerAdapter {

    private Context context;
    private List<WeMediaAlbumBean> albums;
    private final int screenWidth;
    private final int screenHeight;
    /**
     * One listener serves three roles: long press and view tap on the PhotoView, and clicks on an
     * ad image.
     */
    private AdViewListener itemListener;


    public AlbumPageAdapter(Context context) {
        this.context = context;
        screenWidth = ScreenUtils.getScreenWidth(context);
        screenHeight = ScreenUtils.getScreenHeight(context);
    }


    /**
     * Returns this so the call can be chained after the constructor. It must run before pages are
     * built, because instantiateItem reads the field when wiring the PhotoView.
     */
    public AlbumPageAdapter setItemListener(AdViewListener itemListener) {
        this.itemListener = itemListener;
        return this;
    }


    @Override
    public int getCount() {
        return albums != null ? albums.size() : 0;
    }

    public List<WeMediaAlbumBean> getAlbums() {
        return albums;
    }


    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page's root view as its key, so a page matches its key only
        // by that same view.
        return view.equals(object);
    }


    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        final View view = LayoutInflater.from(container.getContext())
                .inflate(R.layout.news_item_we_media_album, container,
                        false);

        final PhotoView imageView = (PhotoView) view.findViewById(R.id.photo_view);
        // Pages built while no listener is set get no long-press or tap handlers on the PhotoView,
        // and setting one later does not add them.
        if (itemListener != null) {
            imageView.setOnLongClickListener(itemListener);
            imageView.setOnViewTapListener(itemListener);
        }

        final ProgressBar pbLoading = (ProgressBar) view.findViewById(R.id.pb_loading);

        final ImageView adImage = (ImageView) view.findViewById(R.id.iv_ad);
        final ConstraintLayout adLayout = (ConstraintLayout) view.findViewById(R.id.rl_ad);
        // Only the Glide callbacks in loadImage hide the bar. An entry with an empty imageUrl
        // never starts a load, so its bar stays visible.
        pbLoading.setVisibility(View.VISIBLE);
        final WeMediaAlbumBean album = albums.get(position);
        adImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at click time, so one set after the page was built still
                // gets ad clicks. Clicks on entries without an ad bean do nothing.
                if (itemListener != null && album.mAdBean != null) {
                    itemListener.onAdClick(album.mAdBean);
                }
            }
        });

        String url = album.imageUrl;
        if (!TextUtils.isEmpty(url)) {
            // The presence of mAdBean picks the layout. Ad entries show adLayout and hide the
            // PhotoView, other entries the reverse, and the image goes into whichever view is
            // showing.
            if (album.mAdBean != null) {
                adLayout.setVisibility(View.VISIBLE);
                imageView.setVisibility(View.GONE);
                loadImage(pbLoading, adImage, url, true);
            } else {
                adLayout.setVisibility(View.GONE);
                imageView.setVisibility(View.VISIBLE);
                loadImage(pbLoading, imageView, url, false);
            }
        }
        // The same view is added to the container and returned as the key that isViewFromObject
        // compares.
        container.addView(view, 0);
        return view;
    }

    private void loadImage(final ProgressBar pbLoading, ImageView imageView, String url, boolean isAd) {
        // Both callbacks return false, so Glide still applies its normal handling after the bar is
        // hidden: it sets the image on success and handles the failure itself.
        Glide.with(context)
                .load(url)
                .placeholder(R.drawable.news_default_bg_we_media_album)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        pbLoading.setVisibility(View.GONE);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        pbLoading.setVisibility(View.GONE);
                        return false;
                    }
                })
                .into(imageView);
    }

    @Override
    public void destroyItem(ViewGroup container, int position,
                            Object object) {
        // The page is removed first. Any exception while clearing the PhotoView drawable is
        // printed and ignored, so the removal still stands.
        container.removeView(((View) object));
        try {
            PhotoView imageView = (PhotoView) ((View) object).findViewById(R.id.photo_view);
            imageView.setImageDrawable(null);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    public void setAlbums(List<WeMediaAlbumBean> albums) {
        this.albums = albums;
        notifyDataSetChanged();
    }

    /**
     * Lookup with bounds checks: it returns null when no list is set or the position is outside
     * it. For example, position 3 with three albums gives null.
     */
    public WeMediaAlbumBean getAlbum(int position) {
        if (albums == null) return null;
        if (position >= 0 && position < albums.size())
            return albums.get(position);
        return null;
    }

    /**
     * Expects a list to be set and the position to be in range, since nothing here checks either.
     */
    public String getImageUrl(int position) {
        return albums.get(position).imageUrl;
    }
}
