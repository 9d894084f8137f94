/*
 * Holds one object through a SoftReference, so get() yields null after the collector clears it;
 * subclasses decide what isAvailable means.
 */
package presenter2;

import java.lang.ref.SoftReference;

public abstract class SoftRef<T> {
    private SoftReference<T> ref;

    public SoftRef(T object) {
        this.ref = new SoftReference<>(object);
    }

    public T get() {
        return ref.get();
    }

    public abstract boolean isAvailable();
}
