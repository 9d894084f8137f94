/*
 * Connects a LiveCarModelCard to its inflated layout. It finds the car image, name and price, plus
 * three clickable views (ask price, card body and close icon) whose taps reach onViewClicked
 * through debouncing listeners. unbind clears the six fields and the three listeners and then
 * drops the target, so calling it twice throws.
 */
package com.ralvadex.news.widget.live;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvadex.news.R;

public class LiveCarModelCard_ViewBinding<T extends LiveCarModelCard> implements Unbinder {
    protected T target;
    /**
     * References to the three clickable views, held so unbind can remove their listeners after the
     * target's fields are cleared.
     */
    private View viewIvClose;
    private View viewTvAskPrice;
    private View viewFlCarModleCard;

    @UiThread
    public LiveCarModelCard_ViewBinding(final T t, View view) {
        this.target = t;
        t.mIvCarModelImg = Utils.findRequiredViewAsType(view, R.id.iv_car_model_img, "field 'mIvCarModelImg'", ImageView.class);
        t.mTvCarShowName = Utils.findRequiredViewAsType(view, R.id.tv_car_show_name, "field 'mTvCarShowName'", TextView.class);
        t.mTvCarPrice = Utils.findRequiredViewAsType(view, R.id.tv_car_price, "field 'mTvCarPrice'", TextView.class);
        // findRequiredView followed by castView lets one lookup serve both the field and the click
        // listener; a view of the wrong type fails with the field description in the message.
        View findRequiredView = Utils.findRequiredView(view, R.id.tv_ask_price, "field 'mTvAskPrice' and method 'onViewClicked'");
        t.mTvAskPrice = Utils.castView(findRequiredView, R.id.tv_ask_price, "field 'mTvAskPrice'", TextView.class);
        this.viewTvAskPrice = findRequiredView;
        // Each listener calls the target captured at construction, and it keeps doing so until
        // unbind detaches it.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                t.onViewClicked(view2);
            }
        });
        View findRequiredView2 = Utils.findRequiredView(view, R.id.fl_car_modle_card, "field 'mFlCarModleCard' and method 'onViewClicked'");
        t.mFlCarModleCard = Utils.castView(findRequiredView2, R.id.fl_car_modle_card, "field 'mFlCarModleCard'", LinearLayout.class);
        this.viewFlCarModleCard = findRequiredView2;
        findRequiredView2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                t.onViewClicked(view2);
            }
        });
        View findRequiredView3 = Utils.findRequiredView(view, R.id.iv_close, "field 'mIvClose' and method 'onViewClicked'");
        t.mIvClose = Utils.castView(findRequiredView3, R.id.iv_close, "field 'mIvClose'", ImageView.class);
        this.viewIvClose = findRequiredView3;
        findRequiredView3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                t.onViewClicked(view2);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // A null target means unbind has already run.
        T t = this.target;
        if (t == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        t.mIvCarModelImg = null;
        t.mTvCarShowName = null;
        t.mTvCarPrice = null;
        t.mTvAskPrice = null;
        t.mFlCarModleCard = null;
        t.mIvClose = null;
        // Detaching the listeners stops them from forwarding taps to the card once it is unbound.
        this.viewTvAskPrice.setOnClickListener(null);
        this.viewTvAskPrice = null;
        this.viewFlCarModleCard.setOnClickListener(null);
        this.viewFlCarModleCard = null;
        this.viewIvClose.setOnClickListener(null);
        this.viewIvClose = null;
        this.target = null;
    }
}
