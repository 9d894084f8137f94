/*
 * Connects the recycler view, title layout and series-name text of an ItemVideoInstruct to the
 * matching ids in a source view, casting each to its declared type. A missing or wrongly typed
 * view makes the constructor throw. unbind nulls the three fields and the target, so it may be
 * called only once; a second call throws IllegalStateException.
 */
package com.ralvadex.news.widget.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.news.R;

public class ItemVideoInstruct_ViewBinding<T extends ItemVideoInstruct> implements Unbinder {
    protected T target;

    @UiThread
    public ItemVideoInstruct_ViewBinding(T target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.item_recyclerview, "field 'mRecyclerView'", RecyclerView.class);
        target.mTitleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'mTitleLayout'", RelativeLayout.class);
        target.mSeriesName = Utils.findRequiredViewAsType(source, R.id.series_name, "field 'mSeriesName'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mRecyclerView = null;
        target.mTitleLayout = null;
        target.mSeriesName = null;

        this.target = null;
    }
}
