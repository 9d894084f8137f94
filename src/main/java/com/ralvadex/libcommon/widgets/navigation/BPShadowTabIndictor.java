/*
 * Stacks a tab indicator over a 4 dp strip that can show a shadow drawable. Titles, selection and
 * listeners are forwarded to the indicator.
 */
package com.ralvadex.libcommon.widgets.navigation;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.ralvadex.libcommon.tools.ResourceUtils;

/**
 * tab栏(BpTabIndicator)和它下方的一条阴影
 */
public class BPShadowTabIndictor extends LinearLayout {
    private BpTabIndicator tabIndicator;
    private View shadowView;

    public BPShadowTabIndictor(Context context) {
        super(context);
        init(context);
    }

    public BPShadowTabIndictor(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * Shared by both constructors. The indicator is added before the strip so the shadow ends up
     * beneath it in the vertical layout.
     */
    private void init(Context context) {
        setOrientation(VERTICAL);
        tabIndicator = new BpTabIndicator(context);
        addView(tabIndicator, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        shadowView = new View(context);
        // The strip is 4 dp tall and empty until setShadow gives it a drawable.
        addView(shadowView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ResourceUtils.dpToPx(context, 4.0F)));
    }

    public void setTitles(String... titles) {
        tabIndicator.setTitles(titles);
    }

    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
        tabIndicator.setOnTabSelectedListener(listener);
    }

    public BpTabIndicator getTabIndicator() {
        return tabIndicator;
    }

    public void setSelection(int index) {
        tabIndicator.setSelection(index);
    }

    @SuppressWarnings("deprecation")
    public void setShadow(Drawable shadow) {
        // The deprecated setter behaves like setBackground; the warning is silenced by the
        // annotation above.
        shadowView.setBackgroundDrawable(shadow);
    }

    /**
     * Drops the listeners, so the page that set them is no longer held by this view.
     */
    public void release() {
        // Both listeners are cleared, including the pre-selection one that this class itself never
        // sets.
        tabIndicator.setOnTabSelectedListener(null);
        tabIndicator.setOnTabPreSelectedListener(null);
    }
}
