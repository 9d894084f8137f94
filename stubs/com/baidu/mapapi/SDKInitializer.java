// Stand-in for the Baidu map SDK's initializer (maps are an outside service, not served): keeps
// the application context that BMapManager hands out.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {

    public static void initialize(Context context) {
        BMapManager.context = context.getApplicationContext();
    }
}
