/*
 * Callback contract through which browsers and adapters report a BrowserInfo when a device is
 * added, removed or updated.
 */
package presenter2;

import com.hpplay.sdk.source.browse.model.BrowserInfo;

/**
 * 设备监听器
 *  1. 在 BrowserAdapter 有所使用.. 接口内部都是浏览工具内部设备state的回调
 */

public interface DeviceListener {

    // 浏览到设备并存活检测后回调
    void onDeviceAdded(BrowserInfo browserInfo);

    void onDeviceRemoved(BrowserInfo browserInfo);

    void onDeviceUpdated(BrowserInfo browserInfo);
}
