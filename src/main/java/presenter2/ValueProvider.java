package presenter2;

/**
 * Supplies an animated value from outside the keyframes: it receives the current segment's frames,
 * values and progress and returns the value to use.
 */
public abstract class ValueProvider<T> {
    private final KeyframeValues<T> keyframeValues = new KeyframeValues<>();

    public final T provideValue(float startFrame, float endFrame, T startValue, T endValue,
                                float linearProgress, float interpolatedProgress, float overallProgress) {
        return getValue(keyframeValues.setValues(startFrame, endFrame, startValue, endValue,
                linearProgress, interpolatedProgress, overallProgress));
    }

    public abstract T getValue(KeyframeValues<T> values);
}
