/*
 * Starts a new HandlerThread on every getLooper call and returns its looper; getLooper blocks
 * until that looper is ready.
 */
package presenter2;

import android.os.HandlerThread;
import android.os.Looper;

public class HandlerThreadLooperProvider implements LooperProvider {
    private static final String THREAD_NAME = "alc";

    @Override
    public Looper getLooper() {
        HandlerThread thread = new HandlerThread(THREAD_NAME);
        thread.start();
        return thread.getLooper();
    }
}
