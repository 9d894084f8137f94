/*
 * Binds a PriceAskActivity to its layout: the constructor stores eighteen required views in the
 * activity's fields and attaches debouncing click listeners for close, the car and city rows, the
 * name and mobile inputs and the confirm text, each calling into the activity. The six clickable
 * views are also held in this object's fields so unbind can detach their listeners after nulling
 * the activity's fields; the target is cleared last, which makes a second unbind throw.
 */
package com.ralvadex.clues.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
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
import com.ralvadex.clues.widget.CluesCommitTipsItemView;
import com.ralvadex.clues.widget.SimilarCarView;

/**
 * Binds the views of a PriceAskActivity by id and its click handlers; unbind clears them again.
 */
public class PriceAskActivity_ViewBinding<T extends PriceAskActivity> implements Unbinder {
    protected T target;
    /**
     * These six views are held here only so unbind can reach them; several are the same views also
     * stored in the activity's fields.
     */
    private View view_iv_close;
    private View view_ll_car_item;
    private View view_ll_city_item;
    private View view_clues_edittext_name;
    private View view_clues_edittext_mobile;
    private View view_textview_confrim;

    @UiThread
    public PriceAskActivity_ViewBinding(final T target, View source) {
        this.target = target;
        // The name and phone clear icons come from the iv_name_clare and iv_mobile_clare ids; a
        // layout using other ids for them fails this lookup.
        target.ivNameClose = Utils.findRequiredViewAsType(source, R.id.iv_name_clare, "field 'ivNameClose'", ImageView.class);
        target.ivPhoneClose = Utils.findRequiredViewAsType(source, R.id.iv_mobile_clare, "field 'ivPhoneClose'", ImageView.class);
        target.mTextviewCarName = Utils.findRequiredViewAsType(source, R.id.textview_car_name, "field 'mTextviewCarName'", TextView.class);
        target.mImageviewCarIamge = Utils.findRequiredViewAsType(source, R.id.imageview_car_iamge, "field 'mImageviewCarIamge'", ImageView.class);
        target.mAskPriceDealerContent = Utils.findRequiredViewAsType(source, R.id.dealer_content_view, "field 'mAskPriceDealerContent'", AskPriceDealerContent.class);
        target.mLlCarItem = Utils.findRequiredViewAsType(source, R.id.ll_car_item, "field 'mLlCarItem'", LinearLayout.class);
        target.mLlCityItem = Utils.findRequiredViewAsType(source, R.id.ll_city_item, "field 'mLlCityItem'", LinearLayout.class);
        target.mTextviewCity = Utils.findRequiredViewAsType(source, R.id.textview_city, "field 'mTextviewCity'", TextView.class);
        // mTextviewConfrim and the confirm click target below are one view, resolved twice.
        target.mTextviewConfrim = Utils.findRequiredViewAsType(source, R.id.textview_confrim, "field 'mTextviewConfrim'", TextView.class);
        target.mEdittextName = Utils.findRequiredViewAsType(source, R.id.clues_edittext_name, "field 'mEdittextName'", EditText.class);
        target.mEdittextMobile = Utils.findRequiredViewAsType(source, R.id.clues_edittext_mobile, "field 'mEdittextMobile'", EditText.class);
        target.mCluesCommitTipsItemView = Utils.findRequiredViewAsType(source, R.id.commit_tips_item, "field 'mCluesCommitTipsItemView'", CluesCommitTipsItemView.class);
        // mItemLine is fetched untyped, so any view class serves.
        target.mItemLine = Utils.findRequiredView(source, R.id.view_item_line, "field 'mItemLine'");
        target.mLoadingViewGroup = Utils.findRequiredViewAsType(source, R.id.loadingViewGroup, "field 'mLoadingViewGroup'", FrameLayout.class);
        target.mSimilarCarView = Utils.findRequiredViewAsType(source, R.id.similar_car_view, "field 'mSimilarCarView'", SimilarCarView.class);
        target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'mEmptyView'", NestedScrollView.class);
        // appbar_askprice must be an AppBarLayout in the layout or the typed lookup throws.
        target.appbarAskprice = Utils.findRequiredViewAsType(source, R.id.appbar_askprice, "field 'appbarAskprice'", AppBarLayout.class);
        target.mTvDealerEmptyTip = Utils.findRequiredViewAsType(source, R.id.tv_dealer_empty_tip, "field 'mTvDealerEmptyTip'", TextView.class);
        // The close view has no activity field; only its listener reference lives here.
        view_iv_close = Utils.findRequiredView(source, R.id.iv_close, "method 'close'");
        // A second tap landing right after the first is ignored, so close runs once per burst of
        // taps.
        view_iv_close.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.close();
            }
        });
        // ll_car_item is looked up again, now to hang goSelectCar on it; unlike the city, name and
        // mobile handlers, this one does not go on to call onViewClicked.
        view_ll_car_item = Utils.findRequiredView(source, R.id.ll_car_item, "method 'goSelectCar'");
        view_ll_car_item.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.goSelectCar();
            }
        });
        // goSelectCity runs before onViewClicked, so the shared handler sees whatever goSelectCity
        // has already changed.
        view_ll_city_item = Utils.findRequiredView(source, R.id.ll_city_item, "method 'goSelectCity'");
        view_ll_city_item.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.goSelectCity();
                target.onViewClicked(v);
            }
        });
        // The name input is both an activity field and a click target; onNameClick comes first and
        // onViewClicked second, and the mobile input below repeats the pattern.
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
        // Confirm maps to confrim alone.
        view_textview_confrim = Utils.findRequiredView(source, R.id.textview_confrim, "method 'confrim'");
        view_textview_confrim.setOnClickListener(new DebouncingOnClickListener() {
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
        // The guard turns a repeated unbind into an IllegalStateException instead of a silent
        // no-op.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.ivNameClose = null;
        target.ivPhoneClose = null;
        target.mTextviewCarName = null;
        target.mImageviewCarIamge = null;
        target.mAskPriceDealerContent = null;
        target.mLlCarItem = null;
        target.mLlCityItem = null;
        target.mTextviewCity = null;
        target.mTextviewConfrim = null;
        target.mEdittextName = null;
        target.mEdittextMobile = null;
        target.mCluesCommitTipsItemView = null;
        target.mItemLine = null;
        target.mLoadingViewGroup = null;
        target.mSimilarCarView = null;
        target.mEmptyView = null;
        target.appbarAskprice = null;
        target.mTvDealerEmptyTip = null;
        // Each anonymous listener holds the final target, so removing the listeners stops the
        // views from keeping the activity reachable after unbind.
        view_iv_close.setOnClickListener(null);
        view_iv_close = null;
        view_ll_car_item.setOnClickListener(null);
        view_ll_car_item = null;
        view_ll_city_item.setOnClickListener(null);
        view_ll_city_item = null;
        view_clues_edittext_name.setOnClickListener(null);
        view_clues_edittext_name = null;
        view_clues_edittext_mobile.setOnClickListener(null);
        view_clues_edittext_mobile = null;
        view_textview_confrim.setOnClickListener(null);
        view_textview_confrim = null;
        // Cleared last so the guard above rejects any later call.
        this.target = null;
    }
}
