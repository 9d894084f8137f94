/*
 * Wires a DealerLoanActivity to its layout: the constructor finds each required view under the
 * source view, stores it in the activity's fields, and hangs debouncing click listeners on the
 * close button, the car and city rows, the name and mobile inputs and the confirm text, each
 * calling back into the activity. The listener views are also kept in this object's own fields so
 * unbind can detach them. unbind is the mirror image: it nulls every activity field, removes every
 * listener and clears the target, so it can run only once per binding.
 */
package com.ralvadex.clues.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.ralvadex.clues.R;
import com.ralvadex.clues.widget.AskPriceDealerContent;
import com.ralvadex.clues.widget.SimilarCarView;

/**
 * Binds the views of a DealerLoanActivity by id and its click handlers; unbind clears them again.
 */
public class DealerLoanActivity_ViewBinding<T extends DealerLoanActivity> implements Unbinder {
    protected T target;
    /**
     * Views that carry click listeners are kept here, apart from the activity's fields, because
     * unbind must reach them to set their listeners back to null.
     */
    private View view_close;
    private View view_clues_layout_car_item;
    private View view_clues_layout_city_item;
    private View view_clues_edittext_name;
    private View view_clues_edittext_mobile;
    private View view_clues_textView_confrim;

    @UiThread
    public DealerLoanActivity_ViewBinding(final T target, View source) {
        this.target = target;
        // The close button (clues_iamgeview_close) closes the page.
        view_close = Utils.findRequiredView(source, R.id.clues_iamgeview_close, "method 'close'");
        // DebouncingOnClickListener drops a rapid second tap, so close is not invoked twice for
        // one double tap; the anonymous class captures the final target parameter.
        view_close.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.close();
            }
        });
        target.cluesScrollView = Utils.findRequiredViewAsType(source, R.id.clues_scroll_view, "field 'cluesScrollView'", NestedScrollView.class);
        target.ivNameClose = Utils.findRequiredViewAsType(source, R.id.iv_name_close, "field 'ivNameClose'", ImageView.class);
        target.ivPhoneClose = Utils.findRequiredViewAsType(source, R.id.iv_phone_close, "field 'ivPhoneClose'", ImageView.class);
        target.mAskPriceDealerContent = Utils.findRequiredViewAsType(source, R.id.ask_price_dealer_content, "field 'mAskPriceDealerContent'", AskPriceDealerContent.class);
        target.mEdittextMobile = Utils.findRequiredViewAsType(source, R.id.clues_edittext_mobile, "field 'mEdittextMobile'", EditText.class);
        target.mEdittextName = Utils.findRequiredViewAsType(source, R.id.clues_edittext_name, "field 'mEdittextName'", EditText.class);
        target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.clues_empty_view, "field 'mEmptyView'", NestedScrollView.class);
        target.mImageviewCarIamge = Utils.findRequiredViewAsType(source, R.id.clues_imageView_car_iamge, "field 'mImageviewCarIamge'", ImageView.class);
        // mItemLine is looked up without a type, so any view class in the layout is accepted for
        // it.
        target.mItemLine = Utils.findRequiredView(source, R.id.item_line, "field 'mItemLine'");
        target.mLlCarItem = Utils.findRequiredViewAsType(source, R.id.clues_layout_car_item, "field 'mLlCarItem'", LinearLayout.class);
        target.mLlCityItem = Utils.findRequiredViewAsType(source, R.id.clues_layout_city_item, "field 'mLlCityItem'", LinearLayout.class);
        target.mLoadingViewGroup = Utils.findRequiredViewAsType(source, R.id.loading_view_group, "field 'mLoadingViewGroup'", FrameLayout.class);
        target.mSimilarCarView = Utils.findRequiredViewAsType(source, R.id.clues_similar_car_view, "field 'mSimilarCarView'", SimilarCarView.class);
        target.mTextviewCarName = Utils.findRequiredViewAsType(source, R.id.clues_textView_car_name, "field 'mTextviewCarName'", TextView.class);
        target.mTextviewCity = Utils.findRequiredViewAsType(source, R.id.clues_textView_city, "field 'mTextviewCity'", TextView.class);
        target.mTextviewConfrim = Utils.findRequiredViewAsType(source, R.id.clues_textView_confrim, "field 'mTextviewConfrim'", TextView.class);
        target.mTextviewConfrimTip = Utils.findRequiredViewAsType(source, R.id.textview_confrim_tip, "field 'mTextviewConfrimTip'", TextView.class);
        target.mTvDealerEmptyTip = Utils.findRequiredViewAsType(source, R.id.clues_textview_dealer_empty_tip, "field 'mTvDealerEmptyTip'", TextView.class);
        // The car row is looked up a second time under its method description, solely to attach
        // goSelectCar; it is the same view already stored in mLlCarItem.
        view_clues_layout_car_item = Utils.findRequiredView(source, R.id.clues_layout_car_item, "method 'goSelectCar'");
        view_clues_layout_car_item.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.goSelectCar();
            }
        });
        // A tap on the city row runs goSelectCity first and then the shared onViewClicked with the
        // tapped view, so onViewClicked sees the state after goSelectCity has run.
        view_clues_layout_city_item = Utils.findRequiredView(source, R.id.clues_layout_city_item, "method 'goSelectCity'");
        view_clues_layout_city_item.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.goSelectCity();
                target.onViewClicked(v);
            }
        });
        // The name input doubles as a click target: onNameClick runs, then onViewClicked; the
        // mobile input below follows the same order with onPhoneClick.
        view_clues_edittext_name = Utils.findRequiredView(source, R.id.clues_edittext_name, "method 'onNameClick'");
        view_clues_edittext_name.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onNameClick();
                target.onViewClicked(v);
            }
        });
        view_clues_edittext_mobile = Utils.findRequiredView(source, R.id.clues_edittext_mobile, "method 'onPhoneClick'");
        view_clues_edittext_mobile.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onPhoneClick();
                target.onViewClicked(v);
            }
        });
        // The confirm text calls confrim alone, without onViewClicked.
        view_clues_textView_confrim = Utils.findRequiredView(source, R.id.clues_textView_confrim, "method 'confrim'");
        view_clues_textView_confrim.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.confrim();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // An already unbound binding has a null target, so a second unbind throws instead of
        // silently nulling the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.cluesScrollView = null;
        target.ivNameClose = null;
        target.ivPhoneClose = null;
        target.mAskPriceDealerContent = null;
        target.mEdittextMobile = null;
        target.mEdittextName = null;
        target.mEmptyView = null;
        target.mImageviewCarIamge = null;
        target.mItemLine = null;
        target.mLlCarItem = null;
        target.mLlCityItem = null;
        target.mLoadingViewGroup = null;
        target.mSimilarCarView = null;
        target.mTextviewCarName = null;
        target.mTextviewCity = null;
        target.mTextviewConfrim = null;
        target.mTextviewConfrimTip = null;
        target.mTvDealerEmptyTip = null;
        // Each listener holds the target through its captured reference, so clearing the listeners
        // on the views stops the layout from keeping the activity reachable.
        view_clues_layout_car_item.setOnClickListener(null);
        view_clues_layout_car_item = null;
        view_clues_layout_city_item.setOnClickListener(null);
        view_clues_layout_city_item = null;
        view_clues_edittext_name.setOnClickListener(null);
        view_clues_edittext_name = null;
        view_clues_edittext_mobile.setOnClickListener(null);
        view_clues_edittext_mobile = null;
        view_clues_textView_confrim.setOnClickListener(null);
        view_clues_textView_confrim = null;
        view_close.setOnClickListener(null);
        view_close = null;
        // Clearing the target last arms the guard at the top of this method against any further
        // call.
        this.target = null;
    }
}
