/*
 * A fixed-size like button: a FrameLayout holding one centred TextView. setPraiseState stores the
 * state and swaps the background, thumb icon and text colour between the praised and unpraised
 * looks, then writes the label with the count. setTransparentBackground only picks which
 * background variant is used, so it takes effect on the next setPraiseState call.
 */
package com.ralvadex.news.widget.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.news.R;

public class PraiseView extends FrameLayout {

    private TextView label;
    private boolean praised;
    private boolean transparentBackground;

    public PraiseView(Context context) {
        this(context, null);
    }

    public PraiseView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public PraiseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Default size of 124 by 44 dp for a LinearLayout parent. Params later set by a parent or
        // an inflater replace it.
        this.setLayoutParams(new LinearLayout.LayoutParams
                (ResourceUtils.dp2px(124), ResourceUtils.dp2px(44)));
        label = new TextView(context);
        LayoutParams params = new LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        params.gravity = Gravity.CENTER;
        label.setGravity(Gravity.CENTER);
        label.setLayoutParams(params);
        this.addView(label);
    }

    /**
     * Returns this for chaining. The value is read only inside setPraiseState, so call this first.
     */
    public PraiseView setTransparentBackground(boolean transparentBackground) {
        this.transparentBackground = transparentBackground;
        return this;
    }

    /**
     * Returns the value last passed to setPraiseState, or false before any call.
     */
    public boolean getState() {
        return praised;
    }

    @SuppressLint("SetTextI18n")
    public void setPraiseState(int praiseNum, boolean praised) {
        this.praised = praised;
        if (praised) {
            this.setBackgroundResource(transparentBackground ?
                    R.drawable.news_rectangle_cornners_1aff4b3b_transparent :
                    R.drawable.news_rectangle_cornners_1aff4b3b_ffffff);
            label.setCompoundDrawablesWithIntrinsicBounds(R.drawable.news_item_ico_zan_red, 0, 0, 0);
            label.setCompoundDrawablePadding(ResourceUtils.dp2px(8));
            label.setTextColor(getResources().getColor(R.color.news_color_FF4B3B));
        } else {
            this.setBackgroundResource(transparentBackground ?
                    R.drawable.news_rectangle_cornners_ff4b3b :
                    R.drawable.news_rectangle_cornners_ff4b3b_ff4b3b);
            label.setCompoundDrawablesWithIntrinsicBounds(R.drawable.news_item_ico_zan_white, 0, 0, 0);
            label.setCompoundDrawablePadding(ResourceUtils.dp2px(8));
            label.setTextColor(getResources().getColor(R.color.news_comm_color_FFFFFF));
        }
        // A praiseNum of 12 shows the like character followed by 12. Zero or a negative count
        // shows the character alone.
        if (praiseNum > 0) {
            label.setText("赞" + praiseNum);
        } else {
            label.setText("赞");
        }
    }
}
