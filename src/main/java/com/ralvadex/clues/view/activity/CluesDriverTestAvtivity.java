/*
 * Shows a fixed layout whose close image finishes the activity, and it does nothing else.
 */
package com.ralvadex.clues.view.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.ralvadex.clues.R;

public class CluesDriverTestAvtivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.clues_activity_driver_test_avtivity);
        // The close view is looked up by id, so the layout must contain clues_iamgeview_close or
        // this call fails with a NullPointerException.
        findViewById(R.id.clues_iamgeview_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
