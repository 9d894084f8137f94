/*
 * Subclasses first call onCreate(savedInstanceState, titleId), then addTab once per page and
 * select for the starting tab. A fragment and its button are added together, so the button at
 * child index i shows fragments.get(i).
 */
package com.ralvadex.personalcenter.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.widget.Button;
import android.widget.LinearLayout;

import com.ralvadex.libcommon.BPBaseActivity;
import com.ralvadex.personalcenter.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A personal centre page of tabs, one fragment each; the tab tapped shows its fragment.
 */
abstract class TabsActivity extends BPBaseActivity {
    private final List<Fragment> fragments = new ArrayList<>();
    private LinearLayout tabsLayout;

    /**
     * Must run before addTab, which adds its buttons to tabsLayout.
     */
    protected void onCreate(Bundle savedInstanceState, int titleId) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.personcenter_activity_tabs);
        titleStyle().setTitle(getString(titleId));
        tabsLayout = findViewById(R.id.ll_tabs);
    }

    /**
     * A tab whose module is not in the app (null fragment) is left out.
     */
    protected void addTab(String title, Fragment fragment) {
        if (fragment == null) {
            return;
        }
        final int index = fragments.size();
        fragments.add(fragment);
        Button tab = new Button(this);
        tab.setText(title);
        // The index is captured when the tab is added, so the third non-null tab always selects 2.
        tab.setOnClickListener(v -> select(index));
        // Width 0 with weight 1 splits the row equally among the tabs.
        tabsLayout.addView(tab, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
    }

    protected void select(int index) {
        // An out-of-range index, such as select(0) after every tab was skipped, does nothing.
        if (index >= 0 && index < fragments.size()) {
            getSupportFragmentManager().beginTransaction().replace(R.id.fl_container, fragments.get(index)).commit();
            for (int i = 0; i < tabsLayout.getChildCount(); i++) {
                tabsLayout.getChildAt(i).setSelected(i == index);
            }
        }
    }
}
