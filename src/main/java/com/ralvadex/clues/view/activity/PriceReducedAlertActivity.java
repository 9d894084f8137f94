/*
 * Form screen where the user subscribes to price-drop alerts for a car. onCreate caches page
 * parameters for Eventor, binds the item views to one shared callback, and asks the presenter for
 * car info. The callback, clueInputListener, collects the phone, code, city and agreement state
 * into fields. It also receives the code button and phone input, and the SMS countdown starts once
 * both have arrived. Submission passes validation in submitPriceAlert before the presenter is
 * called. Results come back to onRequestSuccess, where the tag decides whether to fill the car
 * header, show a code-sent toast, or save the form and show a dialog that closes the screen.
 */
package com.ralvadex.clues.view.activity;

import presenter2.CardActionCallback;
import presenter2.ClueHelper;
import presenter2.PriceAlertPresenter;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.ralvadex.clues.CluesBundle;
import com.ralvadex.clues.R;
import com.ralvadex.clues.bean.CluesUserInfo;
import com.ralvadex.clues.bean.GetCarInfoBean;
import com.ralvadex.clues.common.BaseCluesActivity;
import com.ralvadex.clues.common.BasePresenter;
import com.ralvadex.clues.utils.CommonUtils;
import com.ralvadex.clues.utils.ConfigKeys;
import com.ralvadex.clues.utils.EditTextClearHelper;
import com.ralvadex.clues.utils.EventorUtils2;
import com.ralvadex.clues.utils.KeyboardUtils;
import com.ralvadex.clues.utils.LoginHelper;
import com.ralvadex.clues.utils.SmsCodeCountdown;
import com.ralvadex.clues.utils.StringDefaults;
import com.ralvadex.clues.widget.CluesCityItemView;
import com.ralvadex.clues.widget.CluesCodeItemView;
import com.ralvadex.clues.widget.CluesCommitItemView;
import com.ralvadex.clues.widget.CluesCommitTipsItemView;
import com.ralvadex.clues.widget.CluesInfoItemView;
import com.ralvadex.clues.widget.CluesNameItemView;
import com.ralvadex.clues.widget.CluesPhoneItemView;
import com.ralvadex.data.Eventor;
import com.ralvadex.libcommon.tools.BundleBuilder;
import com.ralvadex.libcommon.tools.StringUtils;
import com.ralvadex.libcommon.tools.ToastUtils;
import com.ralvadex.libcommon.widgets.dialog.DialogBuilder;
import com.ralvadex.libcommon.widgets.dialog.DialogButton;
import com.sudi.route.annotation.ActivityRouter;
import com.sudi.route.annotation.IntentParam;

import java.util.HashMap;

/**
 * 降价提醒
 */
@ActivityRouter(
        path = "xuanche/reducePriceNotificationSubmmit",
        desc = "降价提醒",
        group = "draronoApp"
)
public class PriceReducedAlertActivity extends BaseCluesActivity {
    /**
     * Request tags pair each presenter call with its branch in onRequestSuccess.
     */
    public static final String SEND_MESSAGE_TAG = "TAG_SEND_MESSAGE";
    /**
     * These final fields have constant initializers, so they count as constant expressions and can
     * be used as switch case labels in onRequestSuccess.
     */
    private final String priceAddTag = "TAG_PRICE_ADD";
    private final String getCarInfoTag = "TAG_GET_CAR_INFO";

    @BindView(R.id.clues_car_info_view)
    CluesInfoItemView mCluesInfoItemView;
    @BindView(R.id.clues_name_view)
    CluesNameItemView mCluesNameItemView;
    @BindView(R.id.clues_phone_view)
    CluesPhoneItemView mCluesPhoneItemView;
    @BindView(R.id.clues_city_view)
    CluesCityItemView mCluesCityItemView;
    @BindView(R.id.clues_code_view)
    CluesCodeItemView mCluesCodeItemView;
    @BindView(R.id.clues_commit_view)
    CluesCommitItemView mCluesCommitItemView;
    @BindView(R.id.clues_tips_view)
    CluesCommitTipsItemView mCluesCommitTipsItemView;

    @BindView(R.id.clues_rl_root)
    RelativeLayout cluesRlRoot;

    /**
     * The keys match those written by newIntent and read by the param injector.
     */
    @IntentParam(key = "carId")
    String carId;
    @IntentParam(key = "serialId")
    String serialId;

    @IntentParam(key = "ctitle")
    String carTitle;
    @IntentParam(key = "ptitle")
    String priceTitle;
    @IntentParam(key = "crgn")
    String region;

    /**
     * These fields are filled through clueInputListener and fillCarInfo. phoneNumber, verifyCode
     * and cityId are checked by validation in submitPriceAlert.
     */
    String serialName;
    String userName;
    String phoneNumber;
    String verifyCode;
    String cityId;

    /**
     * Both are handed over by item views. The SMS countdown is built only when both are set.
     */
    private TextView codeButton;
    private EditText phoneInput;
    private SmsCodeCountdown codeCountDown;
    /**
     * Non-null only while a popup is showing. Its dismiss listener resets it, so the next
     * showImage call builds a fresh popup.
     */
    private PopupWindow cityPopup;
    private InputMethodManager inputMethodManager;
    private Unbinder viewUnbinder;

    private final String cityKey = "KEY_CITY";
    private final String carKey = "KEY_CAR";

    private final int typeFirst = 1;
    private final int typeSecond = 2;
    /**
     * Sent as the clue type argument of submitPriceAdd.
     */
    final String clueType = "6";
    /**
     * Starts true, so validation treats the agreement as accepted until setLoading reports
     * otherwise.
     */
    private boolean agreementChecked = true;

    /**
     * 构建启动页面的 Intent
     */
    public static Intent newIntent(Activity context, String serialId, String carId, String carTitle, String priceTitle, String region) {
        // Uses the same extra keys as the @IntentParam annotations, so these values end up in the
        // matching fields.
        Intent intent = new Intent(context, PriceReducedAlertActivity.class);
        intent.putExtra("serialId", serialId);
        intent.putExtra("carId", carId);
        intent.putExtra("ctitle", carTitle);
        intent.putExtra("ptitle", priceTitle);
        intent.putExtra("crgn", region);
        return intent;
    }

    @Override
    public BasePresenter createPresenter() {
        // Each call returns a new PriceAlertPresenter bound to this activity. The casts of
        // presenter elsewhere in this class require it to be this type.
        return newPresenter();
    }

    @Override
    public Object getPresenter() {
        return newPresenter();
    }

    public PriceAlertPresenter newPresenter() {
        return new PriceAlertPresenter(this);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks its views up by id. The
        // binding must come before initClueViews, which uses the bound fields.
        setContentView(R.layout.clues_activity_price_reduced_alert);
        viewUnbinder = ButterKnife.bind(this);
        // Page parameters use whatever serialId holds at this point, before fillCarInfo may
        // replace it.
        HashMap<String, Object> map = new HashMap<>();
        map.put("refid", serialId);
        map.put("reftype", "car_model");
        Eventor.cachePageParams(map);
        initClueViews();
    }

    /**
     * The four input rows share one CluesUserInfo. The commit and tips rows share a second one
     * that also carries the button text. All six rows report to the same clueInputListener, so
     * their input lands in this activity's fields.
     */
    private void initClueViews() {
        CluesUserInfo cluesUserInfo = new CluesUserInfo();
        cluesUserInfo.serialId = serialId;
        mCluesPhoneItemView.bind(this, cluesUserInfo, clueInputListener);
        mCluesNameItemView.bind(this, cluesUserInfo, clueInputListener);
        mCluesCityItemView.bind(this, cluesUserInfo, clueInputListener);
        mCluesCodeItemView.bind(this, cluesUserInfo, clueInputListener);

        CluesUserInfo cluesUserInfo1 = new CluesUserInfo();
        cluesUserInfo1.commitText = "降价提醒";
        cluesUserInfo1.serialId = serialId;
        mCluesCommitItemView.bind(this, cluesUserInfo1, clueInputListener);
        mCluesCommitTipsItemView.bind(this, cluesUserInfo1, clueInputListener);

        requestCarInfo();

        // 根布局消费点击事件
        cluesRlRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    /**
     * The result arrives in onRequestSuccess under getCarInfoTag and goes to fillCarInfo.
     * onUrlOpen calls this again to reload.
     */
    private void requestCarInfo() {
        ((PriceAlertPresenter) presenter).loadCarInfo(getCarInfoTag, serialId, carId);
    }

    CardActionCallback clueInputListener = new CardActionCallback() {
        @Override
        public void bindTextView(TextView textView) {
            // Both this method and bindEditText call startCodeCountDown. Whichever call arrives
            // second is the one that actually builds the countdown.
            codeButton = textView;
            startCodeCountDown();
        }

        @Override
        public void bindEditText(EditText editText, String phone) {
            // An empty value, or one without '*', is taken as typed. A masked value such as
            // "12****89" is replaced by the unmasked number kept in
            // EditTextClearHelper.savedPhone.
            if (StringUtils.isEmpty(phone) || !phone.contains("*")) {
                phoneNumber = phone;
            } else {
                phoneNumber = EditTextClearHelper.savedPhone;
            }
            phoneInput = editText;
            startCodeCountDown();
        }

        @Override
        public void showText(String code) {
            // Stores the verification code entered by the user.
            verifyCode = code;
        }

        @Override
        public void setLoading(boolean agree) {
            // Stores the agreement checkbox state checked by validation.
            agreementChecked = agree;
        }

        @Override
        public void trackEvent(String serialName, String serialId, String carId) {
            // Overwrites the ids that submitPriceAlert later sends.
            PriceReducedAlertActivity.this.serialName = serialName;
            PriceReducedAlertActivity.this.serialId = serialId;
            PriceReducedAlertActivity.this.carId = carId;
        }

        @Override
        public void onUrlOpen(String title) {
            // The title argument is ignored; this only reloads car info.
            requestCarInfo();
        }

        @Override
        public void onShow() {
            // Submission is triggered through this callback.
            submitPriceAlert();
        }

        @Override
        public void showImage(String url, LinearLayout sortLength, ImageView pop) {
            // Opens the popup only when none is open.
            if (cityPopup == null) {
                cityPopup = CommonUtils.showBackgroundPopupInGroup(PriceReducedAlertActivity.this, sortLength);
                cityPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        cityPopup = null;
                    }
                });
            }
        }

        @Override
        public void onTagClick(String cityName) {
            // The received string is stored as cityId and later submitted as the city.
            cityId = cityName;
        }

        @Override
        public void onRetry() {
        }

        @Override
        public void onError(String msg) {
            // The received string is stored as userName.
            userName = msg;
        }

        @Override
        public void onComplete() {
        }

        @Override
        public void onDismiss() {
        }

        @Override
        public void onItemBound(int resId, Object itemView, View view, int postion) {
        }
    };

    private void startCodeCountDown() {
        // Needs both views. Each successful call replaces codeCountDown with a new instance.
        if (codeButton != null && phoneInput != null) {
            codeCountDown = new SmsCodeCountdown(codeButton, phoneInput)
                    .setDuration(60 * 1000)
                    .setColors(R.color.clues_c_3377FF, R.color.clues_c_A7A7A7)
                    .setListener(new SmsCodeCountdown.OnSubmitListener() {
                        @Override
                        public void onSubmit(String text) {
                            // The click is tracked even when the text is empty. Empty text sends
                            // no SMS, while masked text sends the saved unmasked phone instead of
                            // the shown value.
                            EventorUtils2.trackClickRefIdType("huoquyanzhengma", serialId, "car_model");
                            if (!StringUtils.isEmpty(text)) {
                                if (text.contains("*")) {
                                    ((PriceAlertPresenter) presenter).sendMessage(SEND_MESSAGE_TAG, EditTextClearHelper.savedPhone);
                                } else {
                                    ((PriceAlertPresenter) presenter).sendMessage(SEND_MESSAGE_TAG, text);
                                }
                            }
                        }
                    });
        }
    }

    @Override
    public void onRequestSuccess(String tag, Object result) {
        // Tags not listed here are ignored. A null tag would make the string switch throw
        // NullPointerException.
        switch (tag) {
            case priceAddTag:
                // The phone and code are saved before the dialog appears.
                saveCarParams();
                Dialog dialog = DialogBuilder.newBuilder()
                        .setTitle("设置成功")
                        .setMessage("有降价信息会通知您")
                        .setButtons(new DialogButton[]{
                                new DialogButton() {
                                    @Override
                                    public String text() {
                                        return "知道了";
                                    }
                                }
                        })
                        .build(this);
                // The screen closes when the dialog is dismissed. setCancelable(false) stops Back
                // from dismissing it.
                dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        finish();
                    }
                });
                dialog.setCancelable(false);
                dialog.show();
                break;
            case getCarInfoTag:
                // The cast assumes the car-info request delivers a GetCarInfoBean.
                fillCarInfo((GetCarInfoBean) result);
                break;
            case SEND_MESSAGE_TAG:
                ToastUtils.show("验证码已发送");
                break;
        }
    }

    private void fillCarInfo(GetCarInfoBean result) {
        // A null result, or one missing the serial or the car, leaves the header unbound and the
        // ids unchanged.
        if (result == null) {
            return;
        }
        if (result.getSerial() != null && result.getCar() != null) {
            serialName = result.getSerial().getSerialName();
            mCluesInfoItemView.bind(this, result, clueInputListener);
            // The ids from the response replace the launch values, so a later submit sends the
            // server's ids.
            serialId = String.valueOf(result.getSerial().getSerialId());
            carId = String.valueOf(result.getCar().getCarId());
        }
    }

    @Override
    public void onRequestFail(String tag, Throwable error) {
        // Every failed request, whatever its tag, is shown only as a toast of the error message.
        ToastUtils.show(error.getMessage());
    }

    @Override
    public void onRequestStart(String tag) {

    }

    @OnClick(R.id.clues_iamgeview_close)
    public void close() {
        finish();
    }

    public void submitPriceAlert() {
        // When validation fails, nothing is sent: no tracking event and no request.
        if (!CommonUtils.validateFormWithCode(verifyCode, phoneNumber, cityId, agreementChecked)) {
            return;
        }
        // The click event is sent before the request. Optional strings go through
        // StringDefaults.orEmpty, and the user id is turned into a String by concatenation.
        new EventorUtils2.Builder()
                .setReferenceTitle(StringDefaults.orEmpty(serialId))
                .setTitle("jiangjiatixing")
                .setEventType(Eventor.Type.CLICK)
                .build()
                .send();
        ((PriceAlertPresenter) presenter).submitPriceAdd(priceAddTag, clueType, ConfigKeys.getAppId(), serialId, carId,
                phoneNumber, verifyCode, cityId, ClueHelper.getDeviceId(this),
                StringDefaults.orEmpty(carTitle),
                StringDefaults.orEmpty(priceTitle),
                StringDefaults.orEmpty(region),
                StringDefaults.orEmpty(Eventor.getCurrentPage()),
                StringDefaults.orEmpty(LoginHelper.getUserId()+""));
    }

    /**
     * Called only after a successful submit. Stores the phone and code under CluesBundle keys, and
     * commit() writes them.
     */
    public void saveCarParams() {
        BundleBuilder builder = BundleBuilder.of(CluesBundle.class);
        builder.put("CAR_CLUES_CAR_PARAMS_MOBILE", phoneNumber);
        builder.put("CAR_CLUES_CAR_PARAMS_CALL", verifyCode);
        builder.commit();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Hides the keyboard whenever the screen leaves the foreground.
        KeyboardUtils.hideKeyboard(this);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only the first touch of each gesture is checked. A touch outside the focused view hides
        // the keyboard, and the event always continues to super.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            KeyboardUtils.hideKeyboardOnTouchOutside(ev, getCurrentFocus(), this);
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the bound views. Any city popup still open is dismissed; cityPopup may be null
        // here.
        viewUnbinder.unbind();
        CommonUtils.dismissPopup(cityPopup);
    }
}
