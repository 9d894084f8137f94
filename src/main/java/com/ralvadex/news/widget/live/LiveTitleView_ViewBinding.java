/*
 * ButterKnife binding for LiveTitleView. The constructor finds each bound view in the source view,
 * stores it in the matching field, and gives the avatar, share and close views debouncing click
 * listeners that forward to onViewClicked. Those three views are also kept in this binding's own
 * fields so unbind can detach their listeners before it clears every field. unbind works once and
 * throws after that.
 */
package com.ralvadex.news.widget.live;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvadex.news.R;
import com.ralvadex.news.widget.view.CircleImageView;
import com.ralvadex.news.widget.view.FocusItemView;

public class LiveTitleView_ViewBinding<T extends LiveTitleView> implements Unbinder {
    protected T target;

    /**
     * Hold the avatar, share and close views in that order, kept only so unbind can remove their
     * listeners.
     */
    private View view2131493931;
    private View view2131493403;
    private View view2131493388;

    @UiThread
    public LiveTitleView_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredView fetches the view and castView checks its type separately, so the same
        // view serves as both the field and the click target.
        view = Utils.findRequiredView(source, R.id.user_image, "field 'mUserImage' and method 'onViewClicked'");
        target.mUserImage = Utils.castView(view, R.id.user_image, "field 'mUserImage'", CircleImageView.class);
        view2131493931 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views with no click handler are fetched and type-checked in one step.
        target.mUserName = Utils.findRequiredViewAsType(source, R.id.live_username, "field 'mUserName'", TextView.class);
        target.mUserCount = Utils.findRequiredViewAsType(source, R.id.live_count, "field 'mUserCount'", TextView.class);
        target.mFocusView = Utils.findRequiredViewAsType(source, R.id.live_focus, "field 'mFocusView'", FocusItemView.class);
        view = Utils.findRequiredView(source, R.id.live_share, "field 'mShareView' and method 'onViewClicked'");
        target.mShareView = Utils.castView(view, R.id.live_share, "field 'mShareView'", ImageView.class);
        view2131493403 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.live_close, "field 'mCloseView' and method 'onViewClicked'");
        target.mCloseView = Utils.castView(view, R.id.live_close, "field 'mCloseView'", ImageView.class);
        view2131493388 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mShareTxt = Utils.findRequiredViewAsType(source, R.id.share, "field 'mShareTxt'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // The target is read into a local and checked first, so a second unbind throws before
        // touching any field.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mUserImage = null;
        target.mUserName = null;
        target.mUserCount = null;
        target.mFocusView = null;
        target.mShareView = null;
        target.mCloseView = null;
        target.mShareTxt = null;

        // Listeners are removed through the views kept here, since the target's fields were just
        // set to null.
        view2131493931.setOnClickListener(null);
        view2131493931 = null;
        view2131493403.setOnClickListener(null);
        view2131493403 = null;
        view2131493388.setOnClickListener(null);
        view2131493388 = null;

        this.target = null;
    }
}
