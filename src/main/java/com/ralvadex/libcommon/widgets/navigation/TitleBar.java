/*
 * Builds a page title bar as a vertical LinearLayout: a white 44dp RelativeLayout row, filled by
 * the subclass's onCreateContent, above a 4dp shadow strip. The chainable setters do nothing
 * before createView, because each one checks content, backView, rightView, rightTextView or
 * tabIndicator and returns when it is null. Right-side items are created lazily and all align to
 * the row's right edge, so they share one slot. setRightStyle chooses between the icon and the
 * text. The activity kept by createView is what the back button finishes, and release clears it.
 */
package com.ralvadex.libcommon.widgets.navigation;

import android.app.Activity;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.ui.R;

/**
 * BPBaseActivity的标题栏: 44dp高的白色栏和其下可显示的阴影. 子类在onCreateContent中放入栏的内容.
 * 栏的id为ui_title_bar, 页面内容(root_container)排在它下面
 */
public abstract class TitleBar {
    /**
     * Read by the back button's click at tap time. Once release has set it to null, a tap does
     * nothing.
     */
    private Activity activity;
    private View shadowView;
    /**
     * Kept so that setShadowVisible called before createView still applies when the shadow view is
     * built.
     */
    private boolean shadowVisible;
    /**
     * Set only by addBackButton. It stays null for bars without a back button, which makes
     * showBackButton, setLeftIcon and setBackClickListener do nothing.
     */
    private View backView;
    /**
     * The 44dp row. Its parent is the outer LinearLayout, and setVisible and setBottomView reach
     * that bar through getParent().
     */
    private RelativeLayout content;
    private ImageView rightView;
    private TextView rightTextView;
    private View rightCustomView;
    /**
     * Set by addTabIndicator. setTabs, selectTab and setOnTabSelectedListener do nothing while it
     * is null.
     */
    private BpTabIndicator tabIndicator;

    /**
     * Each call builds a new view tree and points content and shadowView at it. The right-side
     * views created against an earlier tree stay referenced.
     */
    public View createView(Activity activity) {
        this.activity = activity;
        LinearLayout bar = new LinearLayout(activity);
        bar.setId(R.id.ui_title_bar);
        bar.setOrientation(LinearLayout.VERTICAL);
        // RelativeLayout params, so the bar is meant to be added to a RelativeLayout parent.
        bar.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        content = new RelativeLayout(activity);
        content.setBackgroundColor(Color.WHITE);
        bar.addView(content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ResourceUtils.dpToPx(activity, 44.0F)));
        // This runs after the row is attached but before the shadow is added. Subclass views
        // therefore land in the row, and the shadow becomes the bar's second child, which is the
        // index setBottomView inserts at.
        onCreateContent(activity, content);
        shadowView = new View(activity);
        shadowView.setBackgroundResource(R.drawable.ui_shadow_bg);
        // Applies the remembered flag, so the visibility chosen before createView takes effect
        // here.
        shadowView.setVisibility(shadowVisible ? View.VISIBLE : View.GONE);
        bar.addView(shadowView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ResourceUtils.dpToPx(activity, 4.0F)));
        return bar;
    }

    /**
     * Subclasses add their views to content, which is already attached and 44dp tall. They may
     * call addBackButton and addTabIndicator here.
     */
    protected abstract void onCreateContent(Activity activity, RelativeLayout content);

    /**
     * 标题文字, 没有标题的栏为null
     */
    public CharSequence getTitle() {
        return null;
    }

    public void setShadowVisible(boolean visible) {
        shadowVisible = visible;
        if (shadowView != null) {
            shadowView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Lets go of the page, once it is destroyed.
     */
    public void release() {
        // Only the activity and the shadow are cleared; content and the other views stay
        // referenced. After this, a back tap does nothing and setShadowVisible only stores the
        // flag.
        activity = null;
        shadowView = null;
    }

    /**
     * 左侧的返回按钮, 点击关闭页面
     */
    protected TextView addBackButton(RelativeLayout content) {
        // A text label with 12dp side padding, as tall as the row. Its click listener reads the
        // activity field when tapped, so it finishes whichever activity createView last received.
        TextView back = new TextView(content.getContext());
        back.setText("返回");
        back.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        back.setTextColor(ResourceUtils.getColor(R.color.common_title_txt_dark));
        back.setGravity(Gravity.CENTER);
        int padding = ResourceUtils.dpToPx(content.getContext(), 12.0F);
        back.setPadding(padding, 0, padding, 0);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (activity != null) {
                    activity.finish();
                }
            }
        });
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        content.addView(back, params);
        // Kept for the back-button setters. A second call replaces the reference, but the first
        // button stays in the row.
        backView = back;
        return back;
    }

    /**
     * Shows the back button, when the bar has one.
     */
    public TitleBar showBackButton() {
        // New views start visible, so this matters only after the button has been hidden. Without
        // a back button it does nothing.
        if (backView != null) {
            backView.setVisibility(View.VISIBLE);
        }
        return this;
    }

    /**
     * An icon in place of the back button's text.
     */
    public TitleBar setLeftIcon(int resId) {
        // instanceof is false for null, so bars without a back button ignore this. Clearing the
        // text leaves only the drawable at the left.
        if (backView instanceof TextView) {
            ((TextView) backView).setText("");
            ((TextView) backView).setCompoundDrawablesWithIntrinsicBounds(resId, 0, 0, 0);
        }
        return this;
    }

    /**
     * The bar as set up so far.
     */
    public TitleBar build() {
        // Returns the same object; all setup happens in the setters themselves.
        return this;
    }

    /**
     * Replaces what a tap on the back button does (closing the page).
     */
    public TitleBar setBackClickListener(View.OnClickListener listener) {
        // This replaces the listener that finishes the page. With a null listener, taps do
        // nothing.
        if (backView != null) {
            backView.setOnClickListener(listener);
        }
        return this;
    }

    /**
     * The bar's usual look: its back button shown.
     */
    public TitleBar defaultStyle() {
        // Delegates only to showBackButton.
        return showBackButton();
    }

    /**
     * Sets the bar's title; a bar without a title keeps none.
     */
    public TitleBar setTitle(CharSequence title) {
        // The base bar has no title view, so the title is ignored. DefaultTitleBar overrides this
        // method.
        return this;
    }

    /**
     * An icon at the right end of the bar.
     */
    public TitleBar setRightIcon(int resId) {
        // Before createView there is no row, so the icon is dropped rather than stored.
        if (content == null) {
            return this;
        }
        // Created once and reused. Later calls only swap the image.
        if (rightView == null) {
            rightView = new ImageView(content.getContext());
            int padding = ResourceUtils.dpToPx(content.getContext(), 12.0F);
            rightView.setPadding(padding, 0, padding, 0);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // Same right alignment as the text and custom views. If both an icon and a text exist,
            // they overlap unless setRightStyle hides one.
            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            content.addView(rightView, params);
        }
        rightView.setImageResource(resId);
        return this;
    }

    /**
     * Applies to whichever of the icon and the text exist at call time. Items created later get no
     * listener, and a view from setRightView is not touched.
     */
    public TitleBar setRightClickListener(View.OnClickListener listener) {
        if (rightView != null) {
            rightView.setOnClickListener(listener);
        }
        if (rightTextView != null) {
            rightTextView.setOnClickListener(listener);
        }
        return this;
    }

    /**
     * Shows or hides the whole bar (with its shadow).
     */
    public TitleBar setVisible(boolean visible) {
        // The parent is the outer bar from createView. Hiding it hides the row, the shadow and any
        // bottom view together.
        if (content != null && content.getParent() instanceof View) {
            ((View) content.getParent()).setVisibility(visible ? View.VISIBLE : View.GONE);
        }
        return this;
    }

    /**
     * A view of the page at the right end of the bar, in place of the right icon and text.
     */
    public TitleBar setRightView(View view) {
        if (content == null || view == null) {
            return this;
        }
        // The icon and text fields are set to null. A later setRightIcon or setRightText therefore
        // builds new views in the same right-aligned slot.
        if (rightView != null) {
            content.removeView(rightView);
            rightView = null;
        }
        if (rightTextView != null) {
            content.removeView(rightTextView);
            rightTextView = null;
        }
        if (rightCustomView != null) {
            content.removeView(rightCustomView);
        }
        // Detaches the view first, since adding a view that already has a parent throws
        // IllegalStateException.
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        content.addView(view, params);
        rightCustomView = view;
        return this;
    }

    /**
     * A view of the page shown right under the bar (above the shadow).
     */
    public TitleBar setBottomView(View view) {
        // Needs createView to have run, and needs the row's parent to be the LinearLayout bar.
        if (content == null || view == null || !(content.getParent() instanceof LinearLayout)) {
            return this;
        }
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        ((LinearLayout) content.getParent()).addView(view, 1);
        return this;
    }

    /**
     * Which right item already set shows: 0 the icon (setRightIcon), 1 the text (setRightText).
     */
    public TitleBar setRightStyle(int style) {
        // Any style other than 0 or 1 hides both. Example: style 2 sets both views to GONE.
        if (rightView != null) {
            rightView.setVisibility(style == 0 ? View.VISIBLE : View.GONE);
        }
        if (rightTextView != null) {
            rightTextView.setVisibility(style == 1 ? View.VISIBLE : View.GONE);
        }
        return this;
    }

    /**
     * A text button at the right end of the bar; setRightClickListener sets what a tap on it does.
     */
    public TitleBar setRightText(CharSequence text) {
        // Dropped before createView, like setRightIcon.
        if (content == null) {
            return this;
        }
        if (rightTextView == null) {
            rightTextView = new TextView(content.getContext());
            // A fixed id, so page code can look up this text view.
            rightTextView.setId(R.id.ui_title_right_text);
            rightTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            rightTextView.setTextColor(ResourceUtils.getColor(R.color.common_title_txt_dark));
            rightTextView.setGravity(Gravity.CENTER);
            int padding = ResourceUtils.dpToPx(content.getContext(), 12.0F);
            rightTextView.setPadding(padding, 0, padding, 0);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            content.addView(rightTextView, params);
        }
        rightTextView.setText(text);
        return this;
    }

    /**
     * Affects only an existing text view, so call it after setRightText.
     */
    public TitleBar setRightTextColor(int color) {
        if (rightTextView != null) {
            rightTextView.setTextColor(color);
        }
        return this;
    }

    /**
     * 居中的tab栏, 深色文字
     */
    protected BpTabIndicator addTabIndicator(RelativeLayout content) {
        // Centred in the row. setDarkTitles is called after the indicator has been added to it.
        BpTabIndicator indicator = new BpTabIndicator(content.getContext());
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        content.addView(indicator, params);
        indicator.setDarkTitles();
        // Stored here so that setTabs, selectTab and setOnTabSelectedListener can reach the
        // indicator. Subclasses keep their own reference from the return value.
        tabIndicator = indicator;
        return indicator;
    }

    /**
     * The titles of the bar's tabs (only bars with a tab indicator have tabs).
     */
    public TitleBar setTabs(String... titles) {
        if (tabIndicator != null) {
            tabIndicator.setTitles(titles);
        }
        return this;
    }

    /**
     * Selects tab index, telling the tab listener.
     */
    public TitleBar selectTab(int index) {
        // The index is passed on unchecked.
        if (tabIndicator != null) {
            tabIndicator.setSelection(index);
        }
        return this;
    }

    public TitleBar setOnTabSelectedListener(OnTabSelectedListener listener) {
        if (tabIndicator != null) {
            tabIndicator.setOnTabSelectedListener(listener);
        }
        return this;
    }
}
