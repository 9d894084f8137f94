package presenter2;

import com.hpplay.cybergarage.upnp.Device;

/**
 * Hears the DLNA control point: a renderer found or gone.
 */
public interface DeviceChangeListener {
    void deviceAdded(Device device);

    void deviceRemoved(Device device);
}
