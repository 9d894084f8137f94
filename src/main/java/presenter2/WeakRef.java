/*
 * Holds one object through a WeakReference, exposed to subclasses as ref, so get() yields null
 * once the object is collected; subclasses decide what isAvailable means.
 */
package presenter2;

import java.lang.ref.WeakReference;

public abstract class WeakRef<T> {
    protected WeakReference<T> ref;

    public WeakRef(T object) {
        this.ref = new WeakReference<>(object);
    }

    public T get() {
        return ref.get();
    }

    public abstract boolean isAvailable();
}
