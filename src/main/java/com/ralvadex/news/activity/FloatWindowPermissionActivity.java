package com.ralvadex.news.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;

import com.ralvadex.news.untils.OverlayPermissionUtils;
import com.ralvadex.news.widget.live.manager.FloatWindowManager;

/**
 * Asks for the permission to draw over other apps, which the floating live player needs, and hands
 * the answer to FloatWindowManager: granted shows the floating player, refused stops asking until
 * the next live room.
 */
public class FloatWindowPermissionActivity extends Activity {
    private static final int REQUEST_OVERLAY = 1;

    public static void start(Context context) {
        Intent intent = new Intent(context, FloatWindowPermissionActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName()));
            startActivityForResult(intent, REQUEST_OVERLAY);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_OVERLAY) {
            if (OverlayPermissionUtils.canShowOverlay(this)) {
                FloatWindowManager.getInstance().showIfAllowed();
            } else {
                FloatWindowManager.getInstance().setPermissionState(FloatWindowManager.STATE_BLOCKED);
            }
            finish();
        }
    }
}
