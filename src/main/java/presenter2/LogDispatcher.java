/*
 * Forwards each SDK result code and description to the CodeCallback that the SessionManager
 * singleton holds at the time of the call, so a listener registered later still receives later
 * results. When no listener is set, the result is dropped.
 */
package presenter2;

import com.hpplay.sdk.source.api.CodeCallback;

public class LogDispatcher implements CodeCallback {

    private final String tag = "LogDispatcher";

    @Override
    public void onResult(int state, String description) {
        if (SessionManager.getInstance() != null) {
            CodeCallback codeCallback = SessionManager.getInstance().getListener();
            if (codeCallback != null) {
                codeCallback.onResult(state, description);
            }
        }
    }
}
