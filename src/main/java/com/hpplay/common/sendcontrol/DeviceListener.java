/*
 * Listener methods through which device events arrive: status codes, real and virtual sizes,
 * indexed string lists, device info, JSON text, a logo flag, errors, upgrade availability and name
 * changes.
 */
package com.hpplay.common.sendcontrol;

public interface DeviceListener {
    void onStatusChanged(int status);
    void onSizeChanged(int width, int height, int virtualWidth, int virtualHeight);
    void onListReceived(int totalIndex, String[] dataList);
    void onDeviceInfo(DongleInfo dongleInfo);
    void onMessage(String json);
    void onFlagChanged(boolean showLogo);
    void onErrorMessage(String message);
    void onUpgradeAvailable(boolean available);
    void onNameChanged(String name);
}
