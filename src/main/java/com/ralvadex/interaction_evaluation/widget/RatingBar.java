/*
 * Builds its stars once in the constructor from layout attributes and keeps the rating as a float
 * clamped to the star count. setStar is the one place that changes the rating and redraws every
 * star. Star taps go through it and then notify the two listeners.
 */
package com.ralvadex.interaction_evaluation.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ralvadex.interaction_evaluation.R;

/**
 * A row of stars showing a rating (half stars too). While clickable a tap on a star rates up to
 * it: the click listener hears of the tap and the change listener gets the new rating.
 */
public class RatingBar extends LinearLayout {
    private final int starCount;
    private float rating;
    private boolean clickable;
    private OnRatingChangeListener onRatingChangeListener;
    private OnRatingClickListener onRatingClickListener;

    public interface OnRatingChangeListener {
        void onRatingChanged(float rating);
    }

    public interface OnRatingClickListener {
        void onRatingClick();
    }

    public RatingBar(Context context) {
        this(context, null);
    }

    public RatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.interaction_evaluation_RatingBar);
        // getDimension returns pixels, and when the attributes are missing the defaults are 40 and
        // 8 pixels, not dp.
        int size = (int) a.getDimension(R.styleable.interaction_evaluation_RatingBar_interaction_evaluation_starImageSize, 40f);
        int padding = (int) a.getDimension(R.styleable.interaction_evaluation_RatingBar_interaction_evaluation_starPadding, 8f);
        // The star count is fixed at construction, five by default, and the bar starts clickable
        // unless the attribute says otherwise.
        starCount = a.getInteger(R.styleable.interaction_evaluation_RatingBar_interaction_evaluation_starCount, 5);
        clickable = a.getBoolean(R.styleable.interaction_evaluation_RatingBar_interaction_evaluation_clickable, true);
        a.recycle();
        for (int i = 0; i < starCount; i++) {
            ImageView star = new ImageView(context);
            LayoutParams params = new LayoutParams(size, size);
            // The gap is a right margin on every star, the last one included.
            params.setMargins(0, 0, padding, 0);
            star.setScaleType(ImageView.ScaleType.FIT_CENTER);
            final int index = i;
            star.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!clickable) {
                        return;
                    }
                    // A tap on star index i rates i + 1 whole stars, e.g. the third star gives
                    // 3.0, so a tap never gives a half.
                    setStar(index + 1);
                    // The click listener is told before the change listener gets the new rating.
                    if (onRatingClickListener != null) {
                        onRatingClickListener.onRatingClick();
                    }
                    if (onRatingChangeListener != null) {
                        onRatingChangeListener.onRatingChanged(rating);
                    }
                }
            });
            addView(star, params);
        }
        // Starts with every star empty.
        setStar(0);
    }

    @Override
    public void setClickable(boolean clickable) {
        this.clickable = clickable;
    }

    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        this.onRatingChangeListener = listener;
    }

    public void setInterface(OnRatingClickListener listener) {
        this.onRatingClickListener = listener;
    }

    /**
     * Always between 0 and the star count.
     */
    public float getRating() {
        return rating;
    }

    /**
     * Any fraction shows a half star: 2.3 gives two full stars and a half.
     */
    public void setStar(float rating) {
        // Clamped first, e.g. 7 with five stars gives 5 and -1 gives 0.
        this.rating = Math.max(0, Math.min(rating, starCount));
        for (int i = 0; i < starCount; i++) {
            // Star i is full when the rating reaches i + 1, half when the rating lies strictly
            // between i and i + 1, and empty otherwise.
            int image = this.rating >= i + 1 ? R.drawable.interaction_evaluation_ic_ranklist_score_full
                    : this.rating > i ? R.drawable.interaction_evaluation_ic_ranking_score_half
                    : R.drawable.interaction_evaluation_ic_ranklist_score_empty;
            ((ImageView) getChildAt(i)).setImageResource(image);
        }
    }
}
