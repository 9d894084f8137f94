/*
 * Defines a device list source that is started and stopped, refreshed with syncDevices, edited
 * with addDevices and deleteDevices, and reports outcomes to the ResultListener given to
 * setListener.
 */
package presenter2;

import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;

import java.util.List;

public interface DeviceRepository {

    void start();

    void stop();

    List<LelinkServiceInfo> getDevices();

    void setListener(ResultListener listener);

    void syncDevices();

    void addDevices(LelinkServiceInfo... infos);

    void deleteDevices(LelinkServiceInfo... infos);

    interface DeviceCallback {
        void onDevice(LelinkServiceInfo info);

        void onDeviceList(List<LelinkServiceInfo> infos);

        void onDevices(LelinkServiceInfo... infos);
    }
}
