package com.hpplay.sdk.source;

import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;

/**
 * Hands a device resolved from a QR code or pin code (playWithListener) to the app's side.
 */
public interface ServiceInfoCallback {
    void onServiceInfo(int resultCode, LelinkServiceInfo info);

    abstract class Callback implements ServiceInfoCallback {
    }
}
