/*
 * A text-only tab. setTab builds a padded TextView with 12sp text, the ui_button_red_bg_3
 * background and the normal text colour. setSelected then switches the text colour between white
 * when selected and common_c_loading_btn otherwise.
 */
package com.ralvadex.libcommon.widgets.navigation;

import android.content.Context;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.ui.R;

public class BpTextTab extends RelativeLayout {
    private TextView textView;
    private String tabName;
    private int index;
    private float textSize = 12;

    public BpTextTab(Context context) {
        super(context);
    }

    /**
     * Must run before setSelected, which styles textView. Each call adds another TextView, so it
     * should run only once per tab.
     */
    public void setTab(int index, String tabName) {
        this.tabName = tabName;
        this.index = index;
        textView = new TextView(getContext());
        LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams.rightMargin = ResourceUtils.dp2px(12.0F);
        layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        addView(textView, layoutParams);
        textView.setText(tabName);
        textView.setPadding(ResourceUtils.dip2px(12.0F), ResourceUtils.dip2px(7.0F), ResourceUtils.dip2px(12.0F), ResourceUtils.dip2px(6.0F));
        textView.setTextSize(textSize);
        applyNormalStyle();
        textView.setBackgroundDrawable(ResourceUtils.getDrawable(R.drawable.ui_button_red_bg_3));
    }

    @Override
    public void setSelected(boolean selected) {
        // Skips repeat calls. A tab starts unselected, with the normal style that setTab gives it.
        if (this.isSelected() == selected) {
            return;
        }
        super.setSelected(selected);
        if (selected) {
            applySelectedStyle();
        } else {
            applyNormalStyle();
        }
    }

    /**
     * Only the text colour changes with selection; the background and padding stay as setTab set
     * them.
     */
    private void applySelectedStyle() {
        textView.setTextColor(ResourceUtils.getColor(android.R.color.white));
    }

    private void applyNormalStyle() {
        textView.setTextColor(ResourceUtils.getColor(R.color.common_c_loading_btn));
    }

    public int getIndex() {
        return index;
    }
}
