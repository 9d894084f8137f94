package com.hpplay.sdk.source.browse.api;

import java.util.List;

/**
 * Finds devices: setSetting first, then startBrowse with a browse type (0 every protocol, 1
 * Lelink, 3 DLNA, 4 the cloud) and the BrowseListener's results; stop ends browsing, release
 * frees everything. Options are numbered (setOption).
 */
public interface LelinkServiceManager {
    void setLogEnabled(boolean enable);

    void setSetting(LelinkSetting setting);

    void setBrowseListener(BrowseListener listener);

    void startBrowse(int browseType);

    void deleteServiceInfo(LelinkServiceInfo serviceInfo);

    void stop();

    void reportState();

    void reportKeyValue();

    void addQrDevice(String uri, PlayCallback callback);

    void addPinCodeServiceInfo(String pinCode, PlayCallback callback);

    void syncToCloud(LelinkServiceInfo... infos);

    List<LelinkServiceInfo> getReportedDevices();

    Object getOption(int option, Object... values);

    Object setOption(int option, Object... values);

    Object handleOption(int option, Object... values);

    void release();
}
