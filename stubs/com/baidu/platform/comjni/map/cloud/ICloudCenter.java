// Stand-in for the Baidu map SDK's cloud search interface (maps are an outside service, not
// served), implemented by the SDK class com.baidu.platform.comjni.map.cloud.a of the sources.
package com.baidu.platform.comjni.map.cloud;

import com.baidu.mapapi.cloud.CloudListener;

public interface ICloudCenter {
    void a(CloudListener listener);

    boolean a(String query);

    boolean b(String query);

    boolean c(String query);
}
