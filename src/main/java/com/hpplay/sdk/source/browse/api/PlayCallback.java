package com.hpplay.sdk.source.browse.api;

/**
 * Receives one device resolved from a QR code or a pin code: resultCode 1 with the device, any
 * other code when it could not be resolved.
 */
public interface PlayCallback {
    void onResult(int resultCode, LelinkServiceInfo info);
}
