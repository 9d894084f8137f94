package presenter2;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

/**
 * Texts that the news lists keep between runs (their last page, as JSON), by key, in the app's
 * cache folder.
 */
public class CacheUtils {
    private static final String DIR = "newsTextCache";
    private static final int MAX_COUNT = 200;

    /**
     * The text saved under the key, null when there is none or it can't be read.
     */
    public static String getString(Context context, String key) {
        File file = cache(context).getFile(key);
        if (!file.exists()) {
            return null;
        }
        try (InputStream in = new FileInputStream(file)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static void saveString(Context context, String key, String value) {
        try {
            cache(context).put(key, value);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static DiskCache cache(Context context) {
        return new DiskCache(new File(context.getCacheDir(), DIR), MAX_COUNT);
    }
}
