/*
 * Title bar whose only content is a centred tab indicator, added through addTabIndicator during
 * createView. getTabIndicator returns null until createView has run.
 */
package com.ralvadex.libcommon.widgets.navigation;

import android.app.Activity;
import android.widget.RelativeLayout;

/**
 * 只有居中tab栏的标题栏
 */
public class TabBar extends TitleBar {
    private BpTabIndicator tabIndicator;

    @Override
    protected void onCreateContent(Activity activity, RelativeLayout content) {
        tabIndicator = addTabIndicator(content);
    }

    public BpTabIndicator getTabIndicator() {
        return tabIndicator;
    }
}
