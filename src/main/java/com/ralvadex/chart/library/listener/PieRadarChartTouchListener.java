/*
 * Turns touch input into rotation of a pie or radar chart, with an optional free spin after the
 * finger lifts. onTouch first offers each event to the gesture detector for taps and long presses.
 * Otherwise, a down event records the start angle. A move beyond 8 dp switches into rotation mode,
 * and each later move sets the rotation from the finger angle. An up event turns the recent angle
 * samples into an angular velocity. decelerate then spends that velocity step by step. The
 * velocity and the sample list are shared between these steps and are reset on each down event.
 */
package com.ralvadex.chart.library.listener;

import presenter2.CenterPoint;
import presenter2.DimenUtil;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;

import com.ralvadex.chart.library.charts.PieRadarChartBase;

import java.util.ArrayList;

public class PieRadarChartTouchListener extends ChartTouchListener<PieRadarChartBase<?>> {

    /**
     * Finger position at the last down event; moves are measured against it to decide when
     * rotation starts.
     */
    private CenterPoint lastTouchPoint = CenterPoint.getInstance(0f, 0f);

    /**
     * Offset between the finger angle and the chart's raw rotation at touch-down, so the chart
     * keeps that offset while dragged.
     */
    private float startAngle = 0;

    /**
     * the last time the event was fired
     */
    private long decelerationTime = 0L;
    /**
     * Signed speed in degrees per second, positive meaning clockwise as decided in
     * calculateVelocity; zero means no deceleration is running.
     */
    private float angularVelocity = 0f;
    /**
     * Recent time and angle pairs from which the release velocity is computed.
     */
    private ArrayList<AngleSample> velocitySamples = new ArrayList<AngleSample>();

    public PieRadarChartTouchListener(PieRadarChartBase<?> chart) {
        super(chart);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Taps and long presses consumed by the detector end here, so they never rotate the chart.
        if (gestureDetector.onTouchEvent(event)) {
            return true;
        }

        // if rotation by touch is enabled
        if (chart.isRotationEnabled()) {

            float x = event.getX(),
                    y = event.getY();

            switch (event.getAction()) {

                case MotionEvent.ACTION_DOWN:

                    // Start
                    startAction(event);
                    // Zeroing the velocity also stops a running spin, since decelerate returns
                    // early at zero.
                    resetVelocity();
                    clearVelocitySamples();
                    if (chart.isDragDecelerationEnabled()) {
                        addVelocitySample(x, y);
                    }
                    updateStartAngle(x, y);
                    lastTouchPoint.x = x;
                    lastTouchPoint.y = y;

                    break;

                case MotionEvent.ACTION_UP:

                    // Reset all touch events
                    if (chart.isDragDecelerationEnabled()) {

                        // Old velocity is cleared so only the current samples decide whether to
                        // spin; a single sample yields zero and no spin.
                        resetVelocity();
                        addVelocitySample(x, y);
                        angularVelocity = calculateVelocity();

                        // Start deceleration
                        if (angularVelocity != 0f) {
                            // Marks the spin start so the first decelerate step measures time from
                            // release.
                            decelerationTime = AnimationUtils.currentAnimationTimeMillis();
                            DimenUtil.postInvalidateOnAnimation(chart);
                        }
                    }

                    chart.enableScroll();

                    // Back in mode 0, the next drag must pass the 8 dp threshold again.
                    touchMode = 0;

                    endAction(event);

                    break;

                case MotionEvent.ACTION_MOVE:

                    if (chart.isDragDecelerationEnabled()) {
                        addVelocitySample(x, y);
                    }

                    // Rotation starts only after the finger moves more than 8 dp from the down
                    // point; mode 6 marks rotation in progress, and disableScroll stays in effect
                    // until enableScroll on up.
                    if (touchMode == 0 && distance(x, lastTouchPoint.x, y, lastTouchPoint.y) > DimenUtil.convertDpToPixel(8f)) {
                        lastGesture = ChartGesture.ROTATE;
                        touchMode = 6;
                        chart.disableScroll();
                    } else if (touchMode == 6) {
                        updateRotation(x, y);
                        chart.invalidate();
                    }

                    endAction(event);

                    break;
            }
        }

        return true;
    }

    /**
     * Adds an angle to the list of velocity samples. A sample consists of the
     * angle and the time it was taken.
     */
    private void addVelocitySample(float x, float y) {

        // Uses the same animation clock as decelerate, so sample and frame times compare directly.
        long currentTime = AnimationUtils.currentAnimationTimeMillis();

        velocitySamples.add(new AngleSample(currentTime, chart.getAngleForPoint(x, y)));

        // Remove samples older than our sample time - 1 seconds
        for (int i = 0, count = velocitySamples.size(); i < count - 2; i++) {
            // Only the head of the list is removed, with i stepped back so index 0 is checked
            // again; with five samples whose first two are over a second old, both go and the loop
            // stops at the third. The count - 2 bound keeps at least two samples.
            if (currentTime - velocitySamples.get(i).timestamp > 1000) {
                velocitySamples.remove(0);
                i--;
                count--;
            } else {
                break;
            }
        }
    }

    private void clearVelocitySamples() {
        velocitySamples.clear();
    }

    /**
     * Calculates the average angular velocity. Called in ACTION_UP.
     */
    private float calculateVelocity() {

        if (velocitySamples.isEmpty()) {
            return 0.f;
        }

        AngleSample firstSample = velocitySamples.get(0);
        AngleSample lastSample = velocitySamples.get(velocitySamples.size() - 1);

        // Find the most recent sample whose angle differs from the last one.
        AngleSample beforeLastSample = firstSample;
        // The first iteration hits the last sample itself; the loop stops at the newest earlier
        // sample with a different angle, or at index 0 when all angles match.
        for (int i = velocitySamples.size() - 1; i >= 0; i--) {

            beforeLastSample = velocitySamples.get(i);

            if (beforeLastSample.angle != lastSample.angle) {
                break;
            }
        }

        // Calculate the sampling time
        float timeDelta = (lastSample.timestamp - firstSample.timestamp) / 1000f;
        // Samples from the same millisecond would divide by zero, so 0.1 s is used; with equal
        // angles the result is still 0.
        if (timeDelta == 0) {
            timeDelta = 0.1f;
        }

        // Figure out if the user's swipe turned clockwise or counterclockwise.
        boolean clockwise = lastSample.angle >= beforeLastSample.angle;
        // A jump over 270 degrees means the finger crossed 0/360: before 350 and last 10 compare
        // as counterclockwise and are flipped to clockwise.
        if (Math.abs(lastSample.angle - beforeLastSample.angle) > 270.0) {
            clockwise = !clockwise;
        }

        // If the gesture crossed the 0/360 degrees border, shift one of the
        // angles by 360 degrees.
        if (lastSample.angle - firstSample.angle > 180.0) {
            firstSample.angle += 360.0;

        } else if (firstSample.angle - lastSample.angle > 180.0) {
            // For first 350 and last 10, last becomes 370 and the swept angle is 20 degrees, not
            // 340. The shift writes into the stored samples, which are cleared at the next down
            // event.
            lastSample.angle += 360.0;
        }

        // The velocity
        float velocity = Math.abs((lastSample.angle - firstSample.angle) / timeDelta);

        // Direction comes from the two newest distinct samples, magnitude from the first and last.
        return clockwise ? velocity : -velocity;
    }

    /**
     * sets the starting angle of the rotation, this is only used by the touch
     * listener, x and y is the touch position
     */
    public void updateStartAngle(float x, float y) {
        // Finger at 100 degrees with the chart at 30 gives a start angle of 70.
        startAngle = chart.getAngleForPoint(x, y) - chart.getRawRotationAngle();
    }

    /**
     * updates the view rotation depending on the given touch position, also
     * takes the starting angle into consideration
     */
    public void updateRotation(float x, float y) {
        // Continuing that example, moving the finger to 130 degrees sets rotation 60, so the same
        // slice stays under the finger.
        chart.setRotationAngle(chart.getAngleForPoint(x, y) - startAngle);
    }

    /**
     * Resets the angular velocity to zero.
     */
    public void resetVelocity() {
        angularVelocity = 0.f;
    }

    public void decelerate() {

        if (angularVelocity == 0.f) {
            // We're not decelerating.
            return;
        }

        long timeElapsed = AnimationUtils.currentAnimationTimeMillis();
        // Friction applies before the step: 200 deg/s with coefficient 0.9 becomes 180, and 16 ms
        // later the chart turns 180 × 0.016 = 2.88 degrees.
        angularVelocity *= chart.getDragDecelerationFrictionCoef();

        float timeDelta = (timeElapsed - decelerationTime) / 1000f;

        chart.setRotationAngle(chart.getRotationAngle() + angularVelocity * timeDelta);
        decelerationTime = timeElapsed;

        // Another frame is requested until the speed drops below 0.001 degrees per second; then
        // the velocity is zeroed, making later calls return early.
        if (Math.abs(angularVelocity) >= 0.001) {
            DimenUtil.postInvalidateOnAnimation(chart);
        } else {
            resetVelocity();
        }
    }

    @Override
    public void onLongPress(MotionEvent ev) {
        lastGesture = ChartTouchListener.ChartGesture.LONG_PRESS;

        OnChartGestureListener l = chart.getOnChartGestureListener();

        if (l != null) {
            l.onChartLongPressed(ev);
        }
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        lastGesture = ChartTouchListener.ChartGesture.SINGLE_TAP;

        OnChartGestureListener l = chart.getOnChartGestureListener();

        if (l != null) {
            l.onChartSingleTapped(e);
        }

        // Returns false when tap highlighting is off, though the gesture listener was already
        // notified.
        if (!chart.isHighLightPerTapEnabled()) {
            return false;
        } else {

            performHighlight(chart.getHighlightByTouchPoint(e.getX(), e.getY()), e);
        }
        return true;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        // Always reports the tap as handled; highlighting already happened in onSingleTapUp.
        return true;
    }

    /**
     * Animation-clock time in milliseconds and the chart angle for the touch point.
     */
    private class AngleSample {
        public long timestamp;
        public float angle;

        public AngleSample(long timestamp, float angle) {
            this.timestamp = timestamp;
            this.angle = angle;
        }
    }
}
