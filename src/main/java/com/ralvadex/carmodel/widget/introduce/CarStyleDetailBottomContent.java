/*
 * A floating bottom bar for a car style detail page. It picks one of three layouts from the sale
 * status, wires their buttons, and then rewrites button labels as async results arrive.
 * bindCarStyle stores the ids, normalizes the status and inflates the layout; for status "1" it
 * requests loan data, and a successful loan response then triggers a minimum-price request.
 * Price-drop subscription state is read by queryNotifyState and flipped by clicks, and all
 * responses are routed by tag through onRequestSuccess and onRequestFail. Bind before querying
 * notify state, because the first getMainView call fixes the layout from whatever status is set at
 * that moment; call release when the host goes away.
 */
package com.ralvadex.carmodel.widget.introduce;

import presenter2.Consumer;
import presenter2.RequestListener;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.CarModelIntelligentLoanBean;
import com.ralvadex.carmodel.bean.MinPriceBean;
import com.ralvadex.carmodel.bean.ReduceNotifyBean;
import com.ralvadex.carmodel.bean.ReduceSubscribeBean;
import com.ralvadex.carmodel.bean.ResDraroNoCarBean;
import com.ralvadex.carmodel.model.CarIntroduceModel;
import com.ralvadex.carmodel.model.CarNotifyModel;
import com.ralvadex.carmodel.utils.AppInfoUtils;
import com.ralvadex.carmodel.utils.CityChooseNavigator;
import com.ralvadex.carmodel.utils.CollectionUtils;
import com.ralvadex.carmodel.utils.ConsultTextManager;
import com.ralvadex.carmodel.utils.EventReporter;
import com.ralvadex.carmodel.utils.ModuleRouter;
import com.ralvadex.carmodel.utils.PriceAskIntents;
import com.ralvadex.carmodel.utils.StringUtils;
import com.ralvadex.carmodel.widget.dialog.AskSellerDialogActivity;
import com.ralvadex.carmodel.widget.dialog.SubscribeReducePriceSuccessDialog;
import com.ralvadex.data.Eventor;
import com.ralvadex.libcommon.config.finals.ConfigReader;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.libcommon.tools.Router2;
import com.ralvadex.libcommon.tools.ToastUtils;
import com.drarono.router.Router;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * 车款详情底部浮层View
 * 1：在售
 * 2：停售
 * 4：待上市
 * 8：预售
 */
public class CarStyleDetailBottomContent extends FrameLayout implements RequestListener, View.OnClickListener {

    /**
     * Subscription of the off-market hint config read. It is disposed in release separately from
     * the list below.
     */
    private Disposable detailDisposable;
    /**
     * Normalized status set by updateSaleStatus. getMainView uses it to choose the layout, and "1"
     * gates the loan requests.
     */
    private String saleStatus;
    /**
     * inflate with this as the root attaches the layout and returns this container itself. The
     * null check therefore only records whether a layout has been inflated yet.
     */
    private View mainView;
    /**
     * Request tags, passed to the models and compared in onRequestSuccess and onRequestFail to
     * tell the callbacks apart.
     */
    private final String loanTag = "S_TAG_INTELLIGENT_LOAN";
    private final String removeNotifyTag = "S_TAG_REMOVE_NOTIFY";
    private final String addNotifyTag = "S_TAG_ADD_NOTIFY";
    private final String getNotifyTag = "S_TAG_GET_NOTIFY";

    private String serialId = "";
    private String masterId = "";
    private String carId = "";
    private String serialName = "";
    /**
     * Time of the last accepted price-drop button click, used for a 500 ms debounce in onClick.
     */
    private long lastClickTime = 0L;
    /**
     * Handles of the entrance text fetch and the notify requests, disposed together in release.
     */
    private List<Disposable> disposables = new ArrayList<>();
    /**
     * Reference total price from the min-price response. When non-empty, the ask button opens the
     * transaction-price dialog instead of the city chooser.
     */
    private String minPrice;

    private static final String TAG_GET_SERIAL_MIN_PRICE = "S_TAG_GET_SERIAL_MIN_PRICE";

    public CarStyleDetailBottomContent(@NonNull Context context) {
        super(context);
    }

    public CarStyleDetailBottomContent(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CarStyleDetailBottomContent(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 更新售卖状态
     */
    public void updateSaleStatus(String status, String reducePrice) {
        // Upcoming ("4") or presale ("8") cars that carry a reduce-price value are treated as on
        // sale. For example, ("8", "x") gives "1", ("8", null) stays "8", and ("2", "x") stays
        // "2".
        this.saleStatus = ("4".equalsIgnoreCase(status) || "8".equals(status)) && !TextUtils.isEmpty(reducePrice) ? "1" : status;
    }

    /**
     * Default label of the ask button. The fetched entrance text replaces it, and it is the first
     * line of the two-line label built from loan inquiry data.
     */
    private String reservePriceText = "询底价";

    /**
     * Inflates a layout only on the first call, so a later status change does not swap layouts.
     * Statuses "4" and "8" get the off-market layout, "2" gets the off-sales layout, and anything
     * else, including null, gets the on-market layout.
     */
    public View getMainView() {
        if (mainView == null) {
            if ("4".equalsIgnoreCase(saleStatus) || "8".equalsIgnoreCase(saleStatus)) {
                // Clears any existing children so the container holds only the chosen layout.
                removeAllViews();
                mainView = inflate(getContext(), R.layout.carmodel_car_style_detail_off_market_bottom_content, this);
                TextView textView = (TextView) mainView.findViewById(R.id.carmodel_off_market);
                textView.setOnClickListener(this);
                loadOffMarketHint(textView);
            } else if ("2".equalsIgnoreCase(saleStatus)) {
                removeAllViews();
                mainView = inflate(getContext(), R.layout.carmodel_car_style_detail_off_sales_bottom_content, this);
                TextView textView = (TextView) mainView.findViewById(R.id.carmodel_off_sales);
                textView.setOnClickListener(this);
            } else {
                removeAllViews();
                mainView = inflate(getContext(), R.layout.carmodel_car_style_detail_on_market_bottom_content, this);
                mainView.findViewById(R.id.carmodel_contact_seller).setOnClickListener(this);
                mainView.findViewById(R.id.carmodel_reduce_notify_text).setOnClickListener(this);
                // The price-drop button is shown only when a reduce-price flag was bound.
                mainView.findViewById(R.id.carmodel_reduce_notify_text).setVisibility(TextUtils.isEmpty(reducePriceFlag) ? GONE : VISIBLE);
                mainView.findViewById(R.id.carmodel_reduce_price_remind).setOnClickListener(this);
                TextView v = (TextView) mainView.findViewById(R.id.carmodel_ask_reserve_price);
                // Fetches the entrance label asynchronously. A non-empty result updates both the
                // button and reservePriceText, so that a loan label built later starts with the
                // fetched text.
                disposables.add(ConsultTextManager.getInstance().fetchEntranceText(new Consumer<String>() {
                    @Override
                    public void accept(String t) throws Exception {
                        if (!TextUtils.isEmpty(t)) {
                            reservePriceText = t;
                            v.setText(t);
                        }

                    }
                }));
                mainView.findViewById(R.id.carmodel_ask_reserve_price).setOnClickListener(this);
            }
        }

        return mainView;
    }

    /**
     * Replaces the off-market hint with text from the config entry. A null entry, a missing
     * section or empty text keeps the layout's own text, and read errors are ignored.
     */
    private void loadOffMarketHint(TextView textView) {
        detailDisposable = ConfigReader.<ResDraroNoCarBean>read("draronoCar_jisu", ResDraroNoCarBean.class)
                .subscribe(new Consumer<ResDraroNoCarBean>() {
                               @Override
                               public void accept(ResDraroNoCarBean data) throws Exception {
                                   if (data == null) {
                                       return;
                                   }

                                   ResDraroNoCarBean.shangShiTiXing shangShiTiXing = data.shangShiTiXing;
                                   if (shangShiTiXing == null) {
                                       return;
                                   }


                                   if (!com.ralvadex.libcommon.tools.StringUtils.isEmpty(shangShiTiXing.getText())) {
                                       textView.setText(shangShiTiXing.getText());
                                   }
                               }
                           }, new Consumer<Throwable>() {
                               @Override
                               public void accept(Throwable t) throws Exception {

                               }
                           }
                );
    }

    /**
     * Flag stored by both bind methods. It controls price-drop button visibility and feeds status
     * normalization.
     */
    private String reducePriceFlag;

    /**
     * 获取底部信息
     */
    public void bindCarStyle(String carId, String serialId, String masterId, String saleStatus, String reducePriceFlag) {
        setSerialId(serialId);
        setMasterId(masterId);
        setCarId(carId);
        this.reducePriceFlag = reducePriceFlag;
        updateSaleStatus(saleStatus, reducePriceFlag);
        getMainView();
        if ("1".equalsIgnoreCase(this.saleStatus)) {
            CarIntroduceModel.getsInstance().getClueButton(loanTag, getSerialId(), this.carId, this);
        }
    }

    /**
     * Repeats the loan request with the current ids without rebinding. It does nothing unless the
     * normalized status is "1".
     */
    public void refreshLoanClue() {
        if ("1".equalsIgnoreCase(this.saleStatus)) {
            CarIntroduceModel.getsInstance().getClueButton(loanTag, getSerialId(), this.carId, this);
        }
    }

    /**
     * Same as bindCarStyle but without the loan request, so neither loan data nor the minimum
     * price is fetched.
     */
    public void bindCarStyleBasic(String carId, String serialId, String masterId, String saleStatus, String reducePriceFlag) {
        setSerialId(serialId);
        setMasterId(masterId);
        setCarId(carId);
        this.reducePriceFlag = reducePriceFlag;
        updateSaleStatus(saleStatus, reducePriceFlag);
        getMainView();
    }

    /**
     * Logged-in users get their status from the server. Otherwise the button is drawn unsubscribed
     * directly, since any status other than 0 means unsubscribed.
     */
    public void queryNotifyState(String serialId) {
        if (ModuleRouter.isLoggedIn()) {
            disposables.add(CarNotifyModel.getsInstance().getNotifyCar(getNotifyTag, serialId, this.carId, 1, this));
        } else {
            updateNotifyButton(1);
        }
    }

    /**
     * True when the last known status was 0. toggleNotify uses it to choose between delete and
     * add.
     */
    private boolean subscribed;

    @Override
    public void onRequestStart(String tag) {

    }

    /**
     * Dispatches on the request tag. Each branch checks the result type before casting, so
     * unexpected result types are dropped.
     */
    @Override
    public void onRequestSuccess(String tag, Object result) {
        if (tag.equalsIgnoreCase(loanTag)) {
            if (result instanceof CarModelIntelligentLoanBean) {
                // The min-price request is issued only here, so the minimum price is fetched only
                // after a successful loan response.
                CarIntroduceModel.getsInstance().getSerialMinPrice(TAG_GET_SERIAL_MIN_PRICE, getSerialId(), this);
                CarModelIntelligentLoanBean bean = (CarModelIntelligentLoanBean) result;
                CarModelIntelligentLoanBean.Inquiry inquiry = bean.getInquiry();
                if (inquiry != null) {
                    inquiry.getCrdId();
                    String rightInfo = inquiry.getShowText();
                    if (!com.ralvadex.libcommon.tools.StringUtils.isEmpty(rightInfo)) {
                        TextView textView = (TextView) mainView.findViewById(R.id.carmodel_ask_reserve_price);
                        // With label "A" and rightInfo "B", askText is "A\nB" (length 3). The span
                        // covers 2..3, so only "B" is drawn at 9 dip, because the true flag means
                        // dip units.
                        String askText = reservePriceText + "\n" + rightInfo;
                        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(askText);
                        AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(9, true);
                        spannableStringBuilder.setSpan(absoluteSizeSpan, askText.length() - rightInfo.length(), askText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        textView.setText(spannableStringBuilder);
                    }
                }

                CarModelIntelligentLoanBean.Loan loan = bean.getLoan();
                if (loan != null) {
                    final String flag = loan.getFlag();
                    // A one-element array holding the schema, which the click listener below
                    // reads.
                    final String[] schems = new String[]{loan.getSchema()};
                    String leftInfo = loan.getText();
                    String rightInfo = loan.getShowText();
                    TextView view = (TextView) getMainView().findViewById(R.id.carmodel_reduce_price_remind);
                    // The button is shown only when both the text and the schema are non-empty;
                    // otherwise its visibility is left as the layout set it.
                    if (view != null && !com.ralvadex.libcommon.tools.StringUtils.isEmpty(leftInfo) && !com.ralvadex.libcommon.tools.StringUtils.isEmpty(schems[0])) {
                        view.setVisibility(VISIBLE);
                        view.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if ("1".equals(flag)) {
                                    EventReporter.trackRegionRefClick("yichehuidaikuanmaiche", serialId, "car_model", "difu");
                                } else {
                                    EventReporter.trackRegionRefClick("yipaidaikuanmaiche", serialId, "car_model", "difu");
                                }
                                // Appends crgn and the current page title to the schema with "&"
                                // and routes to the result.
                                Router2.build(schems[0] + "&crgn=difu&ptitle=" + StringUtils.nullToEmpty(Eventor.getCurrentPage())).go(getContext());
                            }
                        });
                        view.setText(StringUtils.nullToEmpty(leftInfo));
                        // A smaller second line is added only for flags "1" and "2". Other flags
                        // show the single-line text set above.
                        if (!com.ralvadex.libcommon.tools.StringUtils.isEmpty(rightInfo) && ("1".equals(flag) || "2".equals(flag))) {
                            leftInfo = leftInfo + "\n" + rightInfo;
                            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(leftInfo);
                            AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(9, true);
                            spannableStringBuilder.setSpan(absoluteSizeSpan, leftInfo.length() - rightInfo.length(), leftInfo.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            view.setText(spannableStringBuilder);
                        }
                    }
                }
            }
        } else if (addNotifyTag.equals(tag)) {
            if (result instanceof ReduceSubscribeBean) {
                ReduceSubscribeBean data = (ReduceSubscribeBean) result;
                // Status 0 means success. The dialog is created once and reused. It lists dealers
                // only when two or more come back, fewer gives a toast, and a null list gives
                // neither. The button becomes subscribed even when the context is not an Activity.
                if (data.status == 0) {
                    if (getContext() instanceof Activity) {
                        if (subscribeSuccessDialog == null) {
                            subscribeSuccessDialog = new SubscribeReducePriceSuccessDialog((Activity) getContext());
                            subscribeSuccessDialog.setCanceledOnTouchOutside(false);
                        }
                        if (data.vendorList != null) {
                            if (data.vendorList.size() >= 2) {
                                subscribeSuccessDialog.setDealers(data.vendorList, serialId, carId);
                                if (!subscribeSuccessDialog.isShowing()) {
                                    subscribeSuccessDialog.show();
                                }
                            } else {
                                ToastUtils.showToast("降价订阅成功！");
                            }
                        }
                    }
                    updateNotifyButton(0);
                }
            }
        } else if (removeNotifyTag.equals(tag)) {
            if (result instanceof ReduceNotifyBean) {
                if (((ReduceNotifyBean) result).status == 0) {
                    ToastUtils.showToast("已取消降价订阅");
                }
                // The toast needs status 0, but the button is reset to unsubscribed for any
                // ReduceNotifyBean result.
                updateNotifyButton(1);
            }
        } else if (getNotifyTag.equals(tag)) {
            if (result instanceof ReduceNotifyBean) {
                // The server status is passed straight through: 0 draws subscribed and any other
                // value draws unsubscribed.
                updateNotifyButton(((ReduceNotifyBean) result).status);
            }
        } else if (com.ralvadex.libcommon.tools.StringUtils.isEqual(TAG_GET_SERIAL_MIN_PRICE, tag)) {
            if (result instanceof MinPriceBean) {
                // A non-empty reference price relabels the ask button, and onClick then routes by
                // minPrice.
                minPrice = ((MinPriceBean) result).referTotalPrice;
                if (!TextUtils.isEmpty(minPrice)) {
                    TextView textView = (TextView) mainView.findViewById(R.id.carmodel_ask_reserve_price);
                    textView.setText("查成交价");
                }
            }
        }
    }

    /**
     * Redraws the icon and text for the status and records it in subscribed. The width is copied
     * from the contact-seller button only after that button has a measured width, which is 0
     * before its first layout pass.
     */
    private void updateNotifyButton(int status) {
        subscribed = (status == 0);
        final TextView reduceTv = (TextView) getMainView().findViewById(R.id.carmodel_reduce_notify_text);
        if (reduceTv != null) {
            reduceTv.setCompoundDrawablesWithIntrinsicBounds(null, subscribed ? ResourceUtils.getDrawable(R.drawable.carmodel_reduce_img_selected) : ResourceUtils.getDrawable(R.drawable.carmodel_img_reduce_unselected), null, null);
            reduceTv.setText(subscribed ? "已订阅" : "降价提醒");
            if (getMainView().findViewById(R.id.carmodel_contact_seller) != null && getMainView().findViewById(R.id.carmodel_contact_seller).getMeasuredWidth() != 0) {
                reduceTv.getLayoutParams().width = getMainView().findViewById(R.id.carmodel_contact_seller).getMeasuredWidth();
            }
        }
    }

    @Override
    public void onRequestFail(String tag, Throwable e) {
        // On loan failure, the loan button is still shown with the layout's own text and click
        // handling. Failures of other tags only produce toasts.
        if (tag.equalsIgnoreCase(loanTag)) {
            TextView view = (TextView) getMainView().findViewById(R.id.carmodel_reduce_price_remind);
            if (view != null) {
                view.setVisibility(VISIBLE);
            }
        } else if (tag.equals(addNotifyTag)) {
            ToastUtils.showToast("订阅失败");
        } else if (tag.equals(removeNotifyTag)) {
            ToastUtils.showToast("取消降价订阅失败！");
        }
    }

    /**
     * Reports whether the host is an Activity that is not finishing. It is false for any other
     * context.
     */
    @Override
    public boolean canReceive() {
        return getContext() != null && getContext() instanceof Activity && !((Activity) getContext()).isFinishing();
    }

    public String getSerialId() {
        return serialId;
    }

    public void setSerialId(String serialId) {
        this.serialId = serialId;
    }

    public void setMasterId(String masterId) {
        this.masterId = masterId;
    }

    public String getCarId() {
        return carId;
    }

    public void setCarId(String carId) {
        this.carId = carId;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.carmodel_reduce_notify_text) {
            final long currentTime = System.currentTimeMillis();
            // For example, clicks at 1000 ms and 1400 ms accept only the first, since 400 is not
            // over 500; a click at 1600 ms is accepted.
            if (currentTime - lastClickTime > 500) {
                lastClickTime = currentTime;
                toggleNotify();
            }
        } else if (id == R.id.carmodel_contact_seller) {
            EventReporter.trackClick("lianxixiaoshou");
            final Intent intent = AskSellerDialogActivity.createIntent(getContext(), carId, AppInfoUtils.getPrimaryConfig(), 2, serialId, "difu");
            getContext().startActivity(intent);
        } else if (id == R.id.carmodel_reduce_price_remind) {
            // The router call returns an Object that is cast to the Intent it builds for the
            // dealer loan dialog.
            Intent intent = (Intent) Router.callMethod()
                    .setServicePath("ralvadex://draronoApp/clues.core")
                    .setMethodValue("openDealerLoanDialogActivity")
                    .addMethodParams("key_activity", getContext())
                    .addMethodParams("key_serialId", serialId)
                    .addMethodParams("key_carId", carId)
                    .addMethodParams("key_ctitle", "jiangjiatixing")
                    .addMethodParams("key_ptitle", "chekuanye")
                    .addMethodParams("key_crgn", "")
                    .execute();
            getContext().startActivity(intent);
        } else if (id == R.id.carmodel_ask_reserve_price) {
            // With a reference price the transaction-price dialog opens; without one, a click
            // event is reported and the city chooser opens.
            if (!com.ralvadex.libcommon.tools.StringUtils.isEmpty(minPrice)) {
                //有参考成交价
                getContext().startActivity(PriceAskIntents.createPriceAskTransactionDialogIntent(getContext(), StringUtils.nullToEmpty(getSerialId() + ""), StringUtils.nullToEmpty(carId), "xundijia", Eventor.getCurrentPage(), "difuchachengjiao", StringUtils.nullToEmpty(minPrice)));
                EventReporter.trackRegionRefClick("xundijia", getSerialId(), "car_model", "difuchachengjiao");
            } else {
                //无参考成交价
                new EventReporter.Builder().setType(Eventor.Type.CLICK).setCtitle("xundijia").setCrgn("difu").setRefid(serialId).build().report();
                CityChooseNavigator.launchCityChoose(getContext(), serialId, this.carId, "xundijia", "chekuanye", "difu");
            }
        } else if (id == R.id.carmodel_off_market) {
            EventReporter.trackRefClick("shangshitixing", serialId);
            Intent intent = (Intent) Router.callMethod()
                    .setServicePath("ralvadex://draronoApp/clues.core")
                    .setMethodValue("openCarOnMarketRemindActivity")
                    .addMethodParams("key_activity", getContext())
                    .addMethodParams("key_serialId", serialId)
                    .addMethodParams("key_carId", carId)
                    .addMethodParams("key_from", "chekuanye")
                    .execute();
            getContext().startActivity(intent);
        } else if (id == R.id.carmodel_off_sales) {
            EventReporter.trackRegionRefOnlyClick("ershouche", "difu", serialId);
            // The cast requires the view to be hosted directly by an Activity.
            ModuleRouter.openTaoCheTradeFilterParam((Activity) getContext(), serialId, masterId, StringUtils.nullToEmpty(serialName));
        }
    }

    /**
     * Disposes the config subscription, dismisses the dialog, and disposes every tracked request
     * handle. Exceptions during that loop are swallowed.
     */
    public void release() {
        if (detailDisposable != null && !detailDisposable.isDisposed()) {
            detailDisposable.dispose();
        }
        if (subscribeSuccessDialog != null) {
            subscribeSuccessDialog.dismiss();
        }
        if (!CollectionUtils.isEmpty(disposables)) {
            try {
                for (Disposable d : disposables) {
                    if (!d.isDisposed()) {
                        d.dispose();
                    }
                }
            } catch (Exception e) {
            }
        }
    }

    public void setSerialName(String serialName) {
        this.serialName = serialName;
    }

    private SubscribeReducePriceSuccessDialog subscribeSuccessDialog;

    /**
     * Logged-in users get a delete or add request chosen by subscribed, and the response redraws
     * the button through onRequestSuccess. Others are shown the login dialog, which again needs an
     * Activity context.
     */
    private void toggleNotify() {
        if (ModuleRouter.isLoggedIn()) {
            if (subscribed) {
                EventReporter.trackRegionRefClick("quxiaojiangjiatixing", serialId, "car_model", "difu");
                disposables.add(CarNotifyModel.getsInstance().deleteNotifyCar(removeNotifyTag, getSerialId(), carId, 1, this));
            } else {
                EventReporter.trackRegionRefClick("jiangjiatixing", serialId, "car_model", "difu");
                disposables.add(CarNotifyModel.getsInstance().addNotifyCar(addNotifyTag, getSerialId(), carId, 1, this));
            }
        } else {
            ModuleRouter.showGoLoginDialog((Activity) getContext());
        }
    }
}
