/*
 * Flies a view along a path inside its parent. animateView adds the view, builds a PathAnimation
 * over a path from createPath plus a random rotation, and runs it for config.animDuration with
 * linear timing. The shared runningCount goes up when an animation starts, goes down when it ends,
 * and is passed to createPath for each new flight. When a flight ends, removal of the view is
 * posted to a main-thread handler. PathAnimation moves the view along the path, spins it, pops its
 * scale in at the start and fades it out.
 */
package com.ralvadex.news.widget;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.Transformation;

import java.util.Random;
import java.util.concurrent.atomic.AtomicInteger;

public class PathFlyAnimator extends AbstractPathAnimator {
    /**
     * Count of flights currently running. It is atomic because listener callbacks change it.
     */
    private final AtomicInteger runningCount;
    private Handler handler;

    public PathFlyAnimator(Config config) {
        super(config);
        runningCount = new AtomicInteger(0);
        this.handler = new Handler(Looper.getMainLooper());
    }

    @Override
    public void animateView(final View heart, final ViewGroup parent) {
        parent.addView(heart);
        PathAnimation anim = new PathAnimation(createPath(runningCount, parent, View.LAYER_TYPE_HARDWARE), randomRotation(), parent, heart);

        anim.setDuration(this.config.animDuration);
        anim.setInterpolator(new LinearInterpolator());
        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                runningCount.incrementAndGet();
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Removal is posted rather than done here, so the parent is not changed while the
                // animation callback is still being dispatched.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        parent.removeView(heart);
                    }
                });
                runningCount.decrementAndGet();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        anim.setInterpolator(new LinearInterpolator());
        heart.startAnimation(anim);
    }

    /**
     * Maps time linearly from [timeStart, timeEnd] onto [valStart, valEnd]. For example, time 0.08
     * in 0.0667..0.1, mapped from 1.1 to 1.0, gives about 1.06.
     */
    static private float interpolate(double time, double timeStart, double timeEnd, double valStart, double valEnd) {
        return (float) (valStart + ((time - timeStart) / (timeEnd - timeStart)) * (valEnd - valStart));
    }



    static class PathAnimation extends Animation {

        private PathMeasure pathMeasure;
        private float pathLength;
        private float scale;
        private View view;
        private float rotation;
        public PathAnimation(Path path, float rotation, View layerView, View target) {
            pathMeasure = new PathMeasure(path, false);
            pathLength = pathMeasure.getLength();
            this.view = target;
            this.rotation = rotation;
            layerView.setLayerType(View.LAYER_TYPE_HARDWARE,null);
            // The final scale is random: nextInt(2) is 0 or 1, so the scale is 1.0 or 0.9.
            scale =(10-new Random().nextInt(2))/10f;
        }

        @Override
        protected void applyTransformation(float interpolatedTime, Transformation t) {
            Matrix matrix = t.getMatrix();
            // Writes only the translation at the current distance along the path into the
            // transformation matrix.
            pathMeasure.getMatrix(pathLength * interpolatedTime, matrix, PathMeasure.POSITION_MATRIX_FLAG);
            view.setRotation(rotation * interpolatedTime);
            // Treats progress as a 3000 ms timeline whatever the configured duration. Below 200
            // (progress < 0.0667) the scale grows from 0.2 to 1.1, below 300 (0.1) it settles to
            // 1.0, and after that it stays at the random scale. For example, progress 0.05 gives
            // time 150 and a scale of about 0.875.
            float time = 3000*interpolatedTime;
            float currentScale = scale;

            if (time < 200)
                currentScale = interpolate(interpolatedTime, 0d, 0.06666667f, 0.2f, 1.1f);
            else if (time < 300)
                currentScale = interpolate(interpolatedTime, 0.06666667f, 0.1f, 1.1f, 1.0d);

            view.setScaleX(currentScale);
            view.setScaleY(currentScale);

            // Fades linearly from opaque to transparent over the run.
            t.setAlpha(1-interpolatedTime);
        }
    }
}
