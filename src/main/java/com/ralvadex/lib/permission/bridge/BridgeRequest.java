package com.ralvadex.lib.permission.bridge;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import presenter2.PermissionChecker;

/**
 * One request that needs a system settings screen: the overlay permission (type 4) or the right
 * to change system settings (type 5). RequestManager opens the screen; the callback runs when the
 * user is back.
 */
public class BridgeRequest {
    public static final int TYPE_OVERLAY = 4;
    public static final int TYPE_WRITE_SETTINGS = 5;

    public interface Callback {
        void onCallback();
    }

    private final PermissionChecker source;
    private int type;
    private Callback callback;

    public BridgeRequest(PermissionChecker source) {
        this.source = source;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    PermissionChecker getSource() {
        return source;
    }

    Callback getCallback() {
        return callback;
    }

    /**
     * The settings screen for this request's type, for this app's package.
     */
    Intent getSettingsIntent() {
        String action = type == TYPE_OVERLAY ? Settings.ACTION_MANAGE_OVERLAY_PERMISSION : Settings.ACTION_MANAGE_WRITE_SETTINGS;
        return new Intent(action, Uri.parse("package:" + source.getPackageName()));
    }
}
