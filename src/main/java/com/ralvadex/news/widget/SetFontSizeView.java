/*
 * A three-stop slider for choosing font size: it draws the labels from the news_font_size array, a
 * tick under each label, a horizontal track and a round thumb. The starting stop comes from
 * FontSizeConfig.getFontLevel. onMeasure computes the segment width and places the thumb,
 * onTouchEvent drags it while the finger moves, and on release snapToSelection rounds to the
 * nearest stop and reports it to the listener. segmentWidth, thumbX and selectedPosition are the
 * state shared by measuring, drawing and touch handling.
 */
package com.ralvadex.news.widget;

import presenter2.FontSizeConfig;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.news.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/***
 * 设置字号
 *
 */
public class SetFontSizeView extends View {

    //分成总段数
    private static final int TAB_COUNT = 3;

    /**
     * Horizontal inset in dp on each side; it is converted to pixels wherever it is used.
     */
    private static final int PADDING = 40;
    private TextPaint textPaint;
    private Paint circlePaint;
    private Paint linePaint;

    private int viewWidth;

    private List<String> items;

    // 段的宽度
    private int segmentWidth;
    // 圆的x坐标
    private int thumbX;
    // 选中的tab的position
    private int selectedPosition;

    /**
     * Called on every release or cancel, even when the snapped position did not change.
     */
    public OnFontSizeChangeListener listener;

    public void setFontSizeListener(OnFontSizeChangeListener listener) {
        this.listener = listener;
    }

    // 字号选择回调
    public interface OnFontSizeChangeListener {
        void onFontSizeSelected(int selectedPosition);
    }


    private Context context;

    public SetFontSizeView(Context context) {
        this(context, null);
    }

    public SetFontSizeView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SetFontSizeView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }


    private void initView(Context context) {
        this.context = context;
        String[] fontSize = this.context.getResources().getStringArray(R.array.news_font_size);

        items = new ArrayList<>();
        items.addAll(Arrays.asList(fontSize));

        linePaint = new Paint();
        linePaint.setStrokeWidth(ResourceUtils.dp(1));
        linePaint.setColor(ResourceUtils.getColor(R.color.news_color_979797));

        textPaint = new TextPaint();
        textPaint.setTextSize(ResourceUtils.sp2px(16));
        textPaint.setColor(ResourceUtils.getColor(R.color.news_comm_color_222222));

        circlePaint = new Paint();
        circlePaint.setColor(ResourceUtils.getColor(R.color.news_comm_color_FFFFFF));

        this.selectedPosition = FontSizeConfig.getFontLevel();

    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Height is always 200 px, whatever the parent allows.
        int height = 200;
        setMeasuredDimension(width, height);

        this.viewWidth = width;

        // Stop i sits at PADDING + i * segmentWidth. For example, if 40 dp is 120 px and the width
        // is 1080, segmentWidth = (1080 - 240) / 3 = 280.
        segmentWidth = (width - 2 * ResourceUtils.dpToPx(PADDING)) / TAB_COUNT;

        // The thumb is placed from the stored position on every measure, which also undoes any
        // unfinished drag.
        thumbX = selectedPosition * segmentWidth + ResourceUtils.dpToPx(PADDING);

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int size = items.size();

        for (int i = 0; i < size; ++i) {
            String str = items.get(i);
            float fontWidth = textPaint.measureText(str);

            if (selectedPosition == i) {
                textPaint.setColor(ResourceUtils.getColor(R.color.news_color_3377FF));
            } else {
                textPaint.setColor(ResourceUtils.getColor(R.color.news_comm_color_222222));
            }

            // Subtracting half the measured text width centers each label over its tick x.
            float textX = i * segmentWidth + ResourceUtils.dpToPx(PADDING) - fontWidth / 2;
            float textY = ResourceUtils.dpToPx(20);

            canvas.drawText(str, textX, textY, textPaint);

            float startX = i * segmentWidth + ResourceUtils.dpToPx(PADDING);
            float startY = ResourceUtils.dpToPx(35);
            float stopY = ResourceUtils.dpToPx(40);

            // A short vertical tick from 35 to 40 dp, ending on the track drawn below.
            canvas.drawLine(startX, startY, startX, stopY, linePaint);

        }

        float startX = ResourceUtils.dp(PADDING);
        float startY = ResourceUtils.dpToPx(40);
        float stopX = viewWidth - ResourceUtils.dp(PADDING);
        float stopY = ResourceUtils.dpToPx(40);
        canvas.drawLine(startX, startY, stopX, stopY, linePaint);


        // The thumb is drawn last, so it covers the track and ticks at the same y.
        canvas.drawCircle(this.thumbX, ResourceUtils.dpToPx(40), ResourceUtils.dpToPx(10), circlePaint);

    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // Always returns true, so the view receives the MOVE and UP events that follow a DOWN.
        super.onTouchEvent(event);

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                dragThumb((int) event.getX());
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                snapToSelection();
                break;
        }

        return true;
    }


    // 拖动圆
    private void dragThumb(int x) {
        // The thumb follows the finger only strictly inside the insets; positions outside are
        // ignored, so the thumb stays at the last accepted x.
        if (x > ResourceUtils.dpToPx(PADDING) && x < (viewWidth - ResourceUtils.dpToPx(PADDING))) {
            this.thumbX = x;
            this.invalidate();
        }
    }

    // 回调选择
    private void snapToSelection() {

        int diff = this.thumbX - ResourceUtils.dpToPx(PADDING);

        int remainer = diff % segmentWidth;

        int div = diff / segmentWidth;

        // Rounds to the nearest stop, with an exact half rounding down. With segmentWidth 280 and
        // inset 120, thumbX 500 gives diff 380, remainder 100 and div 1; since 100 is not over
        // 140, the position is 1 and the thumb snaps to 400.
        if (remainer > segmentWidth / 2) {
            div += 1;
            this.selectedPosition = div;
        } else {
            this.selectedPosition = div;
        }

        // Moves the thumb exactly onto the chosen stop so the next draw shows it aligned.
        this.thumbX = this.selectedPosition * segmentWidth + ResourceUtils.dpToPx(PADDING);

        this.invalidate();

        if (listener != null) {
            listener.onFontSizeSelected(selectedPosition);
        }

    }

    /**
     * Returns the last snapped position, or the initial font level if the user has not touched the
     * view.
     */
    public int getSelectPositon() {
        return selectedPosition;
    }

}
