// Stand-in for the Baidu map SDK's manager (not served): the context given to
// SDKInitializer.initialize, null before it.
package com.baidu.mapapi;

import android.content.Context;

public class BMapManager {
    static Context context;

    public static Context getContext() {
        return context;
    }
}
