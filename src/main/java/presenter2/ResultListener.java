/*
 * Receives outcomes from a device repository with status STATUS_SUCCESS (1) or STATUS_FAILED (0).
 * RemoteDeviceRepository uses onResult for syncs and onResultDevices for additions.
 */
package presenter2;

import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;

import java.util.List;

public interface ResultListener {

    static int STATUS_FAILED = 0;

    static int STATUS_SUCCESS = 1;

    void onResult(int status, List<LelinkServiceInfo> devices);

    void onResultDevices(int status, LelinkServiceInfo... infos);

    void onDevicesChanged(List<LelinkServiceInfo> devices);

    void onOperationResult(int status, LelinkServiceInfo... infos);
}
