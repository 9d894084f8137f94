/*
 * Static pass-throughs to the single BundleBuilder instance, so every caller of these helpers
 * shares one store. putInt and commit are separate calls, made in that order.
 */
package presenter2;

import com.ralvadex.libcommon.tools.BundleBuilder;

/**
 * The login module's values in the app's default store (BundleBuilder).
 */
public class SpUtil {

    public static int getInt(String key, int defValue) {
        return BundleBuilder.getInstance().getInt(key, defValue);
    }

    public static void putInt(String key, int value) {
        BundleBuilder.getInstance().put(key, value);
    }

    public static String getString(String key) {
        return BundleBuilder.getInstance().getString(key);
    }

    public static void commit() {
        BundleBuilder.getInstance().commit();
    }
}
