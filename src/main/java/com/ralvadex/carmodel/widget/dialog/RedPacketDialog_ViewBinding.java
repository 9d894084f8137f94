package com.ralvadex.carmodel.widget.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvadex.carmodel.R;

/**
 * Binds the red packet dialog's views (the annotations' numbers stand for these names); the
 * got button calls onGotClick and the close icon onCloseClick.
 */
public class RedPacketDialog_ViewBinding<T extends RedPacketDialog> implements Unbinder {
    protected T target;

    private View ivCloseView;

    private View tvImmediatelyGotView;

    @UiThread
    public RedPacketDialog_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.carmodel_iv_close, "field 'mIvClose' and method 'onCloseClick'");
        target.mIvClose = Utils.castView(view, R.id.carmodel_iv_close, "field 'mIvClose'", ImageView.class);
        ivCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCloseClick();
            }
        });
        target.mPayTitle = Utils.findRequiredViewAsType(source, R.id.carmodel_pay_title, "field 'mPayTitle'", TextView.class);
        target.mRecyclerVeiw = Utils.findRequiredViewAsType(source, R.id.carmodel_recycler_veiw, "field 'mRecyclerVeiw'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.carmodel_tv_immediately_got, "field 'mTvImmediatelyGot' and method 'onGotClick'");
        target.mTvImmediatelyGot = Utils.castView(view, R.id.carmodel_tv_immediately_got, "field 'mTvImmediatelyGot'", TextView.class);
        tvImmediatelyGotView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onGotClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mIvClose = null;
        target.mPayTitle = null;
        target.mRecyclerVeiw = null;
        target.mTvImmediatelyGot = null;

        ivCloseView.setOnClickListener(null);
        ivCloseView = null;
        tvImmediatelyGotView.setOnClickListener(null);
        tvImmediatelyGotView = null;

        this.target = null;
    }
}
