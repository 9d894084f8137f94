/*
 * Shows the confirmation screen after a price enquiry, with the transaction price and a unit
 * suffix, and lists recommended cars fetched by serialId. The presenter answers through
 * onRequestSuccess, keyed by a tag string: the like-info tag fills the list, and the save-enquiry
 * tag opens a success dialog that cannot be cancelled. Tapping a row's query button sends a new
 * enquiry with the stored name and mobile, but only while the protocol checkbox is agreed.
 * onCreate reads serialId and transactionPrice, so the intent-param fields are expected to be set
 * by then.
 */
package com.ralvadex.clues.view.activity;

import presenter2.ClueInquiryPresenter;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralvadex.clues.R;
import com.ralvadex.clues.R2;
import com.ralvadex.clues.adapter.RecommendCarAdapter;
import com.ralvadex.clues.adapter.RecommendCarAdapter.OnQueryPriceClickListener;
import com.ralvadex.clues.bean.LikeInfoBean;
import com.ralvadex.clues.common.BaseCluesActivity;
import com.ralvadex.clues.common.BasePresenter;
import com.ralvadex.clues.model.ClusLoanLikeInfo;
import com.ralvadex.clues.utils.EventorUtils2;
import com.ralvadex.clues.utils.StringDefaults;
import com.ralvadex.data.Eventor;
import com.ralvadex.libcommon.tools.ToastUtils;
import com.ralvadex.libcommon.webview.BPWebViewActivity;
import com.ralvadex.libcommon.widgets.dialog.DialogBuilder;
import com.ralvadex.libcommon.widgets.dialog.DialogButton;
import com.ralvadex.libcommon.widgets.dialog.DialogClickListener;
import com.sudi.route.annotation.IntentParam;

import demomath.github.commoncm.widget.FormProtocolCheckBox;

import java.util.List;

public class QueryPriceSuccessActivity extends BaseCluesActivity implements OnQueryPriceClickListener {

    /**
     * These tags are passed to the presenter and compared in onRequestSuccess to tell the two
     * requests apart.
     */
    private static final String TAG_LIKE_INFO = "getLikeInfo";
    private static final String TAG_SAVE_ENQUIRY = "saveDefaultDealerEnquiry";
    @BindView(R2.id.clues_iamgeview_close)
    ImageView cluesIamgeviewClose;
    @BindView(R2.id.clues_tv_success_text)
    TextView cluesTvSuccessText;
    @BindView(R2.id.clues_tv_text_mianze)
    TextView cluesTvTextMianze;
    @BindView(R2.id.carmodel_rlv_recommend_car)
    RecyclerView carmodelRlvRecommendCar;
    @BindView(R2.id.clues_ll_like)
    LinearLayout cluesLlLike;
    @BindView(R2.id.carmodel)
    NestedScrollView carmodel;
    @BindView(R2.id.carmodel_fpcb_protocol)
    FormProtocolCheckBox mCluesTvConfrimTip;
    @BindView(R2.id.clues_tv_price)
    TextView mClueTvPrice;
    /**
     * The extras must use the annotation keys, not the field names, so carTitle comes from
     * "ctitle", productTitle from "ptitle" and region from "crgn".
     */
    @IntentParam("serialId")
    String serialId;
    @IntentParam("ctitle")
    String carTitle;
    @IntentParam("ptitle")
    String productTitle;
    @IntentParam("mobile")
    String mobile;
    @IntentParam("name")
    String customerName;
    @IntentParam("crgn")
    String region;
    @IntentParam("transactionPrice")
    String transactionPrice;
    @IntentParam("carId")
    String carId;
    /**
     * Starts as true, so enquiries go through until the checkbox reports that it is unchecked.
     */
    private boolean protocolAgreed = true;

    /**
     * Each call builds a new ClueInquiryPresenter; getPresenter below hands out the one kept.
     */
    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public Object getPresenter() {
        // Returns the presenter field held by the base class, the same object that onCreate and
        // onQueryPriceClicked cast to ClueInquiryPresenter.
        return presenter;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.clues_activity_query_price_success);
        ButterKnife.bind(this);
        ((ClueInquiryPresenter) presenter).loadLikeInfo(TAG_LIKE_INFO, serialId);
        // A price shorter than two characters leaves the price view's text as it is.
        if(transactionPrice.length()>=2){
            String temp =transactionPrice+" 万";
            // For "12.5" the text is "12.5 万", six characters long, so the span covers index 4 to
            // 6: the space and the unit, drawn at 40% size.
            SpannableString substring = new SpannableString(temp);
            // shrink the trailing unit
            substring.setSpan(new RelativeSizeSpan(0.4f),  temp.length()-2, temp.length(),Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            mClueTvPrice.setText(substring);
        }
        // A tap on a protocol link opens it in a web view, and every checkbox change is stored in
        // protocolAgreed, which gates onQueryPriceClicked.
        mCluesTvConfrimTip.setOnProtocolListener(new FormProtocolCheckBox.OnProtocolListener() {
            @Override
            public void onProtocolClick(View view, String url) {
                BPWebViewActivity.start(QueryPriceSuccessActivity.this, url);
            }

            @Override
            public void onCheckedChanged(View view, boolean isAgreed) {
                protocolAgreed = isAgreed;
            }
        });
    }

    /**
     * The extra keys here must match the IntentParam keys the injector reads, since ctitle, ptitle
     * and crgn feed carTitle, productTitle and region.
     */
    public static Intent newIntent(Context packageContext, String serialName, String serialId,
                                   String fullName, String image, String transactionPrice, String mobile, String name,
                                   String ctitle, String ptitle, String crgn) {
        Intent intent = new Intent(packageContext, QueryPriceSuccessActivity.class);
        intent.putExtra("serialId", serialId);
        intent.putExtra("serialName", serialName);
        intent.putExtra("fullName", fullName);
        intent.putExtra("image", image);
        intent.putExtra("transactionPrice", transactionPrice);
        intent.putExtra("mobile", mobile);
        intent.putExtra("name", name);
        intent.putExtra("ctitle", ctitle);
        intent.putExtra("ptitle", ptitle);
        intent.putExtra("crgn", crgn);
        return intent;
    }

    public ClueInquiryPresenter newPresenter() {
        return new ClueInquiryPresenter(this);
    }

    /**
     * A null or empty list hides the whole section. Otherwise the list is laid out vertically with
     * nested scrolling off, so it scrolls together with the outer NestedScrollView.
     */
    public void showRecommendCars(List<ClusLoanLikeInfo.LikeInfoBean> likeInfo) {
        if (null == likeInfo || likeInfo.size() == 0) {
            cluesLlLike.setVisibility(View.GONE);
            return;
        }
        cluesLlLike.setVisibility(View.VISIBLE);
        carmodelRlvRecommendCar.setLayoutManager(new LinearLayoutManager(this));
        carmodelRlvRecommendCar.setNestedScrollingEnabled(false);
        RecommendCarAdapter adapter = new RecommendCarAdapter(this, likeInfo);
        // This activity listens for row clicks, so each row's query button reaches
        // onQueryPriceClicked.
        adapter.setOnQueryPriceClickListener(this);
        carmodelRlvRecommendCar.setAdapter(adapter);
    }

    @Override
    public void onRequestStart(String mark) {

    }

    @Override
    public void onRequestSuccess(String mark, Object data) {
        switch (mark) {
            case TAG_LIKE_INFO:
                // Data of any other type is ignored, and the section keeps whatever visibility it
                // had.
                if (data != null && data instanceof com.ralvadex.clues.bean.LikeInfoBean) {
                    com.ralvadex.clues.bean.LikeInfoBean model = (com.ralvadex.clues.bean.LikeInfoBean) data;
                    showRecommendCars(model.getLikeInfo());
                }
                break;
            case TAG_SAVE_ENQUIRY:
                // Opened when the enquiry save succeeds. The single button records a click event
                // with serialId and then dismisses the dialog.
                Dialog successDialog = DialogBuilder.builder()
                        .title("提交成功")
                        .message("销售顾问会尽快与您联系")
                        .buttons(new DialogButton[]{new DialogButton() {
                            @Override
                            public DialogClickListener clickListener() {
                                return new DialogClickListener() {
                                    @Override
                                    public void onClick(Dialog dialog) {
                                        EventorUtils2.trackClickRefIdType("wozhidaole", serialId, "car_model");
                                        if (null != dialog && dialog.isShowing()) {
                                            dialog.dismiss();
                                        }
                                    }
                                };
                            }

                            @Override
                            public String text() {
                                return "知道了";
                            }
                        }})
                        .build(this);
                // Making it not cancellable means only the button can close it, so the click event
                // is always recorded.
                successDialog.setCancelable(false);
                successDialog.show();
                break;
        }
    }

    @Override
    public void onRequestFail(String mark, Throwable error) {

    }

    @OnClick(R2.id.clues_iamgeview_close)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.clues_iamgeview_close) {
            finish();
        }
    }

    @Override
    public void onQueryPriceClicked(String serialId, TextView tvQueryPrice) {
        // While the checkbox is unchecked, no request is sent and the button is left untouched, so
        // the user can agree and tap again.
        if (protocolAgreed) {
            EventorUtils2.trackClickRegionRefType("xundijia", serialId, "cainixihuan", "car_model");
            tvQueryPrice.setText("已询价");
            tvQueryPrice.setTextColor(ContextCompat.getColor(this, R.color.clues_c_CCCCCC));
            tvQueryPrice.setBackgroundResource(R.drawable.clues_shape_100dp_eeeeee);
            // The button is greyed and its listener removed before the request, so a second tap on
            // the same row cannot send a duplicate enquiry.
            tvQueryPrice.setOnClickListener(null);
            ((ClueInquiryPresenter) presenter).saveDefaultEnquiry(TAG_SAVE_ENQUIRY, serialId, customerName,
                    mobile, "xundijia", "xundijiachenggongye", "", StringDefaults.orEmpty
                            (Eventor.getLastPage()));
        } else {
            ToastUtils.show("请勾选隐私协议");
        }
    }
}
