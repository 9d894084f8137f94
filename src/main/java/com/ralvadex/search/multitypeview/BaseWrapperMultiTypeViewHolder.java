/*
 * Wraps a RecyclerView row so binders can reach child views by id without holding a field for each
 * one. create inflates a layout without attaching it to the parent and builds the holder through
 * the two-argument constructor, which sets the root view and an id-to-view cache. findView fills
 * that cache lazily, and every setter below goes through findView and returns the holder so calls
 * can be chained.
 */
package com.ralvadex.search.multitypeview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.RatingBar;
import android.widget.TextView;

/**
 * 提供 findViewById ，减少代码量
 */
public class BaseWrapperMultiTypeViewHolder extends RecyclerView.ViewHolder {
    /**
     * Cache from view id to the child found under rootView, filled the first time each id is
     * looked up.
     */
    private SparseArray<View> views;
    private View rootView;
    private Context context;

    /**
     * Leaves rootView and the cache unset, so findView and the setters only work on holders built
     * with the context constructor or with create.
     */
    public BaseWrapperMultiTypeViewHolder(View itemView) {
        super(itemView);

    }

    public BaseWrapperMultiTypeViewHolder(Context context, View itemView) {
        super(itemView);
        this.context = context;
        rootView = itemView;
        views = new SparseArray<>();
    }

    public static BaseWrapperMultiTypeViewHolder create(Context context, ViewGroup parent, int layoutId) {
        View itemView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        return new BaseWrapperMultiTypeViewHolder(context,itemView);
    }


    /**
     * Checks the cache first and falls back to rootView.findViewById, storing the result. An id
     * that is not in the layout is stored as null and searched again on the next call. The cast to
     * T is unchecked, so asking for the wrong view type throws ClassCastException where the caller
     * uses the result.
     */
    @SuppressWarnings("unchecked")
    public <T extends View> T findView(int id) {
        View v = views.get(id);
        if (v == null) {
            v = rootView.findViewById(id);
            views.put(id, v);
        }
        return (T) v;
    }

    public View getRootView() {
        return rootView;
    }

    /**
     * 设置Alpha
     *
     * @param viewId 控件ID
     * @param alpha  设置的Alpha
     */
    @SuppressLint("NewApi")
    public BaseWrapperMultiTypeViewHolder setAlpha(int viewId, float alpha) {
        // From Honeycomb on, the view's own alpha property is set. On older releases a zero-length
        // AlphaAnimation from and to the same value, kept by setFillAfter, holds the view at that
        // alpha instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            findView(viewId).setAlpha(alpha);
        } else {
            AlphaAnimation alphaAnimation = new AlphaAnimation(alpha, alpha);
            alphaAnimation.setDuration(0);
            alphaAnimation.setFillAfter(true);
            findView(viewId).startAnimation(alphaAnimation);
        }
        return this;
    }

    /**
     * 设置控件的隐藏与显示
     *
     * @param viewId 控件ID
     * @param visible True为显示，False为隐藏
     */
    public BaseWrapperMultiTypeViewHolder setVisible(int viewId, boolean visible) {
        // False uses GONE, so a hidden view also gives up its layout space.
        findView(viewId).setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    /**
     * 为列表的ViewHolder的子控件设置点击事件，innerView要在布局文件中申明
     *
     * @param viewId 控件ID
     * @param clickListener 设置的点击事件
     */
    public BaseWrapperMultiTypeViewHolder setOnClickListener(int viewId, View.OnClickListener clickListener) {
        findView(viewId).setOnClickListener(clickListener);
        return this;
    }

    /**
     * 为列表的ViewHolder的子控件设置Touch事件，innerView要在布局文件中申明
     *
     * @param viewId 控件ID
     * @param touchListener 设置的触摸事件
     */
    public BaseWrapperMultiTypeViewHolder setOnTouchListener(int viewId, View.OnTouchListener touchListener) {
        findView(viewId).setOnTouchListener(touchListener);
        return this;
    }

    /**
     * 为列表的ViewHolder的子控件设置Long Click事件，innerView要在布局文件中申明
     *
     * @param viewId 控件ID
     * @param longClickListener 设置的长按事件
     */
    public BaseWrapperMultiTypeViewHolder setOnLongClickListener(int viewId, View.OnLongClickListener longClickListener) {
        findView(viewId).setOnLongClickListener(longClickListener);
        return this;
    }

    /**
     * set RatingBar rating
     */
    public BaseWrapperMultiTypeViewHolder setRating(int viewId, float value) {
        ((RatingBar) findView(viewId)).setRating(value);
        return this;
    }

    /**
     * set rating with max
     */
    public BaseWrapperMultiTypeViewHolder setRatingWithMax(int viewId, float rating, int max) {
        RatingBar ratingBar = (RatingBar) findView(viewId);
        ratingBar.setMax(max);
        ratingBar.setRating(rating);
        return this;
    }

    /**
     * set object to tag
     */
    public BaseWrapperMultiTypeViewHolder setTag(int viewId, Object object) {
        findView(viewId).setTag(object);
        return this;
    }

    /**
     * A keyed tag lets one view carry several objects under different keys, separate from the
     * plain tag set by setTag.
     */
    public BaseWrapperMultiTypeViewHolder setTagWithKey(int viewId, int key, Object object) {
        findView(viewId).setTag(key, object);
        return this;
    }

    /**
     * set text
     */
    public BaseWrapperMultiTypeViewHolder setText(int viewId, CharSequence text) {
        ((TextView) findView(viewId)).setText(text);
        return this;
    }
}
