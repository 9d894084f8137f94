package presenter2;

/**
 * Declares clear and a back-press hook that returns a boolean.
 */
public interface Resettable {

    void clear();

    boolean handleBackPressed();
}
