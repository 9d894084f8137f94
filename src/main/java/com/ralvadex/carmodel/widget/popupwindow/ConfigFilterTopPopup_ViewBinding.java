/*
 * Connects ConfigFilterTopPopup's flow layout, cancel text, scroll content and empty page to the
 * inflated layout. The cancel text is wired to onViewClicked. unbind clears every field, removes
 * the cancel listener and drops the target, so it may run only once.
 */
package com.ralvadex.carmodel.widget.popupwindow;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.widget.flowlayout.TagFlowLayout;

public class ConfigFilterTopPopup_ViewBinding<T extends ConfigFilterTopPopup> implements Unbinder {
    protected T target;

    /**
     * Kept only so that unbind can remove the cancel listener.
     */
    private View viewCancel;

    @UiThread
    public ConfigFilterTopPopup_ViewBinding(final T target, View source) {
        this.target = target;

        target.mFlowLayout = Utils.findRequiredViewAsType(source, R.id.flow_layout, "field 'mFlowLayout'", TagFlowLayout.class);
        View view;
        // One lookup supplies both the mTvCancel field and the click source. The quoted text names
        // both in any error.
        view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'mTvCancel' and method 'onViewClicked'");
        target.mTvCancel = Utils.castView(view, R.id.tv_cancel, "field 'mTvCancel'", TextView.class);
        viewCancel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The tapped view is passed on. It is tv_cancel itself, so the id check in
                // onViewClicked succeeds.
                target.onViewClicked(p0

                );
            }
        });
        target.mSvContentPage = Utils.findRequiredViewAsType(source, R.id.sv_content, "field 'mSvContentPage'", ScrollView.class);
        target.mRlEmptyPage = Utils.findRequiredViewAsType(source, R.id.rl_empty_page, "field 'mRlEmptyPage'", RelativeLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because the first one nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mFlowLayout = null;
        target.mTvCancel = null;
        target.mSvContentPage = null;
        target.mRlEmptyPage = null;

        // Removing the listener stops a later tap from reaching a popup whose fields are now null.
        viewCancel.setOnClickListener(null);
        viewCancel = null;

        this.target = null;
    }
}
