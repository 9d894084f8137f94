/*
 * Callback receiving the new index whenever the selected index changes.
 */
package presenter2;

public interface IndexCallback {
    void onIndexChanged(int index);
}
