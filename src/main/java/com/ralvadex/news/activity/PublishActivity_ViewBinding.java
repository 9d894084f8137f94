/*
 * Binds PublishActivity's grid, background image and root layout, and sends clicks on the root
 * layout and the close icon to its onClick. unbind clears the three fields, removes both listeners
 * and drops the target, and a second call throws.
 */
package com.ralvadex.news.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvadex.news.R;
import com.ralvadex.news.widget.view.NoScrollGridView;

public class PublishActivity_ViewBinding<T extends PublishActivity> implements Unbinder {
    protected T target;

    private View rootLayoutView;

    /**
     * The close icon has no field on the activity, so this reference is the only way unbind can
     * detach its listener.
     */
    private View publishCloseView;

    @UiThread
    public PublishActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.mGridView = Utils.findRequiredViewAsType(source, R.id.grid_view, "field 'mGridView'", NoScrollGridView.class);
        target.mBgImg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'mBgImg'", ImageView.class);
        View view;
        // The root layout is both a bound field and a click target, so a tap on the background
        // outside the grid closes the popup.
        view = Utils.findRequiredView(source, R.id.rootLayout, "field 'mRootLayout' and method 'onClick'");
        target.mRootLayout = Utils.castView(view, R.id.rootLayout, "field 'mRootLayout'", LinearLayout.class);
        rootLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The error text names only the method, since this view is not stored on the activity.
        view = Utils.findRequiredView(source, R.id.publishCloseIv, "method 'onClick'");
        publishCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // target is cleared at the end, so calling unbind twice fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mGridView = null;
        target.mBgImg = null;
        target.mRootLayout = null;

        // Both listeners capture the target, so they are removed from the kept views before the
        // references are dropped.
        rootLayoutView.setOnClickListener(null);
        rootLayoutView = null;
        publishCloseView.setOnClickListener(null);
        publishCloseView = null;

        this.target = null;
    }
}
