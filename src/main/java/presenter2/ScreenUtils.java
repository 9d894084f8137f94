/*
 * Reads the current display width in pixels from a Context's resources.
 */
package presenter2;

import android.content.Context;

/**
 * Sizes of the screen.
 */
public class ScreenUtils {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
