package com.hpplay.sdk.source;

import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;

import java.util.List;

/**
 * Hands the result of checking a list of devices (setDeviceList) to the app's side.
 */
public interface DeviceListAdapter {
    void onDeviceList(int state, List<LelinkServiceInfo> deviceList);

    abstract class Callback implements DeviceListAdapter {
    }
}
