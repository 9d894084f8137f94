/*
 * Draws an LTableNew as a grid of cells inside a rounded border and loads the cells' images on
 * demand. setData swaps in the table, clears the image tasks, the once-only loading flag and the
 * cached width, and creates a new SpanTouchListener. The next measure passes the width to
 * table.calculatorBoxs and hands table.allTextRects to that listener. onDraw has each cell draw
 * itself with access to imageTasks. onEvent, reached from an EmptyDetailSlot event on the main
 * thread or from onDraw when directLoadImage is set, starts every collected ImageTarget through
 * AdImageCache with a callback that invalidates this view.
 */
package com.ralvadex.news.newstruct.contentitemview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.ralvadex.libcommon.tools.CollectionUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.news.R;
import com.ralvadex.news.model.cardmodel.NewCell;
import com.ralvadex.news.model.conetentmodel.LImage;
import com.ralvadex.news.model.conetentmodel.LTableNew;
import com.ralvadex.news.newstruct.EmptyDetailSlot;
import com.ralvadex.news.newstruct.ImageTarget;
import com.ralvadex.news.newstruct.NewDetailDataBuilder;
import com.ralvadex.news.newstruct.SpanTouchListener;
import com.ralvadex.news.untils.AdImageCache;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NewsTableViewNew extends RelativeLayout implements View.OnTouchListener {
    private Context context;
    private Paint linePaint;
    private Paint textPaint;
    private LTableNew table;
    private boolean detached;
    private boolean directLoadImage;
    /**
     * Shared callback given to every ImageTarget in onEvent; running it only calls invalidate, so
     * the view goes through another onDraw pass.
     */
    private Runnable invalidateRunnable;
    /**
     * Set by the first onEvent and cleared by setData. Images are therefore requested at most once
     * per table, however many EmptyDetailSlot events or draws follow.
     */
    private AtomicBoolean imagesLoading = new AtomicBoolean(false);
    /**
     * Width last passed to calculatorBoxs; setData resets it to 0 so a new table is recalculated
     * at its first non-zero width.
     */
    private int lastMeasuredWidth;
    /**
     * Image tasks keyed by LImage. The map is handed to each cell's drawContents and iterated by
     * onEvent, and setData clears it so tasks from a previous table are not started.
     */
    private HashMap<LImage, ImageTarget> imageTasks;
    private SpanTouchListener textRectManager;

    public NewsTableViewNew(Context context) {
        super(context);
        directLoadImage = false;
        this.linePaint = new Paint();
        this.textPaint = new Paint();

        this.textPaint.setColor(ResourceUtils.getColor(R.color.news_color_333333));
        this.textPaint.setTextAlign(Paint.Align.CENTER);
        this.textPaint.setTextSize(14f);
        this.lastMeasuredWidth = 0;
        this.detached = false;
        this.invalidateRunnable = new Runnable() {
            @Override
            public void run() {
                invalidate();
            }
        };
        this.imageTasks = new HashMap<>();
        this.context = context;
        this.setWillNotDraw(false);
        this.setOnTouchListener(this);
    }

    public NewsTableViewNew(Context context, AttributeSet attrs) {
        super(context, attrs);
        directLoadImage = false;
        this.linePaint = new Paint();
        this.textPaint = new Paint();

        this.textPaint.setColor(ResourceUtils.getColor(R.color.news_color_333333));
        this.textPaint.setTextAlign(Paint.Align.CENTER);
        this.textPaint.setTextSize(14f);
        this.lastMeasuredWidth = 0;
        this.detached = false;
        this.invalidateRunnable = new Runnable() {
            @Override
            public void run() {
                invalidate();
            }
        };
        this.imageTasks = new HashMap<>();
        this.context = context;
        this.setWillNotDraw(false);
        this.setOnTouchListener(this);
    }

    /**
     * Taken from table.allCells in setData; onDraw draws the cells in this list order.
     */
    List<NewCell> cells;

    /**
     * When true, onDraw starts the image loading itself instead of waiting for an EmptyDetailSlot
     * event.
     */
    public void setDirectLoadImage(boolean directLoadImage) {
        this.directLoadImage = directLoadImage;
    }

    /**
     * Must run before the first measure, because onMeasure and measureWidth use table and
     * textRectManager without null checks; table must be non-null since allCells is read at once.
     */
    public void setData(LTableNew table) {
        this.table = table;
        cells = table.allCells;
        imageTasks.clear();
        imagesLoading.set(false);
        lastMeasuredWidth = 0;
        textRectManager = new SpanTouchListener();
        requestLayout();
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (table == null || CollectionUtils.isEmpty(cells)) return;
        int cnt = cells.size();
        for (int i = 0; i < cnt; i++) {
            drawCell(canvas, cells.get(i));
        }
        // Cells are drawn first, so any entries they add to imageTasks during this pass exist
        // before onEvent iterates the map. After the first call, imagesLoading stops later draws
        // from starting the loads again.
        if (directLoadImage) {
            onEvent(new EmptyDetailSlot());
        }
        linePaint.setColor(ResourceUtils.getColor(R.color.news_color_DFE2E6));
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(1);
        // The border is inset by 1px on each side so the stroke stays inside the view bounds; both
        // corner radii are 16dp.
        canvas.drawRoundRect(new RectF(1.0F, 1.0F, getWidth() - 1, getHeight() - 1), ResourceUtils.dp(16), ResourceUtils.dp(16), linePaint);
    }

    private void drawCell(Canvas canvas, NewCell cell) {
        try {
            linePaint.setColor(ResourceUtils.getColor(R.color.news_color_DFE2E6));
            linePaint.setStyle(Paint.Style.STROKE);
            linePaint.setStrokeWidth(1);
            // A bottom line runs from the cell's left edge to the view's right edge, except under
            // the last row. For example, with rows = 3 a cell in row 2 gets none, and the outer
            // rounded border covers that edge.
            if (table.rows - 1 != cell.row) {
                canvas.drawLine(cell.rect.left, cell.rect.bottom, getWidth(), cell.rect.bottom, linePaint);
            }
            // Vertical separators span the full view height at each cell's right edge, except
            // after the last column.
            if (table.cols - 1 != cell.col) {
                canvas.drawLine(cell.rect.right, 0, cell.rect.right, getHeight(), linePaint);
            }

            if (cell.background != null) {
                try {
                    // If parseColor throws, the paint keeps the border colour set above, so the
                    // cell is filled with that colour instead.
                    linePaint.setColor(Color.parseColor(cell.background));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                linePaint.setStyle(Paint.Style.FILL);
                canvas.drawRect(cell.rect, linePaint);
            }
            // The outer catch stops one failing cell, in its lines or its contents, from aborting
            // the loop in onDraw; the remaining cells still draw.
            cell.drawContents(this, canvas, imageTasks);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = measureWidth(widthMeasureSpec);
        int height = measureHeight(heightMeasureSpec);
        super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        // Runs after the table has been laid out for the measured width, so the listener receives
        // text rects that match this pass.
        this.textRectManager.setLayouts(this.table.allTextRects);
    }

    protected int measureHeight(int measureSpec) {
        int defaultHeight = 0;
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);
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
        // calculatorBoxs runs only when the width changes, keeping repeated measures at the same
        // width cheap.
        if (result != lastMeasuredWidth) {
            table.calculatorBoxs(result);
            lastMeasuredWidth = result;
        }
        return result;
    }

    public int getDefaultWidth() {
        if (table == null) return 0;
        return NewDetailDataBuilder.getContentWidth();
    }

    public int getDefaultHeight() {
        if (table == null) return 0;
        // Two pixels more than the table content height; the rounded border in onDraw is inset 1px
        // from the top and from the bottom.
        return table.getAllHeight() + 2;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        detached = true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EmptyDetailSlot event) {
        // Only the first caller after setData passes this check; later events and draws do nothing
        // until setData clears the flag.
        if (imagesLoading.compareAndSet(false, true)) {
            for (Map.Entry<LImage, ImageTarget> entry : imageTasks.entrySet()) {

                ImageTarget task = entry.getValue();
                task.setCallback(invalidateRunnable);
                // The cache's context is set before each load, so it holds this view's context
                // whenever a task is started.
                AdImageCache.getInstance().setContext(context);
                AdImageCache.getInstance().load(task);
            }
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }
}
