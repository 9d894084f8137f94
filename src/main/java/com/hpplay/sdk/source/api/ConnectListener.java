/*
 * Declares the connection callbacks: onStateChanged reports a service moving between the STATUS_
 * values, and onErrorCode reports a failure through what and extra codes. All error constants fall
 * between 212000 and 212019.
 */
package com.hpplay.sdk.source.api;

import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;

public interface ConnectListener {
    int STATUS_IDLE = 1;

    int STATUS_CONNECTING = 3;

    int STATUS_CONNECTED = 4;

    int STATUS_FAILED = 5;

    /**
     * The error codes are not declared in numeric order (for example, 212010 follows 212011), so
     * refer to them by name rather than by their order.
     */
    int ERROR_CONNECT_TIMEOUT = 212000;

    int ERROR_CONNECT_REFUSED = 212001;

    int ERROR_AUTH_FAILED = 212011;

    int ERROR_NETWORK = 212010;

    int ERROR_PROTOCOL = 212012;

    int ERROR_VERSION = 212013;

    int ERROR_UNKNOWN = 212019;

    int ERROR_SERVER_CLOSED = 212014;

    int ERROR_SERVICE_BUSY = 212015;

    int ERROR_DEVICE_OFFLINE = 212016;

    int ERROR_PERMISSION = 212017;

    int ERROR_DISCONNECTED = 212018;

    void onStateChanged(LelinkServiceInfo serviceInfo, int state);

    void onErrorCode(LelinkServiceInfo serviceInfo, int what, int extra);
}
