/*
 * Bottom dialog for entering an SMS verification code for one phone number, with a car model
 * attached to its tracking events. Construction inflates the views, wraps the send button in an
 * SmsCodeCountdown and immediately requests a code through CluesModel.sendMessage, with this
 * dialog as the RequestListener. Later sends go through the countdown, whose submit callback
 * issues the same request. A completed code is handed to the OnCodeInputListener. The latest
 * request's Disposable is kept so dismiss can cancel it.
 */
package com.ralvadex.clues.view.dialog;

import presenter2.RequestListener;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ralvadex.clues.R;
import com.ralvadex.clues.model.CluesModel;
import com.ralvadex.clues.utils.EventorUtils2;
import com.ralvadex.clues.utils.SmsCodeCountdown;
import com.ralvadex.clues.widget.verificationview.VerificationCodeView;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.libcommon.tools.StringUtils;
import com.ralvadex.libcommon.widgets.loading.Loading;

import io.reactivex.disposables.Disposable;

/**
 * 询价-验证码弹窗
 */
public class VerificationCodeDialog extends Dialog implements RequestListener {
    private WebView webView;
    private String phone;
    private String carModel;
    private View contentView;
    private ProgressBar progressBar;
    private VerificationCodeView codeInputView;
    private TextView sendCodeButton;
    private View closeView;
    private Context context;
    private CluesModel cluesModel;
    /**
     * Holds only the most recent request, because each sendMessage overwrites it; dismiss can
     * cancel only that one.
     */
    private Disposable disposable;
    private OnCodeInputListener inputListener;

    /**
     * Built in setupSendButton; the send button's click is routed through it.
     */
    private SmsCodeCountdown countDownHelper;
    private Loading loadingView;
    private String hint;
    private InputMethodManager inputMethodManager;

    public VerificationCodeDialog(@NonNull Context context, String phone, String carModel) {
        super(context, R.style.clues_dialog_code);
        this.context = context;
        this.phone = phone;
        this.carModel = carModel;
        initViews();
        // Listeners are bound after initViews because they dereference the views and the countdown
        // helper created there.
        bindListeners();
    }


    private void initViews() {
        contentView = LayoutInflater.from(getContext())
                .inflate(R.layout.clues_ver_code_dialog, null, false);
        setContentView(contentView);
        sendCodeButton = contentView.findViewById(R.id.clues_send_code);
        progressBar = contentView.findViewById(R.id.clues_ver_code_progress);
        closeView = contentView.findViewById(R.id.clues_iv_close);
        codeInputView = contentView.findViewById(R.id.clues_ver_code_view);
        setCanceledOnTouchOutside(true);
        // sendMessage is skipped entirely if this singleton lookup yields null.
        cluesModel = CluesModel.getsInstance();
        setupSendButton();
    }


    private void setupSendButton() {
        // The countdown lasts 60000 ms (60 s) and receives two color resources for the button
        // text.
        countDownHelper = new SmsCodeCountdown(sendCodeButton, phone)
                .setDuration(60000L)
                .setColors(R.color.clues_c_3377FF, R.color.clues_c_A7A7A7)
                .setListener(new SmsCodeCountdown.OnSubmitListener() {
                    @Override
                    public void onSubmit(String phone) {
                        // Resends use the same "TAG_SEND_MESSAGE" tag that onRequestSuccess
                        // switches on.
                        sendMessage("TAG_SEND_MESSAGE", phone);
                    }
                });
        // The first code is requested at construction, before show, and bypasses the countdown
        // helper.
        sendMessage("TAG_SEND_MESSAGE", phone);
    }

    private void bindListeners() {
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A click event is tracked with carModel as the reference before closing.
                EventorUtils2.trackClickRefTypeContent("yanzhengmaguanbi", carModel, "car_model");
                dismiss();
            }
        });
        sendCodeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventorUtils2.trackClickRefTypeContent("yanzhengmachongxinfasong", carModel, "car_model");
                if (countDownHelper != null) {
                    // The countdown helper decides whether to submit; if it does, its listener
                    // calls sendMessage.
                    countDownHelper.sendCode(phone);
                }
            }
        });
        codeInputView.setInputCompleteListener(new VerificationCodeView.InputCompleteListener() {
            @Override
            public void onInputComplete() {
                // The code is forwarded only if a listener was set through setInputListener;
                // otherwise completed input is dropped.
                if (inputListener != null) {
                    inputListener.onCodeInput(codeInputView.getInputContent());
                }
            }

            @Override
            public void onInputCleared() {

            }
        });
    }

    /**
     * 显示发送状态
     */
    public void showSendingState() {
        // Swaps the button for the progress bar; showSendResult swaps them back.
        progressBar.setVisibility(View.VISIBLE);
        sendCodeButton.setVisibility(View.GONE);
    }

    public void showSendResult(String result) {
        // The countdown is stopped so the result text is not overwritten by countdown ticks.
        countDownHelper.stop();
        progressBar.setVisibility(View.GONE);
        sendCodeButton.setVisibility(View.VISIBLE);
        showRetryHint(result);
    }

    private void showRetryHint(String hint) {
        sendCodeButton.setText(hint);
        sendCodeButton.setTextColor(ContextCompat.getColor(context, R.color.clues_c_FF4B3B));
        // After 1000 ms (1 s), the code input is cleared and the button returns to its normal
        // color and resend text.
        sendCodeButton.postDelayed(new Runnable() {
            @Override
            public void run() {
                codeInputView.clearInput();
                sendCodeButton.setTextColor(ContextCompat.getColor(context, R.color.clues_c_3377FF));
                sendCodeButton.setText("重新发送验证码");
            }
        }, 1000);
    }

    @Override
    public void show() {
        // Same ordering as the red packet dialog: lay out first, then show, swallowing any
        // exception.
        applyWindowLayout();
        try {
            super.show();
        } catch (Exception e) {
        }
    }

    public void setInputListener(OnCodeInputListener listener) {
        inputListener = listener;
    }

    public void sendMessage(String tag, String phoneNumber) {
        if (cluesModel != null) {
            // The new Disposable replaces the previous one without disposing it.
            disposable = cluesModel.sendMessage(tag, phoneNumber, this);
        }
    }

    @Override
    public void onRequestStart(String tag) {

    }

    @Override
    public void onRequestSuccess(String tag, Object data) {
        // A string switch on a null tag would throw a NullPointerException.
        switch (tag) {
            case "TAG_SEND_MESSAGE":
                break;
        }
    }

    @Override
    public void onRequestFail(String tag, Throwable e) {

    }

    @Override
    public boolean canReceive() {
        // Always true, so request callbacks are delivered whether or not the dialog is still
        // showing.
        return true;
    }

    private void applyWindowLayout() {
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ResourceUtils.getScreenWidth();
        params.height = (int) getContext().getResources().getDimension(R.dimen.x220);
        window.setGravity(Gravity.BOTTOM);
        // Because show calls this method, the exposure event is tracked on every show.
        EventorUtils2.trackContentTitleRef("xunjiayanzhengmatanchuang", carModel, "car_model");
    }


    @Override
    public void dismiss() {
        // Cancels the pending send request so no callbacks arrive after the dialog closes.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        try {
            super.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public interface OnCodeInputListener {
        void onCodeInput(String code);
    }

    public void setHint(String hintStr) {
        // Whenever StringUtils.isEmpty reports true, an empty string is stored instead.
        if (!StringUtils.isEmpty(hintStr)) {
            hint = hintStr;
        } else {
            hint = "";
        }
    }

}
