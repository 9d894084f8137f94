/*
 * Feeds a ViewPager with one zoomable photo page per image in an internal list, loading each image
 * into a PhotoView and hiding a loading overlay when the load succeeds or fails. setImages and
 * setFullWidth both end in notifyDataSetChanged. That call arms a countdown, so getItemPosition
 * reports live pages as gone and the pager rebuilds them with the current list and sizing mode.
 * Taps on a photo are forwarded to an optional listener with the page index.
 */
package com.ralvadex.carmodel.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.CarPhotoBean;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.libgallery.widget.PhotoViewWrapper;
import com.luck.picture.lib.photoview.PhotoView;
import com.drarono.root.image.ImageDetaultType;
import com.drarono.root.image.ImageLoaderFacade;
import com.drarono.root.image.LoadCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * Car big image adapter.
 */

public class CarBigImageWithTabsPagerAdapter extends PagerAdapter implements View.OnClickListener {
    /**
     * Owned list: setImages copies entries into it rather than keeping the caller's list, and
     * getImages returns this same instance.
     */
    private List<CarPhotoBean.ImageBean> imageList = new ArrayList<>();
    private Context context;
    private final LayoutInflater inflater;
    /**
     * Both screen sizes are captured once in the constructor and are used only by adjustPhotoSize
     * in full-width mode.
     */
    private final int screenHeight;
    private final int screenWidth;
    /**
     * When true, pages are sized to the full screen in pixels and images load without animation;
     * otherwise pages fill their parent.
     */
    private boolean fullWidth = false;
    /**
     * Number of upcoming getItemPosition calls that must answer POSITION_NONE; it is set to the
     * page count on each notify and counted down once per call.
     */
    private int refreshCount = 0;
    private OnImageClickListener clickListener;

    public OnImageClickListener getClickListener() {
        return clickListener;
    }

    public void setClickListener(OnImageClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public CarBigImageWithTabsPagerAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.screenHeight = ResourceUtils.getScreenHeight();
        this.screenWidth = ResourceUtils.getScreenWidth();
    }

    @Override
    public void notifyDataSetChanged() {
        // The count is stored before calling super because the pager's refresh calls
        // getItemPosition for each live page before this method returns.
        refreshCount = getCount();
        super.notifyDataSetChanged();
    }

    @Override
    public int getItemPosition(Object object) {
        // For example, with five images and three live pages, the three calls return POSITION_NONE
        // and leave the counter at 2, which the next notify overwrites; at 0 the base result keeps
        // pages as they are.
        if (refreshCount > 0) {
            refreshCount--;
            return POSITION_NONE;
        }
        return super.getItemPosition(object);
    }

    @Override
    public int getCount() {
        return imageList.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The inflated page view is both added to the container and returned as the page key,
        // which isViewFromObject and destroyItem rely on.
        View view = createItemView(position, container);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    /**
     * Builds one page: it inflates the layout without attaching it, sizes the photo for the
     * current mode, starts the image load and wires a tap listener that reports index i.
     */
    public View createItemView(final int i, ViewGroup container) {
        View view = inflater.inflate(R.layout.carmodel_item_big_image, container, false);
        final FrameLayout loadingView = (FrameLayout) view.findViewById(R.id.carmodel_loading_view);
        PhotoView photoView = (PhotoView) view.findViewById(R.id.image);
        // The URL's "_{0}" placeholder is replaced with the fixed suffix "_12" before loading; a
        // URL without the placeholder is used unchanged.
        String imageUrl = imageList.get(i).getPhotoUrl().replace("_{0}", "_12");
        adjustPhotoSize(photoView);
        ImageLoaderFacade.load(imageUrl).setCallback(new LoadCallback() {
            @Override
            public boolean onReady(Drawable pResource) {
                // Success and failure both hide the overlay, so a failed load does not leave it
                // showing over the error state.
                if (loadingView != null) {
                    loadingView.setVisibility(View.GONE);
                }
                return false;
            }

            @Override
            public void onFailed() {
                if (loadingView != null) {
                    loadingView.setVisibility(View.GONE);
                }
            }
        }).setAnimated(!fullWidth).type(ImageDetaultType.IMGTYPE_DARK_NORMAL).placeholder(0).error(0).into(photoView);

        new PhotoViewWrapper(photoView);
        photoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is read at tap time, so a setClickListener call made after the page
                // was built still takes effect.
                if (clickListener != null) {
                    clickListener.onImageClick(i);
                }
            }
        });
        return view;
    }


    /**
     * Both modes use FIT_CENTER; only the layout size differs: explicit screen pixels versus
     * MATCH_PARENT.
     */
    public void adjustPhotoSize(PhotoView photoView) {
        ViewGroup.LayoutParams layoutParams = photoView.getLayoutParams();
        if (fullWidth) {
            layoutParams.width = screenWidth;
            layoutParams.height = screenHeight;
            photoView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        } else {
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            photoView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        }
        photoView.setLayoutParams(layoutParams);
    }

    /**
     * Rebuilds the live pages so they pick up the new size and animation setting.
     */
    public void setFullWidth(boolean fullWidth) {
        this.fullWidth = fullWidth;
        notifyDataSetChanged();
    }

    /**
     * Clears the internal list and then copies the given entries in; because getImages returns
     * that same list, passing it back here leaves the adapter empty.
     */
    public void setImages(List<CarPhotoBean.ImageBean> images) {
        imageList.clear();
        imageList.addAll(images);
        notifyDataSetChanged();
    }

    public List<CarPhotoBean.ImageBean> getImages() {
        return imageList;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Pages are keyed by their own view, so an identity comparison matches each view to its
        // page.
        return view == object;
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * Receives the page index of the tapped photo.
     */
    public interface OnImageClickListener {
        void onImageClick(int pos);
    }
}
