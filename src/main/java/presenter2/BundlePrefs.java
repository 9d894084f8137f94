/*
 * Reads and writes typed preference values by key through BundleBuilder. Most methods use the
 * store from BundleBuilder.of(ShortVideoBundle.class), while the methods ending in Shared use
 * BundleBuilder.getDefault(). Read a key with a getter from the same group that wrote it. Every
 * writer puts the value and then calls commit on the same kind of store.
 */
package presenter2;

import com.ralvadex.libcommon.tools.BundleBuilder;
import com.ralvadex.shortvideo.ShortVideoBundle;

public class BundlePrefs {

    public static String getString(String key){
        // Takes no fallback, unlike the other getters here; what comes back for a missing key is
        // up to BundleBuilder.getString.
        return BundleBuilder.of(ShortVideoBundle.class).getString(key);
    }

    public static boolean getBoolean(String key, boolean fallback) {
        return BundleBuilder.of(ShortVideoBundle.class).getBoolean(key, fallback);
    }

    public static int getInt(String key, int fallback) {
        return BundleBuilder.of(ShortVideoBundle.class).getInt(key, fallback);
    }

    public static long getLong(String key, long fallback) {
        return BundleBuilder.of(ShortVideoBundle.class).getLong(key, fallback);
    }
    /**
     * 存long
     */
    public static void putLong(String key, long value) {
        BundleBuilder.of(ShortVideoBundle.class).putLong(key, value);
        // The value is put first and commit follows; each step looks the builder up again with
        // BundleBuilder.of, so both calls go to the ShortVideoBundle store.
        BundleBuilder.of(ShortVideoBundle.class).commit();
    }

    /**
     * 存string
     */
    public static void putString(String key, String value) {
        BundleBuilder.of(ShortVideoBundle.class).putString(key, value);
        BundleBuilder.of(ShortVideoBundle.class).commit();
    }

    /**
     * 存int
     */
    public static void putInt(String key, int value) {
        BundleBuilder.of(ShortVideoBundle.class).putInt(key, value);
        BundleBuilder.of(ShortVideoBundle.class).commit();
    }

    /**
     * 存boolean
     */
    public static void putBoolean(String key, boolean value) {
        BundleBuilder.of(ShortVideoBundle.class).putBoolean(key, value);
        BundleBuilder.of(ShortVideoBundle.class).commit();
    }

    /**
     * 移除K
     */
    public static void remove(String key) {
        BundleBuilder.of(ShortVideoBundle.class).remove(key);
        BundleBuilder.of(ShortVideoBundle.class).commit();
    }

    /**
     * 从默认存储读取boolean
     */
    public static boolean getBooleanShared(String key, boolean fallback) {
        return BundleBuilder.getDefault().getBoolean(key, fallback);
    }

    public static String getStringShared(String key, String fallback) {
        return BundleBuilder.getDefault().getString(key, fallback);
    }

    public static void putBooleanShared(String key, boolean value) {
        BundleBuilder.getDefault().putBoolean(key, value);
        BundleBuilder.getDefault().commit();
    }

}
