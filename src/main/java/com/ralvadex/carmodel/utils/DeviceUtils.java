package com.ralvadex.carmodel.utils;

import android.app.Activity;
import android.os.Build;
import android.view.WindowInsets;

/**
 * The shape of the device's screen as the parameter pages lay out around it.
 */
public class DeviceUtils {

    /**
     * Whether the screen has a cutout (a notch) that landscape content must keep clear of.
     */
    public static boolean hasNotch(Activity activity) {
        if (activity == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            return false;
        }
        WindowInsets insets = activity.getWindow().getDecorView().getRootWindowInsets();
        return insets != null && insets.getDisplayCutout() != null;
    }
}
