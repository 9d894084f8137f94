/*
 * Title bar with a back button at the left and a centred tab indicator. Both are made in
 * onCreateContent during createView, so getTabIndicator returns null before then.
 */
package com.ralvadex.libcommon.widgets.navigation;

import android.app.Activity;
import android.widget.RelativeLayout;

/**
 * 返回按钮和居中的tab栏
 */
public class TabTitleBar extends TitleBar {
    private BpTabIndicator tabIndicator;

    @Override
    protected void onCreateContent(Activity activity, RelativeLayout content) {
        addBackButton(content);
        tabIndicator = addTabIndicator(content);
    }

    public BpTabIndicator getTabIndicator() {
        return tabIndicator;
    }
}
