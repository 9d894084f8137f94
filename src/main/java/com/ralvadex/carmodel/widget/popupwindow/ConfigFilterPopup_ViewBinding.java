/*
 * Connects ConfigFilterPopup's title, grid, only-option toggle and close views from the inflated
 * layout. The toggle is wired to onViewClicked and the close text to onCloseClicked. unbind clears
 * all four fields, removes both click listeners and drops the target, so it may run only once.
 */
package com.ralvadex.carmodel.widget.popupwindow;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.widget.NoScrollGridView;

public class ConfigFilterPopup_ViewBinding<T extends ConfigFilterPopup> implements Unbinder {
    protected T target;

    /**
     * These two views are kept so that unbind can remove their click listeners. Both are null
     * after unbind.
     */
    private View viewConfigOnly;
    private View viewConfigClose;

    @UiThread
    public ConfigFilterPopup_ViewBinding(final T target, View source) {
        this.target = target;

        target.mTvConfigTitle = Utils.findRequiredViewAsType(source, R.id.tv_config_title, "field 'mTvConfigTitle'", TextView.class);
        target.mGvConfigFilter = Utils.findRequiredViewAsType(source, R.id.gv_config_filter, "field 'mGvConfigFilter'", NoScrollGridView.class);
        View view;
        // The view is looked up once as a plain View and then cast, so the same view serves as the
        // field and as the click source. The quoted text names both in any error.
        view = Utils.findRequiredView(source, R.id.tv_config_only, "field 'mTvConfigOnly' and method 'onViewClicked'");
        target.mTvConfigOnly = Utils.castView(view, R.id.tv_config_only, "field 'mTvConfigOnly'", TextView.class);
        viewConfigOnly = view;
        // The debouncing listener drops a tap that arrives while an earlier one is still being
        // handled, so a quick double tap reports the selection once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(

                );
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_config_close, "field 'mTvConfigClose' and method 'onCloseClicked'");
        target.mTvConfigClose = Utils.castView(view, R.id.tv_config_close, "field 'mTvConfigClose'", TextView.class);
        viewConfigClose = view;
        // Same pattern for the close text: one lookup feeds both the field and onCloseClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCloseClicked(

                );
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // target is null only after an earlier unbind, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTvConfigTitle = null;
        target.mGvConfigFilter = null;
        target.mTvConfigOnly = null;
        target.mTvConfigClose = null;

        viewConfigOnly.setOnClickListener(null);
        viewConfigOnly = null;
        viewConfigClose.setOnClickListener(null);
        viewConfigClose = null;

        this.target = null;
    }
}
