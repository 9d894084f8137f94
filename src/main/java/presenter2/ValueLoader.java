package presenter2;

import java.util.List;

/**
 * Gives an animated value for the current progress (0 to 1) from a list of keyframes; a
 * ValueProvider, once set, may supply the values instead.
 */
public abstract class ValueLoader<K, A> {
    private final List<? extends Keyframe<K>> keyframes;
    private float progress;
    protected ValueProvider<A> valueProvider;

    ValueLoader(List<? extends Keyframe<K>> keyframes) {
        this.keyframes = keyframes;
    }

    public void setValueProvider(ValueProvider<A> valueProvider) {
        this.valueProvider = valueProvider;
    }

    public void setProgress(float progress) {
        this.progress = progress;
    }

    public float getProgress() {
        return progress;
    }

    /**
     * Goes back to the start of the animation.
     */
    public void reset() {
        progress = 0f;
    }

    /**
     * The value of the keyframe that holds the current progress, at the progress within it (eased by
     * its interpolator); past the last keyframe, the last one's end. Null without keyframes.
     */
    public A getValue() {
        if (keyframes.isEmpty()) {
            return null;
        }
        Keyframe<K> keyframe = keyframes.get(keyframes.size() - 1);
        for (Keyframe<K> candidate : keyframes) {
            if (candidate.containsProgress(progress)) {
                keyframe = candidate;
                break;
            }
        }
        float span = keyframe.getEndProgress() - keyframe.getStartProgress();
        float local = span <= 0f ? 1f : Math.min(1f, Math.max(0f, (progress - keyframe.getStartProgress()) / span));
        if (!keyframe.isStatic()) {
            local = keyframe.interpolator.getInterpolation(local);
        }
        return getValueAt(keyframe, local);
    }

    abstract A getValueAt(Keyframe<K> keyframe, float progress);

    /**
     * The factor that values given in points are multiplied by.
     */
    abstract float getScale();
}
