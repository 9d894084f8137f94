/*
 * Predicate deciding whether a given index is accepted or skipped.
 */
package presenter2;

public interface IndexFilter {
    boolean accept(int index);
}
