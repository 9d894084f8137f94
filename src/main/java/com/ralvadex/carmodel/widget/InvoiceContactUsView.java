/*
 * Builds its content in code: a vertical, horizontally centred layout holding one small grey
 * TextView with the fixed note.
 */
package com.ralvadex.carmodel.widget;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvadex.libcommon.tools.ResourceUtils;

/**
 * The closing note of the invoice detail page: where the invoice prices come from and how to
 * reach the editors about a wrong one.
 */
public class InvoiceContactUsView extends LinearLayout {
    static final String NOTE = "*发票价格来自车主上传，仅供参考。如发现信息有误，请在“我的-意见反馈”中联系我们。";

    public InvoiceContactUsView(Context context) {
        this(context, null);
    }

    public InvoiceContactUsView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InvoiceContactUsView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        // The 15dp padding is converted to pixels for this screen's density before it is applied
        // on all four sides.
        int pad = ResourceUtils.dpToPx(context, 15f);
        setPadding(pad, pad, pad, pad);
        TextView note = new TextView(context);
        note.setText(NOTE);
        note.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        note.setTextColor(Color.parseColor("#999999"));
        addView(note);
    }
}
