package presenter2;

/**
 * Manager for registered requests handlers.
 */
public interface RequestManager {

    void removeRequest(Stoppable request);

    void addRequest(Stoppable request);

    void stopAll();
}
