/*
 * Draws an LTable as a grid of boxes, each with a one-pixel outline, an optional fill and a
 * StaticLayout centred vertically inside it. setData stores the table, takes its box list from
 * toListData, clears the cached width and requests layout. measureWidth then passes each new width
 * to table.calculatorBoxs, and measureHeight uses the table's getHeight. onDraw walks the cached
 * box list in order, so a box drawn later paints over an earlier one wherever they overlap.
 */
package com.ralvadex.news.newstruct.contentitemview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.StaticLayout;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.news.R;
import com.ralvadex.news.model.cardmodel.CardTable;
import com.ralvadex.news.model.conetentmodel.LTable;
import com.ralvadex.news.newstruct.NewDetailDataBuilder;

import java.util.List;

public class NewsTableView extends RelativeLayout {
    /**
     * Outline colour for every box; drawBox resets boxPaint to it before each stroke because a
     * fill may have left another colour on the shared paint.
     */
    public int borderColor;
    List<CardTable.CardTableBox> boxes;
    private LTable table;
    private Paint boxPaint;
    private Paint textPaint;

    /**
     * Width last passed to calculatorBoxs, where 0 means none yet. setData resets it so the next
     * measure recomputes for the new table, unless that measure also yields 0.
     */
    private int lastMeasuredWidth;


    public NewsTableView(Context context) {
        super(context);
        this.borderColor = ResourceUtils.getColor(R.color.news_color_DFE2E6);
        this.boxPaint = new Paint();
        this.textPaint = new Paint();

        this.textPaint.setColor(ResourceUtils.getColor(R.color.news_color_333333));
        this.textPaint.setTextAlign(Paint.Align.CENTER);
        this.textPaint.setTextSize(NewDetailDataBuilder.getTopInset());
        this.lastMeasuredWidth = 0;
        // RelativeLayout is a ViewGroup, which skips onDraw by default; clearing this flag lets
        // the box drawing run.
        this.setWillNotDraw(false);
    }

    public NewsTableView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.borderColor = ResourceUtils.getColor(R.color.news_color_DFE2E6);
        this.boxPaint = new Paint();
        this.textPaint = new Paint();

        this.textPaint.setColor(ResourceUtils.getColor(R.color.news_color_333333));
        this.textPaint.setTextAlign(Paint.Align.CENTER);
        this.textPaint.setTextSize(NewDetailDataBuilder.getTopInset());
        this.lastMeasuredWidth = 0;
        this.setWillNotDraw(false);
    }

    public void setData(LTable table) {
        this.table = table;
        boxes = table.toListData();
        lastMeasuredWidth = 0;
        requestLayout();
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Nothing is drawn until setData has supplied a table whose hangsData has rows, and boxes
        // is read only after this check passes.
        if (table == null || table.hangsData == null || table.hangsData.isEmpty()) return;
        int cnt = boxes.size();
        for (int i = 0; i < cnt; i++) {
            drawBox(canvas, boxes.get(i));
        }
    }

    private void drawBox(Canvas canvas, CardTable.CardTableBox box) {
        boxPaint.setColor(borderColor);
        boxPaint.setStyle(Paint.Style.STROKE);
        boxPaint.setStrokeWidth(1);
        canvas.drawRect(box.rect, boxPaint);
        // When box.BC is non-zero, the rect is drawn a second time as a fill with box.BC as the
        // paint colour; 0 leaves only the outline.
        if (box.BC != 0) {
            boxPaint.setColor(box.BC);
            boxPaint.setStyle(Paint.Style.FILL);
            canvas.drawRect(box.rect, boxPaint);
        }
        drawLayout(box.sl, canvas, box.rect);
    }

    private void drawLayout(StaticLayout event, Canvas canvas, RectF textRect) {
        // Centres the layout vertically in the box, using integer halves of the layout height. For
        // example, top 100, height 60 and layout height 21 give 100 + (30 - 10) = 120.
        float top = textRect.top + (textRect.height() / 2 - event.getHeight() / 2);
        canvas.save();
        // Moves the layout origin to the box's left edge plus the fixed horizontal padding; save
        // and restore keep this offset from carrying over to the next box.
        canvas.translate(textRect.left + CardTable.CardTableBox.LEFT_RIGHT_PADDING, top);
        event.draw(canvas);
        canvas.restore();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = measureWidth(widthMeasureSpec);
        int height = measureHeight(heightMeasureSpec);
        // Both sizes are passed on as EXACTLY, so RelativeLayout's own measurement keeps the
        // computed size.
        super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }

    protected int measureHeight(int measureSpec) {
        int defaultHeight = 0;
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);
        // EXACTLY takes the parent's size as is, AT_MOST caps the table height by it, and
        // UNSPECIFIED uses the table height alone. For example, AT_MOST 500 with a table height of
        // 320 gives 320.
        if (specMode == MeasureSpec.EXACTLY) {
            defaultHeight = specSize;
        } else if (specMode == MeasureSpec.AT_MOST) {
            defaultHeight = Math.min(getDefaultHeight(), specSize);
        } else if (specMode == MeasureSpec.UNSPECIFIED) {
            defaultHeight = getDefaultHeight();
        }
        return defaultHeight;
    }

    protected int measureWidth(int measureSpec) {
        int result = 0;
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);
        if (specMode == MeasureSpec.EXACTLY) {
            result = specSize;
        } else if (specMode == MeasureSpec.AT_MOST) {
            result = Math.min(getDefaultWidth(), specSize);
        } else if (specMode == MeasureSpec.UNSPECIFIED) {
            result = getDefaultWidth();
        }
        // Boxes are recalculated only when the width actually changes, so repeated measure passes
        // at the same width cost nothing.
        if (table != null && result != lastMeasuredWidth) {
            table.calculatorBoxs(result);
            lastMeasuredWidth = result;
        }

        return result;
    }

    public int getDefaultWidth() {
        // Returns 0 without a table, so an unset view collapses to zero size under AT_MOST and
        // UNSPECIFIED.
        if (table == null) return 0;
        return NewDetailDataBuilder.getContentWidth();
    }

    public int getDefaultHeight() {
        if (table == null) return 0;
        return table.getHeight();
    }
}
