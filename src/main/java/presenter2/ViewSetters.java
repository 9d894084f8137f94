/*
 * Declares view setters addressed by an int view id instead of a wrapped view, each returning the
 * VH type so an implementing holder can chain calls. Most mirror a ViewBinder method;
 * setColorStateList and setColorFilterRes have no counterpart there, while ViewBinder's
 * setTextColors and setColorFilterColor have none here.
 */
package presenter2;

import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.ColorFilter;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.annotation.ColorInt;
import android.support.annotation.DrawableRes;
import android.support.annotation.FloatRange;
import android.support.v7.widget.RecyclerView;
import android.text.method.MovementMethod;
import android.view.View;
import android.widget.Adapter;
import android.widget.ImageView;

/**
 * defines all setter method for views.
 * @param <VH> specific view holder.
 */

public interface ViewSetters<VH> {

    // setter for ImageView.
    VH setColorStateList(int viewId, ColorStateList tint);

    VH setImageBitmap(int viewId, Bitmap bitmap);

    VH setColorFilter(int viewId, ColorFilter colorFilter);

    VH setImageDrawable(int viewId, Drawable drawable);

    VH setImageUri(int viewId, Uri uri);

    // setter for AdapterView.
    VH setRecyclerAdapter(int viewId, RecyclerView.Adapter adapter);

    /**
     * Takes any MovementMethod, so it belongs with the TextView setters even though it sits among
     * the adapter ones.
     */
    VH setMovementMethod(int viewId, MovementMethod method);

    VH setOnClickListener(int viewId, View.OnClickListener listener);

    VH setOnLongClickListener(int viewId, View.OnLongClickListener l);

    VH setOnTouchListener(int viewId, View.OnTouchListener l);

    /**
     * Takes an android.widget.Adapter for AdapterView targets; RecyclerView targets go through
     * setRecyclerAdapter instead.
     */
    VH setAdapter(int viewId, Adapter adapter);

    VH setScaleType(int viewId, ImageView.ScaleType scaleType);

    // setter for TextView.
    VH setText(int viewId, CharSequence value);

    // setter for View
    VH setTag(int viewId, Object tag);

    /**
     * The 0 to 1 range is a lint annotation that implementations cannot rely on being enforced.
     */
    VH setAlpha(int viewId, @FloatRange(from = 0.0, to = 1.0) float value);

    VH setEnabled(int viewId, boolean isEnabled);

    // setter for RatingBar
    VH setRating(int viewId, float value);

    // setter for Checkable
    VH setChecked(int viewId, boolean isChecked);

    // setter for ProgressBar
    VH setMax(int viewId, int max);

    VH setProgress(int viewId, int progress);

    VH setVisibility(int viewId, int visibility);

    VH setTextColor(int viewId, int color);

    // set by color.
    VH setBackgroundColor(int viewId, @ColorInt int color);

    // set by address.
    VH setImageResource(int viewId, @DrawableRes int resId);

    VH setBackgroundResource(int viewId, @DrawableRes int resId);

    VH setColorFilterRes(int viewId, int color);
}
