package com.ralvadex.libcommon.widgets.navigation;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * 页面顶部的导航栏, 在布局中使用
 */
public class BPNavigationView extends RelativeLayout {

    public BPNavigationView(Context context) {
        super(context);
    }

    public BPNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Called when the page goes away; the bar holds nothing yet that has to be let go.
     */
    public void release() {
    }
}
