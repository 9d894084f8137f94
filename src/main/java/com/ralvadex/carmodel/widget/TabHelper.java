/*
 * Static helpers that give a TabLayout tab a custom text view and switch that text between
 * selected and unselected background and text colors. setTabText has to run on a tab before
 * setTabSelected, selectTab or deselectTab, because those read the custom view it installs.
 */
package com.ralvadex.carmodel.widget;

import android.support.design.widget.TabLayout;
import android.widget.TextView;

import com.ralvadex.carmodel.R;
import com.ralvadex.libcommon.tools.ResourceUtils;

public class TabHelper {

    public static void setTabText(TabLayout.Tab tab, String text) {
        if (tab != null) {
            // setCustomView(int) inflates a fresh view on each call, so a later call drops any
            // selected styling.
            tab.setCustomView(R.layout.carmodel_item_common_tab_wrapper);
            TextView tabTextView = (TextView) tab.getCustomView()
                    .findViewById(R.id.carmodel_common_tab_text);
            tabTextView.setText(text);
        }
    }

    public static void setTabSelected(TabLayout.Tab tab, boolean selected) {
        // Unlike setTabText, there is no null check here, so the tab must be non-null.
        if (selected) {
            TextView tabTextView = (TextView) tab.getCustomView()
                    .findViewById(R.id.carmodel_common_tab_text);
            tabTextView.setBackgroundResource(R.drawable.carmodel_shape_c_fe4b3a_round_15);
            tabTextView.setTextColor(ResourceUtils.getColor(R.color.carmodel_white));
        } else {
            TextView tabTextView = (TextView) tab.getCustomView()
                    .findViewById(R.id.carmodel_common_tab_text);
            tabTextView.setBackgroundColor(ResourceUtils.getColor(R.color.carmodel_transparent));
            tabTextView.setTextColor(ResourceUtils.getColor(R.color.carmodel_black_000000));
        }
    }

    public static void selectTab(TabLayout.Tab tab) {
        setTabSelected(tab, true);
    }

    public static void deselectTab(TabLayout.Tab tab) {
        setTabSelected(tab, false);
    }
}
