/*
 * Connects a LiveBottomView to its inflated layout by finding the comment entry, the car row and
 * the car counter and storing them in the view's fields. Taps on the first two go to onViewClicked
 * through ButterKnife's debouncing listener, which swallows rapid repeat clicks. unbind reverses
 * all of this and may be called only once.
 */
package com.ralvadex.news.widget.live;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvadex.news.R;

public class LiveBottomView_ViewBinding<T extends LiveBottomView> implements Unbinder {
    protected T target;
    /**
     * The clickable views are kept here, apart from the target's fields, so unbind can still
     * detach their listeners after those fields are nulled.
     */
    private View viewEditShowkey;
    private View viewCarLayout;

    @UiThread
    public LiveBottomView_ViewBinding(final T t, View view) {
        this.target = t;
        // A missing id makes ButterKnife throw with this description in the message, so the layout
        // must contain every bound id.
        View findRequiredView = Utils.findRequiredView(view, R.id.edit_showkey, "field 'mKeyBord' and method 'onViewClicked'");
        t.mKeyBord = Utils.castView(findRequiredView, R.id.edit_showkey, "field 'mKeyBord'", TextView.class);
        this.viewEditShowkey = findRequiredView;
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                t.onViewClicked(view2);
            }
        });
        View findRequiredView2 = Utils.findRequiredView(view, R.id.car_layout, "field 'mCarLayout' and method 'onViewClicked'");
        t.mCarLayout = Utils.castView(findRequiredView2, R.id.car_layout, "field 'mCarLayout'", RelativeLayout.class);
        this.viewCarLayout = findRequiredView2;
        findRequiredView2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                t.onViewClicked(view2);
            }
        });
        t.mCarCount = Utils.findRequiredViewAsType(view, R.id.car_count, "field 'mCarCount'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T t = this.target;
        if (t == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        t.mKeyBord = null;
        t.mCarLayout = null;
        t.mCarCount = null;
        this.viewEditShowkey.setOnClickListener(null);
        this.viewEditShowkey = null;
        this.viewCarLayout.setOnClickListener(null);
        this.viewCarLayout = null;
        this.target = null;
    }
}
