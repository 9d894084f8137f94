/*
 * Collects a phone number after a third-party sign-in so a verification SMS can be sent, then
 * hands over to the code-entry screen. The phone field reformats itself as digits are typed into a
 * 3-4-4 grouping with spaces. Submit is enabled only when the field holds 13 characters and the
 * policy checkbox is agreed. Submitting strips the spaces, validates, and asks SmsCodePresenter to
 * send a code, whose LoginView callbacks below drive the loading state and navigation. The screen
 * closes itself when either login event arrives on the event bus.
 */
package com.drarono.autoeasy.module.login.activity;

import presenter2.LoginContract;
import presenter2.LoginResultEvent;
import presenter2.LoginSuccessEvent;
import presenter2.PhoneBindEvent;
import presenter2.SmsCodePresenter;
import presenter2.LoginTracker;
import presenter2.EventBusHelper;
import presenter2.KeyboardUtil;
import presenter2.PhoneValidator;
import presenter2.PhoneFormatter;
import presenter2.ResultObserver;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.ralvadex.libcommon.config.finals.ConfigReader;
import com.ralvadex.libcommon.tools.ToastUtils;
import com.ralvadex.libcommon.tools.Router2;
import com.drarono.autoeasy.module.login.R;
import com.drarono.autoeasy.module.login.R2;
import com.drarono.autoeasy.module.login.data.LoginDesc;
import com.drarono.autoeasy.module.login.widget.PoliceView;
import com.drarono.autoeasy.module.login.widget.SelectionEditText;
import com.drarono.autoeasy.module.login.widget.SubmitView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ImproveInfoMobileActivity extends BaseActivity implements LoginContract.LoginView, View.OnClickListener {

    @BindView(R2.id.ivBack)
    ImageView ivBack;
    @BindView(R2.id.etPhone)
    SelectionEditText etPhone;
    @BindView(R2.id.submitView)
    SubmitView submitView;
    @BindView(R2.id.policeView)
    PoliceView policeView;
    @BindView(R2.id.tvTitleTips)
    TextView tvTitleTips;

    /**
     * Created in initViews with this activity as its LoginView, so its callbacks land on the
     * overrides at the end of this class.
     */
    private SmsCodePresenter smsPresenter;

    /**
     * Starts true, so until the policy view reports a change only the phone length decides whether
     * submit is enabled.
     */
    private boolean policeAgreed = true;

    /**
     * Space-free number saved by submitPhone and read later by jumpToVerifyMsgCode, so the code
     * screen gets the same number the SMS was sent to.
     */
    private String phoneNumber;

    /**
     * The four extras written here are the ones jumpToVerifyMsgCode reads back and forwards to
     * VerifyMsgCodeActivity.
     */
    public static Intent newIntent(Context from, int loginType, String openId, String thirdName, String avatar) {
        Intent intent = new Intent(from, ImproveInfoMobileActivity.class);
        intent.putExtra("loginType", loginType);
        intent.putExtra("openId", openId);
        intent.putExtra("thirdName", thirdName);
        intent.putExtra("avatar", avatar);
        return intent;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_improve_third_new);
        initViews();
    }

    private void initViews() {
        EventBusHelper.register(this);
        smsPresenter = new SmsCodePresenter(this);

        submitView.setOnClickListener(this);
        ivBack.setOnClickListener(this);

        // Posting defers showing the keyboard until the field is attached and laid out; isActive
        // skips it if the screen is already finishing.
        etPhone.post(() -> {
            if (isActive()) {
                KeyboardUtil.showKeyboard(etPhone);
            }
        });

        policeView.init(2, new PoliceView.PoliceListener() {
            @Override
            public void onClick(View v, String url) {
                Router2.build(url).go(ImproveInfoMobileActivity.this);
            }

            @Override
            public void onPoliceAgreedChanged(boolean agreed) {
                policeAgreed = agreed;
                updateSubmitState();
            }
        });

        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                formatPhoneInput(s, count);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Any cursor move is pushed back to the end, so the formatter only ever sees edits made at
        // the end of the text.
        etPhone.setOnSelectionChangeListener((selStart, selEnd) -> moveCursorToEnd(etPhone));

        //加载页面数据
        ConfigReader.read("loginDesc", LoginDesc.class)
                .subscribe(new ResultObserver() {
                    @Override
                    public void handleSuccess(Object data) {
                        applyLoginDesc((LoginDesc) data);
                    }

                    // Both texts are optional; an empty value keeps the layout's default text
                    // instead of blanking the view.
                    private void applyLoginDesc(LoginDesc loginDesc) {
                        if (!isActive()) {
                            return;
                        }
                        if (loginDesc == null) {
                            return;
                        }
                        //设置文字
                        if (!TextUtils.isEmpty(loginDesc.button)) {
                            submitView.setText(loginDesc.button);
                        }
                        if (!TextUtils.isEmpty(loginDesc.text)) {
                            tvTitleTips.setText(loginDesc.text);
                        }
                    }

                    @Override
                    public void handleError(Throwable e) {
                        e.printStackTrace();
                    }
                });
    }


    /**
     * Keeps the text in the form "138 1234 5678": 11 digits plus 2 spaces make the 13-character
     * limit. The setText calls here fire onTextChanged again with count equal to the whole new
     * length, so that nested call only refreshes the submit state.
     */
    private void formatPhoneInput(CharSequence charSequence, int count) {
        //不能输入超出13位
        if (charSequence.length() > 13) {
            // Drops just the last character, so text of 14 characters is cut back to 13.
            etPhone.setText(charSequence.toString().substring(0, charSequence.length() - 1));
            moveCursorToEnd(etPhone);
            return;
        } else if (count == 1) {
            //第一位添加
            if (charSequence.length() == 4) {
                String prefix = charSequence.subSequence(0, 3).toString();
                String rest = charSequence.subSequence(3, charSequence.length()).toString();
                etPhone.setText(prefix + ' ' + rest);
                moveCursorToEnd(etPhone);
            }
            //第二位添加
            if (charSequence.length() == 9) {
                String prefix = charSequence.subSequence(0, 8).toString();
                String rest = charSequence.subSequence(8, charSequence.length()).toString();
                etPhone.setText(prefix + ' ' + rest);
                moveCursorToEnd(etPhone);
            }
        } else if (count == 0) {
            //第一位删除
            if (charSequence.length() == 4) {
                etPhone.setText(charSequence.toString().substring(0, charSequence.length() - 1));
                moveCursorToEnd(etPhone);
            }
            //第二位删除
            if (charSequence.length() == 9) {
                etPhone.setText(charSequence.toString().substring(0, charSequence.length() - 1));
                moveCursorToEnd(etPhone);
            }
        }

        updateSubmitState();

    }

    private void updateSubmitState() {
        // Length 13 is only reached with both spaces in place, since the formatter inserts them as
        // digits are typed.
        String phone = etPhone.getText().toString().trim();
        boolean enable = phone.length() == 13;

        submitView.setEnableClick(enable && policeAgreed);
    }

    private void moveCursorToEnd(EditText editText) {
        // Uses the trimmed length so the cursor is not placed after a trailing space.
        int length = editText.getText().toString().trim().length();
        editText.setSelection(length);
    }

    @Override
    public void onClick(View v) {
        if (v == submitView) {
            submitPhone();
        } else if (v == ivBack) {
            onBackPressed();
        }
    }

    private void submitPhone() {
        LoginTracker.trackGetCode();
        // Spaces are removed so the validator and the presenter get bare digits.
        phoneNumber = PhoneFormatter.removeSpaces(etPhone.getText().toString());
        if (!PhoneValidator.isValidPhone(phoneNumber)) {
            showToast(R.string.login_please_input_right_lenght_phone_number);
            return;
        }

        smsPresenter.sendCode(phoneNumber);
    }


    /**
     * Two overloads for the two event types; either one closes the screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginSuccess(LoginSuccessEvent event) {
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginSuccess(LoginResultEvent event) {
        finish();
    }

    @Override
    public void finish() {
        // Unregistering here keeps a second event from calling finish again while the activity is
        // closing.
        KeyboardUtil.hideKeyboard(etPhone);
        EventBusHelper.unregister(this);
        super.finish();
    }

    @Override
    protected void onDestroy() {
        // When finish ran, it has already unregistered; this covers destruction that did not go
        // through finish.
        if (!isFinishing()) {
            EventBusHelper.unregister(this);
        }
        super.onDestroy();
    }

    @Override
    public void showSendingCode() {
        showLoading("验证码发送中...", true);
    }


    @Override
    public void onAccountChecked(PhoneBindEvent event) {
    }

    @Override
    public void onRetry() {
        // do nothing
    }

    @Override
    public void onNext() {
        hideLoading();
    }

    @Override
    public void jumpToVerifyMsgCode() {
        int loginType = -1;
        String openId = "";
        String thirdName = "";
        String avatar = "";
        Intent intent = getIntent();
        // Extras keep their defaults only when there is no intent; a missing string extra comes
        // back as null.
        if (intent != null) {
            loginType = getIntent().getIntExtra("loginType", -1);
            openId = getIntent().getStringExtra("openId");
            thirdName = getIntent().getStringExtra("thirdName");
            avatar = getIntent().getStringExtra("avatar");
        }
        VerifyMsgCodeActivity.start(this, phoneNumber, loginType, openId, thirdName, avatar);
    }

    @Override
    public void showError(Throwable e) {
        ToastUtils.show(e.getMessage());
    }

    @Override
    public boolean isActive() {
        return !isFinishing();
    }
}
