/*
 * Shows a font size picker docked at the bottom of the screen at full width; each selection is
 * turned into a text size, stored through FontSizeConfig, then passed to the listener if one is
 * set.
 */
package com.ralvadex.news.widget;

import presenter2.FontSizeConfig;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

/**
 * The article font size picker: a SetFontSizeView at the bottom of the screen. A choice is saved
 * in FontSizeConfig (16, 18, 20 or 22) and handed to the listener.
 */
public class NewsFontSizeDialog extends Dialog {

    public interface OnFontSizeChangeListener {
        void onFontSizeChange(int textSize);
    }

    private OnFontSizeChangeListener listener;

    public NewsFontSizeDialog(Context context) {
        super(context);
        // Comes before setContentView, since a window feature can only be requested before content
        // is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        SetFontSizeView fontSizeView = new SetFontSizeView(context);
        fontSizeView.setBackgroundColor(Color.WHITE);
        fontSizeView.setFontSizeListener(new SetFontSizeView.OnFontSizeChangeListener() {
            @Override
            public void onFontSizeSelected(int selectedPosition) {
                // Sizes step by 2 from FONT_SIZE_SMALL: position 2 gives FONT_SIZE_SMALL + 4.
                int textSize = FontSizeConfig.FONT_SIZE_SMALL + selectedPosition * 2;
                FontSizeConfig.setFontSize(textSize);
                if (listener != null) {
                    listener.onFontSizeChange(textSize);
                }
            }
        });
        setContentView(fontSizeView);
        Window window = getWindow();
        if (window != null) {
            // A transparent window background leaves only the white picker visible, without the
            // dialog's default frame.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    public void setOnFontSizeChangeListener(OnFontSizeChangeListener listener) {
        this.listener = listener;
    }
}
