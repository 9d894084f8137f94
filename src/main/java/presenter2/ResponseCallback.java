package presenter2;

public interface ResponseCallback<T> extends RequestCallback2<T> {


    /**
     * A callback that doesn't say otherwise takes every result.
     */
    @Override
    default boolean isActive() {
        return CallbackDefaults.canReceive(this);
    }
}
