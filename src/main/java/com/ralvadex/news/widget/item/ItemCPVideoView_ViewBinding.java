/*
 * Wires the continuous-play video item to its layout for ButterKnife: ButterKnife.bind on the item
 * finds this class by name and constructs it with the item as both target and source. The
 * constructor looks up every annotated view by id and assigns it to the target's fields. Nine
 * clickable views get a DebouncingOnClickListener that forwards to onViewClicked, which swallows
 * repeat clicks until the main loop re-enables it. The clickable views are also kept in this
 * object's own fields, so unbind can detach their listeners and clear every reference. unbind may
 * run only once per binding.
 */
package com.ralvadex.news.widget.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvadex.news.R;
import com.ralvadex.news.widget.view.CircleImageView;

public class ItemCPVideoView_ViewBinding<T extends ItemCPVideoView> implements Unbinder {
    /**
     * Set to null at the end of unbind, which is how a second unbind call is detected.
     */
    protected T target;
    /**
     * These fields hold the clickable views only so unbind can detach their listeners. Nothing
     * else reads them.
     */
    private View likeCountTvView;
    private View praiseIconView;
    private View contentTvView;
    private View commentCountTvView;
    private View shareTvView;
    private View rootLayoutView;
    private View coverIvView;
    private View commentCountIconView;
    private View shareIconView;

    @UiThread
    public ItemCPVideoView_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws with this description when the id is absent from the inflated
        // layout, and castView throws if the view found is not a ViewGroup.
        view = Utils.findRequiredView(source, R.id.rootLayout, "field 'mRootLayout' and method 'onViewClicked'");
        target.mRootLayout = Utils.castView(view, R.id.rootLayout, "field 'mRootLayout'", ViewGroup.class);
        rootLayoutView = view;
        // The listener captures the final target. Each view therefore holds the item until unbind
        // removes the listener.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ciItemViewCoverIv, "field 'mCoverIv' and method 'onViewClicked'");
        target.mCoverIv = Utils.castView(view, R.id.ciItemViewCoverIv, "field 'mCoverIv'", ImageView.class);
        coverIvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // These three views have no click handler, so each is found and cast in a single call and
        // no reference is kept here.
        target.mVideoLayout = Utils.findRequiredViewAsType(source, R.id.cpItemViewVideoLayout, "field 'mVideoLayout'", FrameLayout.class);
        target.mPlayIv = Utils.findRequiredViewAsType(source, R.id.cpItemViewPlayIv, "field 'mPlayIv'", ImageView.class);
        target.mShadeView = Utils.findRequiredView(source, R.id.shadeView, "field 'mShadeView'");
        view = Utils.findRequiredView(source, R.id.bottomLikeCountIcon, "field 'mPraiseIconIv' and method 'onViewClicked'");
        target.mPraiseIconIv = Utils.castView(view, R.id.bottomLikeCountIcon, "field 'mPraiseIconIv'", ImageView.class);
        praiseIconView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.bottomContentTv, "field 'mContentTv' and method 'onViewClicked'");
        target.mContentTv = Utils.castView(view, R.id.bottomContentTv, "field 'mContentTv'", TextView.class);
        contentTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The avatar must be the project's CircleImageView, because bind calls setIndentify on it,
        // and the cast fails on any other type.
        target.mAvatarIv = Utils.findRequiredViewAsType(source, R.id.bottomAvatarIv, "field 'mAvatarIv'", CircleImageView.class);
        target.mUserNameTv = Utils.findRequiredViewAsType(source, R.id.bottomUsernameTv, "field 'mUserNameTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.bottomCommentCountTv, "field 'mCommentCountTv' and method 'onViewClicked'");
        target.mCommentCountTv = Utils.castView(view, R.id.bottomCommentCountTv, "field 'mCommentCountTv'", TextView.class);
        commentCountTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.bottomLikeCountTv, "field 'mLikeCountTv' and method 'onViewClicked'");
        target.mLikeCountTv = Utils.castView(view, R.id.bottomLikeCountTv, "field 'mLikeCountTv'", TextView.class);
        likeCountTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The ad tip view only changes visibility in bind, so no listener is attached.
        target.mAdTipTv = Utils.findRequiredViewAsType(source, R.id.adTipTv, "field 'mAdTipTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.bottomShareTv, "field 'mShareTv' and method 'onViewClicked'");
        target.mShareTv = Utils.castView(view, R.id.bottomShareTv, "field 'mShareTv'", TextView.class);
        shareTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The comment and share icons have no field on the target. They are looked up only to
        // attach the listener, so they are never cast.
        view = Utils.findRequiredView(source, R.id.bottomCommentCountIcon, "method \'onViewClicked\'");
        commentCountIconView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.bottomShareIcon, "method \'onViewClicked\'");
        shareIconView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // A second call sees the null target left by the first call and throws instead of
        // detaching listeners twice.
        T target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // Clearing the fields drops the target's references to its child views. Anything that
        // reads them afterwards gets null.
        target.mRootLayout = null;
        target.mCoverIv = null;
        target.mVideoLayout = null;
        target.mPlayIv = null;
        target.mShadeView = null;
        target.mPraiseIconIv = null;
        target.mContentTv = null;
        target.mAvatarIv = null;
        target.mUserNameTv = null;
        target.mCommentCountTv = null;
        target.mLikeCountTv = null;
        target.mAdTipTv = null;
        target.mShareTv = null;

        // Each clickable view loses its listener before its reference is cleared, which breaks the
        // path from the view back to the target.
        rootLayoutView.setOnClickListener(null);
        rootLayoutView = null;
        coverIvView.setOnClickListener(null);
        coverIvView = null;
        praiseIconView.setOnClickListener(null);
        praiseIconView = null;
        contentTvView.setOnClickListener(null);
        contentTvView = null;
        commentCountTvView.setOnClickListener(null);
        commentCountTvView = null;
        likeCountTvView.setOnClickListener(null);
        likeCountTvView = null;
        shareTvView.setOnClickListener(null);
        shareTvView = null;
        commentCountIconView.setOnClickListener(null);
        commentCountIconView = null;
        shareIconView.setOnClickListener(null);
        shareIconView = null;

        this.target = null;
    }
}
