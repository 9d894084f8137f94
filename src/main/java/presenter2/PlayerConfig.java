package presenter2;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * The cast player's view of the media it is given: which URLs name a file on this phone, and the
 * file path each of them stands for. Paths are remembered until the next reset.
 */
public class PlayerConfig {
    private static final PlayerConfig INSTANCE = new PlayerConfig();
    private Context context;
    private final Map<String, String> paths = new HashMap<>();

    public static PlayerConfig getInstance() {
        return INSTANCE;
    }

    public synchronized void init(Context context) {
        this.context = context;
    }

    public synchronized boolean isReady() {
        return context != null;
    }

    /**
     * Forgets the paths resolved so far.
     */
    public synchronized void reset() {
        paths.clear();
    }

    public synchronized void clear() {
        paths.clear();
        context = null;
    }

    /**
     * The local file a "file:" URL or an absolute path names, or null for any other URL.
     */
    public synchronized String resolvePath(String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        if (paths.containsKey(url)) {
            return paths.get(url);
        }
        String path = null;
        if (url.startsWith("/")) {
            path = url;
        } else if (url.startsWith("file:")) {
            path = Uri.parse(url).getPath();
        }
        if (path != null && !new File(path).exists()) {
            Logger.warn("PlayerConfig", "no local file " + path);
        }
        paths.put(url, path);
        return path;
    }
}
