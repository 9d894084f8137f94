/*
 * Holds refreshAll, which takes a DisplayController and does nothing with it.
 */
package presenter2;

public abstract class DisplayUtils {

    public static void refreshAll(DisplayController controller) {
    }

}
