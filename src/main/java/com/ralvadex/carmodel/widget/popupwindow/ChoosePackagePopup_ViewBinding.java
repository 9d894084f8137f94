/*
 * Connects a ChoosePackagePopup to its inflated view. The constructor fills the target's three
 * title, price and intro text fields and makes the flay_header view call the target's
 * onViewClicked. unbind undoes both steps, and it may run only once for each binding.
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

public class ChoosePackagePopup_ViewBinding<T extends ChoosePackagePopup> implements Unbinder {
    protected T target;

    /**
     * Holds the flay_header view only so that unbind can remove its click listener. It is null
     * after unbind.
     */
    private View viewChooseClose;

    @UiThread
    public ChoosePackagePopup_ViewBinding(final T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view is not a TextView. The
        // quoted text names the field in that error.
        target.mTvChooseTitle = Utils.findRequiredViewAsType(source, R.id.tv_choose_title, "field 'mTvChooseTitle'", TextView.class);
        target.mTvChoosePrice = Utils.findRequiredViewAsType(source, R.id.tv_choose_price, "field 'mTvChoosePrice'", TextView.class);
        target.mTvChooseIntro = Utils.findRequiredViewAsType(source, R.id.tv_choose_intro, "field 'mTvChooseIntro'", TextView.class);
        View view;
        // This lookup is required, so a layout without flay_header fails here instead of on the
        // first click.
        view = Utils.findRequiredView(source, R.id.flay_header, "method 'onViewClicked'");
        viewChooseClose = view;
        // The debouncing listener drops a click that arrives while an earlier one is still being
        // handled, so a quick double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(

                );
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // The first unbind sets target to null as its last step, so a second call stops here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTvChooseTitle = null;
        target.mTvChoosePrice = null;
        target.mTvChooseIntro = null;

        viewChooseClose.setOnClickListener(null);
        viewChooseClose = null;

        this.target = null;
    }
}
