/*
 * Supplies the looper a CallbackHandler is built on, choosing its thread.
 */
package presenter2;

import android.os.Looper;

public interface LooperProvider
{
    public Looper getLooper();
}
