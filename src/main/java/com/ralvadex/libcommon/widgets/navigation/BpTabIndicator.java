/*
 * Shows a horizontally scrolling strip of tabs built from plain titles or TabData, one child view
 * per title inside an inner row, and can keep it in step with a ViewPager. Tab clicks and pager
 * page changes both go through setSelection. It marks one child selected, posts a smooth scroll
 * that centres that child, switches the pager and notifies the listeners. When a pager is set,
 * setTitles also adds a LineIndicator that takes the pager's scroll events and the tab bounds
 * recomputed on every layout pass. Call setViewPager, setColors, setLetterSpacing and
 * setPadingWidth before setTitles, because tabs and the indicator read them only when they are
 * created.
 */
package com.ralvadex.libcommon.widgets.navigation;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.ralvadex.libcommon.tools.CollectionUtils;
import com.ralvadex.libcommon.tools.DrawableUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.ui.R;

import java.util.ArrayList;
import java.util.List;

public class BpTabIndicator extends HorizontalScrollView implements View.OnClickListener {
    /**
     * Frame that stacks the tab row, the optional bottom divider and the indicator container on
     * top of each other inside the scroll view.
     */
    private FrameLayout container;
    private LinearLayout tabContainer;
    /**
     * Read when tabs are created; setDarkTitles sets it and also recolours tabs that already
     * exist.
     */
    private boolean darkText = false;
    private OnTabSelectedListener onTabSelectedListener;
    private OnTabPreSelectedListener onTabPreSelectedListener;
    /**
     * -1 means no tab is selected; setTitles resets it so the equality check in setSelection does
     * not skip the first selection after the tabs are rebuilt.
     */
    private int selectedIndex = -1;

    private ViewPager viewPager;
    /**
     * Only ever set to true, so it stays true even if null is passed to setViewPager later.
     */
    private boolean hasViewPager;
    LineIndicator indicator;

    /**
     * Bounds of each tab, captured after layout; the scroll runnable and the indicator both read
     * them by tab index.
     */
    private List<TabPosition> tabPositions = new ArrayList<>();

    private Context context;
    /**
     * Pending centring scroll. It sets itself back to null after it runs, is posted again on
     * attach and is removed on detach.
     */
    private Runnable scrollRunnable;
    private int[] colors;

    private boolean useTextTabs;
    private View divider;

    private float letterSpacing;
    private int paddingWidth;

    /**
     * Counts onLayout calls since the last setTitles. Pager scroll events before the second pass
     * are ignored because the tab bounds are not known yet.
     */
    private int layoutPasses;

    private LinearLayout indicatorContainer;

    /**
     * When true, the next layout pass moves the indicator straight to selectedIndex with zero
     * offset instead of following scroll offsets.
     */
    private boolean clicked;

    public BpTabIndicator(Context context) {
        super(context);
        this.context = context;
        init(context);
    }

    public BpTabIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init(context);
    }

    public BpTabIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init(context);
    }

    public void setColors(int... colors) {
        this.colors = colors;
    }

    /**
     * Must come before setTitles, since the page listener and the indicator are only set up there
     * when hasViewPager is true.
     */
    public void setViewPager(@Nullable ViewPager viewPager) {
        this.viewPager = viewPager;

        if (viewPager != null) {
            hasViewPager = true;
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Posts again a centring scroll that onDetachedFromWindow removed while the view was
        // detached.
        if (scrollRunnable != null) {
            post(scrollRunnable);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (scrollRunnable != null) {
            removeCallbacks(scrollRunnable);
        }
    }

    private void init(Context context) {
        // Clipping is turned off here, on the frame and on the row, so tab children can draw
        // beyond their own bounds.
        setClipChildren(false);
        initViews(context);
    }

    private void initViews(Context context) {

        container = new FrameLayout(context);
        container.setClipChildren(false);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

        addView(container, params);

        //content view
        tabContainer = new LinearLayout(context);
        tabContainer.setOrientation(LinearLayout.HORIZONTAL);
        tabContainer.setClipChildren(false);
        // 5dp of horizontal padding on each side of the row; setPadingLeft later replaces only the
        // left value.
        tabContainer.setPadding(ResourceUtils.dpToPx(5.0F), 0, ResourceUtils.dpToPx(5.0F), 0);
        setScrollbarFadingEnabled(false);
        setHorizontalScrollBarEnabled(false);
        container.addView(tabContainer, new ViewGroup.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Creates the 1px bottom line on the first call only; later calls just make it visible again.
     */
    public void showDivider() {
        if (divider == null) {
            divider = new View(getContext());
            FrameLayout.LayoutParams frameLayoutParams = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, 1);
            divider.setLayoutParams(frameLayoutParams);
            divider.setBackgroundColor(Color.parseColor("#337B7B7B"));
            // Gravity is set on the same params object the divider already holds, so it still
            // takes effect when the divider is added.
            frameLayoutParams.gravity = Gravity.BOTTOM;
            container.addView(divider);
        }
        divider.setVisibility(VISIBLE);

    }

    public void hideDivider() {
        if (divider != null) {
            divider.setVisibility(GONE);
        }
    }

    /**
     * The incoming height spec is replaced with AT_MOST 44dp, so the strip never grows taller than
     * that whatever the parent allows.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        //强制高度
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(ResourceUtils.dpToPxValue(44.0F), MeasureSpec.AT_MOST));
    }

    public void setTitles(String... titles) {
        // Empty input returns early and leaves the existing tabs and selection untouched.
        if (ResourceUtils.isEmpty(titles)) return;

        // Clears the selection and the layout count so the new tabs start unselected and the
        // indicator waits for fresh bounds.
        selectedIndex = -1;
        layoutPasses = 0;
        tabContainer.removeAllViews();
        for (int i = 0, j = titles.length; i < j; i++) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
            tabContainer.addView(createTextTab(i, titles[i]), params);
        }
        // With a pager, the indicator is set up and the pager's callbacks drive both the indicator
        // and the tab selection.
        if (hasViewPager) {
            initIndicator();
            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    // Tab bounds are not ready yet, so the event is dropped and clicked is set.
                    // The next onLayout then places the indicator at selectedIndex.
                    if (layoutPasses < 2) {
                        clicked = true;
                        return;
                    }

                    clicked = false;
                    indicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
                }

                @Override
                public void onPageSelected(int position) {
                    indicator.onPageSelected(position);
                    // When the page change came from a tab click, selectedIndex already equals
                    // position, so setSelection returns at once.
                    setSelection(position);
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                    indicator.onPageScrollStateChanged(state);
                }
            });
        }
    }


    /**
     * Same flow as the String variant, but each tab is built by createTab from its TabData.
     */
    public void setTitles(TabData... titles) {
        if (CollectionUtils.isEmpty(titles)) return;

        selectedIndex = -1;
        layoutPasses = 0;
        tabContainer.removeAllViews();
        for (int i = 0, j = titles.length; i < j; i++) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
            tabContainer.addView(createTab(i, titles[i]), params);
        }
        if (hasViewPager) {
            initIndicator();
            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    if (layoutPasses < 2) {
                        clicked = true;
                        return;
                    }

                    clicked = false;
                    indicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
                }

                @Override
                public void onPageSelected(int position) {
                    indicator.onPageSelected(position);
                    setSelection(position);
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                    indicator.onPageScrollStateChanged(state);
                }
            });
        }
    }

    public void setLetterSpacing(float letterSpacing) {
        this.letterSpacing = letterSpacing;
    }

    public void setPadingWidth(int paddingWidth) {
        this.paddingWidth = paddingWidth;
    }

    private View createTextTab(int index, String title) {
        // A zero letterSpacing or paddingWidth leaves the tab's own default in place. With a pager
        // the tab gets setTab, without one setTabWithBadge. Both receive this strip as the click
        // listener.
        if (!useTextTabs) {
            BpNavigationTab tab = new BpNavigationTab(getContext());
            tab.setmHaveViewpager(hasViewPager);
            if (letterSpacing != 0) {
                tab.setLetterSpacing(letterSpacing);
            }
            if (paddingWidth != 0) {
                tab.setPadingWidth(paddingWidth);
            }

            if (hasViewPager) {
                tab.setTab(index, title, darkText, this);
            } else {
                tab.setTabWithBadge(index, title, darkText, this);
            }
            return tab;
        } else {
            BpTextTab textTab = new BpTextTab(getContext());
            textTab.setTab(index, title);
            textTab.setSelected(false);
            textTab.setOnClickListener(this);
            return textTab;
        }
    }

    private View createTab(int index, TabData tabData) {
        // With a pager the whole TabData goes to the tab; otherwise only its name is used, through
        // setTabWithBadge.
        if (!useTextTabs) {
            BpNavigationTab tab = new BpNavigationTab(getContext());
            tab.setmHaveViewpager(hasViewPager);
            if (letterSpacing != 0) {
                tab.setLetterSpacing(letterSpacing);
            }
            if (paddingWidth != 0) {
                tab.setPadingWidth(paddingWidth);
            }
            if (hasViewPager) {
                tab.setTab(index, tabData, darkText, this);
            } else {
                tab.setTabWithBadge(index, tabData.getTabName(), darkText, this);
            }

            return tab;
        } else {
            BpTextTab textTab = new BpTextTab(getContext());
            textTab.setTab(index, tabData.getTabName());
            textTab.setSelected(false);
            textTab.setOnClickListener(this);
            return textTab;
        }
    }

    public void setOnTabSelectedListener(OnTabSelectedListener onTabSelectedListener) {
        this.onTabSelectedListener = onTabSelectedListener;
    }

    public void setOnTabPreSelectedListener(OnTabPreSelectedListener onTabPreSelectedListener) {
        this.onTabPreSelectedListener = onTabPreSelectedListener;
    }

    /**
     * Every existing child is cast to BpNavigationTab and recoloured; the flag also applies to
     * tabs created afterwards.
     */
    public void setDarkTitles() {
        darkText = true;
        int childCount = tabContainer.getChildCount();
        for (int i = 0; i < childCount; i++) {
            ((BpNavigationTab) tabContainer.getChildAt(i)).setTextColor(DrawableUtils.getColor(R.color.common_title_txt_dark));
        }
    }

    /**
     * The index is stored before the range check. An out-of-range index is therefore remembered
     * but changes no tab and notifies no listener. Example with 3 tabs and setSelection(1): tab 1
     * is selected and tabs 0 and 2 are deselected. A centring scroll is posted, the pre-selected
     * listener gets 1 and the pager jumps to page 1 without animation. The selected listener gets
     * 1 last.
     */
    public void setSelection(int selection) {
        if (selectedIndex == selection) {
            return;
        }

        selectedIndex = selection;
        int childCount = tabContainer.getChildCount();
        if (selection < 0 || selection >= childCount) return;


        for (int i = 0, j = tabContainer.getChildCount(); i < j; i++) {
            View tab = tabContainer.getChildAt(i);
            boolean selected = i == selection;
            tab.setSelected(selected);
            if (selected) {
                scrollToTab(tab, selection);
                // The pre-selected listener runs before the pager switches page, and the selected
                // listener runs only after every tab's state has been updated.
                if (onTabPreSelectedListener != null) {
                    onTabPreSelectedListener.onTabPreSelected(selection);
                }
                if (viewPager != null) {
                    viewPager.setCurrentItem(selection, false);
                }
            }
        }

        if (onTabSelectedListener != null) {
            onTabSelectedListener.onTabSelected(selection);
        }
    }

    /**
     * Cancels any pending centring scroll and posts a new one, so only the latest selection
     * scrolls and it runs after pending layout.
     */
    private void scrollToTab(final View tab, final int position) {
        if (tabContainer != null) {
            removeCallbacks(scrollRunnable);
        }
        scrollRunnable = new Runnable() {
            @Override
            public void run() {
                // Uses the recorded left edge when tabPositions has an entry for this index,
                // otherwise the view's current left.
                int left = CollectionUtils.isEmpty(tabPositions) ? tab.getLeft() : position <= tabPositions.size() - 1 ? tabPositions.get(position).left : tab.getLeft();
                // Subtracts half the free space to centre the tab. Example: strip width 400, tab
                // width 100 at left 500 gives a target of 500 - 150 = 350, so the tab shows at
                // 150..250. smoothScrollTo clamps the target to the scrollable range.
                left -= (getWidth() - tab.getMeasuredWidth()) / 2;
                smoothScrollTo(left, 0);
                scrollRunnable = null;
            }
        };
        post(scrollRunnable);
    }

    @Override
    public void onClick(View v) {
        if (v instanceof BpTabItem) {
            setSelection(((BpTabItem) v).getIndex());
        } else if (v instanceof BpTextTab) {
            setSelection(((BpTextTab) v).getIndex());
        }

        clicked = true;
    }

    /**
     * Casts the child to BpNavigationTab. getChildAt returns null for an out-of-range index, which
     * the badge and addViewToTab helpers then ignore.
     */
    public BpNavigationTab getTabView(int index) {
        return tabContainer != null ? (BpNavigationTab) tabContainer.getChildAt(index) : null;
    }

    public void setPadingLeft(int paddingLeft) {
        // Only the left padding changes; top, right and bottom keep their current values.
        if (tabContainer != null) {
            tabContainer.setPadding(paddingLeft, tabContainer.getPaddingTop(), tabContainer.getPaddingRight(), tabContainer.getPaddingBottom());
        }
    }

    public void addViewToTab(int index, View view) {
        BpNavigationTab tab = getTabView(index);
        if (tab != null) {
            tab.addView(view);
        }
    }

    public void hideTabBadge(int index) {
        BpNavigationTab tab = getTabView(index);
        if (tab != null) {
            tab.hideLiveTips();
        }
    }

    public void showTabBadge(int index) {
        BpNavigationTab tab = getTabView(index);
        if (tab != null) {
            tab.showLiveTips();
        }
    }

    private void initIndicator() {
        indicatorContainer = new LinearLayout(context);
        indicatorContainer.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        container.addView(indicatorContainer);
        if (indicator == null) {
            indicator = new LineIndicator(context);
            indicator.setMode(2);
            indicator.setLineHeight(ResourceUtils.dpToPx(context, 4.0F));
            indicator.setLineWidth(ResourceUtils.dpToPx(context, 16.0F));
            indicator.setRoundRadius(ResourceUtils.dpToPx(context, 3.0F));
            indicator.setStartInterpolator(new AccelerateInterpolator());
            indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
            if (colors == null) {
                indicator.setColors(Color.parseColor("#FF4F53"));
            } else {
                indicator.setColors(colors);
            }

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            indicatorContainer.addView(indicator, params);
        }
    }

    private void updateTabPositions() {
        // Rebuilds the list from the current child bounds, so its size always equals the child
        // count.
        tabPositions.clear();

        int tabCount = tabContainer.getChildCount();
        for (int i = 0; i < tabCount; i++) {
            TabPosition tabPosition = new TabPosition();
            View view = tabContainer.getChildAt(i);
            // A null child still adds an all-zero entry, which keeps list positions aligned with
            // tab indices.
            if (view != null) {
                tabPosition.left = view.getLeft();
                tabPosition.top = view.getTop();
                tabPosition.right = view.getRight();
                tabPosition.bottom = view.getBottom();

                // Tabs that implement OnTabScrollListener report their own content bounds; other
                // tabs use their whole bounds as content.
                if (view instanceof OnTabScrollListener) {
                    OnTabScrollListener tabItem = (OnTabScrollListener) view;
                    tabPosition.contentLeft = tabItem.getContentLeft();
                    tabPosition.contentTop = tabItem.getContentTop();
                    tabPosition.contentRight = tabItem.getContentRight();
                    tabPosition.contentBottom = tabItem.getContentBottom();
                } else {
                    tabPosition.contentLeft = tabPosition.left;
                    tabPosition.contentTop = tabPosition.top;
                    tabPosition.contentRight = tabPosition.right;
                    tabPosition.contentBottom = tabPosition.bottom;
                }
            }

            tabPositions.add(tabPosition);
        }
    }

    /**
     * Has no effect until setTitles with a pager has created the indicator; before that, use
     * setColors.
     */
    public void setIndicatorColor(int... colors) {
        if (indicator != null) {
            indicator.setColors(colors);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);

        // Wraps from 100 back to 3, so the count stays above the threshold of 2 and never
        // overflows.
        layoutPasses++;
        if (layoutPasses == 100) {
            layoutPasses = 3;
        }

        // Every pass gives the indicator fresh bounds. After a click or an early scroll event, the
        // indicator is also placed directly on selectedIndex.
        if (indicator != null) {
            updateTabPositions();
            indicator.setTabPositions(tabPositions);
            if (clicked) {
                indicator.onPageScrolled(selectedIndex, 0.0F, 0);
            }

        }
    }
}
