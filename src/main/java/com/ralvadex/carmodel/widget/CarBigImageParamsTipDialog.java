/*
 * Builds a title-less dialog whose only content is a centred white hint text over a tinted window
 * background, closed by a tap on the text or outside it.
 */
package com.ralvadex.carmodel.widget;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Window;
import android.widget.TextView;

/**
 * The tip shown over the compared pictures the first time: swipe for the other pictures. Any tap
 * closes it.
 */
public class CarBigImageParamsTipDialog extends Dialog {

    public CarBigImageParamsTipDialog(Activity activity) {
        super(activity);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        TextView tip = new TextView(activity);
        tip.setText("左右滑动查看更多对比图片");
        tip.setTextColor(Color.WHITE);
        tip.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        tip.setGravity(Gravity.CENTER);
        // The text is the whole content, so a tap on it dismisses, and setCanceledOnTouchOutside
        // covers taps beyond it.
        tip.setOnClickListener(v -> dismiss());
        setContentView(tip);
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        // getWindow can return null, and then the default background stays.
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#99000000")));
        }
    }
}
