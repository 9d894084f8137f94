/*
 * Softly holds any object, valid while the referent has not been collected.
 */
package presenter2;

public class ObjectHolder extends SoftReferenceHolder<Object>
{

    public ObjectHolder(Object entity)
    {
        super(entity);
    }

    @Override
    public boolean isValid()
    {
        return get() != null;
    }
}
