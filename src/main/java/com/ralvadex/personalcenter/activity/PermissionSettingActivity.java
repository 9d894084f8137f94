/*
 * Shows one row per permission in PERMISSIONS plus a final notifications row, each reading on or
 * off, and sends any tap to the system's app details screen for this package. Rows are rebuilt in
 * onResume, so states changed in the system settings show when the user comes back. PERMISSIONS
 * and NAMES are parallel arrays read with the same index.
 */
package com.ralvadex.personalcenter.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.NotificationManagerCompat;
import android.support.v4.content.ContextCompat;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.ralvadex.libcommon.BPBaseActivity;
import com.ralvadex.personalcenter.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Which permissions the app has (location, camera, storage, notifications); a tap opens the
 * system's settings of the app, where they are changed.
 */
public class PermissionSettingActivity extends BPBaseActivity {
    /**
     * Must keep the same length and order as NAMES; onResume reads NAMES[i] for each
     * PERMISSIONS[i], so an extra permission without a name would throw
     * ArrayIndexOutOfBoundsException.
     */
    private static final String[] PERMISSIONS = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private static final int[] NAMES = {R.string.personcenter_permission_location, R.string.personcenter_permission_camera,
            R.string.personcenter_permission_storage};

    private ListView listView;

    public static void start(Context context) {
        context.startActivity(new Intent(context, PermissionSettingActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.personcenter_activity_list);
        titleStyle().setTitle(getString(R.string.personcenter_permission_setting));
        listView = findViewById(R.id.lv_list);
        // Every row opens the same app details screen; the tapped position is ignored.
        listView.setOnItemClickListener((parent, view, position, id) -> startActivity(
                new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", getPackageName(), null))));
    }

    @Override
    protected void onResume() {
        // Rebuilding here rather than in onCreate refreshes the on/off states each time the screen
        // returns to the foreground.
        super.onResume();
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < PERMISSIONS.length; i++) {
            boolean granted = ContextCompat.checkSelfPermission(this, PERMISSIONS[i]) == PackageManager.PERMISSION_GRANTED;
            rows.add(getString(R.string.personcenter_permission_row, getString(NAMES[i]),
                    getString(granted ? R.string.personcenter_permission_on : R.string.personcenter_permission_off)));
        }
        // Notifications are not a runtime permission, so their state comes from
        // NotificationManagerCompat instead and is appended as the last row.
        boolean notify = NotificationManagerCompat.from(this).areNotificationsEnabled();
        rows.add(getString(R.string.personcenter_permission_row, getString(R.string.personcenter_permission_notification),
                getString(notify ? R.string.personcenter_permission_on : R.string.personcenter_permission_off)));
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows));
    }
}
