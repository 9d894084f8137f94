/*
 * Hosts a SettingFragment in the shared container layout under the settings title; start launches
 * it from the given context.
 */
package com.ralvadex.personalcenter.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.ralvadex.libcommon.BPBaseActivity;
import com.ralvadex.personalcenter.R;
import com.ralvadex.personalcenter.fragemnt.SettingFragment;

/**
 * The settings page (SettingFragment), opened from the 'me' tab's bar.
 */
public class SettingActivity extends BPBaseActivity {

    public static void start(Context context) {
        context.startActivity(new Intent(context, SettingActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.personcenter_activity_container);
        titleStyle().setTitle(getString(R.string.personcenter_setting));
        // Skipped on recreation, when the restored fragment is already in fl_container; adding it
        // again would stack a duplicate.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fl_container, new SettingFragment()).commit();
        }
    }
}
