/*
 * Softly holds any object, which stays available exactly until the reference is cleared.
 */
package presenter2;

public class ObjectRef extends SoftRef<Object> {

    public ObjectRef(Object object) {
        super(object);
    }

    @Override
    public boolean isAvailable() {
        return get() != null;
    }
}
