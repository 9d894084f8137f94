/*
 * Shows a rating as a row of starCount star ImageViews, all created once in the constructor from
 * styled attributes with the empty drawable. setStar and setStarAnimated redraw the row: the whole
 * part of the rating fills that many stars, the rest go empty, and any fractional part turns the
 * next star into the half drawable. Both report the value to the listener first. A star click
 * computes a new rating from the current one and applies it through setStarAnimated; when
 * clickable is off, it only calls onRatingClick. The animated path remembers the last whole count,
 * so only newly filled stars pulse.
 */
package com.ralvadex.news.widget;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ralvadex.news.R;

import java.math.BigDecimal;

/**
 * A horizontal row of star ImageViews showing a rating in full or half steps.
 */
public class RatingBar extends LinearLayout {

    private float starImageSize;

    private float starPadding;

    private Drawable fillDrawable;

    private Drawable halfDrawable;

    private Drawable emptyDrawable;

    private float rating;

    private int starCount;

    private StepSize stepSize;

    private OnRatingChangeListener ratingListener;

    private boolean clickable;

    private boolean animEnabled;

    /**
     * Whole star count from the last setStarAnimated call; -1 before the first one.
     */
    private int lastStarIndex = -1;


    public enum StepSize {
        Half(0),
        Full(1);

        int step;

        StepSize(int step) {
            this.step = step;
        }

        /**
         * Maps 0 to Half and 1 to Full. Any other value throws IllegalArgumentException, so the
         * stepSize attribute must be 0 or 1.
         */
        public static StepSize fromStep(int step) {
            for (StepSize size : StepSize.values())
                if (size.step == step) return size;
            throw new IllegalArgumentException();
        }
    }

    public void setStarHalfDrawable(Drawable drawable) {
        this.halfDrawable = drawable;
    }

    public void setStarFillDrawable(Drawable drawable) {
        this.fillDrawable = drawable;
    }

    public void setStarEmptyDrawable(Drawable drawable) {
        this.emptyDrawable = drawable;
    }

    @Override
    public void setClickable(boolean enabled) {
        this.clickable = enabled;
    }

    public void setOnRatingChangeListener(OnRatingChangeListener ratingListener) {
        this.ratingListener = ratingListener;
    }

    public void setStarImageSize(float starImageSize) {
        this.starImageSize = starImageSize;
    }

    public void setStepSize(StepSize stepSize) {
        this.stepSize = stepSize;
    }

    public RatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.news_RatingBar);
        // getDimension returns pixels, so the defaults are 20 and 10 raw pixels.
        starImageSize = a.getDimension(R.styleable.news_RatingBar_starImageSize, 20f);
        starPadding = a.getDimension(R.styleable.news_RatingBar_starPadding, 10f);
        // The initial rating comes from the starStep attribute, with a default of 1.
        rating = a.getFloat(R.styleable.news_RatingBar_starStep, 1f);
        stepSize = StepSize.fromStep(a.getInt(R.styleable.news_RatingBar_stepSize, 1));
        starCount = a.getInteger(R.styleable.news_RatingBar_starCount, 5);
        emptyDrawable = a.getDrawable(R.styleable.news_RatingBar_starEmpty);
        fillDrawable = a.getDrawable(R.styleable.news_RatingBar_starFill);
        halfDrawable = a.getDrawable(R.styleable.news_RatingBar_starHalf);
        clickable = a.getBoolean(R.styleable.news_RatingBar_clickable, true);
        a.recycle();
        for (int i = 0; i < starCount; i++) {
            final ImageView imageView = getStarImageView();
            imageView.setImageDrawable(emptyDrawable);
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(clickable) {
                        // floor becomes the index of the last star that is at least partly filled:
                        // 3.0 gives 2, and 2.5 also gives 2.
                        int floor = (int) rating;
                        // Going through Float.toString and BigDecimal gives the decimal fraction
                        // as written; for example, 2.5f minus 2 is exactly 0.5.
                        BigDecimal exactRating = new BigDecimal(Float.toString(rating));
                        BigDecimal wholeRating = new BigDecimal(Integer.toString(floor));
                        float decimal = exactRating.subtract(wholeRating).floatValue();
                        if (decimal == 0) {
                            floor--;
                        }

                        // Traced from rating 3.0 (floor 2): a click on index 4 gives 5, and a
                        // click on index 0 gives 1.
                        if (indexOfChild(v) > floor) {
                            setStarAnimated(indexOfChild(v) + 1, animEnabled);
                        } else if (indexOfChild(v) == floor) {
                            // On the last filled star, Full steps change nothing. Half steps
                            // toggle that star: a half star becomes full (2.5 to 3), and a full
                            // one becomes half (3 to 2.5).
                            if (stepSize == StepSize.Full) return;
                            if (imageView.getDrawable().getCurrent().getConstantState().equals(halfDrawable.getConstantState())) {
                                setStarAnimated(indexOfChild(v) + 1, animEnabled);
                            } else {
                                setStarAnimated(indexOfChild(v) + 0.5f, animEnabled);
                            }

                        } else {
                            setStarAnimated(indexOfChild(v) + 1f, animEnabled);
                        }
                    } else
                    {
                        if (ratingListener!= null) {
                            ratingListener.onRatingClick();
                        }
                    }
                }
            });
            addView(imageView);
        }
        // animEnabled is still false here, so the first draw never pulses.
        setStarAnimated(rating, animEnabled);
    }

    private ImageView getStarImageView() {
        ImageView imageView = new ImageView(getContext());
        // Each star is a square of starImageSize rounded to whole pixels, with starPadding as a
        // right margin only.
        LayoutParams params = new LayoutParams(Math.round(starImageSize), Math.round(starImageSize));
        params.setMargins(0, 0, Math.round(starPadding), 0);
        imageView.setLayoutParams(params);
        imageView.setAdjustViewBounds(true);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setImageDrawable(emptyDrawable);
        imageView.setMinimumWidth(10);
        imageView.setMaxHeight(10);
        return imageView;
    }

    public interface OnRatingChangeListener {
        void onRatingChanged(float rating);

        void onRatingClick();
    }

    public void setStar(float rating) {
        // The listener hears every call, even when the rating is unchanged or too large to draw.
        if (ratingListener != null) ratingListener.onRatingChanged(rating);

        this.rating = rating;
        int floor = (int) rating;
        BigDecimal exactRating = new BigDecimal(Float.toString(rating));
        BigDecimal wholeRating = new BigDecimal(Integer.toString(floor));
        float decimal = exactRating.subtract(wholeRating).floatValue();
        // Ratings whose whole part exceeds starCount are stored and reported but leave the stars
        // as they were.
        if (floor <= starCount) {
            for (int i = 0; i < floor; i++) {
                ((ImageView) getChildAt(i)).setImageDrawable(fillDrawable);
            }

            for (int i = floor; i < starCount; i++) {
                ((ImageView) getChildAt(i)).setImageDrawable(emptyDrawable);
            }

            // The half drawable replaces, at index floor, the empty drawable set just above.
            if (decimal > 0) {
                ((ImageView) getChildAt(floor)).setImageDrawable(halfDrawable);
            }
        }
    }

    public void setStarAnimated(float rating, Boolean animEnabled) {
        if (ratingListener != null) ratingListener.onRatingChanged(rating);

        this.rating = rating;
        int floor = (int) rating;
        BigDecimal exactRating = new BigDecimal(Float.toString(rating));
        BigDecimal wholeRating = new BigDecimal(Integer.toString(floor));
        float decimal = exactRating.subtract(wholeRating).floatValue();
        if (floor <= starCount) {
            for (int i = 0; i < floor; i++) {
                ImageView iv = ((ImageView) getChildAt(i));
                iv.setImageDrawable(fillDrawable);
                // Pulses only when the whole count grew, and only stars at or after the previous
                // count. For example, going from 2 to 4, the stars at indices 2 and 3 scale 1 to
                // 1.2 to 1 over 200 ms on both axes.
                if (animEnabled && floor - lastStarIndex > 0 && i >= lastStarIndex) {
                    AnimatorSet scale = new AnimatorSet();
                    ObjectAnimator scaleY = ObjectAnimator.ofFloat(iv, "scaleY", 1f, 1.2f, 1f);
                    ObjectAnimator scaleX = ObjectAnimator.ofFloat(iv, "scaleX", 1f, 1.2f, 1f);
                    scale.setDuration(200);
                    scale.play(scaleY).with(scaleX);
                    scale.start();
                }
            }
            // Recorded even when no animation ran, so a later increase pulses only the stars
            // beyond this count.
            lastStarIndex = floor;

            for (int i = floor; i < starCount; i++) {
                ((ImageView) getChildAt(i)).setImageDrawable(emptyDrawable);
            }

            if (decimal > 0) {
                ((ImageView) getChildAt(floor)).setImageDrawable(halfDrawable);
            }
        }
    }

    /**
     * Read by star clicks; direct callers of setStarAnimated pass their own value.
     */
    public void setAnim(boolean animEnabled) {
        this.animEnabled = animEnabled;
    }
}
