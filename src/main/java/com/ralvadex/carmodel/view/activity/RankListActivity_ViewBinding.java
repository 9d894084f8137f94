/*
 * Binds the rank list screen's tabs, pager, filter containers, checkboxes, shade and level group
 * into the activity. It also hooks five level views to their own click handlers. The constructor
 * does every lookup and wiring step once. unbind nulls the twelve fields, detaches the five
 * listeners and drops the target. A second unbind throws.
 */
package com.ralvadex.carmodel.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.widget.CarModelNotDragViewPager;
import com.ralvadex.libcommon.widgets.navigation.BPTabLayout;

public class RankListActivity_ViewBinding<T extends RankListActivity> implements Unbinder {
    protected T target;
    /**
     * The five level views exist only as click sources with no target field, so these references
     * are what unbind uses to remove their listeners.
     */
    private View allLevelView;
    private View smallLevelView;
    private View suvLevelView;
    private View newEnergyLevelView;
    private View mpvLevelView;

    @UiThread
    public RankListActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // A missing id throws during the lookup, so binding fails before any handler is attached.
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.carmodel_ranking_tabs, "field 'mTabLayout'", BPTabLayout.class);
        target.mVpContent = Utils.findRequiredViewAsType(source, R.id.carmodel_vp_rank_content, "field 'mVpContent'", CarModelNotDragViewPager.class);
        target.mMonthContainer = Utils.findRequiredViewAsType(source, R.id.carmodel_month_container, "field 'mMonthContainer'", FrameLayout.class);
        target.mCityContainer = Utils.findRequiredViewAsType(source, R.id.carmodel_city_container, "field 'mCityContainer'", FrameLayout.class);
        target.mCbMonth = Utils.findRequiredViewAsType(source, R.id.carmodel_cb_month, "field 'mCbMonth'", CheckBox.class);
        target.mCbPrice = Utils.findRequiredViewAsType(source, R.id.carmodel_cb_price, "field 'mCbPrice'", CheckBox.class);
        // The mCbManu field receives the view with id carmodel_cb_dealer, so this field name and
        // its id differ.
        target.mCbManu = Utils.findRequiredViewAsType(source, R.id.carmodel_cb_dealer, "field 'mCbManu'", CheckBox.class);
        target.mCbCity = Utils.findRequiredViewAsType(source, R.id.carmodel_cb_city, "field 'mCbCity'", CheckBox.class);
        target.mLayoutConditions = Utils.findRequiredViewAsType(source, R.id.carmodel_layout_ranking_list_conditions, "field 'mLayoutConditions'", LinearLayout.class);
        // The shade is looked up without a type, so it is stored as a plain View and no cast is
        // checked.
        target.mViewShade = Utils.findRequiredView(source, R.id.carmodel_rank_list_shade, "field 'mViewShade'");
        target.mLevelGroup = Utils.findRequiredViewAsType(source, R.id.carmodel_layout_rank_list_conditions_level, "field 'mLevelGroup'", LinearLayout.class);
        // The level image view is a field only, and it is separate from the clickable all-level
        // view bound next.
        target.mIvLevelAll = Utils.findRequiredViewAsType(source, R.id.carmodel_rank_level_all, "field 'mIvLevelAll'", ImageView.class);
        View view;
        // Each level handler receives the clicked view, so the target can read which one was
        // pressed.
        view = Utils.findRequiredView(source, R.id.carmodel_rank_radiobutton_all, "method 'clickAllLevel'");
        allLevelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickAllLevel(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.carmodel_rank_radiobutton_smallcar, "method 'clickSmallLevel'");
        smallLevelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickSmallLevel(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.carmodel_rank_radiobutton_suv, "method 'clickSuvLevel'");
        suvLevelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickSuvLevel(v);
            }
        });
        // The id, the description string and the handler are spelled as they are on the target,
        // and the description string must name the handler in the same way.
        view = Utils.findRequiredView(source, R.id.carmodel_rank_radiobutton_newengry, "method 'clickNewEngryLevel'");
        newEnergyLevelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickNewEngryLevel(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.carmodel_rank_radiobutton_mpv, "method 'clickMpvLevel'");
        mpvLevelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickMpvLevel(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A cleared binding has a null target, so calling unbind twice throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTabLayout = null;
        target.mVpContent = null;
        target.mMonthContainer = null;
        target.mCityContainer = null;
        target.mCbMonth = null;
        target.mCbPrice = null;
        target.mCbManu = null;
        target.mCbCity = null;
        target.mLayoutConditions = null;
        target.mViewShade = null;
        target.mLevelGroup = null;
        target.mIvLevelAll = null;

        // The five listeners are detached in the same order they were attached, and each reference
        // is cleared after its listener is removed.
        allLevelView.setOnClickListener(null);
        allLevelView = null;
        smallLevelView.setOnClickListener(null);
        smallLevelView = null;
        suvLevelView.setOnClickListener(null);
        suvLevelView = null;
        newEnergyLevelView.setOnClickListener(null);
        newEnergyLevelView = null;
        mpvLevelView.setOnClickListener(null);
        mpvLevelView = null;

        this.target = null;
    }
}
