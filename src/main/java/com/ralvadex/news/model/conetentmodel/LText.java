/*
 * Holds a paragraph of spannable text and an alignment code for a news detail page, and produces a
 * CTextView that displays it. createStaticLayout(TextPaint, int, Alignment) measures and breaks
 * the text at a given width with 1.5 line spacing and caches the result in staticLayout.
 * getStaticLayout returns that cached layout, or null if none has been built or assigned.
 * generateView hands the whole object to the view and maps the alignment code to a Gravity
 * constant.
 */
package com.ralvadex.news.model.conetentmodel;

import android.content.Context;
import android.graphics.Paint;
import android.text.Layout;
import android.text.SpannableString;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;

import com.ralvadex.news.model.cardmodel.CTextView;
import com.ralvadex.news.model.cardmodel.INewDetailData;

public class LText implements INewDetailData {


    public int                   slpAd;
    public int                   gravity;//对齐方式 3 居中 2 居右 其他居左
    public StaticLayout          staticLayout;
    public SpannableString       text;


    /**
     * Stores the layout it builds, so later getStaticLayout calls return this same object; it must
     * be called again after the text or width changes.
     */
    public StaticLayout createStaticLayout(TextPaint paint, int wid, Layout.Alignment align) {
        staticLayout = createStaticLayout(text, paint, wid, align, 1.5f);
        return staticLayout;
    }

    public StaticLayout getStaticLayout() {
        return staticLayout;
    }

    /**
     * setTextSize takes pixels, so the SP argument must already be converted to pixels by the
     * caller.
     */
    public static TextPaint createTextPaint(int SP, int color) {
        TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(SP);
        paint.setColor(color);
        return paint;
    }

    @Override
    public CTextView generateView(Context context, Object... extras) {
        CTextView lTextView = new CTextView(context);
        // extras[1] must be an Integer list index and extras[3] becomes the tag, so callers must
        // pass at least four extras.
        lTextView.setListIndex((Integer) extras[1]);
        lTextView.setTag(extras[3]);
        lTextView.setText(this);
        lTextView.setGravity(getGravity(gravity));
        return lTextView;
    }

    private int getGravity(int original) {
        if (original == 3) {
            return Gravity.CENTER_HORIZONTAL;
        } else if (original == 2) {
            return Gravity.RIGHT;
        } else {
            return Gravity.LEFT;
        }
    }

    @Override
    public int getViewType() {
        return 1;
    }

    @Override
    public void onLayoutParams(ViewGroup.MarginLayoutParams layoutParam) {
        layoutParam.width = LayoutParams.MATCH_PARENT;
    }

    public static StaticLayout createStaticLayout(CharSequence text, TextPaint paint, int wid, Layout.Alignment align, float mul) {
        // A negative width is clamped to 0 because Layout rejects a negative width.
        if (wid < 0) {
            wid = 0;
        }
        StaticLayout layout;

        // Extra spacing is 0 and includePad is false, so line height is the font metrics scaled by
        // mul alone, e.g. 1.5 when called from the instance method.
        layout = new StaticLayout(text, paint, wid, align, mul, 0, false);


        return layout;

    }
}
