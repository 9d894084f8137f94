/*
 * Mutable holder for one keyframe's start and end frames, values and progress, plus a duration. It
 * is filled in one call by setValues and read back through getters. Nothing is derived or checked
 * here, so callers must pass consistent numbers.
 */
package presenter2;

import android.support.annotation.RestrictTo;

/*
   数值的运动数据
 */
public class KeyframeValues<T> {
    /** 开始与结束的进度 */
    private float startProgress;
    private float endProgress;
    /** 开始与结束的帧数 */
    private float startFrame, endFrame;
    /** 开始值与结束值 */
    private T startValue;
    private T endValue;
    /** 过渡的时间 */
    private float duration;

    /**
     * Returns the same instance, so setValues can be chained and one object refilled for each new
     * keyframe. The annotation limits its use to the library.
     */
    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public KeyframeValues<T> setValues(float startFrame, float endFrame,
                                      T startValue, T endValue,
                                      float startProgress, float endProgress, float duration) {
        this.startFrame = startFrame;
        this.endFrame = endFrame;
        this.startValue = startValue;
        this.endValue = endValue;

        this.startProgress = startProgress;
        this.endProgress = endProgress;
        this.duration = duration;
        return this;
    }

    public float getStartFrame() {
        return startFrame;
    }

    public float getEndFrame() {
        return endFrame;
    }

    public T getStartValue() {
        return startValue;
    }

    public T getEndValue() {
        return endValue;
    }

    public float getStartProgress() {
        return startProgress;
    }

    public float getEndProgress() {
        return endProgress;
    }

    public float getDuration() {
        return duration;
    }

}
