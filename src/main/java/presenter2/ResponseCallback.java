package presenter2;

public interface ResponseCallback<T> extends RequestCallback2<T> {


    /**
     * Redeclared without a body, so every implementation must supply isActive.
     */
    @Override
    boolean isActive();
}
