/*
 * Callback notified with the absolute index after an index change.
 */
package presenter2;

public interface IndexChangeListener {
    void onIndexChanged(int absoluteIndex);
}
