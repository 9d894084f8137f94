/*
 * Keeps playback positions in memory per key, holding up to 1000 entries and evicting the least
 * recently used. A position of 0 or less removes the key. An empty key is ignored on save and
 * reads as 0.
 */
package presenter2;

import android.text.TextUtils;
import android.util.LruCache;

public class LruProgressStore implements ProgressStore {

    public LruCache<String, Long> progressCache = new LruCache<>(1000);

    @Override
    public void savePosition(String uniqueKey, long savePosition) {
        if (TextUtils.isEmpty(uniqueKey)) {
            return;
        }
        if (savePosition > 0) {
            progressCache.put(uniqueKey, savePosition);
        }
        else {
            progressCache.remove(uniqueKey);
        }
    }

    @Override
    public long getSavedPosition(String uniqueKey) {
        if (TextUtils.isEmpty(uniqueKey)) {
            return 0;
        }
        Long position = progressCache.get(uniqueKey);
        // A missing key reads as 0, the same as a cleared one.
        return position != null ? position : 0;
    }
}
