/*
 * Builds a top bar in code on a RelativeLayout. setTitle puts a centered title, and addItem chains
 * child bars leftward from the right edge. setDefaultStyle adds a back icon that finishes the
 * hosting Activity, and the message, setting and scan setters build those three icons once, on
 * first use. Most setters return the bar itself so calls can be chained; titleBar and getMenu also
 * return this, so title and menu calls act on the same view. Items are BPNavigationView instances
 * too, so setIcon, setItemVisibility and setOnItemClickListener work on whichever bar they are
 * called on.
 */
package com.ralvadex.libcommon.widgets.navigation;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * 页面顶部的导航栏, 在布局中使用
 */
public class BPNavigationView extends RelativeLayout {
    /**
     * The message button of the 'me' tab's bar, which a badge can be bound to.
     */
    public View msgLayout;
    private ImageView msgIcon;
    private ImageView settingIcon;
    private ImageView scanIcon;
    /**
     * The most recently added item: the next item is placed left of it, and while this is null the
     * next item goes against the right edge.
     */
    private BPNavigationView lastItem;

    public BPNavigationView(Context context) {
        super(context);
    }

    public BPNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The bar's title area; setTitle shows the title in its middle.
     */
    public BPNavigationView titleBar() {
        return this;
    }

    public BPNavigationView setTitle(CharSequence title) {
        // Reuses a title view already found by the platform text1 id, so repeated calls replace
        // the text instead of stacking views.
        TextView titleView = (TextView) findViewById(android.R.id.text1);
        if (titleView == null) {
            titleView = new TextView(getContext());
            titleView.setId(android.R.id.text1);
            // 17 sp, the default unit of setTextSize.
            titleView.setTextSize(17);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.addRule(RelativeLayout.CENTER_IN_PARENT);
            addView(titleView, params);
        }
        titleView.setText(title);
        return this;
    }

    /**
     * The bar's menu: the items on its right, added by addItem.
     */
    public BPNavigationView getMenu() {
        return this;
    }

    /**
     * Adds an item (an icon and a title) on the right of the bar and returns it.
     */
    public BPNavigationView addItem(String title) {
        BPNavigationView item = new BPNavigationView(getContext());
        // A generated id gives the next item an anchor for its LEFT_OF rule.
        item.setId(View.generateViewId());
        LinearLayout content = new LinearLayout(getContext());
        content.setOrientation(LinearLayout.HORIZONTAL);
        ImageView icon = new ImageView(getContext());
        icon.setId(android.R.id.icon);
        content.addView(icon);
        TextView text = new TextView(getContext());
        text.setId(android.R.id.title);
        text.setText(title);
        content.addView(text);
        item.addView(content);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The first item aligns to the parent's right. For example, addItem("A") then addItem("B")
        // puts A at the right edge and B to the left of A.
        if (lastItem == null) {
            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        } else {
            params.addRule(RelativeLayout.LEFT_OF, lastItem.getId());
        }
        params.addRule(RelativeLayout.CENTER_VERTICAL);
        addView(item, params);
        lastItem = item;
        return item;
    }

    public BPNavigationView setItemVisibility(int visibility) {
        setVisibility(visibility);
        return this;
    }

    public BPNavigationView setIcon(int resId) {
        // Finds a descendant with the icon id; on an item this is its own icon.
        View icon = findViewById(android.R.id.icon);
        if (icon instanceof ImageView) {
            ((ImageView) icon).setImageResource(resId);
        }
        return this;
    }

    public BPNavigationView setOnItemClickListener(View.OnClickListener listener) {
        setOnClickListener(listener);
        return this;
    }

    /**
     * The usual look of a page's bar: white, with a back button that closes the page.
     */
    public void setDefaultStyle() {
        setBackgroundColor(Color.WHITE);
        // Anchor 0 makes barIcon add the plain left-edge rule.
        ImageView back = barIcon(com.ralvadex.ui.R.id.navigation_back, RelativeLayout.ALIGN_PARENT_LEFT, 0);
        back.setImageResource(com.ralvadex.ui.R.drawable.ui_navigation_back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only an Activity context can be finished; in any other context the back tap does
                // nothing.
                if (getContext() instanceof Activity) {
                    ((Activity) getContext()).finish();
                }
            }
        });
    }

    /**
     * The 'me' tab's bar: scan on the left, message and settings on the right.
     */
    public BPNavigationView setMessageClickListener(View.OnClickListener listener) {
        // Each tab-icon setter first makes sure the three icons exist, so they can be called in
        // any order.
        tabIcons();
        msgLayout.setOnClickListener(listener);
        return this;
    }

    public BPNavigationView setSettingClickListener(View.OnClickListener listener) {
        tabIcons();
        settingIcon.setOnClickListener(listener);
        return this;
    }

    public BPNavigationView setScanClickListener(View.OnClickListener listener) {
        tabIcons();
        scanIcon.setOnClickListener(listener);
        return this;
    }

    public BPNavigationView setMessageIcon(int resId) {
        tabIcons();
        msgIcon.setImageResource(resId);
        return this;
    }

    public BPNavigationView setSettingIcon(int resId) {
        tabIcons();
        settingIcon.setImageResource(resId);
        return this;
    }

    public BPNavigationView setScanIcon(int resId) {
        tabIcons();
        scanIcon.setImageResource(resId);
        return this;
    }

    private void tabIcons() {
        // A non-null msgLayout means the icons were already built; building again would stack
        // duplicate views.
        if (msgLayout != null) {
            return;
        }
        scanIcon = barIcon(com.ralvadex.ui.R.id.navigation_scan, RelativeLayout.ALIGN_PARENT_LEFT, 0);
        settingIcon = barIcon(com.ralvadex.ui.R.id.navigation_setting, RelativeLayout.ALIGN_PARENT_RIGHT, 0);
        // Placed left of the setting icon, which is why the setting icon is built first.
        msgIcon = barIcon(com.ralvadex.ui.R.id.navigation_msg, RelativeLayout.LEFT_OF, settingIcon.getId());
        // Exposes the message icon for badge binding; from here on msgLayout is never null.
        msgLayout = msgIcon;
    }

    private ImageView barIcon(int id, int rule, int anchor) {
        ImageView icon = new ImageView(getContext());
        icon.setId(id);
        // 12 dp in pixels, for example 24 px at density 2.0, cut to int; applied left and right
        // only.
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        icon.setPadding(padding, 0, padding, 0);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Anchor 0 means a parent rule such as ALIGN_PARENT_LEFT; otherwise the rule is relative
        // to the anchor view id.
        if (anchor == 0) {
            params.addRule(rule);
        } else {
            params.addRule(rule, anchor);
        }
        addView(icon, params);
        return icon;
    }

    /**
     * Called when the page goes away; the bar holds nothing yet that has to be let go.
     */
    public void release() {
    }
}
