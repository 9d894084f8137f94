/*
 * Builds a title bar with a back button at the left and a bold 17sp dark title centred in the 44dp
 * row. TitleBar.createView calls onCreateContent, which creates titleView. setTitle and getTitle
 * act only on that view, so before createView a title is dropped and getTitle returns null.
 */
package com.ralvadex.libcommon.widgets.navigation;

import android.app.Activity;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.ui.R;

/**
 * 返回按钮和居中的标题
 */
public class DefaultTitleBar extends TitleBar {
    private TextView titleView;

    @Override
    protected void onCreateContent(Activity activity, RelativeLayout content) {
        // The back button goes in first. CENTER_IN_PARENT centres the title against the whole row,
        // not against the space left beside the button.
        addBackButton(content);
        titleView = new TextView(activity);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        titleView.setTextColor(ResourceUtils.getColor(R.color.common_title_txt_dark));
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        content.addView(titleView, params);
    }

    @Override
    public TitleBar setTitle(CharSequence title) {
        // The title is not stored anywhere else. Set it after createView has built titleView, or
        // the call has no effect.
        if (titleView != null) {
            titleView.setText(title);
        }
        return this;
    }

    @Override
    public CharSequence getTitle() {
        return titleView != null ? titleView.getText() : null;
    }
}
