/*
 * Shows the page that follows a loan enquiry. It loads recommended cars for the series and lets
 * the user send a new lead, either for all of them at once or for one car. Requests go through
 * LoanCluePresenter. Each result comes back to onRequestSuccess or onRequestFail with one of the
 * three tag constants, and that tag decides which dialog, toast or view change follows.
 * privacyAgreed gates both kinds of submission. The batch button also needs carIds, which is
 * filled only after the like-info request succeeds.
 */
package com.ralvadex.clues.view.activity;

import presenter2.LoanCluePresenter;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralvadex.clues.adapter.ADListAdapter;
import com.ralvadex.clues.adapter.LoanAdvertAdapter;
import com.ralvadex.clues.adapter.LoanRecommendCarAdapter;
import com.ralvadex.clues.common.BaseCluesActivity;
import com.ralvadex.clues.common.BasePresenter;
import com.ralvadex.clues.model.ClusLoanLikeInfo;
import com.ralvadex.clues.utils.ConfigKeys;
import com.ralvadex.clues.utils.EventorUtils2;
import com.ralvadex.clues.utils.StringDefaults;
import com.ralvadex.data.Eventor;
import com.ralvadex.libcommon.tools.CollectionUtils;
import com.ralvadex.libcommon.tools.ToastUtils;
import com.ralvadex.libcommon.webview.BPWebViewActivity;
import com.ralvadex.libcommon.widgets.dialog.DialogBuilder;
import com.ralvadex.libcommon.widgets.dialog.DialogButton;
import com.ralvadex.libcommon.widgets.dialog.DialogClickListener;
import com.ralvadex.libcommon.widgets.loading.LoadingDialogUtils;
import com.draritor.autobao.R;
import com.sudi.route.annotation.IntentParam;

import demomath.github.commoncm.widget.FormProtocolCheckBox;

import java.util.HashMap;
import java.util.List;

public class PriceLoanSuccessActivity extends BaseCluesActivity<LoanCluePresenter> implements LoanAdvertAdapter.AdvertClickListener, LoanRecommendCarAdapter.RecommendCarClickListener {


    /**
     * Each presenter call passes one of these tags, and the callbacks switch on it, so a request
     * and its handling must use the same constant.
     */
    private static final String TAG_GET_LIKE_INFO = "S_TAG_GET_LIKE_INFO";
    private static final String TAG_GET_BATCH_ADD = "getBatchAdd";

    private static final String TAG_SAVE_DEFAULT_DEALER_ENQUIRY = "SAVE_DEFAULT_DEALER_ENQUIRY";

    /**
     * The router's parameter injector fills these fields from the launching intent under these
     * keys, and newIntent writes the same keys.
     */
    @IntentParam(key = "serialId")
    String serialId;//车系id
    @IntentParam(key = "name")
    String name;//姓名
    @IntentParam(key = "mobile")
    String mobile;//电话
    @IntentParam(key = "ctitle")
    String ctitle;
    @IntentParam(key = "ptitle")
    String ptitle;
    @IntentParam(key = "crgn")
    String crgn;
    @BindView(R.id.carmodel_fpcb_protocol)
    FormProtocolCheckBox mCluesTvConfrimTip;
    @BindView(R.id.clues_ll_like)
    LinearLayout mLlRecommend;
    //猜你喜欢
    @BindView(R.id.clues_rlv_recommend_car)
    RecyclerView mRlvRecommendCar;
    @BindView(R.id.clues_tv_ask_price)
    TextView cluesTvAskPrice;

    /**
     * Starts true, so submitting is allowed until the user unchecks the privacy box. The checkbox
     * listener keeps this flag in step with the box.
     */
    private boolean privacyAgreed = true;

    private LoanRecommendCarAdapter recommendCarAdapter;

    private List<ClusLoanLikeInfo.AdvertBean> advertList;
    private ADListAdapter adListAdapter;
    private List<ClusLoanLikeInfo.LikeInfoBean> likeInfoList;
    /**
     * Holds comma-separated serialId_carId pairs for the recommended cars, built in
     * handleLikeInfo. It stays empty until that request succeeds, which keeps the batch button
     * inert.
     */
    private String carIds = "";

    @Override
    public LoanCluePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public Object getPresenter() {
        return presenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestLikeInfo runs last, after the list's layout manager and all click listeners are
        // in place.
        setContentView(com.ralvadex.clues.R.layout.clues_activity_price_loan_success);
        reportPageShow();
        initViews();
        requestLikeInfo();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Builds the launch intent. The six keys must match those read by the param injector, or the
     * matching fields stay null.
     */
    public static Intent newIntent(Context context, String serialId, String name, String mobile, String ctitle, String ptitle, String crgn) {
        Intent intent = new Intent(context, PriceLoanSuccessActivity.class);
        intent.putExtra("serialId", serialId);
        intent.putExtra("name", name);
        intent.putExtra("mobile", mobile);
        intent.putExtra("ctitle", ctitle);
        intent.putExtra("ptitle", ptitle);
        intent.putExtra("crgn", crgn);
        return intent;
    }

    private void reportPageShow() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("refid", serialId);
        map.put("reftype", "car_model");
        Eventor.cachePageParams(map);
    }

    private void initViews() {
        mRlvRecommendCar.setLayoutManager(new LinearLayoutManager(this));
        // Nested scrolling is turned off so the list moves with its enclosing scroll container
        // rather than scrolling on its own.
        mRlvRecommendCar.setNestedScrollingEnabled(false);
        mCluesTvConfrimTip.setOnProtocolListener(new FormProtocolCheckBox.OnProtocolListener() {
            @Override
            public void onProtocolClick(View v, String url) {
                BPWebViewActivity.start(PriceLoanSuccessActivity.this, url);
            }

            @Override
            public void onCheckedChanged(View v, boolean isChecked) {
                privacyAgreed = isChecked;
            }
        });
        cluesTvAskPrice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The privacy check comes first and shows a toast. After it, an empty carIds
                // (nothing loaded, or the like-info request failed) makes the tap do nothing, with
                // no message.
                if (!privacyAgreed) {
                    ToastUtils.show("请勾选隐私协议");
                    return;
                }
                if (carIds.isEmpty()) {
                    return;
                }
                EventorUtils2.trackClickRegionRefId("lijixunjia", "yijianshenqing", carIds);
                // Sends one lead covering every pair in carIds. On success the confirmation
                // dialog's button calls disableAskPrice. On failure only a toast appears and the
                // button stays active, so the user can retry.
                presenter.submitBatchAdd(TAG_GET_BATCH_ADD, carIds,
                        name, mobile, "xundijia", "xundijiachenggongye", "", StringDefaults.orEmpty(Eventor.getLastPage()));
                // The dialog is shown in onRequestSuccess once the batch request succeeds.
            }
        });
    }

    /**
     * Marks every recommended car with setShowHide(true), redraws the list, greys out the batch
     * button and removes its listener so the batch cannot be sent twice. The list is always
     * non-empty here when reached from a batch submit, because a non-empty carIds requires at
     * least one car.
     */
    private void disableAskPrice() {
        if (!CollectionUtils.isEmpty(likeInfoList)) {
            for (int i = 0; i < likeInfoList.size(); i++) {
                likeInfoList.get(i).setShowHide(true);
            }
            recommendCarAdapter.setData(likeInfoList);
            recommendCarAdapter.notifyDataSetChanged();
            cluesTvAskPrice.setTextColor(ContextCompat.getColor(this, com.ralvadex.clues.R.color.clues_c_CCCCCC));
            cluesTvAskPrice.setBackgroundResource(com.ralvadex.clues.R.drawable.clues_shape_100dp_eeeeee);
            cluesTvAskPrice.setOnClickListener(null);
        }
    }

    private void requestLikeInfo() {
        presenter.loadLikeInfo(TAG_GET_LIKE_INFO, serialId, ConfigKeys.getAppId());
    }

    public LoanCluePresenter newPresenter() {
        return new LoanCluePresenter(this);
    }

    @Override
    public void onRequestSuccess(String tag, Object result) {
        // Tags other than the three constants are ignored.
        switch (tag) {
            case TAG_GET_LIKE_INFO:
                handleLikeInfo((ClusLoanLikeInfo) result);
                break;
            case TAG_GET_BATCH_ADD:
                DialogBuilder.create().setTitle("提交成功")
                        .setMessage("金融顾问会尽快与您联系")
                        .setButtons(new DialogButton[]{new DialogButton() {
                            @Override
                            public DialogClickListener clickListener() {
                                return new DialogClickListener() {
                                    @Override
                                    public void onClick(Dialog dialog) {
                                        dialog.dismiss();
                                        disableAskPrice();
                                    }
                                };
                            }

                            @Override
                            public String text() {
                                return "知道了";
                            }
                        }}).build(PriceLoanSuccessActivity.this)
                        .show();
                break;
            case TAG_SAVE_DEFAULT_DEALER_ENQUIRY:
                // Closes the loading dialog opened in onSubmitClick before the result dialog
                // appears.
                LoadingDialogUtils.dismiss(this);
                Dialog dialog = DialogBuilder.create()
                        .setTitle("提交成功")
                        .setMessage("金融顾问会尽快与您联系")
                        .setButtons(new DialogButton[]{new DialogButton() {
                            @Override
                            public DialogClickListener clickListener() {
                                return new DialogClickListener() {
                                    @Override
                                    public void onClick(Dialog dialog) {
                                        EventorUtils2.trackClickRefIdType("wozhidaole", serialId, "car_model");

                                        if (dialog != null && dialog.isShowing()) {
                                            dialog.dismiss();
                                        }
                                    }
                                };
                            }

                            @Override
                            public String text() {
                                return "知道了";//该DialogButton显示文字
                            }
                        }}).build(this);
                // Made non-cancelable so that only its button, which also logs the click, closes
                // it.
                dialog.setCancelable(false);
                dialog.show();
                break;
            default:
                break;
        }
    }

    @Override
    public void onRequestFail(String tag, Throwable throwable) {
        switch (tag) {
            case TAG_GET_LIKE_INFO:
                // Without like info there is nothing to recommend, so the whole section is hidden.
                mLlRecommend.setVisibility(View.GONE);
                break;
            case TAG_GET_BATCH_ADD:
                ToastUtils.showError(throwable.getMessage());
                break;
            case TAG_SAVE_DEFAULT_DEALER_ENQUIRY:
                // The loading dialog from onSubmitClick is closed on failure as well. The item's
                // button stays in its applied state.
                LoadingDialogUtils.dismiss(this);
                ToastUtils.showError(throwable.getMessage());
                break;
            default:
                break;
        }
    }

    @Override
    public void onRequestStart(String tag) {

    }

    /**
     * A null result or an empty list hides the section and leaves carIds empty. Otherwise it
     * builds carIds, shows the cars and passes on the adverts. Adverts are read only when there is
     * at least one car.
     */
    private void handleLikeInfo(ClusLoanLikeInfo info) {
        if (info == null) {
            mLlRecommend.setVisibility(View.GONE);
            return;
        }
        likeInfoList = info.getLikeInfo();
        //推荐车型
        if (likeInfoList == null || likeInfoList.size() == 0) {
            mLlRecommend.setVisibility(View.GONE);
        } else {
            //上报格式:车系id_车型id。例如：1234_4567
            for (int i = 0; i < likeInfoList.size(); i++) {
                ClusLoanLikeInfo.LikeInfoBean likeInfoBean = likeInfoList.get(i);
                int serialId = likeInfoBean.getSerialId();
                int carId = likeInfoBean.getCarId();
                //除最后一个外用逗号拼接
                if (i == likeInfoList.size() - 1) {
                    carIds += serialId + "_" + carId;
                } else {
                    carIds += serialId + "_" + carId + ",";
                }
            }
            mLlRecommend.setVisibility(View.VISIBLE);
            //推荐车型
            showRecommendCars(likeInfoList);

            //广告
            advertList = info.getAdvert();
            showAdverts(advertList);
        }
    }

    @Override
    public void onAdvertClick(ClusLoanLikeInfo.AdvertBean advertBean) {

    }


    private void showAdverts(List<ClusLoanLikeInfo.AdvertBean> adverts) {
        // One ADListAdapter is created and then reused. Both branches hand it the latest adverts
        // along with serialId.
        if (adListAdapter == null) {
            adListAdapter = new ADListAdapter(this);
            adListAdapter.setAdverts(adverts, serialId);
        } else {
            adListAdapter.setAdverts(adverts, serialId);
        }
    }

    public void showRecommendCars(List<ClusLoanLikeInfo.LikeInfoBean> likeCars) {
        if (likeCars == null || likeCars.size() == 0) {
            mLlRecommend.setVisibility(View.GONE);
            return;
        }
        mLlRecommend.setVisibility(View.VISIBLE);
        // On the first non-empty list, the adapter is created with this activity as its click
        // listener and attached. Later calls only swap its data and redraw.
        if (recommendCarAdapter == null) {
            recommendCarAdapter = new LoanRecommendCarAdapter(this, likeCars);
            recommendCarAdapter.setListener(this);
            mRlvRecommendCar.setAdapter(recommendCarAdapter);
        } else {
            recommendCarAdapter.setData(likeCars);
            recommendCarAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onSubmitClick(String carModelId, TextView tv) {
        // Per-car submission also needs the privacy box. The row's button switches to its applied
        // state and loses its listener before the request is sent, so it stays disabled even if
        // the request fails.
        if (privacyAgreed) {
            tv.setText("已申请");
            tv.setTextColor(ContextCompat.getColor(this, com.ralvadex.clues.R.color.clues_c_CCCCCC));
            tv.setBackgroundResource(com.ralvadex.clues.R.drawable.clues_shape_100dp_eeeeee);
            tv.setOnClickListener(null);
            // Both callbacks for TAG_SAVE_DEFAULT_DEALER_ENQUIRY dismiss this loading dialog.
            LoadingDialogUtils.show(this, "");

            new EventorUtils2.Builder()
                    .setRegion("cainixihuan")
                    .setPageId("car_model")
                    .setReferenceId(StringDefaults.orEmpty(serialId))
                    .setTitle("yipaidaikuanmaiche")
                    .setEventType(Eventor.Type.CLICK)
                    .build()
                    .send();

            //提交常规线索
            presenter.submitDefaultLoan(TAG_SAVE_DEFAULT_DEALER_ENQUIRY,
                    serialId,
                    name,
                    mobile,
                    StringDefaults.orEmpty("yipaidaikuanmaiche"),
                    "daikuanchenggongye",
                    StringDefaults.orEmpty("cainixihuan"),
                    StringDefaults.orEmpty(Eventor.getLastPage()));

            presenter.postClueTd("td", this, this);
        } else {
            ToastUtils.show("请勾选隐私协议");
        }
    }

    @OnClick({R.id.clues_iamgeview_close})
    public void onViewClicked(View view) {
        // The binding routes only close-control clicks here, so for those calls the id check
        // always passes and the activity finishes.
        if (view.getId() == com.ralvadex.clues.R.id.clues_iamgeview_close) {
            finish();
        }
    }
}
