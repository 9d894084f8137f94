/*
 * Groups a navigation view and a shadow tab indicator so that tab names, selection, the listener
 * and the shadow are all set through one object, which passes each call on to the indicator.
 * release() releases both views. setTabNames, getTabIndicator and setShadowVisible use the
 * indicator without a null check, so it must be non-null for them.
 */
package com.ralvadex.libcommon.widgets.navigation;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.ui.R;

public class BpNavigationController {
    private BPNavigationView navigationView;
    private BPShadowTabIndictor indicator;
    private boolean released = false;

    public BpNavigationController(BPNavigationView navigationView, BPShadowTabIndictor indicator) {
        this.navigationView = navigationView;
        this.indicator = indicator;
    }

    public void setTabNames(String... names) {
        indicator.setTitles(names);
    }

    public void release() {
        released = true;
        if (null != navigationView) {
            navigationView.release();
        }
        if (null != indicator) {
            indicator.release();
        }
    }

    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
        if (indicator != null) {
            indicator.setOnTabSelectedListener(listener);
        }
    }

    public BpTabIndicator getTabIndicator() {
        return indicator.getTabIndicator();
    }

    public BPNavigationView getNavigationView() {
        return navigationView;
    }

    public void setSelection(int index) {
        if (indicator != null) {
            indicator.setSelection(index);
        }
    }

    /**
     * When hidden, the indicator gets a transparent ColorDrawable in place of the ui_shadow_bg
     * drawable, rather than having its shadow removed.
     */
    public void setShadowVisible(boolean visible) {
        if (visible) {
            indicator.setShadow(ResourceUtils.getDrawable(R.drawable.ui_shadow_bg));
        } else {
            indicator.setShadow(new ColorDrawable(Color.TRANSPARENT));
        }
    }
}
