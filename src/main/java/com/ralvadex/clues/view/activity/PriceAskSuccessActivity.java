/*
 * Shows a follow-up page for one car series (serialId) that lists like-info cars and lets the user
 * send either one batch inquiry for all of them or a single inquiry from a row, both gated on a
 * protocol checkbox. onCreate starts the like-info request through the presenter. The result comes
 * back in onRequestSuccess, which passes the list to showRecommendCars; that method builds the
 * comma-joined selectedCarIds string the main button submits. Batch and single submissions also
 * report back through onRequestSuccess by tag, each opening a confirmation dialog. Dismissing the
 * batch dialog calls showAskPriceDone. A config read fills cluesTextMianze and is disposed in
 * onDestroy.
 */
package com.ralvadex.clues.view.activity;

import presenter2.ClueInquiryPresenter;
import presenter2.Consumer;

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

import com.ralvadex.clues.adapter.RecommendCarAdapter;
import com.ralvadex.clues.bean.GiftCouponBigBean;
import com.ralvadex.clues.bean.InquiryAddBean;
import com.ralvadex.clues.bean.LikeInfoBean;
import com.ralvadex.carmodel.bean.DraroNoCarResBean;
import com.ralvadex.clues.common.BaseCluesActivity;
import com.ralvadex.clues.model.ClusLoanLikeInfo;
import com.ralvadex.clues.utils.EventorUtils2;
import com.ralvadex.clues.utils.StringDefaults;
import com.ralvadex.clues.widget.GiftCouponView;
import com.ralvadex.data.Eventor;
import com.ralvadex.libcommon.config.finals.ConfigReader;
import com.ralvadex.libcommon.tools.CollectionUtils;
import com.ralvadex.libcommon.tools.StringUtils;
import com.ralvadex.libcommon.tools.ToastUtils;
import com.ralvadex.libcommon.webview.BPWebViewActivity;
import com.ralvadex.libcommon.widgets.dialog.DialogButton;
import com.ralvadex.libcommon.widgets.dialog.DialogBuilder;
import com.ralvadex.libcommon.widgets.dialog.DialogClickListener;
import com.draritor.autobao.R;
import com.sudi.route.annotation.IntentParam;

import demomath.github.commoncm.widget.FormProtocolCheckBox;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;

public class PriceAskSuccessActivity extends BaseCluesActivity<ClueInquiryPresenter> implements RecommendCarAdapter.OnAskPriceClickListener {
    /**
     * Result code set when the close view is tapped, so the calling activity can tell this exit
     * apart from others.
     */
    private static final int RESULT_CODE_CLOSE = 0x2d01;
    /**
     * Request tags: the presenter passes them back to onRequestSuccess and onRequestFail, which
     * switch on them to route each result.
     */
    private static final String SAVE_DEALER_ENQUIRY_TAG = "saveDefaultDealerEnquiry";
    private static final String GET_LIKE_INFO_TAG = "getLikeInfo";
    private static final String GET_BATCH_ADD_TAG = "getBatchAdd";
    @IntentParam(key = "active")
    GiftCouponBigBean active;
    @BindView(R.id.carmodel_fpcb_protocol)
    FormProtocolCheckBox mCluesTvConfrimTip;
    @IntentParam(key = "serialName")
    String serialName;
    @IntentParam(key = "from")
    int from;
    @IntentParam(key = "serialId")
    String serialId;
    @BindView(2131492955)
    LinearLayout mLlRecommend;
    @BindView(2131492869)
    RecyclerView mRlvRecommendCar;
    @BindView(2131493038)
    TextView cluesTvAskPrice;
    @IntentParam(key = "similarCars")
    InquiryAddBean similarCars;
    @IntentParam(key = "pId")
    String pId;
    @IntentParam(key = "mobile")
    String mobile;
    @IntentParam(key = "name")
    String name;
    @BindView(2131492906)
    GiftCouponView mGiftCouponView;
    @BindView(2131493084)
    TextView cluesTextMianze;
    /**
     * Starts true, so both submit paths work until the user unticks the protocol box; the listener
     * in onCreate keeps it in step with the box.
     */
    private boolean agreementChecked = true;
    @IntentParam(key = "ctitle")
    String ctitle;
    @IntentParam(key = "ptitle")
    String ptitle;
    @IntentParam(key = "crgn")
    String crgn;

    private Disposable disposable;

    /**
     * Last like-info list from the presenter; showAskPriceDone flags its items and pushes it back
     * into the adapter.
     */
    private List<ClusLoanLikeInfo.LikeInfoBean> likeInfoList;
    private RecommendCarAdapter recommendCarAdapter;
    /**
     * Holds serialId_carId pairs joined by commas, rebuilt by showRecommendCars.
     */
    private String selectedCarIds = "";


    @Override
    public ClueInquiryPresenter createPresenter() {
        return new ClueInquiryPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.ralvadex.clues.R.layout.clues_activity_price_ask_success);
        // Page params for the event tracker: refid is this page's serialId, with reftype
        // car_model.
        HashMap<String, Object> exts = new HashMap<>();
        exts.put("refid", serialId);
        exts.put("reftype", "car_model");
        Eventor.cachePageParams(exts);

        // Starts the like-info load; the list reaches the screen only through onRequestSuccess
        // with GET_LIKE_INFO_TAG.
        presenter.loadLikeInfo(GET_LIKE_INFO_TAG, serialId);
        mGiftCouponView.setVisibility(View.GONE);

        mCluesTvConfrimTip.setOnProtocolListener(new FormProtocolCheckBox.OnProtocolListener() {
            @Override
            public void onCheckedChanged(View checkBox, boolean checked) {
                agreementChecked = checked;
            }

            @Override
            public void onProtocolClick(View protocolView, String protocolUrl) {
                BPWebViewActivity.start(PriceAskSuccessActivity.this, protocolUrl);
            }
        });
        cluesTvAskPrice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The protocol check comes first, so an unticked box shows the toast even when no
                // cars are loaded.
                if (!agreementChecked) {
                    ToastUtils.show("请勾选隐私协议");
                    return;
                }
                if (StringUtils.isEmpty(selectedCarIds)) {
                    return;
                }
                EventorUtils2.trackClickRegionRefId("lijixunjia","yijianshenqing", selectedCarIds);
                // Sends whatever selectedCarIds holds at click time. Nothing is sent while it is
                // empty, before the like-info list has loaded.
                presenter.submitBatchInquiry(GET_BATCH_ADD_TAG, selectedCarIds, name, mobile, "xundijia", "xundijiachenggongye", "", StringDefaults.orEmpty(Eventor.getLastPage()));
                // The dialog is shown in onRequestSuccess once the batch request succeeds.
            }
        });
        // Fills cluesTextMianze from config, independently of the like-info request.
        loadSuccessText();
    }


    private void showAskPriceDone() {
        // Acts only when a list was loaded; with no list the main button keeps its colour and its
        // click listener.
        if (!CollectionUtils.isEmpty(likeInfoList)) {
            for (int i = 0; i < likeInfoList.size(); i++) {
                // Flags every item, then resets the adapter's data so the rows redraw from the
                // flagged list.
                likeInfoList.get(i).setShowHide(true);
            }
            recommendCarAdapter.setData(likeInfoList);
            recommendCarAdapter.notifyDataSetChanged();
            cluesTvAskPrice.setTextColor(ContextCompat.getColor(this, com.ralvadex.clues.R.color.clues_c_CCCCCC));
            cluesTvAskPrice.setBackgroundResource(com.ralvadex.clues.R.drawable.clues_shape_100dp_eeeeee);
            // Removing the listener stops a second batch submission from this button.
            cluesTvAskPrice.setOnClickListener(null);
        }
    }

    private void loadSuccessText() {
        // The subscription is kept in disposable so onDestroy can cancel it.
        disposable = ConfigReader.read("draronoCar_jisu", DraroNoCarResBean.class).subscribe(new Consumer<DraroNoCarResBean>() {
                    @Override
                    public void accept(DraroNoCarResBean draroNoCarResBean) throws Exception {
                        if (draroNoCarResBean != null) {
                            DraroNoCarResBean.SuccessText successText = draroNoCarResBean.successText;
                            if (successText != null) {
                                String text = successText.text;
                                // Non-empty text shows the view and empty text hides it; a null
                                // bean or a null successText leaves the visibility unchanged.
                                if (!StringUtils.isEmpty(text)) {
                                    cluesTextMianze.setVisibility(View.VISIBLE);
                                    cluesTextMianze.setText(text);
                                } else {
                                    cluesTextMianze.setVisibility(View.GONE);
                                }
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    // Read errors are swallowed, so cluesTextMianze stays as it was.
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                });
    }

    /**
     * Writes the same keys the param injector reads; from is stored as an int, so injection takes
     * its Integer branch.
     */
    public static Intent createIntent(Context context, InquiryAddBean similarCars, String serialName, String serialId, GiftCouponBigBean active, int from, String pId, String name, String mobile, String ctitle, String ptitle, String crgn) {
        Intent intent = new Intent(context, PriceAskSuccessActivity.class);
        intent.putExtra("serialId", serialId);
        intent.putExtra("serialName", serialName);
        intent.putExtra("similarCars", similarCars);
        intent.putExtra("active", active);
        intent.putExtra("from", from);
        intent.putExtra("pId", pId);
        intent.putExtra("name", name);
        intent.putExtra("mobile", mobile);
        intent.putExtra("ctitle", ctitle);
        intent.putExtra("ptitle", ptitle);
        intent.putExtra("crgn", crgn);
        return intent;
    }

    public void showRecommendCars(List<ClusLoanLikeInfo.LikeInfoBean> likeInfoBean) {
        // Reset first so that a null or empty list leaves nothing to submit, and the section is
        // hidden.
        selectedCarIds = "";
        if (likeInfoBean == null || likeInfoBean.size() == 0) {
            mLlRecommend.setVisibility(View.GONE);
            return;
        }
        //序列和车型id用下划线连接
        for (int i = 0; i < likeInfoBean.size(); i++) {
            ClusLoanLikeInfo.LikeInfoBean likeCar = likeInfoBean.get(i);
            int serialId = likeCar.getSerialId();
            int carId = likeCar.getCarId();
            // Only the last pair skips the comma: series 10 and 11 with cars 20 and 21 give
            // "10_20,11_21".
            if (i == likeInfoBean.size() - 1) {
                selectedCarIds += serialId +"_"+carId;
            } else {
                selectedCarIds += serialId +"_"+carId  + ",";
            }
        }
        mLlRecommend.setVisibility(View.VISIBLE);
        mRlvRecommendCar.setLayoutManager(new LinearLayoutManager(this));
        mRlvRecommendCar.setNestedScrollingEnabled(false);
        // The adapter is created once with the first list and registered for row clicks; later
        // calls only notify it of changes.
        if (recommendCarAdapter == null) {
            recommendCarAdapter = new RecommendCarAdapter(this, likeInfoBean);
            recommendCarAdapter.setOnAskPriceClickListener(this);
            mRlvRecommendCar.setAdapter(recommendCarAdapter);
        } else {
            recommendCarAdapter.notifyDataSetChanged();
        }
    }

    /**
     * The view binding routes clicks on clues_iamgeview_close here; the id check limits the action
     * to that view.
     */
    @OnClick(2131492907)
    public void onViewClicked(View view) {
        if (view.getId() == com.ralvadex.clues.R.id.clues_iamgeview_close) {
            finishWithResult();
        }
    }

    private void finishWithResult() {
        // The result code is set before finish so the caller receives RESULT_CODE_CLOSE.
        setResult(RESULT_CODE_CLOSE);
        finish();
    }

    @Override
    public void onRequestSuccess(String tag, Object result) {
        switch (tag) {
            case GET_LIKE_INFO_TAG:
                // A null result or one of another type is ignored, leaving the section untouched.
                if (result != null && result instanceof LikeInfoBean) {
                    LikeInfoBean likeInfoBean = (LikeInfoBean) result;
                    // Stored before display so that showAskPriceDone can reuse the same list.
                    likeInfoList = likeInfoBean.getLikeInfo();
                    showRecommendCars(likeInfoList);
                }
                break;
            case GET_BATCH_ADD_TAG:
                // Dismissing the dialog greys out the buttons.
                DialogBuilder.newBuilder().setTitle("提交成功").setMessage("销售顾问会尽快与您联系").setButtons(new DialogButton[]{new DialogButton() {
                    @Override
                    public String text() {
                        return "知道了";
                    }

                    @Override
                    public DialogClickListener clickListener() {
                        return new DialogClickListener() {
                            @Override
                            public void onClick(Dialog dialog) {
                                dialog.dismiss();
                                showAskPriceDone();
                            }
                        };
                    }
                }}).create(PriceAskSuccessActivity.this).show();
                break;
            case SAVE_DEALER_ENQUIRY_TAG:
                // Confirmation for a single-row inquiry: it is made non-cancelable, so only its
                // button closes it, and that button tracks the tap before dismissing.
                Dialog dialog = DialogBuilder.newBuilder().setTitle("提交成功").setMessage("销售顾问会尽快与您联系").setButtons(new DialogButton[]{new DialogButton() {
                    @Override
                    public String text() {
                        return "知道了";
                    }

                    @Override
                    public DialogClickListener clickListener() {
                        return new DialogClickListener() {
                            @Override
                            public void onClick(Dialog dialog) {
                                EventorUtils2.trackClickRefIdType("wozhidaole",serialId,"car_model");
                                if (dialog != null && dialog.isShowing()) {
                                    dialog.dismiss();
                                }

                            }
                        };
                    }
                }}).create(this);
                dialog.setCancelable(false);
                dialog.show();
                break;
        }
    }

    @Override
    public void onRequestStart(String tag) {
    }


    @Override
    public void onRequestFail(String tag, Throwable e) {
        // Only batch failures show an error toast; like-info and single-inquiry failures produce
        // no message here.
        if (GET_BATCH_ADD_TAG.equals(tag)) {
            ToastUtils.showError(e.getMessage());
        }
    }


    @Override
    public void onAskPriceClicked(String refType, TextView tvAskPrice) {
        // Tracking uses the page's serialId, not the tapped row's, and runs even when the protocol
        // box is unticked.
        EventorUtils2.trackClickRefTypeContent("xundijia",this.serialId, "car_model");
        if (agreementChecked) {
            // The row's button is marked and disabled before the request is sent, so it stays
            // marked even if the request fails.
            tvAskPrice.setText("已询价");
            tvAskPrice.setTextColor(ContextCompat.getColor(PriceAskSuccessActivity.this, com.ralvadex.clues.R.color.clues_c_CCCCCC));
            tvAskPrice.setBackgroundResource(com.ralvadex.clues.R.drawable.clues_shape_100dp_eeeeee);
            tvAskPrice.setOnClickListener(null);
            // Sends an inquiry for this page's serialId with the name and mobile from the intent;
            // success returns under SAVE_DEALER_ENQUIRY_TAG.
            presenter.saveDefaultEnquiry(SAVE_DEALER_ENQUIRY_TAG, serialId, name, mobile, "xundijia", "xundijiachenggongye", "", StringDefaults.orEmpty(Eventor.getLastPage()));
            presenter.postClueTd("td", PriceAskSuccessActivity.this,this);
        } else {
            ToastUtils.show("请勾选隐私协议");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposes the config subscription so its callback cannot touch views after the activity
        // is destroyed.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }
}
