// Stand-in for the cast SDK's licence (authentication) server, which can't be had: every
// authentication of the app key and secret is refused, so the SDK stays unverified and its browse
// refuses until the "sdk_verify_successful" preference says otherwise.
package presenter2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.hpplay.sdk.source.browse.api.BrowseAuthListener;

public class AuthManager {
    /**
     * The answer of a refused authentication.
     */
    public static final int STATUS_REFUSED = 401;
    /**
     * The last answer, 0 before any.
     */
    public static int statusCode;
    private static AuthManager last;
    private final Handler handler;
    private BrowseAuthListener listener;

    public AuthManager(Context context) {
        handler = new Handler(Looper.getMainLooper());
    }

    public void setListener(BrowseAuthListener listener) {
        this.listener = listener;
    }

    /**
     * Authenticates the app: the answer comes to the listener on the main thread.
     */
    public void setAppInfo(String appKey, String appSecret, String sessionId) {
        last = this;
        refuse();
    }

    /**
     * Authenticates again with the last app info.
     */
    public static void reauthorize() {
        if (last != null) {
            last.refuse();
        }
    }

    private void refuse() {
        statusCode = STATUS_REFUSED;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onAuthFailed(STATUS_REFUSED);
                }
            }
        });
    }
}
