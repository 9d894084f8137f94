/*
 * Static wrappers that read and write typed values through the BundleBuilder obtained for
 * NewsBundle, fetching the builder again on every call. Each getter passes the caller's default
 * value through, and each setter writes one key. FontSizeConfig uses putInt, getInt and clear.
 */
package presenter2;

import com.ralvadex.libcommon.tools.BundleBuilder;
import com.ralvadex.news.NewsBundle;

public class NewsPrefs {

    public static boolean getBoolean(String key, boolean defaultVal) {
        return BundleBuilder.of(NewsBundle.class).getBoolean(key, defaultVal);
    }

    public static float getFloat(String key, float defaultVal) {
        return BundleBuilder.of(NewsBundle.class).getFloat(key, defaultVal);
    }

    public static int getInt(String key, int defaultVal) {
        return BundleBuilder.of(NewsBundle.class).getInt(key, defaultVal);
    }

    public static long getLong(String key, long defaultVal) {
        return BundleBuilder.of(NewsBundle.class).getLong(key, defaultVal);
    }

    public static String getString(String key, String defaultVal) {
        return BundleBuilder.of(NewsBundle.class).getString(key, defaultVal);
    }

    public static String getString(String key) {
        // Uses the empty string as the default.
        return BundleBuilder.of(NewsBundle.class).getString(key, "");
    }

    public static void putBoolean(String key, boolean value) {
        BundleBuilder.of(NewsBundle.class).putBoolean(key, value);
    }

    public static void putFloat(String key, float value) {
        BundleBuilder.of(NewsBundle.class).putFloat(key, value);
    }

    public static void putInt(String key, int value) {
        BundleBuilder.of(NewsBundle.class).putInt(key, value);
    }

    public static void putLong(String key, long value) {
        BundleBuilder.of(NewsBundle.class).putLong(key, value);
    }

    public static void putString(String key, String value) {
        BundleBuilder.of(NewsBundle.class).putString(key, value);
    }

    public static void clear() {
        // Despite the method name, this calls apply() on the builder and removes no entries;
        // FontSizeConfig calls it right after putInt.
        BundleBuilder.of(NewsBundle.class).apply();
    }

    public static void remove(String key) {
        // Removes a single key; the other stored keys are left as they are.
        BundleBuilder.of(NewsBundle.class).remove(key);
    }

}
