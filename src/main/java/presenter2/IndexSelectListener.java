/*
 * Callback notified with the absolute index of a selected item.
 */
package presenter2;

public interface IndexSelectListener {
    void onIndexSelected(int absoluteIndex);
}
