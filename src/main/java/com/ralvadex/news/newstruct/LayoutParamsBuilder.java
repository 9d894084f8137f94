/*
 * Builds a ViewGroup.LayoutParams for one of four parent types: LinearLayout, RelativeLayout,
 * RecyclerView or FrameLayout. A static factory fixes the type, and chained setters then change
 * one params object in place, starting from wrap-content in both directions. Setters that only one
 * parent type supports, such as weight and gravity, do nothing for the other types. getParams,
 * getMarginParams and apply hand out that same object rather than a copy. The static setTopMargin
 * edits a view's existing params directly, without a builder.
 */
package com.ralvadex.news.newstruct;

import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

/**
 * 布局参数生成器
 */
public class LayoutParamsBuilder {
    public static final int TYPE_LINEAR = 1;
    public static final int TYPE_RELATIVE = 2;
    public static final int TYPE_RECYCLER = 3;
    public static final int TYPE_FRAME = 4;
    /**
     * Match the framework values ViewGroup.LayoutParams.WRAP_CONTENT (-2) and MATCH_PARENT (-1).
     */
    private static final int WRAP_CONTENT = -2;
    private static final int MATCH_PARENT = -1;

    private ViewGroup.LayoutParams layoutParams;
    /**
     * Read by the gravity setters to decide whether a LinearLayout cast is valid.
     */
    private int layoutType;

    private LayoutParamsBuilder(int type) {
        // The constructor is private and the four factories pass only these constants, so the
        // default branch is reachable only from inside this class.
        switch (type) {
            case TYPE_LINEAR:
                layoutParams = new LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT);
                break;
            case TYPE_RELATIVE:
                layoutParams = new RelativeLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT);
                break;
            case TYPE_RECYCLER:
                layoutParams = new RecyclerView.LayoutParams(WRAP_CONTENT, WRAP_CONTENT);
                break;
            case TYPE_FRAME:
                layoutParams = new FrameLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT);
                break;
            default:
                throw new RuntimeException("ERROR");
        }
        this.layoutType = type;
    }

    //工厂方法
    public static LayoutParamsBuilder newLinear() {
        return new LayoutParamsBuilder(TYPE_LINEAR);
    }

    public static LayoutParamsBuilder newRelative() {
        return new LayoutParamsBuilder(TYPE_RELATIVE);
    }

    public static LayoutParamsBuilder newFrame() {
        return new LayoutParamsBuilder(TYPE_FRAME);
    }

    public static LayoutParamsBuilder newRecycler() {
        return new LayoutParamsBuilder(TYPE_RECYCLER);
    }

    //Getter & Setter
    public LayoutParamsBuilder setSize(int layoutWidth, int layoutHeight) {
        layoutParams.width = layoutWidth;
        layoutParams.height = layoutHeight;
        return this;
    }

    public LayoutParamsBuilder setWidth(int layoutWidth) {
        layoutParams.width = layoutWidth;
        return this;
    }

    public LayoutParamsBuilder setHeight(int layoutHeight) {
        layoutParams.height = layoutHeight;
        return this;
    }

    public LayoutParamsBuilder matchWidthWrapHeight() {
        layoutParams.width = MATCH_PARENT;
        layoutParams.height = WRAP_CONTENT;
        return this;
    }

    /**
     * Overrides any earlier size: setSize(100, 50).setWeight(1) leaves width 0, height
     * WRAP_CONTENT and weight 1, so the linear parent shares out the width. For the other types
     * nothing changes.
     */
    public LayoutParamsBuilder setWeight(float weight) {
        if (layoutParams instanceof LinearLayout.LayoutParams) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) this.layoutParams;
            layoutParams.width = 0;
            layoutParams.height = WRAP_CONTENT;
            layoutParams.weight = weight;
        }
        return this;
    }

    public LayoutParamsBuilder matchParent() {
        layoutParams.width = MATCH_PARENT;
        layoutParams.height = MATCH_PARENT;
        return this;
    }

    public LayoutParamsBuilder setMatchFlags(boolean matchWidth, boolean matchHeight) {
        layoutParams.width = matchWidth ? MATCH_PARENT : WRAP_CONTENT;
        layoutParams.height = matchHeight ? MATCH_PARENT : WRAP_CONTENT;
        return this;
    }


    public LayoutParamsBuilder setMargins(int left, int top, int right, int bottom) {
        // In the framework, all four params classes built here extend MarginLayoutParams, so this
        // check passes for each of them.
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) this.layoutParams;
            marginLayoutParams.topMargin = top;
            marginLayoutParams.leftMargin = left;
            marginLayoutParams.rightMargin = right;
            marginLayoutParams.bottomMargin = bottom;
        }
        return this;
    }

    public LayoutParamsBuilder setGravityCenter() {
        // Only linear params get a gravity; for the other types the call returns with the params
        // unchanged.
        if (layoutType == TYPE_LINEAR) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) this.layoutParams;
            // Centres horizontally only; the vertical placement is left to the parent.
            layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
        }
        return this;
    }

    public LayoutParamsBuilder setGravity(int gravity) {
        if (layoutType == TYPE_LINEAR) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) this.layoutParams;
            layoutParams.gravity = gravity;
        }
        return this;
    }

    public ViewGroup.LayoutParams getParams() {
        // This is the live object, so builder calls made after this still change it.
        return layoutParams;
    }

    public ViewGroup.MarginLayoutParams getMarginParams() {
        // The cast succeeds for each of the four types this builder creates.
        return (ViewGroup.MarginLayoutParams) layoutParams;
    }

    public void apply(View v) {
        // The view takes this same instance, so setters called later also change the view's
        // params.
        v.setLayoutParams(layoutParams);
    }

    /**
     * If the view has no params (null) or its params lack margins, the exception is caught and
     * printed and the margin is not set.
     */
    public static void setTopMargin(View v, int margin) {
        try {
            ((ViewGroup.MarginLayoutParams) v.getLayoutParams()).topMargin = margin;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
