/*
 * Three-step result contract that BaseObserver forwards Observer events into.
 */
package presenter2;

public interface ResultHandler<T> {

	void handleSuccess(T result);

	void handleError(Throwable t);

	void handleComplete();

}
