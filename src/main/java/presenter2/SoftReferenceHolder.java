/*
 * Holds an object through a SoftReference, which the collector clears under memory pressure; get
 * returns null afterward.
 */
package presenter2;

import java.lang.ref.SoftReference;

public abstract class SoftReferenceHolder<T>
{
    private SoftReference<T> ref;

    public SoftReferenceHolder(final T entity)
    {
        this.ref = new SoftReference<>(entity);
    }

    public T get()
    {
        return this.ref.get();
    }

    public abstract boolean isValid();
}
