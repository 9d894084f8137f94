/*
 * Builds the bottom bar of a car-series summary page, inflating one of three layouts chosen by the
 * sale status and wiring its buttons to price-ask, dealer-contact, loan, launch-reminder, used-car
 * and price-drop-notification actions. Callers set the car info through setCarInfo/applyCarInfo,
 * which stores the ids, sale status and page source before the first inflation. For the "1" status
 * the bar then requests clue-button data, and a successful reply triggers a minimum-price request;
 * both replies come back through the CarModelView callbacks, routed by tag. Price-drop state is
 * kept in notifySubscribed and redrawn by updateNotify, which also listens on the default
 * EventBus. release must be called to dismiss the dialog, dispose the tracked subscriptions and
 * unregister from the bus.
 */
package com.ralvadex.carmodel.widget.introduce;

import presenter2.CarModelView;
import presenter2.Consumer;
import presenter2.ResultObserver;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.CarModelIntelligentLoanBean;
import com.ralvadex.carmodel.bean.MinPriceBean;
import com.ralvadex.carmodel.bean.ReduceNotifyBean;
import com.ralvadex.carmodel.bean.ReduceSubscribeBean;
import com.ralvadex.carmodel.bean.ResDraroNoCarBean;
import com.ralvadex.carmodel.bean.event.CarmodelCollectEvent;
import com.ralvadex.carmodel.model.CarIntroduceModel;
import com.ralvadex.carmodel.model.CarNotifyModel;
import com.ralvadex.carmodel.utils.AppInfoUtils;
import com.ralvadex.carmodel.utils.CollectionUtils;
import com.ralvadex.carmodel.utils.ConsultTextManager;
import com.ralvadex.carmodel.utils.EventReporter;
import com.ralvadex.carmodel.utils.ModuleRouter;
import com.ralvadex.carmodel.utils.PriceAskIntents;
import com.ralvadex.carmodel.widget.dialog.AskSellerDialogActivity;
import com.ralvadex.carmodel.widget.dialog.SubscribeReducePriceSuccessDialog;
import com.ralvadex.data.Eventor;
import com.ralvadex.libcommon.config.finals.ConfigReader;
import com.ralvadex.libcommon.tools.Router2;
import com.ralvadex.libcommon.tools.StringUtils;
import com.ralvadex.libcommon.tools.ToastUtils;
import com.drarono.router.Router;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 车系总述底部库存区文本切换Layout
 */
public class CarModelIntroduceBottomContent extends FrameLayout implements CarModelView, View.OnClickListener {

    /**
     * Request tags passed to the model singletons; onRequestSuccess and onRequestFail compare
     * against these to decide which reply they are handling.
     */
    private static final String TAG_REMOVE_NOTIFY = "S_TAG_REMOVE_NOTIFY";
    private static final String TAG_ADD_NOTIFY = "S_TAG_ADD_NOTIFY";
    private static final String TAG_GET_NOTIFY = "S_TAG_GET_NOTIFY";
    private static final String TAG_INTELLIGENT_LOAN = "S_TAG_INTELLIGENT_LOAN";
    private static final String TAG_GET_SERIAL_MIN_PRICE = "S_TAG_GET_SERIAL_MIN_PRICE";
    /**
     * Holds the inflated bar; because inflate attaches to this view and returns the root, it
     * refers to this FrameLayout itself once set.
     */
    private View mainView;
    private Disposable loanDisposable;
    /**
     * Kept as a string so inflateBottomView can compare it with "1", "2", "4" and "8"; it stays
     * null until setSaleStatus runs, in which case no layout matches.
     */
    private String saleStatus;
    private String serialId = "";
    private String masterId = "";
    /**
     * An empty page source hides the price-drop notification entry in the "1" layout.
     */
    private String pageSource = "";
    private String serialName = "";
    /**
     * True when the last status event carried 0; toggleNotify reads it to choose between removing
     * and adding the subscription.
     */
    private boolean notifySubscribed;
    /**
     * Time in milliseconds of the last accepted notification click, used for the 500 ms debounce
     * in onClick.
     */
    private long lastClickTime = 0;
    private SubscribeReducePriceSuccessDialog reducePriceDialog;
    /**
     * Every subscription started here is collected so that release can dispose them together;
     * entries are never removed, so the list grows with each request.
     */
    private List<Disposable> disposables = new ArrayList<>();
    /**
     * Set when the login prompt is shown from toggleNotify, so that queryNotifyStatusIfIdle skips
     * the next status query once and then clears it.
     */
    private boolean waitingLogin;
    /**
     * Stays null until a loan reply with non-empty title and schema arrives; openLoan falls back
     * to the router dialog while it is null.
     */
    private CarModelIntelligentLoanBean.Loan loan;
    /**
     * Filled only by the minimum-price reply; when non-empty the ask-price button opens the
     * transaction dialog instead of the leave-info form.
     */
    private String minPrice;

    public CarModelIntroduceBottomContent(@NonNull Context context) {
        super(context);
        // Each constructor registers with the bus, so every instance stays registered until
        // release is called.
        registerBus();
    }

    public CarModelIntroduceBottomContent(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        registerBus();
    }

    public CarModelIntroduceBottomContent(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        registerBus();
    }

    private void registerBus() {
        EventBus.getDefault().register(this);
    }

    /**
     * Converts the int to text, e.g. 1 becomes "1", which is what the equality checks in
     * inflateBottomView expect.
     */
    public void setSaleStatus(int saleStatus) {
        this.saleStatus = saleStatus + "";
    }

    /**
     * Inflates lazily on first access; later calls reuse the existing bar even if the sale status
     * has changed, so a new status needs an explicit inflateBottomView call.
     */
    private View getMainView() {
        if (mainView == null) {
            inflateBottomView();
        }
        return mainView;
    }

    /**
     * The saleStatus and pageSource fields must be set before this runs, since they choose the
     * layout and the visibility of the notify entry; for any other status nothing is inflated and
     * mainView keeps its previous value.
     */
    public void inflateBottomView() {
        //在售
        if ("1".equalsIgnoreCase(saleStatus)) {
            // Clearing children first keeps repeated calls from stacking layouts inside this
            // container.
            removeAllViews();
            mainView = inflate(getContext(), R.layout.carmodel_summarize_on_market_bottom_content, this);
            mainView.findViewById(R.id.carmodel_notify_content).setOnClickListener(this);
            mainView.findViewById(R.id.carmodel_contact_seller).setOnClickListener(this);
            mainView.findViewById(R.id.carmodel_bottom_reduce_price).setOnClickListener(this);

            if (StringUtils.isEmpty(pageSource)) {
                mainView.findViewById(R.id.carmodel_notify_content).setVisibility(GONE);
            } else {
                mainView.findViewById(R.id.carmodel_notify_content).setVisibility(VISIBLE);
            }

            TextView textView = (TextView) mainView.findViewById(R.id.carmodel_bottom_ask_price);
            // Fills the ask-price label with the shared entrance text; the loan and minimum-price
            // replies may overwrite it later.
            disposables.add(ConsultTextManager.getInstance().fetchEntranceText(textView::setText));
            textView.setOnClickListener(this);

            TextView contactSeller = (TextView) mainView.findViewById(R.id.carmodel_contact_seller);
            contactSeller.setText("联系销售");
            contactSeller.setVisibility(VISIBLE);
            // The drawable has no bounds of its own, so they are set to its minimum size before
            // being placed above the text with setCompoundDrawables.
            Drawable drawable = getContext().getResources().getDrawable(R.drawable.carmodel_zongshu_bar_kefu);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            contactSeller.setCompoundDrawables(null, drawable, null, null);

            TextView reduceLoan = (TextView) mainView.findViewById(R.id.carmodel_bottom_reduce_price);
            reduceLoan.setText("贷款买车");
            reduceLoan.setVisibility(VISIBLE);
            // Starts the request chain: this reply lands in onRequestSuccess under
            // TAG_INTELLIGENT_LOAN, which then asks for the minimum price.
            CarIntroduceModel.getsInstance().getClueButton(TAG_INTELLIGENT_LOAN, getSerialId(), "", this);

        } else if ("4".equals(saleStatus) || "8".equals(saleStatus)) {
            // The "4" and "8" statuses share one layout whose reminder button opens the
            // launch-reminder screen and whose text may come from remote config.
            removeAllViews();
            mainView = inflate(getContext(), R.layout.carmodel_summarize_off_market_bottom_content, this);

            mainView.findViewById(R.id.carmodel_on_market_remind).setOnClickListener(this);
            loadShangShiTip((TextView) mainView.findViewById(R.id.carmodel_on_market_remind));
        } else if ("2".equals(saleStatus)) {
            // 停售
            removeAllViews();
            // Only the used-car entry gets a click listener in this layout.
            mainView = inflate(getContext(), R.layout.carmodel_summarize_off_sales_bottom_content, this);
            TextView textView = (TextView) mainView.findViewById(R.id.carmodel_second_car_remind);
            textView.setOnClickListener(this);
        }

    }

    /**
     * Reads a config entry and, when it has a non-empty reminder text, replaces the button label;
     * a null result, a null entranceText or a null reminder object leaves the default label, and
     * errors are ignored.
     */
    private void loadShangShiTip(final TextView remindView) {

        loanDisposable = ConfigReader.read("draronoCar_jisu", ResDraroNoCarBean.class).subscribe(new Consumer<ResDraroNoCarBean>() {
            @Override
            public void accept(ResDraroNoCarBean resentity) {
                if (resentity == null || resentity.entranceText == null) {
                    return;
                }
                ResDraroNoCarBean.shangShiTiXing shangShiTiXing = resentity.shangShiTiXing;
                if (shangShiTiXing == null) {
                    return;
                }
                if (!StringUtils.isEmpty(shangShiTiXing.getText())) {
                    remindView.setText(shangShiTiXing.getText());
                }

            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {

            }
        });
        // Also tracked in the shared list so release disposes the config read if the bar goes away
        // first.
        disposables.add(loanDisposable);
    }

    public void setCarInfo(String sId, String masterId, int saleStatus,String pageSource) {
        applyCarInfo(sId, masterId, saleStatus,pageSource);
    }

    public void setSerialName(String serialName) {
        this.serialName = serialName;
    }

    /**
     * Order matters: pageSource and the sale status are stored before getMainView so the first
     * inflation uses them.
     */
    public void applyCarInfo(String sId, String masterId, int saleStatus,String pageSource) {
        this.pageSource = pageSource;
        setSerialId(sId);
        setMasterId(masterId);
        setSaleStatus(saleStatus);
        getMainView();
    }

    @Override
    public void onRequestSuccess(String tag, Object responsePojo) {
        if (TAG_INTELLIGENT_LOAN.equalsIgnoreCase(tag)) {
            if (responsePojo instanceof CarModelIntelligentLoanBean) {
                // The minimum-price request is sent for every loan reply of the right type, before
                // the reply's own contents are checked.
                CarIntroduceModel.getsInstance().getSerialMinPrice(TAG_GET_SERIAL_MIN_PRICE, getSerialId(), this);
                CarModelIntelligentLoanBean loanBean = (CarModelIntelligentLoanBean) responsePojo;
                CarModelIntelligentLoanBean.Inquiry askPrice = loanBean.getInquiry();
                if (askPrice != null) {
                    askPrice.getCrdId();
                    final String text = askPrice.getShowText();
                    final TextView textView = (TextView) mainView.findViewById(R.id.carmodel_bottom_ask_price);
                    if (!StringUtils.isEmpty(text)) {
                        disposables.add(ConsultTextManager.getInstance().fetchEntranceText(new Consumer<String>() {
                            @Override
                            public void accept(String entranceText) throws Exception {
                                // The span covers only the appended text: with entrance text "AB"
                                // and show text "xyz", the string "AB\nxyz" has length 6, so
                                // characters 3 to 6 are drawn at 9 dip.
                                String entranceString = entranceText + "\n" + text;
                                SpannableStringBuilder textIntro = new SpannableStringBuilder(entranceString);
                                textIntro.setSpan(new AbsoluteSizeSpan(9, true), entranceString.length() - text.length(), entranceString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                textView.setText(textIntro);
                            }
                        }));
                    } else {
                        disposables.add(ConsultTextManager.getInstance().fetchEntranceText(textView::setText));
                    }
                }

                //更新贷款信息
                CarModelIntelligentLoanBean.Loan loanInfo = loanBean.getLoan();
                // The loan entry is rewired only when both the title and the schema are non-empty;
                // otherwise loan is still stored but the button keeps the label and listener set
                // at inflation.
                if (loanInfo != null) {
                    String text = loanInfo.getShowText();
                    String flag = loanInfo.getFlag();
                    String schema = loanInfo.getSchema();
                    String title = loanInfo.getText();
                    this.loan = loanInfo;
                    final TextView mReducePriceText = (TextView) getMainView().findViewById(R.id.carmodel_bottom_reduce_price);
                    if (mReducePriceText != null && !StringUtils.isEmpty(title) && !StringUtils.isEmpty(schema)) {
                        mReducePriceText.setVisibility(VISIBLE);
                        mReducePriceText.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                openLoan();
                            }
                        });
                        mReducePriceText.setText(StringUtils.nullToEmpty(title));
                        // The show text is added as a smaller second line only for flags "1" and
                        // "2"; any other flag leaves just the title.
                        if (!StringUtils.isEmpty(text) && ("1".equals(flag) || "2".equals(flag))) {
                            String entranceString = title + "\n" + text;
                            SpannableStringBuilder textIntro = new SpannableStringBuilder(
                                    entranceString);
                            textIntro
                                    .setSpan(new AbsoluteSizeSpan(9, true), entranceString.length() - text.length(),
                                            entranceString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            mReducePriceText.setText(textIntro);
                        }
                    }
                }

            }
        } else if (TAG_ADD_NOTIFY.equals(tag)) {
            if (responsePojo instanceof ReduceSubscribeBean) {
                ReduceSubscribeBean bean = (ReduceSubscribeBean) responsePojo;
                // A status of 0 counts as success; on success the bar always switches to the
                // subscribed state, while the dialog or toast appears only when the context is an
                // Activity.
                if (bean.status == 0) {
                    if (getContext() instanceof Activity) {
                        // The dialog is created once and reused for later subscriptions, and
                        // release dismisses it.
                        if (reducePriceDialog == null) {
                            reducePriceDialog = new SubscribeReducePriceSuccessDialog((Activity) getContext());
                            reducePriceDialog.setCanceledOnTouchOutside(false);
                        }
                        // Two or more vendors fill and show the dealer dialog; zero or one vendor
                        // gives only a toast, and a null list shows nothing.
                        if (bean.vendorList != null) {
                            if (bean.vendorList.size() >= 2) {
                                reducePriceDialog.setDealers(bean.vendorList, serialId, "");
                                if (!reducePriceDialog.isShowing()) {
                                    reducePriceDialog.show();
                                }
                            } else {
                                ToastUtils.show("降价订阅成功！");
                            }
                        }
                    }
                    updateNotify(new CarmodelCollectEvent(0));
                }
            }
        } else if (TAG_REMOVE_NOTIFY.equals(tag)) {
            if (responsePojo instanceof ReduceNotifyBean) {
                final ReduceNotifyBean bean = (ReduceNotifyBean) responsePojo;
                // The toast appears only for status 0, but the bar switches to unsubscribed for
                // any reply of this type.
                if (bean.status == 0) {
                    ToastUtils.show("已取消降价订阅");
                }
                updateNotify(new CarmodelCollectEvent(1));
            }
        } else if (TAG_GET_NOTIFY.equals(tag)) {
            if (responsePojo instanceof ReduceNotifyBean) {
                final ReduceNotifyBean bean = (ReduceNotifyBean) responsePojo;
                // The server status is passed through unchanged, so only a status of 0 shows the
                // subscribed state.
                updateNotify(new CarmodelCollectEvent(bean.status));
            }
        } else if (StringUtils.isEqual(TAG_GET_SERIAL_MIN_PRICE, tag)) {
            // The ask-price button gets the fixed transaction-price label only when a non-empty
            // reference price arrives.
            if (responsePojo instanceof MinPriceBean) {
                this.minPrice = ((MinPriceBean) responsePojo).referTotalPrice;
                if (!StringUtils.isEmpty(minPrice)) {
                    ((TextView) mainView.findViewById(R.id.carmodel_bottom_ask_price)).setText("查成交价");
                }
            }
        }
    }

    /**
     * Called both directly from the reply handlers and by the bus on the main thread for events
     * posted elsewhere.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateNotify(CarmodelCollectEvent event) {
        this.notifySubscribed = event.getNotifyStatus() == 0;
        ((ImageView) getMainView().findViewById(R.id.carmodel_reduce_notify_image)).setImageDrawable(notifySubscribed ? ContextCompat.getDrawable(getContext(), R.drawable.carmodel_reduce_img_selected) : ContextCompat.getDrawable(getContext(), R.drawable.carmodel_img_reduce_unselected));
        TextView textView = (TextView) getMainView().findViewById(R.id.carmodel_reduce_notify_txt);
        textView.setText(notifySubscribed ? "已订阅" : "降价提醒");
        // Measured width is non-zero only after a layout pass; once it is, the notify label is
        // sized to the contact-seller button's width.
        if (null != getMainView().findViewById(R.id.carmodel_contact_seller) && getMainView().findViewById(R.id.carmodel_contact_seller).getMeasuredWidth() != 0) {
            textView.getLayoutParams().width = getMainView().findViewById(R.id.carmodel_contact_seller).getMeasuredWidth();
        }
    }

    @Override
    public void onRequestFail(String tag, Throwable throwable) {
        // A failed clue request still leaves the loan button visible; since loan stays null,
        // clicking it uses the router dialog path.
        if (TAG_INTELLIGENT_LOAN.equalsIgnoreCase(tag)) {
            TextView mReducePriceText = (TextView) getMainView().findViewById(R.id.carmodel_bottom_reduce_price);
            if (mReducePriceText != null) {
                mReducePriceText.setVisibility(VISIBLE);
            }
        } else if (TAG_ADD_NOTIFY.equals(tag)) {
            ToastUtils.show("订阅失败");
        } else if (TAG_REMOVE_NOTIFY.equals(tag)) {
            ToastUtils.show("取消降价订阅失败！");
        }
    }

    @Override
    public void onRequestStart(String tag) {

    }

    /**
     * Reports readiness only while the context is an Activity that is not finishing.
     */
    @Override
    public boolean canReceive() {
        return getContext() != null && getContext() instanceof Activity && !((Activity) getContext()).isFinishing();
    }

    /**
     * Dismisses the dialog, disposes each undisposed subscription while swallowing any exception,
     * and unregisters from the bus.
     */
    public void release() {
        if (reducePriceDialog != null) {
            reducePriceDialog.dismiss();
        }

        if (!CollectionUtils.isEmpty(disposables)) {
            try {
                for (Disposable disposable : disposables) {
                    if (!disposable.isDisposed()) {
                        disposable.dispose();
                    }
                }
            } catch (Exception e) {
            }

        }

        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.carmodel_notify_content) {
            long currentTime = System.currentTimeMillis();
            // Debounce: with the last accepted click at 1000, a click at 1300 (300 ms later) is
            // ignored, and one at 1600 (600 ms later) toggles.
            if (currentTime - lastClickTime > 500) {
                lastClickTime = currentTime;
                toggleNotify();
            }
        } else if (id == R.id.carmodel_on_market_remind) {
            // The router call returns the Intent for the launch-reminder screen, which is then
            // started from this context.
            EventReporter.trackRefClick("shangshitixing", serialId);
            Intent intent = (Intent) Router.callMethod()
                    .setServicePath("ralvadex://draronoApp/clues.core")
                    .setMethodValue("openCarOnMarketRemindActivity")
                    .addMethodParams("key_activity",getContext())
                    .addMethodParams("key_serialId",serialId)
                    .addMethodParams("key_carId","")
                    .addMethodParams("key_from","chexingzongshuyejieshao")
                    .execute();
            getContext().startActivity(intent);
        } else if (id == R.id.carmodel_second_car_remind) {
            EventReporter.trackRegionRefOnlyClick("ershouche", "difu", serialId);
            // The context is cast to Activity here, so this branch needs the bar to live inside an
            // Activity.
            ModuleRouter.openTaoCheTradeFilterParam((Activity) getContext(), serialId, masterId, StringUtils.nullToEmpty(serialName));
        } else if (id == R.id.carmodel_contact_seller) {
            openAskSeller();
        } else if (id == R.id.carmodel_bottom_reduce_price) {
                openLoan();
        } else if (id == R.id.carmodel_bottom_ask_price) {
            // Which screen opens depends on whether the minimum-price reply set a non-empty price.
            if (!StringUtils.isEmpty(minPrice)) {
                getContext().startActivity(PriceAskIntents.createPriceAskTransactionDialogIntent(getContext(), StringUtils.nullToEmpty("" + getSerialId()), StringUtils.nullToEmpty(""), "xundijia", Eventor.getCurrentPage(), "difuchachengjiao", StringUtils.nullToEmpty(this.minPrice)));
                EventReporter.trackRegionRefClick("xundijia", getSerialId(),"car_model","difuchachengjiao");
            } else {
                EventReporter.trackRegionRefOnlyClick("xundijia","difu",serialId);
                Intent intent = PriceAskIntents.createPriceAskWithLeaveInfoIntent(getContext(), getSerialId(), "", "xundijia", StringUtils.nullToEmpty(Eventor.getCurrentPage()), "difu", 1);
                getContext().startActivity(intent);
            }
        }
    }

    /**
     * With loan data the click is tracked by flag ("1" or any other value) and the schema is
     * opened with region and page parameters appended after "&"; without it, a router service
     * returns the dealer-loan dialog Intent.
     */
    private void openLoan() {
        if (loan != null) {
            if ("1".equals(loan.getFlag())) {
                EventReporter.trackRegionRefClick("yichehuidaikuanmaiche", serialId, "car_model","difu");
            } else {
                EventReporter.trackRegionRefClick("yipaidaikuanmaiche", serialId, "car_model","difu");
            }
            Router2.build(loan.getSchema() + "&crgn=difu&ptitle=" + StringUtils.nullToEmpty(Eventor.getCurrentPage())).go(getContext());
        } else {
            Intent intent = (Intent) Router.callMethod()
                    .setServicePath("ralvadex://draronoApp/clues.core")
                    .setMethodValue("openDealerLoanDialogActivity")
                    .addMethodParams("key_activity",getContext())
                    .addMethodParams("key_serialId",serialId)
                    .addMethodParams("key_carId","")
                    .addMethodParams("key_ctitle","daikuanmaiche")
                    .addMethodParams("key_ptitle",StringUtils.nullToEmpty(Eventor.getCurrentPage()))
                    .addMethodParams("key_crgn","difu")
                    .execute();
            getContext().startActivity(intent);
        }
    }

    /**
     * 联系销售
     */
    private void openAskSeller() {
        EventReporter.trackRegionRefOnlyClick("lianxixiaoshou","difu",serialId);
        Intent intent = AskSellerDialogActivity.createIntent(getContext(), "", AppInfoUtils.getPrimaryConfig(), 1, getSerialId(), "difu");
        getContext().startActivity(intent);
    }


    /**
     * When logged in, this sends the remove or add request according to notifySubscribed;
     * otherwise it shows the login prompt and, on a successful result, repeats the same choice if
     * the user is now logged in.
     */
    private void toggleNotify() {
        if (ModuleRouter.isLoggedIn()) {
            if (notifySubscribed) {
                EventReporter.trackRegionRefClick("quxiaojiangjiatixing", serialId, "car_model", "difu");
                disposables.add(CarNotifyModel.getsInstance().deleteNotifyCar(TAG_REMOVE_NOTIFY, getSerialId(), "", 0, this));
            } else {
                EventReporter.trackRegionRefClick("jiangjiatixing",serialId, "car_model", "difu");
                disposables.add(CarNotifyModel.getsInstance().addNotifyCar(TAG_ADD_NOTIFY, getSerialId(), "", 0, this));
            }
        } else {
            ModuleRouter.showGoLoginDialog((Activity) getContext());
            Observable<Intent> observable = ModuleRouter.showGoLoginDialogForResult((Activity) getContext());
            if (observable != null) {
                // Marked only when a result observable exists, so the next idle status query is
                // skipped while the login flow is pending.
                waitingLogin = true;
                observable.subscribe(new ResultObserver() {
                    @Override
                    public void handleSuccess(Object o) {
                        handleIntent((Intent) o);
                    }

                    public void handleIntent(Intent intent) {
                        // Login is checked again and notifySubscribed is read at result time, so a
                        // status update that arrived meanwhile decides between add and remove.
                        if (ModuleRouter.isLoggedIn()) {
                            if (notifySubscribed) {
                                EventReporter.trackRegionRefClick("quxiaojiangjiatixing", serialId, "car_model", "difu");
                                disposables.add(CarNotifyModel.getsInstance().deleteNotifyCar(TAG_REMOVE_NOTIFY, getSerialId(), "", 0, CarModelIntroduceBottomContent.this));
                            } else {
                                EventReporter.trackRegionRefClick("jiangjiatixing", serialId, "car_model", "difu");
                                disposables.add(CarNotifyModel.getsInstance().addNotifyCar(TAG_ADD_NOTIFY, getSerialId(), "", 0, CarModelIntroduceBottomContent.this));
                            }
                        }
                    }

                    @Override
                    public void handleError(Throwable e) {

                    }
                });
            }
        }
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

    /**
     * Logged-out users always see the unsubscribed state without a request.
     */
    public void queryNotifyStatus(String serialId) {
        if (ModuleRouter.isLoggedIn()) {
            disposables.add(CarNotifyModel.getsInstance().getNotifyCar(TAG_GET_NOTIFY, serialId, "", 0, CarModelIntroduceBottomContent.this));
        } else {
            updateNotify(new CarmodelCollectEvent(1));
        }
    }

    // Skips one query right after the login prompt was shown from toggleNotify
    public void queryNotifyStatusIfIdle(String serialId) {
        if (!waitingLogin) {
            if (ModuleRouter.isLoggedIn()) {
                disposables.add(CarNotifyModel.getsInstance().getNotifyCar(TAG_GET_NOTIFY, serialId, "", 0, CarModelIntroduceBottomContent.this));
            } else {
                updateNotify(new CarmodelCollectEvent(1));
            }
        } else {
            waitingLogin = false;
        }
    }
}
