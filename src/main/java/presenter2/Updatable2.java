/*
 * Exposes the time a record was last updated, as a string.
 */
package presenter2;

public interface Updatable2 {
    String getUpdateTime();
}
