package presenter2;

import android.app.Activity;
import android.widget.FrameLayout;

/**
 * The layout that holds an activity's content, over which a player goes full screen.
 */
public class ActivityLayoutUtil {

    public static FrameLayout getRootLayout(Activity activity) {
        return (FrameLayout) activity.findViewById(android.R.id.content);
    }
}
