/*
 * Parameter-table cell built as a vertical LinearLayout with one TextView; each setter replaces
 * its text, sets or keeps its colour, and returns a view.
 */
package com.ralvadex.carmodel.widget.param.cellview;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvadex.carmodel.R;
import com.ralvadex.libcommon.tools.DrawableUtils;

public class CarParamsCellItemView extends LinearLayout {

    private TextView titleText;
    private TextView valueText;

    public CarParamsCellItemView(Context context) {
        super(context);
        initView();
    }

    public CarParamsCellItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        setOrientation(LinearLayout.VERTICAL);
        setBackgroundColor(Color.TRANSPARENT);
        titleText = new TextView(getContext());
        titleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        titleText.setTextColor(DrawableUtils.getColor(R.color.carmodel_c_494949));
        titleText.setLineSpacing(0, 1.3f);
        // A height of 0 with weight 1 makes the text fill the layout's vertical space, while the
        // width wraps its content.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, 0);
        lp.weight = 1;
        addView(titleText, lp);
    }

    /**
     * The colour is reset to the default grey here, so a recycled cell does not keep a colour from
     * setTextWithColor.
     */
    public CarParamsCellItemView setText(String title, String value) {
        titleText.setText(title);
        titleText.setTextColor(DrawableUtils.getColor(R.color.carmodel_c_494949));
        return this;
    }

    public CarParamsCellItemView setTextWithColor(String title, String value, int color) {
        titleText.setText(title);
        // Zero selects the default grey, so a fully transparent colour cannot be requested through
        // this method.
        if (color != 0) {
            titleText.setTextColor(color);
        } else {
            titleText.setTextColor(DrawableUtils.getColor(R.color.carmodel_c_494949));
        }
        return this;
    }

    /**
     * The text colour is not changed here, so colours set by spans in the builder apply on top of
     * the previous colour.
     */
    public CarParamsCellItemView setSpannableText(SpannableStringBuilder title, String value) {
        titleText.setText(title);
        return this;
    }

    /**
     * Returns View rather than this class, so chaining the other setters after this call needs a
     * cast.
     */
    public View setContent(String content) {
        titleText.setText(content);
        titleText.setTextColor(DrawableUtils.getColor(R.color.carmodel_c_494949));
        return this;
    }
}
