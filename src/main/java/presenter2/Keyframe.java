/*
 * Describes one segment of a Lottie animation: values at its start and end frames plus an optional
 * interpolator. Frames are converted lazily to fractions of the composition's length, so
 * containsProgress can test which segment covers a given playback progress. getEndProgress builds
 * on getStartProgress, and both cache their results.
 */
package presenter2;

import android.graphics.PointF;
import android.support.annotation.FloatRange;
import android.support.annotation.Nullable;
import android.view.animation.Interpolator;

public class Keyframe<T> {
    @Nullable
    private final com.airbnb.lottie.LottieComposition composition;

    @Nullable
    public final T startValue;
    @Nullable
    public final T endValue;
    @Nullable
    public final Interpolator interpolator;
    /** 开始的帧数，意味着几帧，并不是从零到一 */
    public final float startFrame;
    /** 结束的帧数 */
    @Nullable
    public Float endFrame;

    /**
     * Float.MIN_VALUE marks these as not yet computed; the first getter call stores the real
     * fraction.
     */
    private float startProgress = Float.MIN_VALUE;
    private float endProgress = Float.MIN_VALUE;

    public Keyframe(com.airbnb.lottie.LottieComposition composition, @Nullable T startValue, @Nullable T endValue,
                    @Nullable Interpolator interpolator, float startFrame, @Nullable Float endFrame) {
        this.composition = composition;
        this.startValue = startValue;
        this.endValue = endValue;
        this.interpolator = interpolator;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }

    /**
     * A constant keyframe. With no composition its progress range is 0 to 1, so it covers every
     * progress below 1.
     */
    public Keyframe(final T value) {
        this.composition = null;
        this.startValue = value;
        this.endValue = value;
        this.interpolator = null;
        this.startFrame = Float.MIN_VALUE;
        this.endFrame = Float.MAX_VALUE;
    }

    /** 开始帧数的过程 */
    public float getStartProgress() {
        if (composition == null) {
            return 0f;
        }
        if (startProgress == Float.MIN_VALUE) {
            // E.g. with a start frame of 0 and 60 frames in all, a startFrame of 30 gives 0.5.
            this.startProgress = (startFrame - composition.getStartFrame()) / composition.getDurationFrames();
        }
        return startProgress;
    }


    /** 结束帧数的过程 */
    public float getEndProgress() {
        if (composition == null) {
            return 1f;
        }
        if (endProgress == Float.MIN_VALUE) {
            // A missing end frame means the segment runs to the end of the animation.
            if (endFrame == null) {
                this.endProgress = 1f;
            } else {
                // E.g. a composition starting at frame 0 with 60 frames, startFrame 30 and
                // endFrame 45: 15 / 60 = 0.25, added to a start of 0.5, gives 0.75.
                float durationFrames = endFrame - startFrame;
                float durationProgress = durationFrames / composition.getDurationFrames();
                this.endProgress = getStartProgress() + durationProgress;
            }
        }
        return this.endProgress;
    }

    public boolean isStatic() {
        return interpolator == null;
    }

    /**
     * Start is inclusive and end exclusive, so a progress on the boundary between two adjacent
     * keyframes belongs to the later one.
     */
    public boolean containsProgress(@FloatRange(from = 0f, to = 1f) float progress) {
        return progress >= getStartProgress() && progress < getEndProgress();
    }

    @Override
    public String toString() {
        return "Keyframe{" +
                "startValue=" + startValue +
                ", endValue=" + endValue +
                ", startFrame=" + startFrame +
                ", endFrame=" + endFrame +
                ", interpolator=" + interpolator +
                '}';
    }

    public PointF pathCp1 = null;
    public PointF pathCp2 = null;

}
