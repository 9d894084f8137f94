package presenter2;

/**
 * Stoppable handler.
 */
public interface Stoppable {

    /**
     * Call this method to stop handler and close all connections.
     */
    void onFinish();

}
