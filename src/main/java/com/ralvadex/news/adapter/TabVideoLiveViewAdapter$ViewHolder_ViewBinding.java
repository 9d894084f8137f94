/*
 * Binds the ten view fields of the live-card row holder to views looked up by id in the inflated
 * row, and clears them again on unbind. The constructor runs every lookup with
 * findRequiredViewAsType, so a row layout lacking one of these ids, or holding it as another view
 * class, fails at holder creation rather than at first use. The binding keeps the holder in target
 * until unbind nulls each field and then target itself.
 */
package com.ralvadex.news.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.news.R;
import com.ralvadex.news.widget.view.CircleImageView;

public class TabVideoLiveViewAdapter$ViewHolder_ViewBinding<T extends TabVideoLiveViewAdapter.ViewHolder> implements Unbinder {
    /**
     * Holds the bound holder until unbind; a null value marks the bindings as already cleared.
     */
    protected T target;

    @UiThread
    public TabVideoLiveViewAdapter$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.mLlRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'mLlRoot'", LinearLayout.class);
        target.mTvNewsTitle = Utils.findRequiredViewAsType(source, R.id.tv_news_title, "field 'mTvNewsTitle'", TextView.class);
        target.mIvCover = Utils.findRequiredViewAsType(source, R.id.iv_news_single, "field 'mIvCover'", ImageView.class);
        target.mIvStatus = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'mIvStatus'", ImageView.class);
        target.mIvVideoPlay = Utils.findRequiredViewAsType(source, R.id.iv_video_play, "field 'mIvVideoPlay'", ImageView.class);
        target.mIvRpStatus = Utils.findRequiredViewAsType(source, R.id.iv_rp_status, "field 'mIvRpStatus'", ImageView.class);
        target.mCircleImgUser = Utils.findRequiredViewAsType(source, R.id.circle_img_user, "field 'mCircleImgUser'", CircleImageView.class);
        target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mTvUserName'", TextView.class);
        target.mTvVisitCount = Utils.findRequiredViewAsType(source, R.id.tv_visit_count, "field 'mTvVisitCount'", TextView.class);
        target.mRlPicRoot = Utils.findRequiredViewAsType(source, R.id.rl_pic_root, "field 'mRlPicRoot'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind call throws instead of doing nothing, because the last step of a first
        // call sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mLlRoot = null;
        target.mTvNewsTitle = null;
        target.mIvCover = null;
        target.mIvStatus = null;
        target.mIvVideoPlay = null;
        target.mIvRpStatus = null;
        target.mCircleImgUser = null;
        target.mTvUserName = null;
        target.mTvVisitCount = null;
        target.mRlPicRoot = null;

        // Cleared last, after the fields, so the null check above only trips once every field has
        // been released.
        this.target = null;
    }
}
