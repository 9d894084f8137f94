/*
 * Wires the activity's view fields and click handlers to the views found under a source view, and
 * undoes this on unbind. The constructor looks up each required id, casts it to the field's type
 * and stores it on the target. For the delete, clear and close views it attaches debouncing
 * listeners that forward to the activity's handler methods, and keeps those views so unbind can
 * detach them. unbind sets the fields to null, removes the listeners and drops the target, so a
 * second call throws.
 */
package com.ralvadex.rongyun.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvadex.libcommon.widgets.ptr.BPRefreshLayout;
import com.ralvadex.rongyun.R;

/**
 * The type parameter lets a subclass of the activity reuse these bindings.
 */
public class GroupChatUsersActivity_ViewBinding<T extends GroupChatUsersActivity> implements Unbinder {
    protected T target;

    /**
     * These three views are kept only so that unbind can remove their listeners.
     */
    private View deleteView;

    private View clearView;

    private View closeView;

    @UiThread
    public GroupChatUsersActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is absent from the source view; the description
        // string names the field in that error message.
        view = Utils.findRequiredView(source, R.id.rootLayout, "field 'mRootLayout'");
        target.mRootLayout = Utils.castView(view, R.id.rootLayout, "field 'mRootLayout'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.rv_user_list, "field 'mRecyclerView'");
        target.mRecyclerView = Utils.castView(view, R.id.rv_user_list, "field 'mRecyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.container_smart, "field 'mRefreshLayout'");
        target.mRefreshLayout = Utils.castView(view, R.id.container_smart, "field 'mRefreshLayout'", BPRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_tittle, "field 'mTitle'");
        target.mTitle = Utils.castView(view, R.id.tv_tittle, "field 'mTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_delete, "field 'mDeleteView' and method 'onDeleteClick'");
        target.mDeleteView = Utils.castView(view, R.id.tv_delete, "field 'mDeleteView'", TextView.class);
        deleteView = view;
        // The debouncing listener ignores a click that arrives while an earlier one is still
        // pending, so a double tap does not call onDeleteClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onDeleteClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.search_edittext, "field 'mEdittext'");
        target.mEdittext = Utils.castView(view, R.id.search_edittext, "field 'mEdittext'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_clear, "field 'mClearView' and method 'onClearClick'");
        target.mClearView = Utils.castView(view, R.id.iv_clear, "field 'mClearView'", ImageView.class);
        clearView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClearClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_search, "field 'mSearch'");
        target.mSearch = Utils.castView(view, R.id.rl_search, "field 'mSearch'", RelativeLayout.class);
        // The close icon has no field; only its click handler is bound.
        view = Utils.findRequiredView(source, R.id.iv_close, "method 'onCloseClick'");
        closeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCloseClick();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A null target means unbind has already run.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target.mRootLayout = null;
        target.mRecyclerView = null;
        target.mRefreshLayout = null;
        target.mTitle = null;
        target.mDeleteView = null;
        target.mEdittext = null;
        target.mClearView = null;
        target.mSearch = null;

        // Removing the listeners releases the anonymous classes that hold the target, so the
        // activity is no longer referenced through these views.
        deleteView.setOnClickListener(null);
        deleteView = null;
        clearView.setOnClickListener(null);
        clearView = null;
        closeView.setOnClickListener(null);
        closeView = null;

        this.target = null;
    }
}
