/*
 * Drives an SMS verification-code button. A tap, the savedPhone constructor or sendCode validates
 * the phone number, restarts the countdown and passes the number to OnSubmitListener. The
 * countdown is a Handler message that re-posts itself every intervalMillis. While it runs, the
 * TextView is disabled and shows the remaining seconds; at zero it is re-enabled with reset text.
 * Both views are held by weak references, and ticks stop being rescheduled once the TextView is
 * collected.
 */
package com.ralvadex.clues.utils;

import presenter2.PhoneValidator;
import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.ColorRes;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ralvadex.libcommon.tools.StringUtils;
import com.ralvadex.libcommon.tools.ToastUtils;

import java.lang.ref.WeakReference;

/**
 * 验证码倒计时工具类
 */
public class SmsCodeCountdown {

    public static final int TYPE_REGET = 0;
    public static final int TYPE_RESEND = 1;

    private final int MSG_COUNTDOWN = 10010;

    private long totalMillis = 60 * 1000L;
    /**
     * Decremented after each tick's label is shown, so the first label displays the full duration.
     */
    private long remainingMillis;

    private int type;
    private String idleText = "重新获取";
    private long intervalMillis = 1000L;

    /**
     * Color resource IDs, resolved through the TextView's resources on each state change. Replace
     * them with setColors.
     */
    private int enabledColor = android.R.color.holo_blue_light;
    private int disabledColor = android.R.color.darker_gray;

    private WeakReference<TextView> textViewRef;
    private WeakReference<EditText> editTextRef;
    private OnSubmitListener listener;

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            // With 60000 and 1000, the labels run from 60s down to 1s. The next tick finds 0 and
            // re-enables the button.
            if (msg.what == MSG_COUNTDOWN) {
                if (remainingMillis > 0) {
                    updateState(false);
                    remainingMillis -= intervalMillis;
                    // Rescheduling only while the TextView is reachable ends the loop after the
                    // view is gone.
                    if (textViewRef.get() != null)
                        handler.sendEmptyMessageDelayed(MSG_COUNTDOWN, intervalMillis);
                } else {
                    updateState(true);
                }
            }
        }
    };

    /**
     * The tap handler does nothing until setListener has been called. A number containing * is
     * treated as masked and replaced by EditTextClearHelper.savedPhone before validation.
     */
    public SmsCodeCountdown(TextView textView, EditText inputEditText) {
        textViewRef = new WeakReference<>(textView);
        editTextRef = new WeakReference<>(inputEditText);
        textViewRef.get().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(listener != null && editTextRef != null){
                    String phone = editTextRef.get().getText().toString().trim();
                    if (StringUtils.isEmpty(phone)) {
                        ToastUtils.show("请填写手机号");
                        return;
                    }
                    if (phone.contains("*")) {
                        phone = EditTextClearHelper.savedPhone;
                    }
                    if (!PhoneValidator.isValidPhone(phone)) {
                        ToastUtils.show("请输入正确的手机号");
                        return;
                    }

                    // Clearing pending ticks first keeps a single tick chain running when the
                    // countdown is restarted.
                    handler.removeMessages(MSG_COUNTDOWN);
                    start();

                    listener.onSubmit(phone);
                }
            }
        });
    }

    /**
     * Same as the two-argument constructor, but with a custom duration and no substitution of
     * masked numbers, so a value containing * is validated as typed.
     */
    public SmsCodeCountdown(TextView textView, EditText inputEditText, long millis) {
        textViewRef = new WeakReference<>(textView);
        editTextRef = new WeakReference<>(inputEditText);
        textViewRef.get().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(listener != null && editTextRef != null){
                    String phone = editTextRef.get().getText().toString().trim();
                    if (StringUtils.isEmpty(phone)) {
                        ToastUtils.show("请填写手机号");
                        return;
                    }

                    if (!PhoneValidator.isValidPhone(phone)) {
                        ToastUtils.show("请输入正确的手机号");
                        return;
                    }

                    handler.removeMessages(MSG_COUNTDOWN);
                    start();

                    listener.onSubmit(phone);
                }
            }
        });
        totalMillis = millis;
    }

    /**
     * Resend mode validates savedPhone at once, using the same * substitution, and starts the
     * countdown during construction. No click listener is attached, and editTextRef stays null.
     */
    public SmsCodeCountdown(TextView textView, String savedPhone) {
        type = TYPE_RESEND;
        textViewRef = new WeakReference<>(textView);
        if (StringUtils.isEmpty(savedPhone)) {
            ToastUtils.show("请填写手机号");
            return;
        }
        if (savedPhone.contains("*")) {
            savedPhone = EditTextClearHelper.savedPhone;
        }

        if (!PhoneValidator.isValidPhone(savedPhone)) {
            ToastUtils.show("请输入正确的手机号");
            return;
        }

        handler.removeMessages(MSG_COUNTDOWN);
        start();

        if (listener != null)
            listener.onSubmit(savedPhone);
    }

    /**
     * Restarts the countdown and notifies the listener without validating phone.
     */
    public void sendCode(String phone) {
        handler.removeMessages(MSG_COUNTDOWN);
        start();

        if(listener != null)
            listener.onSubmit(phone);
    }

    /**
     * Takes effect on the next start(), which copies totalMillis into remainingMillis.
     */
    public SmsCodeCountdown setDuration(long millis) {
        totalMillis = millis;
        return this;
    }

    /**
     * Clickability serves as the enabled flag, so color and clickability change only on a real
     * transition, while the disabled label is rewritten every tick. The seconds are truncated, so
     * 1500 ms shows 1s.
     */
    private void updateState(boolean enable) {
        TextView tv = textViewRef.get();
        if (tv == null) return;
        if (enable){
            if(!tv.isClickable()){
                tv.setClickable(enable);
                tv.setTextColor(tv.getResources().getColor(enabledColor));
                if (type == TYPE_RESEND) {
                    tv.setText("重新发送验证码");
                } else {
                    tv.setText(idleText);
                }
            }
        }
        else {
            if (tv.isClickable()) {
                tv.setClickable(enable);
                tv.setTextColor(tv.getResources().getColor(disabledColor));
            }
            tv.setText(type == TYPE_RESEND ? remainingMillis / 1000 + "s后重新发送"
                    : remainingMillis / 1000 + "s后" + idleText);

        }
    }

    public SmsCodeCountdown setColors(@ColorRes int enabled, @ColorRes int disabled) {
        enabledColor = enabled;
        disabledColor = disabled;
        return this;
    }

    /**
     * Resets the remaining time and posts an immediate tick, which disables the button and shows
     * the full count.
     */
    public SmsCodeCountdown start() {
        remainingMillis = totalMillis;
        handler.sendEmptyMessage(MSG_COUNTDOWN);
        return this;
    }

    public SmsCodeCountdown setListener(OnSubmitListener l) {
        listener = l;
        return this;
    }

    /**
     * Zeroing the remaining time makes the next tick re-enable the button. Delayed ticks still
     * pending also find 0, and re-enabling is a no-op once the button is clickable.
     */
    public SmsCodeCountdown stop() {
        remainingMillis = 0;
        handler.sendEmptyMessage(MSG_COUNTDOWN);
        return this;
    }

    public void onFinish() {

    }

    /**
     * Receives the phone number after the countdown has started. The number is validated except
     * when it comes through sendCode.
     */
    public interface OnSubmitListener {
        void onSubmit(String phone);
    }
}
