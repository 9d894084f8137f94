package com.hpplay.sdk.source;

import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;

import java.util.List;

/**
 * Hands the service's browse results to the app's side.
 */
public interface SearchAdapter {
    void onDeviceList(int state, List<LelinkServiceInfo> deviceList);

    abstract class Callback implements SearchAdapter {
    }
}
