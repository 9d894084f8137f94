package presenter2;

import android.app.Activity;

/**
 * The screen closes at once, with no window animation.
 */
public class TransitionHelper {

    public static void overrideExitTransition(Activity activity) {
        activity.overridePendingTransition(0, 0);
    }
}
