/*
 * Holds one process-wide wrapper around a ServiceBrowser that is loaded on demand. Callers must
 * call markAuthSuccess and then load; until then syncDevices, addDevices, deleteDevices and
 * setListener do nothing but log that the service is null.
 */
package presenter2;

import android.content.Context;

import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;

public class DeviceManager {
    private static final String TAG = "LelinkDeviceManager";
    private static final String IMPL_CLASS_NAME = "com.hpplay.sdk.source.devicemgr.impl.LelinkDeviceManagerImpl";
    private boolean authSuccess;
    private ServiceBrowser impl;
    /**
     * Created lazily when InstanceHolder is first touched by this call.
     */
    public static synchronized DeviceManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    private DeviceManager() {
    }

    public void setListener(ServiceBrowser.ServiceListener listener) {
        if (impl != null) {
            impl.setListener(listener);
        } else {
            Logger.i(TAG, "setListener mLelinkDeviceManager is null");
        }
    }
    /**
     * Must precede load; the flag is never cleared.
     */
    public void markAuthSuccess() {
        authSuccess = true;
    }

    /**
     * Loads the service at most once. A call after a successful load returns early, and a call
     * before markAuthSuccess logs and leaves impl null, so load can be retried later.
     */
    public void load(Context context) {
        if (impl != null) {
            Logger.i(TAG, "loadLelinkDeivceManager is initialized");
            return;
        }
        if (authSuccess) {
            impl = ModuleLoader.loadLelinkDeviceManager(context);
        } else {
            Logger.i(TAG, "loadLelinkDeivceManager error:isAuthSuccess is false");
        }
    }

    public void syncDevices() {
        if (impl != null) {
            Logger.i(TAG, "syncDevices");
            impl.start();
        } else {
            Logger.i(TAG, "syncDevices mLelinkDeviceManager is null");
        }
    }

    public void addDevices(LelinkServiceInfo... info) {
        if (impl != null) {
            Logger.i(TAG, "addDevices");
            impl.addServices(info);
        } else {
            Logger.i(TAG, "addDevices mLelinkDeviceManager is null");
        }
    }

    public void deleteDevices(LelinkServiceInfo... info) {
        if (impl != null) {
            Logger.i(TAG, "deleteDevices");
            impl.removeServices(info);
        } else {
            Logger.i(TAG, "deleteDevices mLelinkDeviceManager is null");
        }
    }

    public void release() {
    }

    private static class InstanceHolder {
        private static final DeviceManager INSTANCE = new DeviceManager();
    }
}
