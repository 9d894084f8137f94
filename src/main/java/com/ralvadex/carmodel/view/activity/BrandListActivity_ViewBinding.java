/*
 * Binds BrandListActivity's four view fields from a source view by id. Each lookup goes through
 * Utils.findRequiredViewAsType, which requires a view of the given type and names the field when
 * it fails. unbind() sets the fields and the target to null, and a second call throws
 * IllegalStateException.
 */
package com.ralvadex.carmodel.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.widget.QuickIndexBar;

public class BrandListActivity_ViewBinding<T extends BrandListActivity> implements Unbinder {
    /**
     * Non-null only between construction and unbind; unbind uses null here to detect a repeat
     * call.
     */
    protected T target;

    @UiThread
    public BrandListActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.car_rlv, "field 'mRecyclerView'", RecyclerView.class);
        target.mQuickIndex = Utils.findRequiredViewAsType(source, R.id.car_quick_index, "field 'mQuickIndex'", QuickIndexBar.class);
        target.mFloatText = Utils.findRequiredViewAsType(source, R.id.car_float_text, "field 'mFloatText'", TextView.class);
        target.mRlContent = Utils.findRequiredViewAsType(source, R.id.carmodel_rl_content, "field 'mRlContent'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // target is null only after an earlier unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mRecyclerView = null;
        target.mQuickIndex = null;
        target.mFloatText = null;
        target.mRlContent = null;

        // Dropping the target is what lets a later call be caught by the check above.
        this.target = null;
    }
}
