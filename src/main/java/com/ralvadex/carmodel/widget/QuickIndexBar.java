/*
 * Draws a column of letters, each centered in an equal-height cell, and turns touches on it into
 * letter callbacks. onSizeChanged splits the measured height among the letters unless
 * setCellHeight fixed a height. onDraw and onTouchEvent both use that cellHeight, so a touch at y
 * lands in cell y / cellHeight. selectedIndex ties the two: a touch sets it, and drawing paints
 * that letter with colorPressed.
 */
package com.ralvadex.carmodel.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.annotation.ColorInt;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.ralvadex.carmodel.R;
import com.scwang.smartrefresh.layout.util.DensityUtil;

public class QuickIndexBar extends View {
    OnLetterChangeListener letterChangeListener;
    /**
     * Pixels per letter, recomputed from the height only while cellHeightSet is false.
     */
    private float cellHeight;
    private boolean cellHeightSet;
    private float centerX;
    private String[] letters = {"#", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};
    int colorDefault = Color.BLACK;
    int colorPressed = Color.GRAY;
    /**
     * Records the last setTextSize value only; the paint starts at 12 dp, and drawing reads the
     * paint.
     */
    int textSize = 30;
    int selectedIndex = -1;
    Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public QuickIndexBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // This color is overwritten on every draw by colorDefault or colorPressed.
        paint.setColor(context.getResources().getColor(R.color.carmodel_c_646464));
        paint.setTextSize(DensityUtil.dp2px(12));
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public QuickIndexBar(Context context) {
        this(context, null);
    }

    public QuickIndexBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        if (!cellHeightSet) {
            cellHeight = (getMeasuredHeight() * 1.0f) / letters.length;
        }
        // Integer division: a width of 25 gives a centerX of 12.
        centerX = getMeasuredWidth() / 2;
    }

    public void setCellHeight(float cellHeight) {
        // Does not invalidate, so the new height takes effect on the next draw or touch.
        this.cellHeightSet = true;
        this.cellHeight = cellHeight;
    }

    /**
     * Unless setCellHeight fixed it, the cells are shared out again among the new letters.
     */
    public void setLetterArr(String[] letterArr) {
        this.letters = letterArr;
        if (!cellHeightSet) {
            cellHeight = (getMeasuredHeight() * 1.0f) / letters.length;
        }
        requestFocus();
        invalidate();
    }

    public void setColorDefault(@ColorInt int colorDefault) {
        this.colorDefault = colorDefault;
        invalidate();
    }

    public void setColorPressed(@ColorInt int colorPressed) {
        this.colorPressed = colorPressed;
        invalidate();
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
        paint.setTextSize(textSize);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (int i = 0; i < letters.length; ++i) {
            String text = letters[i];
            float x = centerX;
            // The baseline is the middle of the cell plus half the letter's bounds height.
            // Example: cellHeight 40, text height 20 and i 2 give 20 + 10 + 80 = 110.
            float y = (cellHeight / 2) + ((measureTextHeight(text)) / 2) + (i * cellHeight);
            paint.setColor((i == selectedIndex) ? colorPressed : colorDefault);

            canvas.drawText(text, x, y, paint);
        }
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // Example: cellHeight 40 and y 130 give index 3, which is "C" with the default
                // letters. The int cast truncates toward zero, so y between -40 and 0 also gives
                // index 0.
                int curIndex = (int) (event.getY() / cellHeight);
                // Callbacks fire only when the index changes, so moving within one cell does not
                // repeat them; an index outside the letters still becomes selectedIndex but fires
                // nothing.
                if (curIndex != selectedIndex) {
                    selectedIndex = curIndex;
                    if ((selectedIndex >= 0) && (selectedIndex < letters.length)) {
                        String content = letters[selectedIndex];

                        if (letterChangeListener != null) {
                            letterChangeListener.onLetterChanged(content);
                        }
                    }
                }
                break;

            // UP or CANCEL clears the highlight and notifies the release.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                selectedIndex = -1;
                if (null != letterChangeListener) {
                    letterChangeListener.onTouchReleased();
                }
                break;

            default:
                break;
        }

        invalidate();

        // Returns true for every event, so this view keeps receiving the whole gesture.
        return true;
    }

    private int measureTextHeight(String letter) {
        Rect rect = new Rect();

        paint.getTextBounds(letter, 0, letter.length(), rect);

        return rect.height();
    }

    public void setOnLetterChangeListener(OnLetterChangeListener letterChangeListener) {
        this.letterChangeListener = letterChangeListener;
    }

    public interface OnLetterChangeListener {
        void onLetterChanged(String letter);
        void onTouchReleased();
    }
}
