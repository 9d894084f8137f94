/*
 * Draws a grid of colour swatches from a Cell.ColorCell, eight per row, each outlined in gray. An
 * entry is either one colour or a comma-separated list drawn as stacked horizontal bands.
 * bindColors stores the list and requests layout. onMeasure sets the height from the row count,
 * and onDraw centres the grid horizontally. The swatch sizes are static fields, computed once from
 * dimension resources when the class loads.
 */
package com.ralvadex.carmodel.widget.param.cellview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.carparam.Cell;
import com.ralvadex.libcommon.tools.CollectionUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;

import java.util.List;

public class CellColorView extends View {

    private static int verticalPadding = ResourceUtils.dp2px(15);
    private static int cellGap = ResourceUtils.dp2px(10);
    /**
     * The item width minus two gaps is divided by 12.9 and rounded to the nearest pixel. For
     * example, a width of 300px and a gap of 30px give 240 / 12.9 = 18.6, which rounds to 19.
     */
    private static int cellSize = (int) ((ResourceUtils.getResources().getDimension(R.dimen.carmodel_params_view_item_width)
            - cellGap - cellGap) / 12.9f + 0.5f);
    /**
     * 0.7 of cellSize, truncated (19 gives 13); onDraw uses it as the horizontal spacing between
     * swatches in a row.
     */
    private static int cellInnerSize = (int) (cellSize * 0.7f);

    private List<String> colors;
    /**
     * One Paint is shared by all swatches, and onDraw switches its style and colour for every fill
     * and outline.
     */
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CellColorView(Context context) {
        super(context);
        initPaint();
    }

    public CellColorView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CellColorView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Only the one-argument constructor calls this, so views inflated from XML draw outlines with
     * Paint's default stroke width.
     */
    private void initPaint() {
        paint.setStrokeWidth(2);
    }

    private static final int COLUMNS = 8;

    /**
     * A null cell or an empty colour list sets colors to null, which gives zero height and draws
     * nothing.
     */
    public CellColorView bindColors(Cell.ColorCell cell) {
        if (cell == null || CollectionUtils.isEmpty(cell.colors)) {
            colors = null;
            requestLayout();
            return this;
        }
        colors = cell.colors;
        requestLayout();
        return this;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int viewHeight = 0;
        if (!CollectionUtils.isEmpty(colors)) {
            int size = colors.size();
            // The row count is the ceiling of size / 8. For example, 10 colours give 2 rows, and
            // the height is (2*2-1) * cellGap + 2 * verticalPadding, which is 3 gaps plus 30dp.
            int rows = size / COLUMNS;
            if (size % COLUMNS > 0) {
                rows++;
            }
            viewHeight = rows * 2 - 1;
            viewHeight = (viewHeight * cellGap) + (verticalPadding * 2);
        }
        // The width is the spec's size whatever its mode; only the height is computed here.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), viewHeight);
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (CollectionUtils.isEmpty(colors)) {
            return;
        }
        canvas.drawColor(Color.TRANSPARENT);
        // The grid is eight swatches plus seven inner spacings wide. dx centres it, and dx is
        // negative when the grid is wider than the view.
        int width = COLUMNS * cellSize + (COLUMNS - 1) * cellInnerSize;
        int dx = (getWidth() - width) / 2;
        canvas.save();
        canvas.translate(dx, verticalPadding);
        int size = colors.size();
        for (int index = 0; index < size; index++) {
            int column = index / COLUMNS;
            int row = index % COLUMNS;
            int left = row * cellSize + (row * cellInnerSize);
            int com = column * cellSize + (column * cellGap);
            paint.setStyle(Paint.Style.FILL);
            String colorStr = colors.get(index);
            String[] twoColor = colorStr.split(",");
            if (twoColor.length == 1) {
                try {
                    // If the colour does not parse, the exception is printed and the paint keeps
                    // its previous colour, so the swatch is filled with that colour.
                    paint.setColor(Color.parseColor(colors.get(index)));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                canvas.drawRect(left, com, left + cellSize, com + cellSize, paint);
            } else {
                // Several comma-separated colors: stack them as horizontal bands in one cell
                int gap = cellSize / twoColor.length;
                // Band height uses integer division, so a 19px cell with two colours gets two 9px
                // bands. If one band fails to parse, it is skipped without moving top, and the
                // next band takes its place.
                int top = com;
                int bottom = 0;
                for (int p = 0; p < twoColor.length; p++) {
                    try {
                        paint.setColor(Color.parseColor(twoColor[p]));
                        bottom = top + gap;
                        canvas.drawRect(left, top, left + cellSize, bottom, paint);
                        top = bottom;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            // The gray outline is drawn over every swatch, including the bands of a multi-colour
            // one.
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(Color.GRAY);
            canvas.drawRect(left, com, left + cellSize, com + cellSize, paint);
        }
        canvas.restore();
    }


}
