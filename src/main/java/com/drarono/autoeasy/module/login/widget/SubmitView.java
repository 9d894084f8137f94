package com.drarono.autoeasy.module.login.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * The submit button of the login forms: it takes taps only while enabled, and its background
 * (login_submit_bg) shows which.
 */
public class SubmitView extends TextView {

    public SubmitView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setEnableClick(boolean enable) {
        setEnabled(enable);
    }
}
