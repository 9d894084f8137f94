/*
 * Shows a bottom-anchored ask-price dialog: onCreate prefills the name and a masked phone from
 * saved values or the account, binds the commit views with a callback, and requests the car info.
 * The callback's onShow runs submit, which swaps the masked text for the saved phone, validates,
 * and sends the inquiry under SUBMIT_TAG. Replies arrive in onRequestSuccess and onRequestFail,
 * routed by tag: car info fills the title and image; a submit result closes the loading dialog and
 * then either shows a success dialog that finishes the page or toasts the error.
 */
package com.ralvadex.clues.view.activity;

import presenter2.CardActionCallback;
import presenter2.ClueInquiryPresenter;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.drarono.root.image.ImageLoaderFacade;
import com.ralvadex.clues.CluesBundle;
import com.ralvadex.clues.R;
import com.ralvadex.clues.bean.CluesUserInfo;
import com.ralvadex.clues.bean.GetCarInfoBean;
import com.ralvadex.clues.common.BaseCluesActivity;
import com.ralvadex.clues.common.BasePresenter;
import com.ralvadex.clues.utils.CommonUtils;
import com.ralvadex.clues.utils.ConfigKeys;
import com.ralvadex.clues.utils.EditTextClearHelper;
import com.ralvadex.clues.utils.LoginHelper;
import com.ralvadex.clues.utils.StringDefaults;
import com.ralvadex.clues.widget.CluesCommitItemView;
import com.ralvadex.clues.widget.CluesCommitTipsItemView;
import com.ralvadex.data.Eventor;
import com.ralvadex.libcommon.tools.BundleBuilder;
import com.ralvadex.libcommon.tools.StringUtils;
import com.ralvadex.libcommon.tools.ToastUtils;
import com.ralvadex.libcommon.widgets.dialog.DialogBuilder;
import com.ralvadex.libcommon.widgets.dialog.DialogButton;
import com.ralvadex.libcommon.widgets.loading.LoadingDialogUtils;

/**
 * The short ask-price form for a logged-in user: the car, the phone (filled in masked, "change"
 * opens it for editing) and the submit button; the name is the one saved or the account's.
 */
public class PriceAskSimpleDialogActivity extends BaseCluesActivity {
    private static final String CAR_INFO_TAG = "TAG_GET_CAR_INFO";
    private static final String SUBMIT_TAG = "TAG_INQUIRY_ADD";

    View cluesRlRoot;
    LinearLayout cluesLlContent;
    TextView mTextviewCarName;
    ImageView mImageviewCarIamge;
    ImageView cluesIamgeviewClose;
    EditText cluesEdittextMobile;
    ImageView cluesIvPhoneClose;
    CluesCommitTipsItemView mCluesCommitTipsItemView;
    CluesCommitItemView mCluesCommitItemView;
    ImageView mCluesIvAnquan;
    RelativeLayout cluesRlPhone;
    TextView clueTvClickChange;

    private String serialId;
    private String carId;
    private String dealerId;
    private String name;
    /**
     * Starts true and changes only through the callback's setLoading; submit passes it to
     * validation.
     */
    private boolean agreementChecked = true;
    private Unbinder unbinder;

    public static Intent createIntent(Context context, String serialId, String carId, String dealerId,
                                      String carTitle, String priceTitle, String carRegion) {
        Intent intent = new Intent(context, PriceAskSimpleDialogActivity.class);
        intent.putExtra("serialId", serialId);
        intent.putExtra("carId", carId);
        intent.putExtra("dealerId", dealerId);
        intent.putExtra("ctitle", carTitle);
        intent.putExtra("ptitle", priceTitle);
        intent.putExtra("crgn", carRegion);
        return intent;
    }

    /**
     * Handed to both commit views; only onShow, which submits, and setLoading, which records the
     * agreement flag, do anything here.
     */
    private final CardActionCallback listener = new CardActionCallback() {
        @Override
        public void onShow() {
            submit();
        }

        @Override
        public void setLoading(boolean agree) {
            agreementChecked = agree;
        }

        @Override
        public void onDismiss() {
        }

        @Override
        public void onRetry() {
        }

        @Override
        public void onComplete() {
        }

        @Override
        public void onError(String msg) {
        }

        @Override
        public void onUrlOpen(String url) {
        }

        @Override
        public void onTagClick(String tag) {
        }

        @Override
        public void showText(String event) {
        }

        @Override
        public void bindTextView(TextView view) {
        }

        @Override
        public void bindEditText(EditText view, String hint) {
        }

        @Override
        public void showImage(String url, LinearLayout container, ImageView view) {
        }

        @Override
        public void trackEvent(String path, String event, String tag) {
        }

        @Override
        public void onItemBound(int itemViewType, Object items, View view, int position) {
        }
    };

    @Override
    public BasePresenter createPresenter() {
        return new ClueInquiryPresenter(this);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        serialId = getIntent().getStringExtra("serialId");
        carId = getIntent().getStringExtra("carId");
        dealerId = StringDefaults.orEmpty(getIntent().getStringExtra("dealerId"));
        Window window = getWindow();
        // Anchored at the bottom and stretched to full size, so the root view covers the whole
        // screen and catches taps outside the content.
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        setContentView(R.layout.clues_activity_price_ask_simple_dialog);
        // Binding must follow setContentView, since it looks the views up in the inflated layout;
        // the unbinder is released in onDestroy.
        unbinder = ButterKnife.bind(this);
        cluesRlRoot.setOnClickListener(v -> finish());
        cluesIamgeviewClose.setOnClickListener(v -> finish());
        // Setting even a null click listener makes the content clickable, so taps on it are
        // consumed there and never reach the root's finish handler.
        cluesLlContent.setOnClickListener(null);
        // The name comes from the saved clue bundle, falling back to the account's display name
        // when that is empty.
        name = BundleBuilder.of(CluesBundle.class).getString("CAR_CLUES_CAR_PARAMS_CALL");
        if (StringUtils.isEmpty(name)) {
            name = LoginHelper.getUserDisplayName();
        }
        // The phone follows the same fallback; the real number is kept in the static
        // EditTextClearHelper.savedPhone while the field shows only the masked form.
        String phone = BundleBuilder.of(CluesBundle.class).getString("CAR_CLUES_CAR_PARAMS_MOBILE");
        if (StringUtils.isEmpty(phone)) {
            phone = LoginHelper.getMobileNumber();
        }
        EditTextClearHelper.savedPhone = phone;
        if (!StringUtils.isEmpty(phone)) {
            cluesEdittextMobile.setText(EditTextClearHelper.maskPhone(phone));
        }
        // The field stays disabled, so the masked text cannot be edited, until change is tapped,
        // which enables and empties it.
        cluesEdittextMobile.setEnabled(false);
        clueTvClickChange.setOnClickListener(v -> {
            cluesEdittextMobile.setEnabled(true);
            cluesEdittextMobile.setText("");
            cluesEdittextMobile.requestFocus();
        });
        cluesIvPhoneClose.setOnClickListener(v -> cluesEdittextMobile.setText(""));
        // The commit views get the serial id and the submit label; after binding, loadCarInfo
        // starts the car request whose reply arrives under CAR_INFO_TAG.
        CluesUserInfo info = new CluesUserInfo();
        info.serialId = serialId;
        info.commitText = "立即询价";
        mCluesCommitItemView.bind(this, info, listener);
        mCluesCommitTipsItemView.bind(this, info, listener);
        ((ClueInquiryPresenter) presenter).loadCarInfo(CAR_INFO_TAG, serialId, carId);
    }

    /**
     * An asterisk means the masked number was never replaced, so the saved real number is sent; a
     * freshly typed number is used as typed.
     */
    private void submit() {
        String phone = cluesEdittextMobile.getText().toString().trim();
        if (phone.contains("*")) {
            phone = EditTextClearHelper.savedPhone;
        }
        // Validation failure returns before the loading dialog appears, so nothing needs
        // dismissing.
        if (!CommonUtils.validateNameAndPhone(name, phone, agreementChecked)) {
            return;
        }
        // The validated number becomes savedPhone, which the success branch writes back to the
        // bundle.
        EditTextClearHelper.savedPhone = phone;
        // This loading dialog is dismissed in both the success and the failure branch for
        // SUBMIT_TAG.
        LoadingDialogUtils.show(this, "");
        ((ClueInquiryPresenter) presenter).submitInquiryNewByType(SUBMIT_TAG, 0, carId, serialId, ConfigKeys.getAppId(), name, phone, dealerId,
                StringDefaults.orEmpty(getIntent().getStringExtra("ctitle")), StringDefaults.orEmpty(getIntent().getStringExtra("ptitle")),
                StringDefaults.orEmpty(getIntent().getStringExtra("crgn")), StringDefaults.orEmpty(Eventor.getLastPage()), "", 1, 0, "", "", "", 1);
    }

    @Override
    public void onRequestStart(String tag) {
    }

    @Override
    public void onRequestSuccess(String tag, Object data) {
        // Both the tag and the data type are checked, so a car-info reply of another type is
        // ignored.
        if (CAR_INFO_TAG.equals(tag) && data instanceof GetCarInfoBean) {
            GetCarInfoBean car = (GetCarInfoBean) data;
            if (car.getSerial() != null && car.getCar() != null) {
                // Series and car names are joined by one space, e.g. "A" and "B" give "A B", and
                // only when both parts exist.
                mTextviewCarName.setText(car.getSerial().getSerialName() + " " + car.getCar().getName());
            }
            if (car.getSerial() != null) {
                ImageLoaderFacade.load(car.getSerial().getPicture().replace("_{0}", "_4")).into(mImageviewCarIamge);
            }
        } else if (SUBMIT_TAG.equals(tag)) {
            LoadingDialogUtils.dismiss(this);
            // Persisting the submitted number here is what prefills the phone the next time the
            // dialog opens.
            BundleBuilder.of(CluesBundle.class).putString("CAR_CLUES_CAR_PARAMS_MOBILE", EditTextClearHelper.savedPhone).commit();
            Dialog dialog = DialogBuilder.create().setTitle("询价成功").setMessage("请等待经销商答复")
                    .setButtons(new DialogButton() {
                        @Override
                        public String text() {
                            return "知道了";
                        }
                    }).build(this);
            // Back cannot cancel the dialog; dismissing it finishes the page.
            dialog.setCancelable(false);
            dialog.setOnDismissListener(d -> finish());
            dialog.show();
        }
    }

    @Override
    public void onRequestFail(String tag, Throwable e) {
        // Only submit failures are shown, as a toast of the exception message; a failed car-info
        // request leaves the title and image unset.
        if (SUBMIT_TAG.equals(tag)) {
            LoadingDialogUtils.dismiss(this);
            ToastUtils.show(e.getMessage());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
