/*
 * ButterKnife binding for LiveShareDialog. The constructor finds the share image and save text
 * views in the source view and stores them in the dialog's fields. It also sends clicks on the
 * save and close views to onViewClicked through debouncing listeners. unbind clears those fields
 * and listeners and may be called only once.
 */
package com.ralvadex.news.widget.live;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvadex.news.R;

public class LiveShareDialog_ViewBinding<T extends LiveShareDialog> implements Unbinder {
    protected T target;

    /**
     * Keeps the save view so unbind can remove its click listener; the next field does the same
     * for the close view.
     */
    private View view2131493739;
    private View view2131493388;

    @UiThread
    public LiveShareDialog_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // If the id is missing from the layout or the view has another type, these lookups throw,
        // so the failure shows up when the binding is made.
        target.mShareImage = Utils.findRequiredViewAsType(source, R.id.share_image, "field 'mShareImage'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.share_save, "field 'mShareSave' and method 'onViewClicked'");
        target.mShareSave = Utils.castView(view, R.id.share_save, "field 'mShareSave'", TextView.class);
        view2131493739 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.live_close, "method 'onViewClicked'");
        view2131493388 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind finds target null and throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mShareImage = null;
        target.mShareSave = null;

        view2131493739.setOnClickListener(null);
        view2131493739 = null;
        view2131493388.setOnClickListener(null);
        view2131493388 = null;

        this.target = null;
    }
}
