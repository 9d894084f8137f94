/*
 * Draws the bars and lines of a CombinedData on one plot area, scaling each data set against the
 * left or the right y axis. onDraw computes the plot rectangle and the x range, then draws the y
 * axes and the x axis. It then draws the bar and line layers in drawOrder, followed by the limit
 * lines and finally the marker of the highlighted entry. All drawing shares one Paint, so each
 * step sets the style, colour and width it needs before it draws. animateY moves phaseY, which toY
 * multiplies into every y value, so the values grow from zero to full height.
 */
package com.ralvadex.chart.library.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.ralvadex.chart.library.animation.Easing;
import com.ralvadex.chart.library.components.ComponentBase;
import com.ralvadex.chart.library.components.MarkerView;
import com.ralvadex.chart.library.components.XAxis;
import com.ralvadex.chart.library.components.YAxis;
import com.ralvadex.chart.library.data.BarEntry;
import com.ralvadex.chart.library.data.DataSet;
import com.ralvadex.chart.library.data.Entry;
import com.ralvadex.chart.library.data.LineDataSet;
import com.ralvadex.chart.library.data.BarData;
import com.ralvadex.chart.library.data.BarDataSet;
import com.ralvadex.chart.library.data.BarIndexRange;
import com.ralvadex.chart.library.data.LineData;
import com.ralvadex.chart.library.data.CombinedData;

import java.util.ArrayList;
import java.util.List;

import presenter2.Highlight;
import presenter2.LimitLine;

/**
 * A chart of bars and lines over one x axis, each series against the left or the right y axis:
 * grid, labels, bars, lines, limit lines and the marker of the highlighted value.
 */
public class CombinedChart extends Chart<Entry> {

    public enum DrawOrder {
        BAR, LINE
    }

    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final ComponentBase description = new ComponentBase();
    private final ComponentBase legend = new ComponentBase();
    private final List<LimitLine> limitLines = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * The plot area in pixels, recomputed at each onDraw; toX and toY map values into it.
     */
    private final RectF content = new RectF();
    private CombinedData data;
    /**
     * Layers are drawn in array order, so the later ones cover the earlier ones; the default puts
     * lines over bars. A kind missing from the array is not drawn.
     */
    private DrawOrder[] drawOrder = {DrawOrder.BAR, DrawOrder.LINE};
    private String noDataText = "";
    private boolean drawGridBackground;
    private boolean touchEnabled = true;
    private boolean drawMarkers = true;
    private MarkerView marker;
    /**
     * The share of each y value that is drawn, from 0 to 1; it stays 1 until an animation runs.
     */
    private float phaseY = 1f;

    public CombinedChart(Context context) {
        super(context);
    }

    public CombinedChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ComponentBase getDescription() {
        return description;
    }

    public ComponentBase getLegend() {
        return legend;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public void setData(CombinedData data) {
        this.data = data;
        invalidate();
    }

    public CombinedData getData() {
        return data;
    }

    public void setDrawOrder(DrawOrder[] order) {
        drawOrder = order;
    }

    public void setNoDataText(String text) {
        noDataText = text;
    }

    public void setDrawGridBackground(boolean draw) {
        drawGridBackground = draw;
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    public boolean isTouchEnabled() {
        return touchEnabled;
    }

    /**
     * Bars are drawn without a shadow and highlighted one at a time here, so these switches
     * change nothing.
     */
    public void setDrawBarShadow(boolean draw) {
    }

    public void setHighlightFullBarEnabled(boolean enabled) {
    }

    public void setDrawMarkers(boolean draw) {
        drawMarkers = draw;
    }

    public void setMarker(MarkerView marker) {
        this.marker = marker;
    }

    public void addLimitLine(LimitLine limitLine) {
        limitLines.add(limitLine);
    }

    public void removeAllLimitLines() {
        limitLines.clear();
    }

    public void notifyDataSetChanged() {
        if (data != null) {
            data.notifyDataChanged();
        }
        invalidate();
    }

    /** The values grow from the axis in the longer of the two durations. */
    public void animateXY(int durationX, int durationY, Easing easing) {
        // x is not animated by itself; animateXY(300, 800, easing) runs the y animation for 800
        // ms.
        animateY(Math.max(durationX, durationY), easing);
    }

    protected void animateY(int duration, Easing easing) {
        // Progress runs from 0 to 1 through the easing. Each update stores it in phaseY and
        // redraws, and the last frame leaves phaseY at 1.
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(duration);
        animator.setInterpolator(easing);
        animator.addUpdateListener(animation -> {
            phaseY = (Float) animation.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    /**
     * Converts dp to pixels by screen density: 12 dp at density 3 is 36 px.
     */
    private float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null || data.getDataSets().isEmpty()) {
            paint.setColor(Color.parseColor("#A7A7A7"));
            paint.setTextSize(dp(12));
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, paint);
            return;
        }
        // The margins leave 36 dp on the left for the left axis labels, 12 dp at the top and 24 dp
        // at the bottom for the x labels. On the right they leave 36 dp when the right axis is
        // enabled, otherwise 12 dp. A 360 px wide view at density 1 with the right axis on gives a
        // plot from x 36 to 324.
        content.set(dp(36), dp(12), getWidth() - dp(axisRight.isEnabled() ? 36 : 12), getHeight() - dp(24));
        if (drawGridBackground) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.parseColor("#F8F8F8"));
            canvas.drawRect(content, paint);
        }
        // The x range has no headroom and is shared by every layer, so the bars, lines, limit
        // lines and marker line up.
        float[] xRange = range(xAxis, data.getXMin(), data.getXMax(), false);
        drawYAxis(canvas, axisLeft, YAxis.AxisDependency.LEFT, content.left - dp(4), Paint.Align.RIGHT);
        drawYAxis(canvas, axisRight, YAxis.AxisDependency.RIGHT, content.right + dp(4), Paint.Align.LEFT);
        drawXAxis(canvas, xRange);
        for (DrawOrder order : drawOrder) {
            if (order == DrawOrder.BAR && data.getBarData() != null) {
                drawBars(canvas, data.getBarData(), xRange);
            } else if (order == DrawOrder.LINE && data.getLineData() != null) {
                drawLines(canvas, data.getLineData(), xRange);
            }
        }
        paint.setStyle(Paint.Style.STROKE);
        // Each limit line is a vertical line at its value on the x axis. It is drawn only when it
        // falls inside the plot, and its width is at least 1 px.
        for (LimitLine line : limitLines) {
            float x = toX(line.getLimit(), xRange);
            if (x >= content.left && x <= content.right) {
                paint.setColor(line.getColor());
                paint.setStrokeWidth(Math.max(1f, dp(line.getLineWidth())));
                canvas.drawLine(x, content.top, x, content.bottom, paint);
            }
        }
        drawMarker(canvas, xRange);
    }

    /**
     * The range always reaches down to 0, because bars start at toY(0). Data from 20 to 80 gives
     * min 0 and max 80 + 80 * 0.1 = 88, unless the axis has fixed bounds.
     */
    private float[] yRange(YAxis axis, YAxis.AxisDependency dependency) {
        return range(axis, Math.min(0f, data.getYMin(dependency)), data.getYMax(dependency), true);
    }

    /**
     * Fixed axis bounds win over the data bounds, and the headroom is measured from the chosen
     * minimum. When max is not above min, for example when all values are 0, max becomes min + 1;
     * this keeps the divisions in toX and toY from dividing by zero.
     */
    private static float[] range(com.ralvadex.chart.library.components.AxisBase axis, float dataMin, float dataMax, boolean roomAbove) {
        float min = axis.getAxisMinimum() != null ? axis.getAxisMinimum() : dataMin;
        float max = axis.getAxisMaximum() != null ? axis.getAxisMaximum() : (roomAbove ? dataMax + (dataMax - min) * 0.1f : dataMax);
        if (max <= min) {
            max = min + 1f;
        }
        return new float[]{min, max};
    }

    /**
     * A linear map: the range start lands on content.left and the range end on content.right.
     * Values outside the range land outside the plot, because nothing clamps them.
     */
    private float toX(float x, float[] xRange) {
        return content.left + (x - xRange[0]) / (xRange[1] - xRange[0]) * content.width();
    }

    /**
     * Pixel y grows downward, so the range minimum sits at content.bottom. phaseY scales the value
     * before mapping, so with phaseY 0.5 a value of 80 is drawn at the height of 40.
     */
    private float toY(float y, float[] yRange) {
        return content.bottom - (y * phaseY - yRange[0]) / (yRange[1] - yRange[0]) * content.height();
    }

    private void drawYAxis(Canvas canvas, YAxis axis, YAxis.AxisDependency dependency, float labelX, Paint.Align align) {
        if (!axis.isEnabled()) {
            return;
        }
        float[] range = yRange(axis, dependency);
        // Labels and grid lines sit at evenly spaced values of this axis's range. At least two are
        // drawn, so count - 1 is never zero: a count of 5 over 0 to 88 gives 0, 22, 44, 66 and 88.
        int count = Math.max(2, axis.getLabelCount());
        paint.setTextSize(dp(axis.getTextSize()));
        paint.setTextAlign(align);
        paint.setStrokeWidth(1f);
        for (int i = 0; i < count; i++) {
            float value = range[0] + (range[1] - range[0]) * i / (count - 1);
            // The positions do not use phaseY, so the grid stays still while the values grow.
            float y = content.bottom - content.height() * i / (count - 1);
            if (axis.isDrawGridLines()) {
                paint.setColor(axis.getGridColor());
                canvas.drawLine(content.left, y, content.right, y, paint);
            }
            if (axis.isDrawLabels()) {
                paint.setColor(axis.getTextColor());
                // drawText takes the baseline, so a third of the text size lower puts the label
                // roughly centred on its grid line.
                canvas.drawText(axis.getLabel(value), labelX, y + paint.getTextSize() / 3, paint);
            }
        }
    }

    private void drawXAxis(Canvas canvas, float[] range) {
        if (!xAxis.isEnabled()) {
            return;
        }
        // Any position other than BOTTOM draws the axis along the top of the plot, with labels
        // above it.
        boolean bottom = xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM;
        float axisY = bottom ? content.bottom : content.top;
        if (xAxis.isDrawAxisLine()) {
            paint.setColor(xAxis.getAxisLineColor());
            canvas.drawLine(content.left, axisY, content.right, axisY, paint);
        }
        int count = Math.max(2, xAxis.getLabelCount());
        paint.setTextSize(dp(xAxis.getTextSize()));
        paint.setTextAlign(Paint.Align.CENTER);
        // X labels are evenly spaced over the x range, not placed at data points, so the first is
        // at content.left and the last at content.right.
        for (int i = 0; i < count; i++) {
            float value = range[0] + (range[1] - range[0]) * i / (count - 1);
            float x = toX(value, range);
            if (xAxis.isDrawGridLines()) {
                paint.setColor(xAxis.getGridColor());
                canvas.drawLine(x, content.top, x, content.bottom, paint);
            }
            if (xAxis.isDrawLabels()) {
                paint.setColor(xAxis.getTextColor());
                // Below the axis, the baseline sits one text height plus 4 dp under the line so
                // the text hangs beneath it. Above the axis, the baseline sits 4 dp over the line.
                canvas.drawText(xAxis.getLabel(value), x, bottom ? axisY + paint.getTextSize() + dp(4) : axisY - dp(4), paint);
            }
        }
    }

    /**
     * Each bar is barWidth x units wide, centred on its x, and runs from 0 to its value. Bars of
     * different sets at the same x overlap rather than sit side by side.
     */
    private void drawBars(Canvas canvas, BarData barData, float[] xRange) {
        paint.setStyle(Paint.Style.FILL);
        float halfWidth = barData.getBarWidth() / 2f;
        // The same index range applies to every set, where i is the entry's position in its own
        // set. With no range, every bar is drawn opaque.
        BarIndexRange range = barData.getHighlightedRange();
        for (BarDataSet set : barData.getDataSets()) {
            float[] yRange = yRange(set.getAxisDependency() == YAxis.AxisDependency.LEFT ? axisLeft : axisRight, set.getAxisDependency());
            List<BarEntry> values = set.getValues();
            for (int i = 0; i < values.size(); i++) {
                BarEntry entry = values.get(i);
                int color = set.getColor(i);
                // Setting the top byte forces full opacity and keeps the RGB. Bars outside a
                // highlighted range keep the alpha their colour has.
                paint.setColor(range == null || range.contains(i) ? color | 0xFF000000 : color);
                canvas.drawRect(toX(entry.getX() - halfWidth, xRange), toY(entry.getY(), yRange),
                        toX(entry.getX() + halfWidth, xRange), toY(0f, yRange), paint);
            }
        }
    }

    private void drawLines(Canvas canvas, LineData lineData, float[] xRange) {
        for (LineDataSet set : lineData.getDataSets()) {
            List<Entry> values = set.getValues();
            if (values.isEmpty()) {
                continue;
            }
            float[] yRange = yRange(set.getAxisDependency() == YAxis.AxisDependency.LEFT ? axisLeft : axisRight, set.getAxisDependency());
            // Straight segments join the entries in list order, because nothing sorts them here;
            // entries out of x order give a path that doubles back.
            Path path = new Path();
            for (int i = 0; i < values.size(); i++) {
                float x = toX(values.get(i).getX(), xRange);
                float y = toY(values.get(i).getY(), yRange);
                if (i == 0) {
                    path.moveTo(x, y);
                } else {
                    path.lineTo(x, y);
                }
            }
            // The fill area closes the line down to the plot bottom under the last and first
            // points, so it reaches content.bottom, not y = 0.
            if (set.isDrawFilled()) {
                Path fill = new Path(path);
                fill.lineTo(toX(values.get(values.size() - 1).getX(), xRange), content.bottom);
                fill.lineTo(toX(values.get(0).getX(), xRange), content.bottom);
                fill.close();
                Drawable drawable = set.getFillDrawable();
                // Saving and then restoring to saveId limits the clip to this fill, so later lines
                // and circles are not clipped.
                int saveId = canvas.save();
                canvas.clipPath(fill);
                if (drawable != null) {
                    // The drawable spans the whole plot, and the clip shows only the part under
                    // the line.
                    drawable.setBounds((int) content.left, (int) content.top, (int) content.right, (int) content.bottom);
                    drawable.draw(canvas);
                } else {
                    // Without a drawable, the fill colour's own alpha is replaced with 0x40, about
                    // 25% opacity.
                    canvas.drawColor((set.getFillColor() & 0x00FFFFFF) | 0x40000000);
                }
                canvas.restoreToCount(saveId);
            }
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(dp(set.getLineWidth()));
            paint.setColor(set.getColor());
            canvas.drawPath(path, paint);
            // Circles come after the line so that they sit on top of it. The white hole is drawn
            // over each circle with its own radius.
            if (set.isDrawCircles()) {
                for (Entry entry : values) {
                    float x = toX(entry.getX(), xRange);
                    float y = toY(entry.getY(), yRange);
                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(set.getCircleColor());
                    canvas.drawCircle(x, y, dp(set.getCircleRadius()), paint);
                    if (set.isDrawCircleHole()) {
                        paint.setColor(Color.WHITE);
                        canvas.drawCircle(x, y, dp(set.getCircleHoleRadius()), paint);
                    }
                }
            }
        }
    }

    /**
     * The marker is drawn only when markers are on, a marker is set and a highlight exists. The
     * highlight's data set index must be within data.getDataSets(), that set must allow
     * highlighting, and it must have an entry for the highlighted x. The marker is placed at the
     * entry's pixel point, which includes the current phaseY.
     */
    private void drawMarker(Canvas canvas, float[] xRange) {
        Highlight highlight = getHighlighted();
        if (!drawMarkers || marker == null || highlight == null) {
            return;
        }
        List<DataSet<? extends Entry>> sets = data.getDataSets();
        int index = highlight.getDataSetIndex();
        if (index < 0 || index >= sets.size() || !sets.get(index).isHighlightEnabled()) {
            return;
        }
        DataSet<? extends Entry> set = sets.get(index);
        Entry entry = set.getEntryForX(highlight.getX());
        if (entry == null) {
            return;
        }
        float[] yRange = yRange(set.getAxisDependency() == YAxis.AxisDependency.LEFT ? axisLeft : axisRight, set.getAxisDependency());
        marker.refreshContent(entry, highlight);
        marker.draw(canvas, toX(entry.getX(), xRange), toY(entry.getY(), yRange));
    }
}
