/*
 * A pass-through screen that sets no layout of its own.
 */
package com.drarono.autofast;

import android.app.Activity;
import android.os.Bundle;

import presenter2.AppStartReporter;

/**
 * 启动页: 初始化各库, 上报正常启动, 然后打开首页
 */
public class SplashActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The "104" is parsed to the int project id, and debug false goes to every library init.
        AutoFastInitializer.init("104", "drarono_fast", FastApplication.getApp(), false);
        AppStartReporter.getInstance().reportNormalStart();
        MainActivity.start(this);
        // Finishing keeps this screen off the back stack.
        finish();
    }
}
