/*
 * Hosts a RobCoinFragment in the shared container layout under the welfare title.
 */
package com.ralvadex.personalcenter.activity;

import android.os.Bundle;

import com.ralvadex.libcommon.BPBaseActivity;
import com.ralvadex.personalcenter.R;
import com.ralvadex.personalcenter.fragemnt.RobCoinFragment;

/**
 * The welfare centre (route draronoApp/user/carcoin): RobCoinFragment.
 */
public class RobCoinActivity extends BPBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.personcenter_activity_container);
        titleStyle().setTitle(getString(R.string.personcenter_welfare));
        // Added only on first creation; after recreation the fragment manager has already restored
        // it.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fl_container, new RobCoinFragment()).commit();
        }
    }
}
