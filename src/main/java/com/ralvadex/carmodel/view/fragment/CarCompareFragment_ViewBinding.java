/*
 * Binds the views of CarCompareFragment's layout into the fragment's fields and connects four
 * clickable views to target.onViewClicked through debouncing listeners. The constructor needs the
 * inflated root view and runs on the UI thread; unbind undoes every binding and may be called only
 * once.
 */
package com.ralvadex.carmodel.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.widget.NoScrollListView;

/**
 * The clickable views are kept here as well as in the target, so unbind can remove their listeners
 * after it has nulled the target fields.
 */
public class CarCompareFragment_ViewBinding<T extends CarCompareFragment> implements Unbinder {
    protected T target;
    private View viewAdd;
    private View viewCompare;
    private View viewDelete;
    private View viewDeleteClear;

    @UiThread
    public CarCompareFragment_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is missing from source, and the description string
        // names the field and method in that error.
        view = Utils.findRequiredView(source, R.id.add_view, "field 'mAddView' and method 'onViewClicked'");
        target.mAddView = Utils.castView(view, R.id.add_view, "field 'mAddView'", RelativeLayout.class);
        this.viewAdd  = view;
        // ButterKnife's DebouncingOnClickListener drops rapid repeated clicks before passing the
        // view to doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // findRequiredViewAsType finds and casts in one step; it is used for views that take no
        // click handler.
        target.mListView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'mListView'", NoScrollListView.class);
        view = Utils.findRequiredView(source, R.id.compare_view, "field 'mCompareView' and method 'onViewClicked'");
        target.mCompareView = Utils.castView(view, R.id.compare_view, "field 'mCompareView'", Button.class);
        this.viewCompare  = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mComparePrompt = Utils.findRequiredViewAsType(source, R.id.compare_prompt, "field 'mComparePrompt'", TextView.class);
        target.mCompareContainer = Utils.findRequiredViewAsType(source, R.id.compare_container, "field 'mCompareContainer'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.delete_view, "field 'mDeleteView' and method 'onViewClicked'");
        target.mDeleteView = Utils.castView(view, R.id.delete_view, "field 'mDeleteView'", Button.class);
        this.viewDelete  = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.delete_clear, "field 'mDeleteClear' and method 'onViewClicked'");
        target.mDeleteClear = Utils.castView(view, R.id.delete_clear, "field 'mDeleteClear'", TextView.class);
        this.viewDeleteClear  = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mDeleteContainer = Utils.findRequiredViewAsType(source, R.id.delete_container, "field 'mDeleteContainer'", LinearLayout.class);
        target.mRcvRelateList = Utils.findRequiredViewAsType(source, R.id.carmodel_rcv_relate_list, "field 'mRcvRelateList'", RecyclerView.class);
        target.mTvRelate = Utils.findRequiredViewAsType(source, R.id.carmodel_tv_relate, "field 'mTvRelate'", TextView.class);
    }

    /**
     * A second call finds target null and throws IllegalStateException, so each binding is
     * released exactly once.
     */
    @CallSuper
    @Override
    public void unbind() {
        final T target = this.target;
        if(target == null) throw new IllegalStateException("Bindings already cleared."); 


        // Nulling the fields lets the fragment drop its references to the views once it is
        // unbound.
        target.mAddView = null;
        target.mListView = null;
        target.mCompareView = null;
        target.mComparePrompt = null;
        target.mCompareContainer = null;
        target.mDeleteView = null;
        target.mDeleteClear = null;
        target.mDeleteContainer = null;
        target.mRcvRelateList = null;
        target.mTvRelate = null;
        // Removing the listeners lets the views no longer hold the anonymous listeners, which
        // reference the target.
        viewAdd.setOnClickListener(null);
        viewAdd = null;
        viewCompare.setOnClickListener(null);
        viewCompare = null;
        viewDelete.setOnClickListener(null);
        viewDelete = null;
        viewDeleteClear.setOnClickListener(null);
        viewDeleteClear = null;

        this.target = null;
    }
}
