package com.hpplay.sdk.source.browse.api;

import java.util.List;

/**
 * A group of devices to cast to together, one of them the main device.
 */
public class LelinkMultiServiceInfo extends LelinkServiceInfo {
    private final LelinkServiceInfo mainServiceInfo;
    private final List<LelinkServiceInfo> serviceInfos;

    public LelinkMultiServiceInfo(LelinkServiceInfo mainServiceInfo, List<LelinkServiceInfo> serviceInfos) {
        this.mainServiceInfo = mainServiceInfo;
        this.serviceInfos = serviceInfos;
    }

    public LelinkServiceInfo getMainServiceInfo() {
        return mainServiceInfo;
    }

    public List<LelinkServiceInfo> getServiceInfos() {
        return serviceInfos;
    }
}
