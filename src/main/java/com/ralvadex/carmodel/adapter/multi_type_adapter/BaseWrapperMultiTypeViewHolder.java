/*
 * General view holder that inflates a layout and caches child views by id, so repeated lookups for
 * the same id skip findViewById. Each setter finds its view through that cache, applies one change
 * and returns the holder, which lets calls be chained. The cache and root view are set only by the
 * two-argument constructor, which createHolder uses.
 */
package com.ralvadex.carmodel.adapter.multi_type_adapter;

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

public class BaseWrapperMultiTypeViewHolder extends RecyclerView.ViewHolder {

    private View rootView;
    private Context context;
    private SparseArray<View> viewCache;


    /**
     * Leaves rootView, context and viewCache null. A holder built this way supports only the base
     * RecyclerView.ViewHolder members, not findView, getRootView or the setters.
     */
    public BaseWrapperMultiTypeViewHolder(View v) {
        super(v);
    }

    public BaseWrapperMultiTypeViewHolder(Context context, View v) {
        super(v);
        this.context = context;
        rootView = v;
        viewCache = new SparseArray<>();
    }

    /**
     * Inflates with attachToRoot set to false so the RecyclerView can add the view itself, while
     * parent still supplies the layout params.
     */
    public static BaseWrapperMultiTypeViewHolder createHolder(Context context, ViewGroup parent, int layoutId) {
        View view = LayoutInflater.from(context).inflate(layoutId, parent, false);
        return new BaseWrapperMultiTypeViewHolder(context, view);
    }

    /**
     * Checks the cache first and searches the root view only on a miss, storing the result. The
     * first call for an id does the search, and later calls return the stored view. A missing id
     * stores null, so it is searched again next time. The cast is unchecked, so asking for the
     * wrong view type fails where the caller uses the result.
     */
    public <T extends View> T findView(int viewId) {
        T view = (T) viewCache.get(viewId);
        if (view == null) {
            view = (T) rootView.findViewById(viewId);
            viewCache.put(viewId, view);
        }
        return view;
    }

    /** Same as findView. */
    public <T extends View> T get(int viewId) {
        return findView(viewId);
    }

    public View getRootView() {
        return rootView;
    }


    @SuppressLint("NewApi")
    public BaseWrapperMultiTypeViewHolder setAlpha(int viewId, float value) {
        // From API 11 the view's own alpha property is set. Older versions get the same look from
        // a zero-length AlphaAnimation.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            findView(viewId).setAlpha(value);
        } else {
            AlphaAnimation alpha = new AlphaAnimation(value, value);
            alpha.setDuration(0); // Make animation instant
            alpha.setFillAfter(true); // Tell it to persist after the animation ends
            findView(viewId).startAnimation(alpha);
        }
        return this;
    }


    public BaseWrapperMultiTypeViewHolder setVisible(int viewId, boolean v) {
        View view = findView(viewId);
        // Hiding uses GONE, so the hidden view also gives up its layout space.
        view.setVisibility(v ? View.VISIBLE : View.GONE);
        return this;
    }


    public BaseWrapperMultiTypeViewHolder setOnClickListener(int viewId,
                                                        View.OnClickListener listener) {
        findView(viewId).setOnClickListener(listener);
        return this;
    }


    public BaseWrapperMultiTypeViewHolder setOnTouchListener(int viewId,
                                                        View.OnTouchListener listener) {
        findView(viewId).setOnTouchListener(listener);
        return this;
    }


    public BaseWrapperMultiTypeViewHolder setOnLongClickListener(int viewId,
                                                            View.OnLongClickListener listener) {
        findView(viewId).setOnLongClickListener(listener);
        return this;
    }

    /**
     * Casts to RatingBar, so viewId must refer to one or a ClassCastException is thrown.
     */
    public BaseWrapperMultiTypeViewHolder setRating(int viewId, float rating) {
        ((RatingBar) findView(viewId)).setRating(rating);
        return this;
    }

    /**
     * Max is set before the rating, so a rating above the old max is not clipped to it.
     */
    public BaseWrapperMultiTypeViewHolder setRatingWithMax(int viewId, float rating,
                                                     int max) {
        RatingBar view = (RatingBar) findView(viewId);
        view.setMax(max);
        view.setRating(rating);
        return this;
    }


    public BaseWrapperMultiTypeViewHolder setTag(int viewId, Object tag) {
        findView(viewId).setTag(tag);
        return this;
    }


    /**
     * Uses the keyed View.setTag, for which Android requires key to be an application resource id.
     */
    public BaseWrapperMultiTypeViewHolder setTagWithKey(int viewId, int key, Object tag) {
        findView(viewId).setTag(key, tag);
        return this;
    }

}
