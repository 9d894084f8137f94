/*
 * Draws a row of five tappable star images, keeps the current rating as a float and reports
 * changes made through taps or setStar to one optional listener. The constructor adds the star
 * children, and setStarWithoutListener later redraws them by child index. Because of that, the
 * five stars must stay the layout's only children and keep their order.
 */
package com.ralvadex.rongyun.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ralvadex.rongyun.R;

/**
 * Five stars; a tap on the n-th sets n stars and tells the listener.
 */
public class RatingBar extends LinearLayout {
    private static final int STAR_COUNT = 5;

    public interface OnRatingChangeListener {
        void onRatingChange(float ratingCount);
    }

    private OnRatingChangeListener onRatingChangeListener;
    private float star;

    public RatingBar(Context context) {
        this(context, null);
    }

    public RatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        // Each star gets its own final count (1 to 5), so tapping the third star calls setStar(3).
        for (int i = 0; i < STAR_COUNT; i++) {
            ImageView starView = new ImageView(context);
            final int count = i + 1;
            starView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    setStar(count);
                }
            });
            addView(starView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
        // Starts with all five stars drawn empty and the rating at 0, and does not call the
        // listener.
        setStarWithoutListener(0);
    }

    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        onRatingChangeListener = listener;
    }

    public float getStar() {
        return star;
    }

    /**
     * Redraws the stars first and then calls the listener with the new value. With no listener
     * set, only the view changes.
     */
    public void setStar(float star) {
        setStarWithoutListener(star);
        if (onRatingChangeListener != null) {
            onRatingChangeListener.onRatingChange(star);
        }
    }

    /**
     * Shows the stars (rounded up) without telling the listener.
     */
    public void setStarWithoutListener(float star) {
        this.star = star;
        // A star is full while its index is below the rating rounded up. For 2.3, ceil gives 3, so
        // stars 0, 1 and 2 are full and stars 3 and 4 are empty. A rating of 0 leaves every star
        // empty.
        for (int i = 0; i < STAR_COUNT; i++) {
            ((ImageView) getChildAt(i)).setImageResource(i < Math.ceil(star) ? R.drawable.rong_pingfen_star_nor : R.drawable.rong_pingfen_starkong_nor);
        }
    }
}
