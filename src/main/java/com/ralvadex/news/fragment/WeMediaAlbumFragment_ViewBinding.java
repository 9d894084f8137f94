/*
 * Connects a WeMediaAlbumFragment to its inflated layout. The constructor looks up each required
 * view by id, stores it in the fragment's fields and wires the clicks, and unbind later undoes all
 * of this. Eight views pass their clicks, with the clicked view, to onViewClicked, and the loading
 * header's back button calls onViewLoadingBack. The click views are kept in an array so unbind can
 * remove their listeners. The constructor needs the album layout already inflated in source, and
 * unbind may run only once for each binding.
 */
package com.ralvadex.news.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvadex.libcommon.commentsystem.view.CommentBottomNavigation;
import com.ralvadex.news.R;
import com.ralvadex.news.widget.CarOwnerView;
import com.ralvadex.news.widget.PhotoViewPager;
import com.ralvadex.news.widget.view.CircleImageView;
import com.ralvadex.news.widget.view.FocusButton;

/**
 * Binds the album page's views and its click handlers by id.
 */
public class WeMediaAlbumFragment_ViewBinding<T extends WeMediaAlbumFragment> implements Unbinder {
    /**
     * The bound fragment; unbind sets it to null, which is how a second unbind is detected.
     */
    protected T target;
    /**
     * Every view that got a click listener: the eight onViewClicked targets in ids order, then the
     * loading back button.
     */
    private View[] clickViews;

    @UiThread
    public WeMediaAlbumFragment_ViewBinding(final T target, View source) {
        this.target = target;

        // findRequiredViewAsType fails when the id is missing from source or the view has another
        // type, and the quoted field name is the one it reports.
        target.mCommBottomView = Utils.findRequiredViewAsType(source, R.id.bottom_view, "field 'mCommBottomView'", CommentBottomNavigation.class);
        target.mIvBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mIvBack'", ImageView.class);
        target.mVTvPageIndex = Utils.findRequiredViewAsType(source, R.id.v_tv_page_index, "field 'mVTvPageIndex'", TextView.class);
        target.mHTvPageIndex = Utils.findRequiredViewAsType(source, R.id.h_tv_page_index, "field 'mHTvPageIndex'", TextView.class);
        target.mIvUserAvatar = Utils.findRequiredViewAsType(source, R.id.iv_user_avatar, "field 'mIvUserAvatar'", CircleImageView.class);
        target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mTvUserName'", TextView.class);
        target.mCarOwnerView = Utils.findRequiredViewAsType(source, R.id.carOwnerView, "field 'mCarOwnerView'", CarOwnerView.class);
        target.mDownLoadIv = Utils.findRequiredViewAsType(source, R.id.download_image, "field 'mDownLoadIv'", ImageView.class);
        target.mVTvPageTitle = Utils.findRequiredViewAsType(source, R.id.v_tv_page_title, "field 'mVTvPageTitle'", TextView.class);
        target.mHTvPageTitle = Utils.findRequiredViewAsType(source, R.id.h_tv_page_title, "field 'mHTvPageTitle'", TextView.class);
        target.mVScrollView = Utils.findRequiredViewAsType(source, R.id.v_scroll_view, "field 'mVScrollView'", ScrollView.class);
        target.mVTvPageContent = Utils.findRequiredViewAsType(source, R.id.v_tv_page_content, "field 'mVTvPageContent'", TextView.class);
        target.mHTvPageContent = Utils.findRequiredViewAsType(source, R.id.h_tv_page_content, "field 'mHTvPageContent'", TextView.class);
        target.mHScrollView = Utils.findRequiredViewAsType(source, R.id.h_sc_view, "field 'mHScrollView'", ScrollView.class);
        target.mVRlCarInfoBottom = Utils.findRequiredViewAsType(source, R.id.v_rl_car_info_bottom, "field 'mVRlCarInfoBottom'", RelativeLayout.class);
        target.mLlTopHead = Utils.findRequiredViewAsType(source, R.id.ll_top_head, "field 'mLlTopHead'", LinearLayout.class);
        target.mRlLoadingHead = Utils.findRequiredViewAsType(source, R.id.rl_loading_head, "field 'mRlLoadingHead'", RelativeLayout.class);
        target.mRlTopContentHead = Utils.findRequiredViewAsType(source, R.id.rl_top_content_head, "field 'mRlTopContentHead'", RelativeLayout.class);
        target.mPhotoViewPager = Utils.findRequiredViewAsType(source, R.id.photo_viewpager, "field 'mPhotoViewPager'", PhotoViewPager.class);
        target.mHLlBottomInfo = Utils.findRequiredViewAsType(source, R.id.h_ll_bottom_info, "field 'mHLlBottomInfo'", LinearLayout.class);
        target.mVLlBottomInfo = Utils.findRequiredViewAsType(source, R.id.v_ll_bottom_info, "field 'mVLlBottomInfo'", LinearLayout.class);
        target.mVTvCarName = Utils.findRequiredViewAsType(source, R.id.v_tv_car_name, "field 'mVTvCarName'", TextView.class);
        target.mVTvCarPrice = Utils.findRequiredViewAsType(source, R.id.v_tv_car_price, "field 'mVTvCarPrice'", TextView.class);
        target.mTvRelevantAlbum = Utils.findRequiredViewAsType(source, R.id.tv_relevant_album, "field 'mTvRelevantAlbum'", TextView.class);
        target.mRlLoadingContainer = Utils.findRequiredViewAsType(source, R.id.rl_loading_container, "field 'mRlLoadingContainer'", RelativeLayout.class);
        target.mPhotoBg = Utils.findRequiredViewAsType(source, R.id.photo_bg, "field 'mPhotoBg'", RelativeLayout.class);
        target.focusView = Utils.findRequiredViewAsType(source, R.id.focusView, "field 'focusView'", FocusButton.class);
        target.tvCarPrice = Utils.findRequiredViewAsType(source, R.id.tv_car_price, "field 'tvCarPrice'", TextView.class);
        target.tvLoan = Utils.findRequiredViewAsType(source, R.id.tv_loan, "field 'tvLoan'", TextView.class);

        // Every view listed here calls the same onViewClicked, which receives the clicked view;
        // the order only fixes each view's slot in clickViews.
        int[] ids = {R.id.v_rl_car_info_bottom, R.id.iv_back, R.id.iv_user_avatar, R.id.tv_relevant_album,
                R.id.tv_user_name, R.id.download_image, R.id.tv_car_price, R.id.tv_loan};
        // One extra slot is kept for the loading-head back button, so with 8 ids the array has 9
        // entries.
        clickViews = new View[ids.length + 1];
        for (int i = 0; i < ids.length; i++) {
            // Views that also got a field above, such as iv_back, are looked up again here; both
            // lookups find the same view in source.
            clickViews[i] = Utils.findRequiredView(source, ids[i], "method 'onViewClicked'");
            // DebouncingOnClickListener ignores further clicks that come right after one it has
            // handled, so a double tap does not run the handler twice.
            clickViews[i].setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });
        }
        View back = Utils.findRequiredView(source, R.id.iv_back_loading_head, "method 'onViewLoadingBack'");
        // Goes into the last slot, index ids.length, which the loop never fills; without it unbind
        // would find a null entry.
        clickViews[ids.length] = back;
        back.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewLoadingBack();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind fails here, because the first one already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Clearing these fields drops the fragment's references to the old views, so the fragment
        // must not use any of them after unbind.
        target.mCommBottomView = null;
        target.mIvBack = null;
        target.mVTvPageIndex = null;
        target.mHTvPageIndex = null;
        target.mIvUserAvatar = null;
        target.mTvUserName = null;
        target.mCarOwnerView = null;
        target.mDownLoadIv = null;
        target.mVTvPageTitle = null;
        target.mHTvPageTitle = null;
        target.mVScrollView = null;
        target.mVTvPageContent = null;
        target.mHTvPageContent = null;
        target.mHScrollView = null;
        target.mVRlCarInfoBottom = null;
        target.mLlTopHead = null;
        target.mRlLoadingHead = null;
        target.mRlTopContentHead = null;
        target.mPhotoViewPager = null;
        target.mHLlBottomInfo = null;
        target.mVLlBottomInfo = null;
        target.mVTvCarName = null;
        target.mVTvCarPrice = null;
        target.mTvRelevantAlbum = null;
        target.mRlLoadingContainer = null;
        target.mPhotoBg = null;
        target.focusView = null;
        target.tvCarPrice = null;
        target.tvLoan = null;

        // Removing the listeners also releases the anonymous listeners, which each refer to
        // target.
        for (View view : clickViews) {
            view.setOnClickListener(null);
        }
        clickViews = null;
        // Cleared last, after the fields and listeners, so the check at the top passes only once.
        this.target = null;
    }
}
