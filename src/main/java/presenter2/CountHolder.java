/*
 * Mutable holder with one public int count, set at construction.
 */
package presenter2;

public class CountHolder {
    public int count;

    public CountHolder(int count) {
        this.count = count;
    }
}
