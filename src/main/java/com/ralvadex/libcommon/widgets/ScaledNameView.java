/*
 * Wraps one TextView, set to a single line with an end ellipsis, which setData fills with the name
 * that UserMsg.getNickName returns. getNickNameView hands out that inner view so callers can style
 * it.
 */
package com.ralvadex.libcommon.widgets;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvadex.shortvideo.model.UserMsg;

/**
 * A user's nickname on one line, ellipsized at the end.
 */
public class ScaledNameView extends LinearLayout {
    private final TextView nickNameView;

    public ScaledNameView(Context context) {
        this(context, null);
    }

    public ScaledNameView(Context context, AttributeSet attrs) {
        super(context, attrs);
        nickNameView = new TextView(context);
        nickNameView.setSingleLine();
        nickNameView.setEllipsize(TextUtils.TruncateAt.END);
        addView(nickNameView);
    }

    public void setData(UserMsg userMsg) {
        nickNameView.setText(UserMsg.getNickName(userMsg));
    }

    public TextView getNickNameView() {
        return nickNameView;
    }
}
