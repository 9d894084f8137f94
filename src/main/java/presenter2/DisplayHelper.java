/*
 * Static helpers taking a DisplayTarget: showAt and hideAt do nothing, and isShowing always
 * returns true.
 */
package presenter2;

public abstract class DisplayHelper {

    public static void showAt(DisplayTarget view, int pos) {
    }

    public static boolean isShowing(DisplayTarget view) {
        return true;
    }

    public static void hideAt(DisplayTarget view, int pos) {
    }
}
