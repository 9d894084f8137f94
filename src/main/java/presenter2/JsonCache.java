/*
 * Stores objects as Gson JSON files in a 'jsoncache' folder of the app's cache directory. A lazily
 * created singleton maps each key to a file named after the key's MD5 hash, and get returns the
 * raw JSON text for the caller to parse.
 */
package presenter2;

import com.google.gson.Gson;
import com.ralvadex.libcommon.tools.AppContextHolder;
import com.ralvadex.libcommon.tools.FileUtils;

import java.io.File;
import java.math.BigInteger;
import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Objects kept as JSON in the app's cache folder, one file per key.
 */
public class JsonCache {
    private static JsonCache instance;

    private final File directory;

    JsonCache(File directory) {
        this.directory = directory;
    }

    /**
     * Synchronized, so two threads asking at once cannot create two instances.
     */
    public static synchronized JsonCache getInstance() {
        if (instance == null) {
            instance = new JsonCache(new File(AppContextHolder.get().getCacheDir(), "jsoncache"));
        }
        return instance;
    }

    /**
     * The JSON stored under key, null when there is none.
     */
    public String get(String key) {
        File file = file(key);
        return file.isFile() ? FileUtils.read(file) : null;
    }

    public void putObject(String key, Object value) {
        FileUtils.write(file(key), new Gson().toJson(value));
    }

    private File file(String key) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(key.getBytes(Charset.forName("UTF-8")));
            // BigInteger(1, digest) reads the 16 bytes as a positive number, and %032x pads it to
            // 32 hex digits, so a hash with leading zero bytes still gives a name of fixed length.
            return new File(directory, String.format("%032x", new BigInteger(1, digest)));
        } catch (Exception e) {
            // The checked exception is rethrown unchecked, so callers of get and putObject need no
            // try block.
            throw new IllegalStateException(e);
        }
    }
}
