/*
 * Animation value source with an empty keyframe list, where every value comes from the
 * ValueProvider set in the constructor.
 */
package presenter2;

import java.util.Collections;

/*不含关键帧的动画，当前值全部由传入的ValueProvider提供*/
public class EmptyListLoader<K, A> extends ValueLoader<K, A>{
    private final KeyframeValues<A> keyframeValues = new KeyframeValues<>();

    public EmptyListLoader(ValueProvider<A> valueProvider) {
        super(Collections.<Keyframe<K>>emptyList());
        setValueProvider(valueProvider);
    }

    @Override public void reset() {
        if (valueProvider != null) {
            super.reset();
        }
    }

    @Override public A getValue() {
        // Passes zeros and nulls for the frame and keyframe arguments, and the current progress
        // three times.
        return this.valueProvider.provideValue(0, 0, null, null, getProgress(), getProgress(), getProgress());
    }

    @Override A getValueAt(Keyframe<K> keyframe, float progress) {
        return getValue();
    }

    @Override float getScale() {
        return 1f;
    }
}
