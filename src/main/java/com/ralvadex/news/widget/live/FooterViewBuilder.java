/*
 * Collects optional settings through chained setters and applies them to a new YCFooterView when
 * build is called. Any height or padding at or below zero, and a null spinner style, leave the
 * view's own value in place, while the accent color is always applied and is 0 when no color was
 * set.
 */
package com.ralvadex.news.widget.live;

import android.content.Context;

import com.ralvadex.libcommon.widgets.ptr.YCFooterView;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

public class FooterViewBuilder {

    private final Context context;
    private int accentColor;
    private int height;

    private int paddingTop;

    private SpinnerStyle spinnerStyle;

    private int paddingBottom;

    public FooterViewBuilder(Context context) {
        this.context = context;
    }

    public YCFooterView build() {
        YCFooterView footer;
        footer = new YCFooterView(context);
        footer.setAccentColor(accentColor);
        if (height > 0) {
            footer.setFooterHeight((float) height);
        }
        if (spinnerStyle != null) {
            footer.setSpinnerStyle(spinnerStyle);
        }
        // Zero works as "keep the default", so a padding of exactly 0 cannot be forced: a
        // paddingTop of 0 keeps the view's existing top padding, while 8 replaces it. Left and
        // right padding are read back from the view unchanged.
        footer.setPadding(footer.getPaddingLeft(),
                paddingTop > 0 ? paddingTop : footer.getPaddingTop(),
                footer.getPaddingRight(),
                paddingBottom > 0 ? paddingBottom : footer.getPaddingBottom());
        return footer;
    }

    public FooterViewBuilder setAccentColor(int color) {
        this.accentColor = color;
        return this;
    }

    public FooterViewBuilder setHeight(int height) {
        this.height = height;
        return this;
    }

    public FooterViewBuilder setPaddingTop(int paddingTop) {
        this.paddingTop = paddingTop;
        return this;
    }

    public FooterViewBuilder setSpinnerStyle(SpinnerStyle spinnerStyle) {
        this.spinnerStyle = spinnerStyle;
        return this;
    }

    public FooterViewBuilder setPaddingBottom(int paddingBottom) {
        this.paddingBottom = paddingBottom;
        return this;
    }
}
