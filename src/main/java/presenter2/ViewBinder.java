/*
 * Wraps one View so setters can be chained: each method forwards to the matching Android setter
 * and returns this binder. Widget-specific methods cast the wrapped view first, so calling one on
 * the wrong kind of view throws ClassCastException; View-level methods such as visibility,
 * background, tag and listeners work on any view.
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
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.RecyclerView;
import android.text.method.MovementMethod;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.Checkable;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

/**
 * binder for a view and its data.
 */
public class ViewBinder {
    /**
     * Set once by the constructor; every setter acts on this same view.
     */
    private View view;

    private ViewBinder(View view) {
        this.view = view;
    }

    /**
     * Each call allocates a new binder around the given view; none are cached.
     */
    public static ViewBinder of(View view) {
        return new ViewBinder(view);
    }

    // setter for TextView.
    public ViewBinder setText(CharSequence charSequence) {
        ((TextView) view).setText(charSequence);
        return this;
    }

    public ViewBinder setTextColor(int color) {
        ((TextView) view).setTextColor(color);
        return this;
    }

    /**
     * Takes a ColorStateList so the text color can change with states such as pressed or disabled,
     * unlike the single int in setTextColor.
     */
    public ViewBinder setTextColors(ColorStateList colors) {
        ((TextView) view).setTextColor(colors);
        return this;
    }

    public ViewBinder setMovementMethod(MovementMethod movementMethod) {
        ((TextView) view).setMovementMethod(movementMethod);
        return this;
    }

    // setter for ImageView.
    public ViewBinder setImageResource(@DrawableRes int drawable) {
        ((ImageView) view).setImageResource(drawable);
        return this;
    }

    public ViewBinder setImageDrawable(Drawable drawable) {
        ((ImageView) view).setImageDrawable(drawable);
        return this;
    }

    public ViewBinder setImageBitmap(Bitmap bitmap) {
        ((ImageView) view).setImageBitmap(bitmap);
        return this;
    }

    public ViewBinder setImageUri(Uri uri) {
        ((ImageView) view).setImageURI(uri);
        return this;
    }

    public ViewBinder setScaleType(ImageView.ScaleType scaleType) {
        ((ImageView) view).setScaleType(scaleType);
        return this;
    }

    public ViewBinder setBackgroundColor(@ColorInt int color) {
        view.setBackgroundColor(color);
        return this;
    }

    public ViewBinder setBackgroundResource(@DrawableRes int resid) {
        view.setBackgroundResource(resid);
        return this;
    }

    public ViewBinder setColorFilter(ColorFilter colorFilter) {
        ((ImageView) view).setColorFilter(colorFilter);
        return this;
    }

    /**
     * The int overload of ImageView.setColorFilter tints with PorterDuff SRC_ATOP, unlike
     * setColorFilter, which takes a prepared ColorFilter.
     */
    public ViewBinder setColorFilterColor(int color) {
        ((ImageView) view).setColorFilter(color);
        return this;
    }
    // setter for View.
    public ViewBinder setAlpha(@FloatRange(from = 0.0, to = 1.0) float value) {
        // ViewCompat routes the call through the support library; the 0 to 1 range is only a lint
        // annotation and is not checked here.
        ViewCompat.setAlpha(view, value);
        return this;
    }

    /**
     * Expects View.VISIBLE, View.INVISIBLE or View.GONE.
     */
    public ViewBinder setVisibility(int visibility) {
        view.setVisibility(visibility);
        return this;
    }
    // setter for ProgressBar.
    public ViewBinder setMax(int max) {
        ((ProgressBar) view).setMax(max);
        return this;
    }

    /**
     * Casts to ProgressBar like setMax, so SeekBar and RatingBar views are accepted too.
     */
    public ViewBinder setProgress(int value) {
        ((ProgressBar) view).setProgress(value);
        return this;
    }
    // setter for RatingBar
    public ViewBinder setRating(float value) {
        ((RatingBar) view).setRating(value);
        return this;
    }

    public ViewBinder setTag(Object tag) {
        view.setTag(tag);
        return this;
    }

    public ViewBinder setEnabled(boolean enabled) {
        view.setEnabled(enabled);
        return this;
    }

    /**
     * The raw AdapterView type accepts ListView, GridView, Spinner and similar; RecyclerView is
     * not an AdapterView and needs setRecyclerAdapter.
     */
    public ViewBinder setAdapter(Adapter adapter) {
        ((AdapterView) view).setAdapter(adapter);
        return this;
    }

    public ViewBinder setRecyclerAdapter(RecyclerView.Adapter adapter) {
        ((RecyclerView) view).setAdapter(adapter);
        return this;
    }

    /**
     * Casts to the Checkable interface, so any view implementing it, such as CheckBox or a
     * checkable custom view, is accepted.
     */
    public ViewBinder setChecked(boolean checked) {
        ((Checkable) view).setChecked(checked);
        return this;
    }

    // setter for View
    public ViewBinder setOnClickListener(View.OnClickListener listener) {
        // Each listener setter replaces the view's previous listener of that kind.
        view.setOnClickListener(listener);
        return this;
    }

    public ViewBinder setOnLongClickListener(View.OnLongClickListener listener) {
        view.setOnLongClickListener(listener);
        return this;
    }

    public ViewBinder setOnTouchListener(View.OnTouchListener listener) {
        view.setOnTouchListener(listener);
        return this;
    }

}
