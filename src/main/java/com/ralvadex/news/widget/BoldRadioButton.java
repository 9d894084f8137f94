/*
 * Radio button that turns bold and draws a rounded, horizontally centred indicator bar along its
 * bottom edge while checked, and goes back to the default typeface when unchecked. Indicator
 * color, height and width come from fields that the two-argument constructor can override from XML
 * and the chained setters can change. They are read at draw time, so a change shows on the next
 * redraw.
 */
package com.ralvadex.news.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.AppCompatRadioButton;
import android.util.AttributeSet;

import com.ralvadex.libcommon.tools.DrawableUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.news.R;

public class BoldRadioButton extends AppCompatRadioButton {

    protected Paint paint = new Paint();

    private int indicatorColor = DrawableUtils.getColor(R.color.news_color_00B1FF);
    private float indicatorHeight = ResourceUtils.dpToPx(3);
    private int indicatorWidth = ResourceUtils.dpToPx(20);
    /**
     * cornerRadius is not read from XML and has no setter, so it is always 1.5 dp.
     */
    private float cornerRadius = ResourceUtils.dpToPx(1.5F);

    private GradientDrawable indicatorDrawable = new GradientDrawable();

    public BoldRadioButton(Context context) {
        super(context);
    }

    public BoldRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only this constructor reads the XML attributes; the one- and three-argument constructors
        // keep the defaults.
        initAttributes(context, attrs);
    }

    public BoldRadioButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.news_bold_radio_button);

        indicatorColor = ta.getColor(R.styleable.news_bold_radio_button_news_indicator_color, indicatorColor);
        indicatorHeight = ta.getDimension(R.styleable.news_bold_radio_button_news_indicator_height, indicatorHeight);
        indicatorWidth = (int) ta.getDimension(R.styleable.news_bold_radio_button_news_indicator_width, indicatorWidth);

        ta.recycle();
    }

    /**
     * The setters only store the value and return this for chaining; none of them invalidates, so
     * a change to a visible button waits for the next redraw.
     */
    public BoldRadioButton setIndicatorHeight(float indicatorHeight) {
        this.indicatorHeight = indicatorHeight;
        return this;
    }

    public BoldRadioButton setIndicatorColor(int indicatorColor) {
        this.indicatorColor = indicatorColor;
        return this;
    }

    public BoldRadioButton setIndicatorWidth(int indicatorWidth) {
        this.indicatorWidth = indicatorWidth;
        return this;
    }

    @Override
    public void setChecked(boolean checked) {
        // The state is compared before super.setChecked updates it, so invalidate runs only on a
        // real change, which redraws the typeface and indicator.
        boolean change = isChecked() != checked;
        super.setChecked(checked);
        if (change) {
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.TRANSPARENT);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // The typeface is set during drawing, after the children are drawn, so it follows the
        // current checked state on every pass.
        if (!isChecked()) {
            setTypeface(Typeface.DEFAULT);
            return;
        }
        setTypeface(Typeface.DEFAULT_BOLD);
        indicatorDrawable.setColor(indicatorColor);
        indicatorDrawable.setCornerRadius(cornerRadius);
        // A zero width skips the bar, but the bold typeface still applies.
        if (indicatorWidth == 0) {
            return;
        }
        // The bar is centred and pinned to the bottom; for example, a 100x48 button with a bar 20
        // px wide and 3 px high gets bounds left 40, top 45, right 60, bottom 48.
        int left = (getWidth() - indicatorWidth) / 2;
        indicatorDrawable.setBounds(left, (int) (getHeight() - indicatorHeight), indicatorWidth + left, getHeight());
        indicatorDrawable.draw(canvas);
    }

}
