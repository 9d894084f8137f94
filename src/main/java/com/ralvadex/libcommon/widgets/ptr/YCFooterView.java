/*
 * A single TextView that serves as the refresh layout's load-more footer. getView hands the view
 * itself to the layout, and setLoadmoreFinished switches the text between the pull prompt and the
 * finished message. The styling setters change the background, text colour and minimum height
 * directly on the view. The spinner style is only stored and returned to the layout.
 */
package com.ralvadex.libcommon.widgets.ptr;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

/**
 * The app's load-more footer: one line that asks to pull up, or says that everything is loaded.
 */
public class YCFooterView extends TextView implements RefreshFooter {
    private static final String TEXT_PULL = "上拉加载更多";
    private static final String TEXT_FINISHED = "没有更多了";
    /**
     * Defaults to Translate until setSpinnerStyle changes it.
     */
    private SpinnerStyle spinnerStyle = SpinnerStyle.Translate;

    public YCFooterView(Context context) {
        this(context, null);
    }

    public YCFooterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setTextColor(Color.parseColor("#999999"));
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        // 48dp converted to pixels. As a minimum height, it still lets taller text grow the view.
        setMinHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, getResources().getDisplayMetrics()));
        setText(TEXT_PULL);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public boolean setLoadmoreFinished(boolean finished) {
        // Calling this with false after a finished state restores the pull prompt.
        setText(finished ? TEXT_FINISHED : TEXT_PULL);
        // Returns true on every call.
        return true;
    }

    /**
     * The background colour; 0 leaves it transparent.
     */
    public void setColor(int color) {
        setBackgroundColor(color);
    }

    /**
     * The accent colour becomes the text colour and replaces the grey set in the constructor.
     */
    public void setAccentColor(int color) {
        setTextColor(color);
    }

    /**
     * The height in dp.
     */
    public void setFooterHeight(float height) {
        // Converted the same way as in the constructor. Example: 60 at a density of 2 gives 120px.
        setMinHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, height, getResources().getDisplayMetrics()));
    }

    public void setSpinnerStyle(SpinnerStyle spinnerStyle) {
        this.spinnerStyle = spinnerStyle;
    }

    public SpinnerStyle getSpinnerStyle() {
        return spinnerStyle;
    }
}
