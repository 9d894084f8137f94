package presenter2;

import java.io.Closeable;
import java.io.IOException;

/**
 * Utility methods for working with {@link java.io.Closeable} objects.
 *
 */
public final class IoUtils {

    private IoUtils() {}

    /**
     * Closes 'closeable', ignoring any checked exceptions.
     *
     * @param closeable The object to close.
     */
    public static void closeQuietly(Closeable closeable) {
        // Only IOException is swallowed. Runtime exceptions from close still propagate.
        if (closeable == null) {
            return;
        }

        try {
            close(closeable);
        } catch (IOException ignored) {
        }
    }

    /**
     * Null is ignored. Any IOException from close reaches the caller.
     */
    public static void close(Closeable closeable) throws IOException {
        if (closeable == null) {
            return;
        }
        closeable.close();
    }
}
