/*
 * Connects ConfigDetailPopupWindow's recycler view and close text to the views in its inflated
 * layout. Each lookup throws if the id is missing or the view has the wrong type. unbind clears
 * both fields and the target, so it may run only once.
 */
package com.ralvadex.carmodel.widget.popupwindow;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.carmodel.R;

public class ConfigDetailPopupWindow_ViewBinding<T extends ConfigDetailPopupWindow> implements Unbinder {
    protected T target;

    @UiThread
    public ConfigDetailPopupWindow_ViewBinding(T target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.carmodel_rlv_config_content, "field 'mRecyclerView'", RecyclerView.class);
        target.mTvConfigClose = Utils.findRequiredViewAsType(source, R.id.carmodel_tv_config_close, "field 'mTvConfigClose'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A cleared target means unbind has already run, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mRecyclerView = null;
        target.mTvConfigClose = null;

        this.target = null;
    }
}
