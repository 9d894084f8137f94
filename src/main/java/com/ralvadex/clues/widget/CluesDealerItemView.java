/*
 * Shows the dealer-selection row and also offers a city picker. bind sets the row text from the
 * selected vendor list, or picks one of two hints when nothing is selected. It also decides
 * whether taps on the row and on the vendor list's more-data control reach the callback's onRetry
 * or do nothing. pickCity opens a city chooser and parses the JSON it returns into a
 * CommonCityBean. It then writes the short name into the given TextView and passes the city id to
 * onError, followed by onUrlOpen with an empty string.
 */
package com.ralvadex.clues.widget;

import presenter2.CardActionCallback;
import presenter2.ResultObserver;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvadex.clues.R;
import com.ralvadex.clues.bean.DealerSelectBean;
import com.ralvadex.clues.bean.GetVendorListBean;
import com.ralvadex.clues.utils.ConfigKeys;
import com.ralvadex.clues.utils.EventorUtils2;
import com.ralvadex.clues.utils.GsonUtils;
import com.ralvadex.clues.utils.LoginHelper;
import com.ralvadex.clues.utils.StringDefaults;
import com.ralvadex.data.Eventor;
import com.ralvadex.libcommon.locate.model.CommonCityBean;
import com.ralvadex.libcommon.tools.BundleBuilder;
import com.ralvadex.libcommon.tools.CollectionUtils;
import com.ralvadex.libcommon.tools.StringUtils;

import io.reactivex.Observable;

import java.util.List;

public class CluesDealerItemView extends LinearLayout {

    private View rootView;
    private View arrowView;
    TextView dealerTextView;
    Context context;
    private CardActionCallback listener;
    /**
     * Extra key used both to request the city chooser and to read its result, which ties the two
     * sides to this one value.
     */
    private final String cityKey = "KEY_CITY";
    String cityName = "";

    public CluesDealerItemView(Context context) {
        this(context, null);
    }

    public CluesDealerItemView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CluesDealerItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        rootView = View.inflate(getContext(), R.layout.clues_dealer_item, this);
                dealerTextView = rootView.findViewById(R.id.clues_textview_dealer);
        arrowView = rootView.findViewById(R.id.clues_iv_jiantou);
    }

    public void bind(Context context, DealerSelectBean data, CardActionCallback listener) {
        this.context = context;
        this.listener = listener;
        // data must be non-null, because its fields are read without a check.
        List<GetVendorListBean> vendorList = data.mDealerSelectList;
        String hintStr = data.hihtText;
                // The arrow is reset to visible on each bind because only the hint-with-no-vendors
                // branch hides it, and a reused view would otherwise keep an earlier GONE.
                arrowView.setVisibility(VISIBLE);
        if (!CollectionUtils.isEmpty(vendorList)) {
            // For example, three selected vendors give the formatted count text with 3 in place of
            // %d.
            dealerTextView.setText(String.format("已选择%d家", vendorList.size()));
        } else {
            dealerTextView.setText("");
            // With no vendors, a non-empty hihtText selects the matching hint and hides the arrow;
            // otherwise the select-dealer prompt is shown as the hint.
            if (!StringUtils.isEmpty(hintStr)) {
                dealerTextView.setHint("凯途将为您匹配合适经销商");
                arrowView.setVisibility(GONE);
            } else {
                dealerTextView.setHint("请选择经销商");
            }
        }
        // Same condition as the hint branch above: here row taps and more-data requests get empty
        // handlers, so neither reaches the callback.
        if (!StringUtils.isEmpty(hintStr) && CollectionUtils.isEmpty(vendorList)) {                                                                        rootView.findViewById(R.id.clues_ll_dealer_item).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
            SelectDealerLinearLayout linearLayout = (SelectDealerLinearLayout) rootView.findViewById(R.id.clues_dealer_linear);
            linearLayout.setVendors(vendorList, data.from);
            linearLayout.setOnClickMoreDataListener(new SelectDealerLinearLayout.MoreDataListener() {
                @Override
                public void onMoreDataRequested() {

                }
            });
        } else {
            // In every other case, including any non-empty vendor list, both a row tap and a
            // more-data request call the callback's onRetry.
            rootView.findViewById(R.id.clues_ll_dealer_item).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (CluesDealerItemView.this.listener != null) {
                                                CluesDealerItemView.this.listener.onRetry();
                    }

                                    }
            });
            SelectDealerLinearLayout linearLayout = (SelectDealerLinearLayout) rootView.findViewById(R.id.clues_dealer_linear);
            linearLayout.setVendors(vendorList, data.from);
            linearLayout.setOnClickMoreDataListener(new SelectDealerLinearLayout.MoreDataListener() {
                @Override
                public void onMoreDataRequested() {
                    if (CluesDealerItemView.this.listener != null) {
                                                CluesDealerItemView.this.listener.onRetry();
                    }
                                    }
            });
        }

    }

    private void showCityName(TextView textview) {
        // The id passed on comes from ConfigKeys.getAppId. The shown name is read from
        // BundleBuilder's shared store under cityname, with a fixed default.
        String cityId = ConfigKeys.getAppId();
        if(listener != null) {
            listener.onError(cityId);
        }
        textview.setText(StringDefaults.orEmpty(BundleBuilder.getInstance().getStringOrDefault("cityname", "北京")));
    }

    public void pickCity(TextView textview) {
        // The click event is sent before the chooser opens and carries cityName as its reference
        // id.
        new EventorUtils2.Builder().setReferenceId(StringDefaults.orEmpty(cityName)).setTitle("chengshiqiehuan").setEventType(Eventor.Type.CLICK).build().send();
        // When openCity returns null, nothing is subscribed, though the click event has already
        // been sent.
        Observable<Intent> cityResult = LoginHelper.openCity((Activity) context, "询底价弹窗" , cityKey);
        if(cityResult == null){
            return;
        }
        cityResult.subscribe(new ResultObserver() {
            @Override
            public void handleSuccess(Object o) {
                handleResult((Intent)o) ;
            }

            @Override
            public void handleError(Throwable e) {

            }
            public void handleResult(Intent data){
                // A missing extra or a null parse result makes the handler return quietly, leaving
                // the TextView and callback untouched.
                String cityStr = data.getStringExtra(cityKey);
                if(cityStr == null){
                    return;
                }
                CommonCityBean commonCityBean = GsonUtils.createGson().fromJson(cityStr, CommonCityBean.class);
                if(commonCityBean == null){
                    return;
                }
                // Null name and id are replaced with empty strings, so setText and the callback
                // never receive null.
                if (commonCityBean.shortName == null) {
                    commonCityBean.shortName = "";
                }
                textview.setText(commonCityBean.shortName);
                if (commonCityBean.cityId == null) {
                    commonCityBean.cityId = "";
                }
                String cityId = commonCityBean.cityId;
                if(listener != null){
                    listener.onError(cityId);
                    listener.onUrlOpen("");
                }
            }
        });
    }
}
