/*
 * Holds an object through a WeakReference so holding it never keeps it alive; get returns null
 * once collected.
 */
package presenter2;

import java.lang.ref.WeakReference;

public abstract class WeakReferenceHolder<T>
{
    protected WeakReference<T> ref;

    public WeakReferenceHolder(final T entity)
    {
        this.ref = new WeakReference<T>(entity);
    }

    public T get()
    {
        return this.ref.get();
    }

    public abstract boolean isValid();
}
