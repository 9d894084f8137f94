package com.ralvadex.carmodel.view.activity;

import android.os.Bundle;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.view.fragment.Live5gFragment;
import com.ralvadex.libcommon.BPBaseActivity;

/**
 * 5g页面: the 5G live shows (Live5gFragment) as a screen of their own, opened by the route 5g页面.
 */
public class NR5gActivity extends BPBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.carmodel_activity_nr5g);
        titleStyle().defaultStyle().setTitle("5G体验");
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.carmodel_nr5g_content, new Live5gFragment())
                    .commit();
        }
    }
}
