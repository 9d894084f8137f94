/*
 * Base activity whose onCreate calls Router.injectParams on itself after the superclass setup;
 * onDestroy only defers to the superclass.
 */
package com.ralvadex.interaction.base;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.ralvadex.libcommon.BPBaseActivity;
import com.drarono.router.Router;

public class InteractionActivity extends BPBaseActivity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Router.injectParams(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
