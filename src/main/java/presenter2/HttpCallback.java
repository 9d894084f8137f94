package presenter2;

public interface HttpCallback<T> extends DataCallback2<T> {

    /**
     * Redeclared without a body, so every implementation must supply isActive.
     */
    @Override
    boolean isActive();
}
