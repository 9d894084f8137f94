/*
 * Connects a LiveCompleteView to its inflated layout and stores eight views in the target's
 * fields. Three of them, the avatar, the other-lives link and the close icon, get debouncing click
 * listeners that forward to onViewClicked. The other five, the title, user name, follow button,
 * footer and recommendation list, are only looked up. unbind nulls every field, detaches the three
 * listeners and drops the target, and a second unbind throws.
 */
package com.ralvadex.news.widget.live;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvadex.news.R;
import com.ralvadex.news.widget.view.CircleImageView;
import com.ralvadex.news.widget.view.FocusItemView;

public class LiveCompleteView_ViewBinding<T extends LiveCompleteView> implements Unbinder {
    protected T target;
    /**
     * Kept so unbind can remove the listeners from the clickable views after the target's own
     * fields are nulled.
     */
    private View viewLiveOther;
    private View viewLiveClose;
    private View viewUserImage;

    @UiThread
    public LiveCompleteView_ViewBinding(final T t, View view) {
        this.target = t;
        t.mLiveTitle = Utils.findRequiredViewAsType(view, R.id.live_title, "field 'mLiveTitle'", TextView.class);
        // The avatar is looked up once and serves both the mUserImage field and click handling; a
        // missing id or a wrong view type throws with the description text.
        View findRequiredView = Utils.findRequiredView(view, R.id.user_image, "field 'mUserImage' and method 'onViewClicked'");
        t.mUserImage = Utils.castView(findRequiredView, R.id.user_image, "field 'mUserImage'", CircleImageView.class);
        this.viewUserImage = findRequiredView;
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                t.onViewClicked(view2);
            }
        });
        t.mLiveUserName = Utils.findRequiredViewAsType(view, R.id.live_user_name, "field 'mLiveUserName'", TextView.class);
        // The follow button is bound as a FocusItemView, so the layout must use that class under
        // this id.
        t.mFocusBtn = Utils.findRequiredViewAsType(view, R.id.focus_view, "field 'mFocusBtn'", FocusItemView.class);
        View findRequiredView2 = Utils.findRequiredView(view, R.id.live_other, "field 'mLiveOther' and method 'onViewClicked'");
        t.mLiveOther = Utils.castView(findRequiredView2, R.id.live_other, "field 'mLiveOther'", TextView.class);
        this.viewLiveOther = findRequiredView2;
        findRequiredView2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                t.onViewClicked(view2);
            }
        });
        View findRequiredView3 = Utils.findRequiredView(view, R.id.live_close, "field 'MliveClose' and method 'onViewClicked'");
        t.MliveClose = Utils.castView(findRequiredView3, R.id.live_close, "field 'MliveClose'", ImageView.class);
        this.viewLiveClose = findRequiredView3;
        findRequiredView3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                t.onViewClicked(view2);
            }
        });
        // The footer and RecyclerView found here are what initRecommendList and setRecommendList
        // work on, so they must be bound before those run.
        t.mLivefooter = Utils.findRequiredViewAsType(view, R.id.ll_live_footer, "field 'mLivefooter'", LinearLayout.class);
        t.mRecommend = Utils.findRequiredViewAsType(view, R.id.rl_live_recommend, "field 'mRecommend'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T t = this.target;
        // A null target means unbind has already run once.
        if (t == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        t.mLiveTitle = null;
        t.mUserImage = null;
        t.mLiveUserName = null;
        t.mFocusBtn = null;
        t.mLiveOther = null;
        t.MliveClose = null;
        t.mLivefooter = null;
        t.mRecommend = null;
        this.viewUserImage.setOnClickListener(null);
        this.viewUserImage = null;
        this.viewLiveOther.setOnClickListener(null);
        this.viewLiveOther = null;
        this.viewLiveClose.setOnClickListener(null);
        this.viewLiveClose = null;
        this.target = null;
    }
}
