package presenter2;

import io.reactivex.plugins.RxJavaPlugins;

/**
 * Reports an error that can no longer reach a subscriber, as RxJava's own operators do.
 */
public class ErrorReporter {
    public static void onError(Throwable t) {
        RxJavaPlugins.onError(t);
    }
}
