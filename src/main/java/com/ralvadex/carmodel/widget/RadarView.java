/*
 * setData keeps a percent list and a finished-flag list and asks for a redraw. onDraw then draws
 * three grid polygons, one filled polygon whose corners sit at each percent's share of the radius,
 * and one dot per corner. The grid, the area and the dots all place their points through the same
 * angle and share helpers, so the corners line up on the same axes.
 */
package com.ralvadex.carmodel.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * The radar of an evaluation: one axis per group, starting at the top and going clockwise, with
 * the group's percent (0 to 100) along it. Groups not yet finished show their point hollow.
 */
public class RadarView extends View {
    /**
     * Grid rings are evenly spaced: with a radius of 90 px they sit at 30, 60 and 90.
     */
    private static final int RINGS = 3;
    private final Paint gridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint areaPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint pointPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<Double> percents = new ArrayList<>();
    private List<Boolean> finished = new ArrayList<>();

    public RadarView(Context context) {
        this(context, null);
    }

    public RadarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gridPaint.setStyle(Paint.Style.STROKE);
        gridPaint.setColor(Color.parseColor("#DAD9E2"));
        areaPaint.setColor(Color.parseColor("#663377FF"));
        pointPaint.setColor(Color.parseColor("#3377FF"));
        pointPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    public void setData(List<Double> percents, List<Boolean> finished) {
        // The caller's lists are stored as they are, so later changes to them show at the next
        // draw.
        this.percents = percents == null ? new ArrayList<Double>() : percents;
        this.finished = finished == null ? new ArrayList<Boolean>() : finished;
        setVisibility(VISIBLE);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = percents.size();
        // Fewer than three axes can't form a polygon, so nothing is drawn at all, not even the
        // grid.
        if (count < 3) {
            return;
        }
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // Only 90% of the smaller half-side is used, which leaves room for the dots on the outer
        // ring.
        float radius = Math.min(cx, cy) * 0.9f;
        for (int ring = 1; ring <= RINGS; ring++) {
            canvas.drawPath(polygon(cx, cy, radius * ring / RINGS, count, null), gridPaint);
        }
        canvas.drawPath(polygon(cx, cy, radius, count, percents), areaPaint);
        float dot = 3 * getResources().getDisplayMetrics().density;
        for (int i = 0; i < count; i++) {
            float r = radius * share(percents.get(i));
            double angle = angle(i, count);
            // A missing or null flag counts as not finished, so a shorter finished list just
            // leaves the trailing points hollow.
            boolean done = i < finished.size() && Boolean.TRUE.equals(finished.get(i));
            pointPaint.setStyle(done ? Paint.Style.FILL : Paint.Style.STROKE);
            // x adds sin and y subtracts cos, so angle 0 points straight up and growing angles
            // turn clockwise, since screen y grows downward.
            canvas.drawCircle(cx + (float) (r * Math.sin(angle)), cy - (float) (r * Math.cos(angle)), dot, pointPaint);
        }
    }

    private static Path polygon(float cx, float cy, float radius, int count, List<Double> values) {
        Path path = new Path();
        for (int i = 0; i < count; i++) {
            // With null values every corner sits at the full radius, which gives the regular grid
            // polygon.
            float r = values == null ? radius : radius * share(values.get(i));
            double angle = angle(i, count);
            float x = cx + (float) (r * Math.sin(angle));
            float y = cy - (float) (r * Math.cos(angle));
            if (i == 0) {
                path.moveTo(x, y);
            } else {
                path.lineTo(x, y);
            }
        }
        path.close();
        return path;
    }

    private static double angle(int index, int count) {
        // Example: with 5 axes, index 1 is at 2π/5, or 72 degrees clockwise from the top.
        return 2 * Math.PI * index / count;
    }

    private static float share(Double percent) {
        if (percent == null) {
            return 0f;
        }
        // Clamped to 0..100, then scaled: 120 gives 1.0, -5 gives 0 and 45 gives 0.45.
        return (float) Math.max(0, Math.min(100, percent)) / 100f;
    }
}
