/*
 * Screen where a user applies for a car loan: it shows the loan company's plan for the chosen
 * series or car and collects contact details through form item views. All form views share one
 * CardActionCallback that writes their input back into this activity's fields and triggers the
 * product request, the SMS countdown and the submission. Requests go through a
 * ClueSubmitPresenter2 under string tags, and onRequestSuccess/onRequestFail route the results by
 * tag. A successful submission saves the contact data, opens the success screen and closes this
 * one.
 */
package com.ralvadex.clues.view.activity;

import presenter2.CardActionCallback;
import presenter2.ClueSubmitPresenter2;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.ralvadex.clues.CluesBundle;
import com.ralvadex.clues.R;
import com.ralvadex.clues.bean.CluesUserInfo;
import com.ralvadex.clues.bean.GetLoanProductInfoBean;
import com.ralvadex.clues.bean.LoanHasNewBean;
import com.ralvadex.clues.bean.YichehuiDealerBean;
import com.ralvadex.clues.common.BaseCluesActivity;
import com.ralvadex.clues.common.BasePresenter;
import com.ralvadex.clues.utils.CommonUtils;
import com.ralvadex.clues.utils.EditTextClearHelper;
import com.ralvadex.clues.utils.EventorUtils2;
import com.ralvadex.clues.utils.KeyboardUtils;
import com.ralvadex.clues.utils.LoanEventTracker;
import com.ralvadex.clues.utils.LoginHelper;
import com.ralvadex.clues.utils.SmsCodeCountdown;
import com.ralvadex.clues.utils.StringDefaults;
import com.ralvadex.clues.widget.CluesCityItemView;
import com.ralvadex.clues.widget.CluesCodeItemView;
import com.ralvadex.clues.widget.CluesCommitItemView;
import com.ralvadex.clues.widget.CluesCommitTipsItemView;
import com.ralvadex.clues.widget.CluesNameItemView;
import com.ralvadex.clues.widget.CluesPhoneItemView;
import com.ralvadex.clues.widget.DraroNoHuiDealerContent;
import com.ralvadex.data.Eventor;
import com.ralvadex.libcommon.tools.BundleBuilder;
import com.ralvadex.libcommon.tools.CollectionUtils;
import com.ralvadex.libcommon.tools.StringUtils;
import com.ralvadex.libcommon.tools.ToastUtils;
import com.ralvadex.libcommon.widgets.loading.Loading;
import com.sudi.route.annotation.ActivityRouter;
import com.sudi.route.annotation.IntentParam;
import com.drarono.root.image.ImageLoaderFacade;

import java.math.BigDecimal;
import java.util.Collection;
import java.util.List;

@ActivityRouter(path = "xuanche.applyforaloanchose", desc = "贷款页面")
public class PriceLoanActivity extends BaseCluesActivity {
    @IntentParam(name = "carId")
    String carId;

    @IntentParam(name = "crgn")
    String crgn;

    @IntentParam(name = "ctitle")
    String ctitle;
    @BindView(2131492963)
    LinearLayout cluesLlRoot;
    @BindView(2131493029)
    TextView cluesTextviewConfrimTipBottom;
    @BindView(2131492969)
    LinearLayout cluesyYixinTitle;
    /**
     * Shared by every form item view. Most of its methods act as setters for this activity's form
     * state or as triggers, so read each body rather than trusting the method name.
     */
    CardActionCallback inputListener;

    @BindView(2131492882)
    CluesCityItemView mCluesCityItemView;

    @BindView(2131492884)
    CluesCodeItemView mCluesCodeItemView;

    @BindView(2131492887)
    CluesCommitItemView mCluesCommitItemView;

    @BindView(2131492976)
    CluesNameItemView mCluesNameItemView;

    @BindView(2131492980)
    CluesPhoneItemView mCluesPhoneItemView;

    @BindView(2131493033)
    CluesCommitTipsItemView mCluesTipsView;

    @BindView(2131492941)
    ImageView mIvYixinLogo;

    @BindView(2131492970)
    LinearLayout mLlYixinChedai;

    @BindView(2131492957)
    FrameLayout mLoadingConent;

    @BindView(2131493031)
    TextView mTextViewNewLoanTip;

    @BindView(2131493032)
    TextView mTextViewRebate;

    @BindView(2131492942)
    TextView mTvYixinName;
    @IntentParam(name = "ptitleType")
    int ptitleType;

    @BindView(2131492874)
    DraroNoHuiDealerContent draroNoHuiDealerContent;
    /**
     * Created in initViews() over mLoadingConent. It must exist before any product-info result
     * arrives, because both the success and failure paths update it.
     */
    private Loading loadingView = null;

    @IntentParam(name = "ptitle")
    String ptitle;
    /**
     * Request tags: the presenter calls pass the same strings, and onRequestSuccess/onRequestFail
     * route results by them.
     */
    private final String tagSendMessage = "TAG_SEND_MESSAGE";
    private final String tagGetDealer = "TAG_GET_DEALER";
    private final String tagGetLoanProductInfo = "TAG_GET_LOAN_PRODUCT_INFO";
    private final String tagDealerAdd = "TAG_DEALER_ADD";
    private final String keyCity = "KEY_CITY";
    /**
     * Rebuilt whenever startSmsCountDown() runs with both the code button and the code field
     * known.
     */
    private SmsCodeCountdown countDownTimer = null;
    private InputMethodManager inputMethodManager = null;
    private final int sourceIndex = 1;

    @IntentParam(name = "serialId")
    String serialId;
    private Unbinder unbinder;
    /**
     * Non-null only while the tip popup is showing. The dismiss listener resets it so the next
     * showImage() call can open a new one.
     */
    private PopupWindow tipPopup = null;
    private TextView codeButton = null;
    private EditText codeEditText = null;
    /**
     * Code text reported through onError(). It is passed as the code argument to both the
     * product-info request and the loan submission.
     */
    String pendingCode;
    String extraInfo = "";
    /**
     * Agreement flag, set through setLoading() and checked by both validators in
     * submitApplication(). It starts true.
     */
    private boolean agreed = true;
    /**
     * Value reported through showText(). It is validated as the first form field, submitted, saved
     * under CAR_CLUES_CAR_PARAMS_CALL and passed to the success screen.
     */
    String callNumber;
    /**
     * Holds the user id only after a logged-in submission.
     */
    int typeCode;
    String mobile;
    /**
     * Filled by buildDealerText(), which only appends, so repeated calls keep growing it.
     */
    public String dealerInfoText = "";

    public PriceLoanActivity() {
        this.inputListener = new CardActionCallback() {
            @Override
            public void bindEditText(EditText editText, String str) {
                // A masked number means the stored phone is used
                if (!StringUtils.isEmpty(str) && str.contains("*")) {
                    PriceLoanActivity.this.mobile = EditTextClearHelper.savedPhone;
                } else {
                    PriceLoanActivity.this.mobile = str;
                }
                // Storing the field and trying the countdown here covers the case where the code
                // button was bound first.
                PriceLoanActivity.this.codeEditText = editText;
                PriceLoanActivity.this.startSmsCountDown();
            }

            @Override
            public void bindTextView(TextView textView) {
                PriceLoanActivity.this.codeButton = textView;
                PriceLoanActivity.this.startSmsCountDown();
            }

            @Override
            public void setLoading(boolean z) {
                // Despite the method name, this records the agreement state used by
                // submitApplication().
                PriceLoanActivity.this.agreed = z;
            }

            @Override
            public void showText(String str) {
                PriceLoanActivity.this.callNumber = str;
            }

            @Override
            public void onTagClick(String str) {
                PriceLoanActivity.this.extraInfo = str;
            }

            @Override
            public void showImage(String str, LinearLayout linearLayout, ImageView imageView) {
                // Only one tip popup exists at a time; a call while it is open does nothing.
                if (PriceLoanActivity.this.tipPopup == null) {
                    PriceLoanActivity.this.tipPopup = CommonUtils.showBackgroundPopupInGroup(PriceLoanActivity.this, linearLayout);
                    PriceLoanActivity.this.tipPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            PriceLoanActivity.this.tipPopup = null;
                        }
                    });
                }
            }

            @Override
            public void onError(String str) {
                PriceLoanActivity.this.pendingCode = str;
            }

            @Override
            public void onUrlOpen(String str) {
                // Starts a fresh product-info fetch with the current carId, serialId and
                // pendingCode.
                PriceLoanActivity.this.requestLoanProductInfo();
            }

            @Override
            public void onShow() {
                PriceLoanActivity.this.submitApplication();
            }

            @Override
            public void trackEvent(String path, String newSerialId, String newCarId) {
                // Only later requests and submissions see the new ids; nothing is refetched here.
                PriceLoanActivity.this.serialId = newSerialId;
                PriceLoanActivity.this.carId = newCarId;
            }

            @Override
            public void onDismiss() {
            }

            @Override
            public void onItemBound(int i, Object obj, View view, int position) {
            }

            @Override
            public void onRetry() {
            }

            @Override
            public void onComplete() {
            }
        };
    }

    /**
     * Carries only serialId, so after injection carId, the titles and crgn stay null and
     * ptitleType stays 0.
     */
    public static Intent newIntentWithSerial(Activity activity, String str) {
        Intent intent = new Intent(activity, PriceLoanActivity.class);
        intent.putExtra("serialId", str);
        return intent;
    }

    public static Intent newIntentWithCar(Activity activity, String serialId, String carId) {
        Intent intent = new Intent(activity, PriceLoanActivity.class);
        intent.putExtra("serialId", serialId);
        intent.putExtra("carId", carId);
        return intent;
    }

    /**
     * This builder does not carry ctitle or ptitleType.
     */
    public static Intent newIntentWithTitles(Activity activity, String serialId, String carId, String ptitle, String crgn) {
        Intent intent = new Intent(activity, PriceLoanActivity.class);
        intent.putExtra("serialId", serialId);
        intent.putExtra("carId", carId);
        intent.putExtra("ptitle", ptitle);
        intent.putExtra("crgn", crgn);
        return intent;
    }

    @Override
    public BasePresenter createPresenter() {
        return createLoanPresenter();
    }

    @Override
    public Object getPresenter() {
        return createLoanPresenter();
    }

    public ClueSubmitPresenter2 createLoanPresenter() {
        return new ClueSubmitPresenter2(this);
    }

    @Override
    protected void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.clues_activity_price_loan);
        // Views must be bound before initViews() and initFormFields(), which read the bound
        // fields. initViews() must come first because initFormFields() issues the first product
        // request, whose result needs loadingView.
        this.unbinder = ButterKnife.bind(this);
        initViews();
        initFormFields();
        // The page view is logged with the injected ids and ptitleType once the forms are set up.
        LoanEventTracker.trackLoanPage(this.serialId, this.carId, this.ptitleType, "");
    }

    /**
     * The result comes back under TAG_GET_LOAN_PRODUCT_INFO. It is shown by showLoanProductInfo(),
     * or turned into the empty state on failure.
     */
    private void requestLoanProductInfo() {
        ((ClueSubmitPresenter2) this.presenter).submitLoanProduct("TAG_GET_LOAN_PRODUCT_INFO", this.carId, this.serialId, this.pendingCode);
    }

    private void initViews() {
        this.loadingView = Loading.create(this, this.mLoadingConent);
        // Retrying from the loading view's status screen repeats the same product request.
        this.loadingView.setOnReloadListener(new Loading.OnReloadListener() {
            @Override
            public void reload(Loading.Status status) {
                PriceLoanActivity.this.requestLoanProductInfo();
            }
        });
        // A logged-in user gets no SMS code field; submitApplication() likewise takes a separate
        // path for logged-in users.
        if (LoginHelper.isLoggedIn()) {
            this.mCluesCodeItemView.setVisibility(View.GONE);
        }
        // An empty click listener makes the root clickable, so taps on its blank area are consumed
        // here and don't reach views beneath.
        this.cluesLlRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
    }

    /**
     * Runs from both bindEditText() and bindTextView(). Whichever arrives second finds both
     * references set and builds the countdown, while the earlier call returns here.
     */
    private void startSmsCountDown() {
        if (this.codeButton == null || this.codeEditText == null) {
            return;
        }
        // Builds a 60,000 ms countdown on the code button. Its listener receives the phone text
        // when the user asks for a code.
        this.countDownTimer = new SmsCodeCountdown(this.codeButton, this.codeEditText).setDuration(60000L).setColors(R.color.clues_c_3377FF, R.color.clues_c_A7A7A7).setListener(new SmsCodeCountdown.OnSubmitListener() {
            @Override
            public void onSubmit(String str) {
                EventorUtils2.trackClickRefIdType("huoquyanzhengma", PriceLoanActivity.this.serialId, "car_model");
                // An empty phone sends no message, though the click has already been tracked.
                if (StringUtils.isEmpty(str)) {
                    return;
                }
                // A masked number means the field shows the stored phone, so the real number held
                // by EditTextClearHelper is sent instead.
                if (str.contains("*")) {
                    ((ClueSubmitPresenter2) PriceLoanActivity.this.presenter).sendMessage("TAG_SEND_MESSAGE", EditTextClearHelper.savedPhone);
                } else {
                    ((ClueSubmitPresenter2) PriceLoanActivity.this.presenter).sendMessage("TAG_SEND_MESSAGE", str);
                }
            }
        });
    }

    /**
     * The input views share one CluesUserInfo carrying serialId. The commit and tips views share a
     * second one that also sets the button text.
     */
    private void initFormFields() {
        CluesUserInfo cluesUserInfo = new CluesUserInfo();
        cluesUserInfo.serialId = this.serialId;
        this.mCluesPhoneItemView.bind(this, cluesUserInfo, this.inputListener);
        this.mCluesNameItemView.bind(this, cluesUserInfo, this.inputListener);
        this.mCluesCityItemView.bind(this, cluesUserInfo, this.inputListener);
        this.mCluesCodeItemView.bind(this, cluesUserInfo, this.inputListener);
        CluesUserInfo commitUserInfo = new CluesUserInfo();
        commitUserInfo.commitText = "申请分期";
        commitUserInfo.serialId = this.serialId;
        this.mCluesCommitItemView.bind(this, commitUserInfo, this.inputListener);
        this.mCluesTipsView.bind(this, commitUserInfo, this.inputListener);
        // The first product request is issued last, after every view has its callback.
        requestLoanProductInfo();
    }

    @Override
    public void onRequestSuccess(String str, Object obj) {
        char c;
        // Matches the tag by hash code, then confirms with equals(), so a different string with
        // the same hash falls through. 65535 marks no match and reaches default. TAG_SEND_MESSAGE
        // maps to 0, which needs no action on success.
        switch (str.hashCode()) {
            case -1301921473:
                if (str.equals("TAG_GET_LOAN_PRODUCT_INFO")) {
                    c = 1;
                    break;
                }
                c = 65535;
                break;
            case 1556483797:
                if (str.equals("TAG_SEND_MESSAGE")) {
                    c = 0;
                    break;
                }
                c = 65535;
                break;
            case 2014710592:
                if (str.equals("TAG_DEALER_ADD")) {
                    c = 2;
                    break;
                }
                c = 65535;
                break;
            default:
                c = 65535;
                break;
        }
        switch (c) {
            case 1:
                showLoanProductInfo((GetLoanProductInfoBean) obj);
                return;
            case 2:
                // Successful submission: mobile and number are saved to CluesBundle, then the
                // success screen is opened with the submitted values and this screen closes.
                saveCarParams();
                startActivity(PriceLoanSuccessActivity.newIntent(this, this.serialId, this.callNumber, this.mobile, "", this.ptitle, this.crgn));
                finish();
                return;
            default:
                return;
        }
    }

    @Override
    public void onRequestStart(String str) {
    }

    @Override
    public void onRequestFail(String str, Throwable th) {
        char c;
        // Uses the same tag matching as onRequestSuccess.
        switch (str.hashCode()) {
            case -1301921473:
                if (str.equals("TAG_GET_LOAN_PRODUCT_INFO")) {
                    c = 1;
                    break;
                }
                c = 65535;
                break;
            case 1556483797:
                if (str.equals("TAG_SEND_MESSAGE")) {
                    c = 0;
                    break;
                }
                c = 65535;
                break;
            case 2014710592:
                if (str.equals("TAG_DEALER_ADD")) {
                    c = 2;
                    break;
                }
                c = 65535;
                break;
            default:
                c = 65535;
                break;
        }
        switch (c) {
            // Send-message and submission failures show the error text. A failed product request
            // switches the loading view to the empty state, whose reload calls
            // requestLoanProductInfo() again.
            case 0:
                ToastUtils.show(th.getMessage());
                return;
            case 1:
                this.loadingView.showStatus(Loading.Status.EMPTY, "网络失败", "");
                break;
            case 2:
                ToastUtils.show(th.getMessage());
                return;
            default:
                return;
        }
    }

    /**
     * Sends the same product request as requestLoanProductInfo(), built only from the activity's
     * fields.
     */
    private void requestLoanProductInfoWithDealer(LoanHasNewBean loanHasNewBean, DraroNoHuiDealerContent draroNoHuiDealerContent, String str, String str2, String str3, String str4) {
        ((ClueSubmitPresenter2) this.presenter).submitLoanProduct("TAG_GET_LOAN_PRODUCT_INFO", this.carId, this.serialId, this.pendingCode);
    }

    private void showLoanProductInfo(GetLoanProductInfoBean getLoanProductInfoBean) {
        if (getLoanProductInfoBean == null) {
            this.loadingView.showStatus(Loading.Status.EMPTY, "网络失败", "");
            return;
        }
        // Without both a company name and a logo, the company block stays hidden and the page is
        // shown with no plan text.
        if (StringUtils.isEmpty(getLoanProductInfoBean.getCompanyName()) || StringUtils.isEmpty(getLoanProductInfoBean.getCompanyLogo())) {
            this.cluesyYixinTitle.setVisibility(View.GONE);
            this.loadingView.setStatus(Loading.Status.SUCCESS);
            return;
        }
        this.cluesyYixinTitle.setVisibility(View.VISIBLE);
        this.mLlYixinChedai.setVisibility(View.VISIBLE);
        ImageLoaderFacade.load(getLoanProductInfoBean.getCompanyLogo()).into(this.mIvYixinLogo);
        this.mTvYixinName.setText(getLoanProductInfoBean.getCompanyName());
        this.mTextViewRebate.setText(getLoanProductInfoBean.getProductFeature());
        this.mTextViewRebate.setVisibility(View.VISIBLE);
        try {
            // Highlight the amounts without their unit characters
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
            spannableStringBuilder.append("首付: ");
            SpannableString downPaymentSpan = new SpannableString(getLoanProductInfoBean.getDownPaymentAmount());
            // Each unit character found shortens the coloured range by one. For "3.5万" the length
            // 4 becomes 3, so only "3.5" is coloured; the uncoloured characters are always the
            // last ones.
            int downPaymentLength = getLoanProductInfoBean.getDownPaymentAmount().length();
            if (getLoanProductInfoBean.getDownPaymentAmount().contains("万")) {
                downPaymentLength--;
            }
            if (getLoanProductInfoBean.getDownPaymentAmount().contains("元")) {
                downPaymentLength--;
            }
            downPaymentSpan.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.clues_c_FF4B3B)), 0, downPaymentLength, 17);
            spannableStringBuilder.append((CharSequence) downPaymentSpan);
            // getDownPayment() is a fraction turned into a percent by shifting two decimal places.
            // 0.3 becomes 30.0, shown as "(30.0%)" once the next append closes the bracket.
            spannableStringBuilder.append("(" + BigDecimal.valueOf(getLoanProductInfoBean.getDownPayment()).movePointRight(2).doubleValue() + "%");
            spannableStringBuilder.append(");  月租: ");
            SpannableString rentSpan = new SpannableString(getLoanProductInfoBean.getFirstYearRent());
            int rentLength = getLoanProductInfoBean.getFirstYearRent().length();
            if (getLoanProductInfoBean.getFirstYearRent().contains("元")) {
                rentLength--;
            }
            rentSpan.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.clues_c_FF4B3B)), 0, rentLength, 17);
            spannableStringBuilder.append((CharSequence) rentSpan);
            // The monthly rent is followed by its number of periods; the next line gives the
            // final-payment instalment amount times its period count.
            spannableStringBuilder.append("(" + getLoanProductInfoBean.getFirstYearDeadline() + "期)");
            spannableStringBuilder.append("\n尾款分期方案: ");
            SpannableString extensionSpan = new SpannableString(getLoanProductInfoBean.getExtensionMonthlyPayment());
            int extensionLength = getLoanProductInfoBean.getExtensionMonthlyPayment().length();
            if (getLoanProductInfoBean.getExtensionMonthlyPayment().contains("元")) {
                extensionLength--;
            }
            extensionSpan.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.clues_c_FF4B3B)), 0, extensionLength, 17);
            spannableStringBuilder.append((CharSequence) extensionSpan);
            spannableStringBuilder.append(" x " + getLoanProductInfoBean.getExtensionDeadline() + "期");
            this.mTextViewNewLoanTip.setText(spannableStringBuilder);
            this.mTextViewNewLoanTip.setVisibility(View.VISIBLE);
        } catch (Exception unused) {
            // Any failure while building the text, such as a missing amount string, hides the plan
            // line; the page is still marked loaded.
            this.mTextViewNewLoanTip.setVisibility(View.GONE);
            this.loadingView.setStatus(Loading.Status.SUCCESS);
        }
        // Reached after both the normal path and the exception path.
        this.loadingView.setStatus(Loading.Status.SUCCESS);
    }

    @OnClick({2131492907})
    public void close() {
        finish();
    }

    public void submitApplication() {
        // Nothing is sent or tracked when validation fails. The validators receive the values
        // gathered through inputListener.
        if (!LoginHelper.isLoggedIn()) {
            // Logged out: the extra info is validated along with number, mobile and agreement, and
            // is sent with the clue.
            if (!CommonUtils.validateFormWithCode(this.callNumber, this.mobile, this.extraInfo, this.agreed)) {
                return;
            }
            ((ClueSubmitPresenter2) this.presenter).submitLoanClue("TAG_DEALER_ADD", this.carId, this.serialId, this.pendingCode, this.callNumber, this.mobile, this.extraInfo, this.ptitle, this.ctitle, this.crgn);
        } else {
            if (!CommonUtils.validateNameAndPhone(this.callNumber, this.mobile, this.agreed)) {
                return;
            }
            // Logged in: the user id goes with the clue and the extra info is sent empty.
            this.typeCode = LoginHelper.getUserId();
            ((ClueSubmitPresenter2) this.presenter).submitLoanClueWithUid("TAG_DEALER_ADD", this.carId, this.serialId, this.pendingCode, this.callNumber, this.mobile, "", this.typeCode, this.ptitle, this.ctitle, this.crgn);
        }
        // The click is tracked only after a request has been issued on either path.
        new EventorUtils2.Builder().setPageId("car_model").setReferenceId(StringDefaults.orEmpty(this.serialId)).setTitle("yixinshenqingdaikuan").setEventType(Eventor.Type.CLICK).build().send();
    }

    /**
     * Stores mobile and number in CluesBundle under fixed keys. It is called only after a
     * successful submission.
     */
    public void saveCarParams() {
        BundleBuilder bundle = BundleBuilder.create(CluesBundle.class);
        bundle.put("CAR_CLUES_CAR_PARAMS_MOBILE", this.mobile);
        bundle.put("CAR_CLUES_CAR_PARAMS_CALL", this.callNumber);
        bundle.commit();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent motionEvent) {
        // On each new touch, the keyboard is hidden when the touch falls outside the focused view.
        // The event is always passed on.
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            KeyboardUtils.hideKeyboardOnTouchOutside(motionEvent, getCurrentFocus(), this);
        }
        return super.dispatchTouchEvent(motionEvent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Bindings are cleared after super.onDestroy(). A second unbind() would throw, so this
        // must run only once.
        this.unbinder.unbind();
        CommonUtils.dismissPopup(this.tipPopup);
    }

    /**
     * Builds comma-separated address+name:id entries with no trailing comma. Dealers {"A","B","1"}
     * and {"C","D","2"} add "AB:1,CD:2"; an empty list adds nothing.
     */
    private void buildDealerText(List<YichehuiDealerBean> list) {
        if (CollectionUtils.isEmpty((Collection<?>) list)) {
            return;
        }
        for (int i = 0; i < list.size(); i++) {
            YichehuiDealerBean yichehuiDealerBean = list.get(i);
            String dealerAddress = yichehuiDealerBean.address;
            String dealerName = yichehuiDealerBean.name;
            String dealerId = yichehuiDealerBean.id;
            if (i == list.size() - 1) {
                this.dealerInfoText += (dealerAddress + dealerName + ":" + dealerId);
            } else {
                this.dealerInfoText += (dealerAddress + dealerName + ":" + dealerId + ",");
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Hides the keyboard whenever the screen loses the foreground.
        KeyboardUtils.hideKeyboard(this);
    }
}
