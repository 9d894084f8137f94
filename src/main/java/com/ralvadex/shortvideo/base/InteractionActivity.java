/*
 * Base activity that logs each creation with its concrete class name and passes itself to
 * Router.injectParams once the parent onCreate has run. startInteraction hands the activity to
 * InteractionLauncher.launch.
 */
package com.ralvadex.shortvideo.base;

import presenter2.InteractionLauncher;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.ralvadex.libcommon.BPBaseActivity;
import com.ralvadex.libcommon.tools.LogUtils;
import com.drarono.router.Router;

public class InteractionActivity extends BPBaseActivity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        LogUtils.log("TAG","onCreate "+ getClass().getSimpleName());
        super.onCreate(savedInstanceState);
        Router.injectParams(this);
    }

    public void startInteraction(){
        InteractionLauncher.launch(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
