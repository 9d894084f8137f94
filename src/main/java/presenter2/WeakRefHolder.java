package presenter2;

import java.lang.ref.WeakReference;

/**
 * 封装含有弱引用的对象
 * Calling the {@link #checkAlive()} method, to handle the weak reference.
 *
 */
public abstract class WeakRefHolder<T> {
    protected WeakReference<T> ref;

    public WeakRefHolder(T ref) {
        this.ref = new WeakReference<>(ref);
    }

    /**
     * Returns null once the referent has been garbage collected.
     */
    public T getRef() {
        return ref.get();
    }

    public abstract boolean checkAlive();
}
