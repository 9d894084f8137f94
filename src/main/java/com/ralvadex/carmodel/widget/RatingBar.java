package com.ralvadex.carmodel.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ralvadex.carmodel.R;

/**
 * A row of five stars showing a rating from 0 to 5 in half steps. Touching or dragging across the
 * stars sets the rating (rounded up to the next half star): the first touch of each gesture is
 * reported to the OnRatingTouchListener, each new rating to the OnRatingChangeListener.
 */
public class RatingBar extends LinearLayout {

    private static final int STAR_COUNT = 5;

    private float rating;
    private OnRatingChangeListener ratingListener;
    private OnRatingTouchListener touchListener;

    public interface OnRatingChangeListener {
        void onRatingChanged(float rating);
    }

    public interface OnRatingTouchListener {
        void onTouch();
    }

    public RatingBar(Context context) {
        this(context, null);
    }

    public RatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        for (int i = 0; i < STAR_COUNT; i++) {
            ImageView star = new ImageView(context);
            star.setScaleType(ImageView.ScaleType.FIT_CENTER);
            addView(star, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        setStar(0);
    }

    public void setOnRatingChangeListener(OnRatingChangeListener ratingListener) {
        this.ratingListener = ratingListener;
    }

    public void setInterface(OnRatingTouchListener touchListener) {
        this.touchListener = touchListener;
    }

    public float getRating() {
        return rating;
    }

    public void setRating(float rating) {
        setStar(rating);
    }

    /** Shows rating stars (clamped to 0..5; a fraction of a half or more shows a half star). */
    public void setStar(float rating) {
        this.rating = Math.max(0, Math.min(STAR_COUNT, rating));
        for (int i = 0; i < STAR_COUNT; i++) {
            float fill = this.rating - i;
            int res = fill >= 1 ? R.drawable.carmodel_ic_ranklist_score_full
                    : fill >= 0.5f ? R.drawable.carmodel_ic_ranking_score_half
                    : R.drawable.carmodel_ic_ranklist_score_empty;
            ((ImageView) getChildAt(i)).setImageResource(res);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || getWidth() == 0) {
            return false;
        }
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN && touchListener != null) {
            touchListener.onTouch();
        }
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE || action == MotionEvent.ACTION_UP) {
            float x = Math.max(0, Math.min(getWidth(), event.getX()));
            float value = (float) Math.ceil(x / getWidth() * STAR_COUNT * 2) / 2f;
            if (value != rating) {
                setStar(value);
                if (ratingListener != null) {
                    ratingListener.onRatingChanged(rating);
                }
            }
            return true;
        }
        return super.onTouchEvent(event);
    }
}
