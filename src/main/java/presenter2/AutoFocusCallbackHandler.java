/*
 * Passes a camera auto-focus result to a registered Handler as a delayed message that carries the
 * success flag. setHandler must be called again before each focus cycle, because the handler is
 * cleared after one delivery.
 */
package presenter2;

import android.hardware.Camera;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

final class AutoFocusCallbackHandler implements Camera.AutoFocusCallback {
    private static final String TAG = "0o0.va";
    private static final long FOCUS_DELAY_MS = 1500L;
    private int messageWhat;
    private Handler handler;

    void setHandler(Handler focusHandler, int what) {
        this.handler = focusHandler;
        this.messageWhat = what;
    }

    @Override
    public void onAutoFocus(boolean success, Camera camera) {
        if (handler != null) {
            Message message = handler.obtainMessage(messageWhat, success);
            handler.sendMessageDelayed(message, FOCUS_DELAY_MS);
            // Clearing the handler makes each setHandler good for one callback; later callbacks
            // only log.
            handler = null;
        } else {
            Log.v(TAG, "Got auto-focus callback, but no handler for it");
        }
    }
}
