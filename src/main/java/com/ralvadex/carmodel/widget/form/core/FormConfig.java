package com.ralvadex.carmodel.widget.form.core;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

import presenter2.CellBackgroundFormat;

/**
 * How a form is drawn: its zoom, whether the header row stays at the top, the one paint that all
 * parts share, and the header's backgrounds, grid and text style. A background or grid that is
 * null (the default) is not drawn.
 */
public class FormConfig {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float zoom = 1;
    private boolean fixedHeader;
    private BackgroundFormat headerBackground;
    private CellBackgroundFormat<Integer> headerCellBackground;
    private GridFormat headerGridFormat;
    private PaintStyle gridStyle = new PaintStyle(Color.LTGRAY, 0, 1, Paint.Style.STROKE);
    private PaintStyle headerStyle = new PaintStyle(Color.DKGRAY, 28, 0, Paint.Style.FILL);

    public Paint getPaint() {
        return paint;
    }

    public float getZoom() {
        return zoom;
    }

    public boolean isFixedHeader() {
        return fixedHeader;
    }

    public BackgroundFormat getHeaderBackground() {
        return headerBackground;
    }

    public CellBackgroundFormat<Integer> getHeaderCellBackground() {
        return headerCellBackground;
    }

    public GridFormat getHeaderGridFormat() {
        return headerGridFormat;
    }

    public PaintStyle getGridStyle() {
        return gridStyle;
    }

    public PaintStyle getHeaderStyle() {
        return headerStyle;
    }

    /**
     * Paints the background of a whole row, e.g. the header's.
     */
    public interface BackgroundFormat {
        void drawBackground(Canvas canvas, Rect rect, Paint paint);
    }

    /**
     * Paints the grid lines of a column's cell.
     */
    public interface GridFormat {
        void draw(Canvas canvas, int column, Rect rect, Paint paint);
    }

    /**
     * A colour, text size (0: unchanged), stroke width and fill that fillPaint sets on a paint.
     */
    public static class PaintStyle {
        private final int color;
        private final float textSize;
        private final float strokeWidth;
        private final Paint.Style style;

        public PaintStyle(int color, float textSize, float strokeWidth, Paint.Style style) {
            this.color = color;
            this.textSize = textSize;
            this.strokeWidth = strokeWidth;
            this.style = style;
        }

        public void fillPaint(Paint paint) {
            paint.setColor(color);
            paint.setStyle(style);
            paint.setStrokeWidth(strokeWidth);
            if (textSize > 0) {
                paint.setTextSize(textSize);
            }
        }
    }
}
