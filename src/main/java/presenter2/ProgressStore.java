/*
 * Saves and reads back a long playback position under a string key.
 */
package presenter2;

public interface ProgressStore {

    void savePosition(String key, long savePosition);

    long getSavedPosition(String uniqueKey);

}
