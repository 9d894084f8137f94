/*
 * Lets a stream be paused and later resumed without being stopped.
 */
package presenter2;

public interface Pausable {
    void pause();

    void resumeStream();
}
