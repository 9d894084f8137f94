/*
 * Bridges a permission or settings request from any Context to a callback through a short-lived
 * activity. A static method stores the callback under a new request id and starts the activity
 * with that id in its Intent. onCreate either opens the settings screen or shows the system
 * permission dialog, using the id as the request code. The matching result callback passes the id
 * to deliver, which takes the stored callback out, finishes the activity and calls it.
 */
package com.ralvadex.lib.permission.bridge;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.util.SparseArray;

/**
 * A screen without content that asks the system for permissions and hands the answer to the
 * Callback given to requestPermissions, then closes.
 */
public class BridgeActivity extends Activity {
    private static final String KEY_PERMISSIONS = "permissions";
    private static final String KEY_REQUEST_ID = "request_id";
    private static final String KEY_SETTINGS = "settings";
    /**
     * The map is static so that a callback outlives the activity it launched; the id in the Intent
     * is the only link to it. All access to the map is synchronized on the map itself.
     */
    private static final SparseArray<Callback> callbacks = new SparseArray<>();
    private static int nextRequestId;

    public interface Callback {
        void onResult(String[] permissions, int[] grantResults);
    }

    public static void requestPermissions(Context context, String[] permissions, Callback callback) {
        int requestId;
        synchronized (callbacks) {
            // The id is masked to 16 bits, the range request codes may use, so the counter wraps:
            // for example, 65537 & 0xffff = 1.
            requestId = ++nextRequestId & 0xffff;
            callbacks.put(requestId, callback);
        }
        Intent intent = new Intent(context, BridgeActivity.class);
        intent.putExtra(KEY_PERMISSIONS, permissions);
        intent.putExtra(KEY_REQUEST_ID, requestId);
        // Starting an activity from a context that is not an activity needs
        // FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Opens a system settings screen; the callback runs, with no permissions, when the user comes
     * back from it.
     */
    public static void requestSettings(Context context, Intent settings, Callback callback) {
        int requestId;
        synchronized (callbacks) {
            requestId = ++nextRequestId & 0xffff;
            callbacks.put(requestId, callback);
        }
        Intent intent = new Intent(context, BridgeActivity.class);
        intent.putExtra(KEY_SETTINGS, settings);
        intent.putExtra(KEY_REQUEST_ID, requestId);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result code counts as the user being back. The arrays are empty because a settings
        // screen returns no permission results.
        deliver(requestCode, new String[0], new int[0]);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // the request is still open from before a re-creation
            return;
        }
        String[] permissions = getIntent().getStringArrayExtra(KEY_PERMISSIONS);
        int requestId = getIntent().getIntExtra(KEY_REQUEST_ID, 0);
        Intent settings = getIntent().getParcelableExtra(KEY_SETTINGS);
        // A settings intent is checked before permissions and takes precedence over them.
        if (settings != null) {
            try {
                startActivityForResult(settings, requestId);
            } catch (Exception e) {
                // If the settings screen cannot be started, the callback still runs at once with
                // empty results.
                deliver(requestId, new String[0], new int[0]);
            }
            return;
        }
        if (permissions == null || permissions.length == 0) {
            // With nothing to ask, the callback runs at once and the system dialog is never shown.
            deliver(requestId, new String[0], new int[0]);
            return;
        }
        ActivityCompat.requestPermissions(this, permissions, requestId);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        deliver(requestCode, permissions, grantResults);
    }

    private void deliver(int requestId, String[] permissions, int[] grantResults) {
        Callback callback;
        synchronized (callbacks) {
            callback = callbacks.get(requestId);
            // The entry is removed, so a second delivery for the same id finds nothing and only
            // closes the screen; an unknown id also closes it without a callback.
            callbacks.remove(requestId);
        }
        // finish runs before the callback, so the callback is free to start another request.
        finish();
        if (callback != null) {
            callback.onResult(permissions, grantResults);
        }
    }
}
