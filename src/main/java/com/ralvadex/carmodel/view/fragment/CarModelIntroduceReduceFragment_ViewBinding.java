/*
 * Connects CarModelIntroduceReduceFragment's bound fields and its selCar click to views in the
 * given root, and undoes that in unbind. The constructor looks up both view stubs, the content
 * frame and the picker view by id and sends debounced clicks to target.selCar(). unbind clears
 * those fields and the listener.
 */
package com.ralvadex.carmodel.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvadex.carmodel.R;

public class CarModelIntroduceReduceFragment_ViewBinding<T extends CarModelIntroduceReduceFragment>
        implements Unbinder {
    protected T target;
    private View selCarView;

    @UiThread
    public CarModelIntroduceReduceFragment_ViewBinding(final T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is absent or the view has another type; the
        // string names the field in that message.
        target.mViewstubReducePrice = Utils.findRequiredViewAsType(source, R.id.viewstub_reduce_price, "field 'mViewstubReducePrice'", ViewStub.class);
        target.mViewStubLoading = Utils.findRequiredViewAsType(source, R.id.carmodel_reduce_stub_scroll_empty, "field 'mViewStubLoading'", ViewStub.class);
        target.mFlContent = Utils.findRequiredViewAsType(source, R.id.carmodel_reduce_nsv_content, "field 'mFlContent'", FrameLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.carmodel_reduce_iv_selcar, "method 'selCar'");
        selCarView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.selCar();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // target is nulled at the end of unbind, so a second call throws here instead of clearing
        // the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        target.mViewstubReducePrice = null;

        target.mViewStubLoading = null;
        target.mFlContent = null;

        selCarView.setOnClickListener(null);
        selCarView = null;


        this.target = null;
    }
}
