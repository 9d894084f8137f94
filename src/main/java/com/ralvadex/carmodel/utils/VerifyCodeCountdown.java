/*
 * Drives a resend countdown on a TextView used as a button. A click reads the phone from the input
 * field and shows a toast when the number is empty or fails PhoneCheckUtils. Otherwise it cancels
 * pending ticks, starts the countdown and hands the number to the OnSubmitListener. The Handler
 * posts itself a message every tickInterval: while time remains it disables the button with a
 * seconds label, and at zero it re-enables the button with idleText. Both views are held through
 * weak references, and ticking stops once the button is collected.
 */
package com.ralvadex.carmodel.utils;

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

public class VerifyCodeCountdown {

    /**
     * The only message type handled; removeMessages uses it to drop a running chain before a
     * restart.
     */
    private final int MSG_COUNTDOWN = 10010;

    private WeakReference<TextView> buttonRef;
    private WeakReference<EditText> inputRef;

    private long remainingMillis;
    /**
     * 默认总时长60S。
     */
    private long totalDuration = 60 * 1000L;

    private String idleText = "重新获取";
    private long tickInterval = 1000L;
    private int enabledColorRes = android.R.color.holo_blue_light;
    private int disabledColorRes = android.R.color.darker_gray;

    /**
     * Trace with the default 60000 ms and 1000 ms ticks: the first message shows "60s后重新获取" and
     * leaves 59000. Each later message repeats this down to "1s后重新获取", which leaves 0, and the
     * next message re-enables the button.
     */
    @SuppressLint("HandlerLeak")
    private Handler countdownHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == MSG_COUNTDOWN) {
                if (remainingMillis > 0) {
                    updateButton(false);
                    remainingMillis -= tickInterval;
                    // Once the button is collected, no further tick is posted.
                    if (buttonRef.get() != null) {
                        // 继续发送消息
                        countdownHandler.sendEmptyMessageDelayed(MSG_COUNTDOWN, tickInterval);
                    }
                } else {
                    updateButton(true);
                }
            }
        }
    };

    public VerifyCodeCountdown(TextView button, EditText input) {
        buttonRef = new WeakReference<>(button);
        inputRef = new WeakReference<>(input);
        // The button must not be null here. Clicks do nothing until setOnSubmitListener is called.
        buttonRef.get().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (submitListener != null && inputRef != null ) {
                    String phone = inputRef.get().getText().toString().trim();
                    if(StringUtils.isEmpty(phone)){
                        ToastUtils.show("请填写手机号");
                    }else if(!PhoneCheckUtils.isPhoneNumber(phone)){
                        ToastUtils.show("请输入正确的手机号");
                    }
                    else{
                        // Removing queued ticks first keeps a single chain, so the label does not
                        // drop twice per interval.
                        countdownHandler.removeMessages(MSG_COUNTDOWN);
                        start();
                        submitListener.onSubmit(phone);
                    }
                }
            }
        });
    }

    public VerifyCodeCountdown(TextView button, EditText input, long totalDuration) {
        buttonRef = new WeakReference<>(button);
        inputRef = new WeakReference<>(input);
        buttonRef.get().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (submitListener != null && inputRef != null) {
                    String phone = inputRef.get().getText().toString().trim();

                    if(StringUtils.isEmpty(phone)){
                        ToastUtils.show("请填写手机号");
                    }else if(!PhoneCheckUtils.isPhoneNumber(phone)){
                        ToastUtils.show("请输入正确的手机号");
                    }
                    else{
                        countdownHandler.removeMessages(MSG_COUNTDOWN);
                        start();
                        submitListener.onSubmit(phone);
                    }
                }
            }
        });
        // Only start reads totalDuration, so this value applies from the first click.
        this.totalDuration = totalDuration;
    }

    /**
     * 设置总时长。
     */
    public VerifyCodeCountdown setTotalDuration(long millis) {
        // Affects the next start only; a running countdown keeps the remainingMillis it was given.
        totalDuration = millis;
        return this;
    }

    private void updateButton(boolean clickable) {
        TextView button = buttonRef.get();
        if (button != null) {
            if (clickable) {
                // Clickability and colour change only on a transition, so repeated ticks rewrite
                // just the label.
                if (!button.isClickable()) {
                    button.setClickable(clickable);
                    button.setTextColor(button.getResources().getColor(enabledColorRes));
                    button.setText(idleText);
                }
            } else {
                if (button.isClickable()) {
                    button.setClickable(clickable);
                    button.setTextColor(button.getResources().getColor(disabledColorRes));
                }
                // Integer division truncates, so 59500 ms remaining would read "59s后重新获取".
                button.setText((remainingMillis / 1000) + "s后" + idleText);
            }
        }
    }

    public VerifyCodeCountdown setTextColors(@ColorRes int enabledColor, @ColorRes int disabledColor) {
        this.enabledColorRes = enabledColor;
        this.disabledColorRes = disabledColor;
        return this;
    }

    public VerifyCodeCountdown start() {
        remainingMillis = totalDuration;
        // An immediate message shows the first label at once, rather than after one tick.
        countdownHandler.sendEmptyMessage(MSG_COUNTDOWN);
        return this;
    }

    private OnSubmitListener submitListener;

    public VerifyCodeCountdown setOnSubmitListener(OnSubmitListener submitListener) {
        this.submitListener = submitListener;
        return this;
    }

    public VerifyCodeCountdown stop() {
        // The queued message sees zero and re-enables the button. A tick still pending from before
        // also sees zero, finds the button already clickable and changes nothing.
        remainingMillis = 0;
        countdownHandler.sendEmptyMessage(MSG_COUNTDOWN);
        return this;
    }

    public interface OnSubmitListener {
        void onSubmit(String phone);
    }
}
