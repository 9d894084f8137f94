/*
 * Robolectric tests of UpdateManager.downloadApk, run under a plain Application that the common
 * libraries are pointed at in setUp. Each test calls downloadApk on a bare Activity. answer then
 * takes the BridgeActivity intent that call started, creates the bridge, and feeds one result for
 * every permission it requested back through onRequestPermissionsResult. The tests then drain the
 * services started from the activity: a grant must start DownloadService with the apk URL as its
 * data, and a denial must start no DownloadService and show the no-permission toast.
 */
package com.drarono.autofast.update;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.ralvadex.lib.permission.bridge.BridgeActivity;
import com.ralvadex.libcommon.LibCommonInit;
import com.ralvadex.libcommon.tools.AppContextHolder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Downloading an update asks for the storage permissions through BridgeActivity and starts
 * DownloadService only when both are granted.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UpdateManagerTest {
    private static final String APK_URL = "http://127.0.0.1/app.apk";
    private Activity activity;

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        // Both holders get the test application before each test, since the app's own application
        // class is not created under this config.
        AppContextHolder.init(app);
        LibCommonInit.setApplication(app);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** Answers the permission request that UpdateManager opened, with the given result. */
    private void answer(int grantResult) {
        Intent bridgeIntent = shadowOf(activity).getNextStartedActivity();
        assertEquals(BridgeActivity.class.getName(), bridgeIntent.getComponent().getClassName());
        // Only create is run, which is enough for the bridge to make its permission request, read
        // on the next line.
        BridgeActivity bridge = Robolectric.buildActivity(BridgeActivity.class, bridgeIntent).create().get();
        ShadowActivity.PermissionsRequest request = shadowOf(bridge).getLastRequestedPermission();
        int[] results = new int[request.requestedPermissions.length];
        // Every requested permission gets the same result, so a grant or denial applies to all of
        // them at once.
        java.util.Arrays.fill(results, grantResult);
        bridge.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
    }

    @Test
    public void grantedPermissionsStartTheDownload() {
        UpdateManager.getInstance().downloadApk(activity, APK_URL);
        answer(PackageManager.PERMISSION_GRANTED);

        // The crash reporter may have started its own service first.
        Intent service = shadowOf(activity).getNextStartedService();
        // Skips started services in order until the DownloadService intent is reached.
        while (!DownloadService.class.getName().equals(service.getComponent().getClassName())) {
            service = shadowOf(activity).getNextStartedService();
        }
        assertEquals(APK_URL, service.getDataString());
    }

    @Test
    public void deniedPermissionsStartNothing() {
        UpdateManager.getInstance().downloadApk(activity, APK_URL);
        answer(PackageManager.PERMISSION_DENIED);

        // Drains every started service, so no DownloadService may appear anywhere in the list, not
        // just first.
        for (Intent started = shadowOf(activity).getNextStartedService(); started != null;
             started = shadowOf(activity).getNextStartedService()) {
            assertNotEquals(DownloadService.class.getName(), started.getComponent().getClassName());
        }
        assertEquals("暂无权限", ShadowToast.getTextOfLatestToast());
    }
}
