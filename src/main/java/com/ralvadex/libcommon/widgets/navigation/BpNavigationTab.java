/*
 * A RelativeLayout holding one BpTabItem, centred at a fixed 44dp height, with an optional red bar
 * below it as a selection marker and an optional live badge at its top-right corner. A setTab
 * variant fills the tab. setSelected then toggles the bar when no ViewPager is flagged and passes
 * selection on to the item. showLiveTips hooks the item's animators so the tab's width follows the
 * item. The getContent* methods report the text's bounds for the scroll listener, whose callbacks
 * do nothing here.
 */
package com.ralvadex.libcommon.widgets.navigation;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextPaint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.ui.R;

//viewpager作用在外部
public class BpNavigationTab extends RelativeLayout implements OnTabScrollListener {
    private BpTabItem tabItem;
    private int index;
    private String tabName;
    //tab的高度
    private static final int tabHeight = ResourceUtils.dp2px(44.0F);
    private int minWidth;
    private ImageView redDot;
    private int textColor;
    private boolean tipsEnabled;
    private boolean tabSelectable;
    private ImageView liveTipsView;
    private boolean haveViewpager;
    /**
     * Runs on each frame of tabItem's select and deselect animators once showLiveTips has hooked
     * it. measure(0, 0) passes UNSPECIFIED specs, so tabItem reports its natural width. The tab's
     * width is set to match, which keeps the badge at the item's right edge while the text
     * animates. This needs the tab to be in a parent already.
     */
    private final ValueAnimator.AnimatorUpdateListener liveTipsWidthListener = new ValueAnimator.AnimatorUpdateListener() {
        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            ViewGroup.LayoutParams layoutParams = getLayoutParams();
            tabItem.measure(0, 0);
            layoutParams.width = tabItem.getMeasuredWidth();
            setLayoutParams(layoutParams);
        }
    };


    /**
     * haveViewpager is always false at this point, so redDot is always created. setmHaveViewpager
     * only decides later whether setSelected touches it, and redDot joins the layout only in
     * setTabWithBadge.
     */
    public BpNavigationTab(Context context) {
        super(context);
        tabItem = new BpTabItem(context);
        tabItem.setId(R.id.bp_tab_item);
        //when viewpager is null, redDot will indicate the current tab position
        if (!haveViewpager) {
            redDot = new ImageView(context);
        }
    }

    public void setPadingWidth(int px) {
        tabItem.setPadingWidth(px);
    }


    public boolean isHaveViewpager() {
        return haveViewpager;
    }

    public void setmHaveViewpager(boolean haveViewpager) {
        this.haveViewpager = haveViewpager;
    }


    /**
     * Each setTab variant adds tabItem as a child, so only one of them may run, and only once per
     * tab, because a view that already has a parent can't be added again. The minimum width is 20
     * px per character: a 4-character name gives 80 px.
     */
    public void setTab(int index, String tabName, boolean selectable, OnClickListener listener) {
        this.tabName = tabName;
        this.index = index;
        this.tabSelectable = selectable;
        setClipChildren(false);
        tabItem.setTab(index, tabName, selectable);
        tabItem.setSelected(false);
        tabItem.setOnClickListener(listener);
        LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                tabHeight);
        layoutParams.addRule(CENTER_IN_PARENT);
        addView(tabItem, layoutParams);
        setMinimumWidth(tabItem.getText().length() * 20);
    }

    /**
     * Same as the String variant, except that the name and the item's content come from tabData.
     */
    public void setTab(int index, TabData tabData, boolean selectable, OnClickListener listener) {
        this.tabName = tabData.getTabName();
        this.index = index;
        this.tabSelectable = selectable;
        setClipChildren(false);
        tabItem.setTab(index, tabData, selectable);
        tabItem.setSelected(false);
        tabItem.setOnClickListener(listener);
        LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                tabHeight);
        layoutParams.addRule(CENTER_IN_PARENT);
        addView(tabItem, layoutParams);
        setMinimumWidth(tabItem.getText().length() * 20);
    }

    /**
     * 带小红点的初始化方法
     */
    public void setTabWithBadge(int index, String tabName, boolean selectable, OnClickListener listener) {
        this.tabName = tabName;
        this.index = index;
        this.tabSelectable = selectable;
        setClipChildren(false);
        tabItem.setTab(index, tabName, selectable);
        tabItem.setSelected(false);
        tabItem.setOnClickListener(listener);
        LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                tabHeight);
        layoutParams.addRule(CENTER_IN_PARENT);
        addView(tabItem, layoutParams);
        setMinimumWidth(tabItem.getText().length() * 20);

        // The bar is 16dp by 4dp, centred, and sits 4dp above the bottom edge. It starts
        // INVISIBLE, so it holds its space until setSelected shows it.
        LayoutParams redDotLp = new LayoutParams(ResourceUtils.dp2px(16.0F), ResourceUtils.dp2px(4.0F));
        redDotLp.addRule(CENTER_HORIZONTAL);
        redDotLp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        redDotLp.bottomMargin = ResourceUtils.dp2px(4.0F);
        addView(redDot, redDotLp);
        redDot.setImageResource(R.drawable.ui_shape_red_bg);
        redDot.setVisibility(View.INVISIBLE);
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
        if (tabItem != null) {
            tabItem.setTextColor(textColor);
        }
    }

    /**
     * Without a ViewPager, the red bar marks the selected tab, and INVISIBLE leaves the layout
     * unchanged. If setTabWithBadge never ran, the bar is toggled but never appears on screen.
     */
    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        //viewpager存在由viewpager滑动状态确定tab状态
        if (selected) {
            if (!haveViewpager) {
                redDot.setVisibility(View.VISIBLE);
            }
        } else {
            if (!haveViewpager) {
                redDot.setVisibility(View.INVISIBLE);
            }
        }

        if (tabItem != null) {
            tabItem.setSelected(selected);
        }
    }

    /**
     * Returns the index that setTab handed to tabItem, not this class's own index field.
     */
    public int getIndex() {
        if (tabItem != null) {
            return tabItem.getIndex();
        }
        return 0;
    }

    /**
     * The first call builds the badge and fixes the tab's width to tabItem's measured width, and
     * later calls only show the badge again. The negative margins place the badge 4dp above and
     * 12dp to the right of the tab's top-right corner.
     */
    public void showLiveTips() {
        if (liveTipsView == null) {
            liveTipsView = new ImageView(getContext());
            liveTipsView.setImageResource(R.drawable.ui_d_segment_live_tips);

            LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            layoutParams.topMargin = -ResourceUtils.dip2px(4.0F);
            layoutParams.rightMargin = -ResourceUtils.dip2px(12.0F);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            addView(liveTipsView, layoutParams);
            ViewGroup.LayoutParams layoutParams1 = getLayoutParams();
            tabItem.measure(0, 0);
            layoutParams1.width = tabItem.getMeasuredWidth();
            setLayoutParams(layoutParams1);
        } else {
            liveTipsView.setVisibility(View.VISIBLE);
        }
        {
            // Removing the listener before adding it keeps a single registration on each animator,
            // however often this method runs.
            tabItem.deselectAnimator.removeUpdateListener(liveTipsWidthListener);
            tabItem.deselectAnimator.addUpdateListener(liveTipsWidthListener);
            tabItem.selectAnimator.removeUpdateListener(liveTipsWidthListener);
            tabItem.selectAnimator.addUpdateListener(liveTipsWidthListener);
        }
    }

    /**
     * The width listener stays on the animators, so the width keeps following tabItem while the
     * badge is hidden.
     */
    public void hideLiveTips() {
        if (liveTipsView != null) {
            liveTipsView.setVisibility(View.GONE);
        }
    }

    @Override
    public int getContentLeft() {
        Rect rect = new Rect();
        TextPaint paint = tabItem.getPaint();
        paint.getTextBounds(tabItem.getText().toString(), 0, tabItem.getText().length(), rect);
        int textWidth = rect.width();
        return getLeft() + getWidth() / 2 - textWidth / 2;
    }

    @Override
    public int getContentTop() {
        Paint.FontMetrics fontMetrics = tabItem.getPaint().getFontMetrics();
        float textHeight = fontMetrics.bottom - fontMetrics.top;
        return (int) (getHeight() / 2 - textHeight / 2);
    }

    @Override
    public int getContentRight() {
        Rect rect = new Rect();
        TextPaint paint = tabItem.getPaint();
        paint.getTextBounds(tabItem.getText().toString(), 0, tabItem.getText().length(), rect);
        int textWidth = rect.width();
        return getLeft() + getWidth() / 2 + textWidth / 2;
    }

    @Override
    public int getContentBottom() {
        Paint.FontMetrics fontMetrics = tabItem.getPaint().getFontMetrics();
        float textHeight = fontMetrics.bottom - fontMetrics.top;
        return (int) (getHeight() / 2 + textHeight / 2);
    }

    public void setLetterSpacing(float letterSpacing) {
        if (tabItem != null) {
            tabItem.setLetterSpacing(letterSpacing);
        }
    }

    //    viewpager滑动tab状态由viewpager监听器来确定
    @Override
    public void onTabSelected(int index, int tabSize) {

    }

    /**
     * Does nothing, like the other scroll callbacks, so scrolling leaves this tab unchanged.
     */
    @Override
    public void onTabScrolled(int index, int tabSize, float positionOffset, boolean isUpdateCurrentIndex) {

    }

    @Override
    public void onTabReselected(int index, int tabSize) {
    }

    @Override
    public void onTabScrollStateChanged(int index, int tabSize, float offset, boolean positionUpdated) {

    }

}
