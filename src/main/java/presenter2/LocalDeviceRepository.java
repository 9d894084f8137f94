/*
 * Runs a LocalDeviceHandler on its own HandlerThread, started in the constructor, and forwards
 * repository calls to it. syncDevices and syncDevicesToCloud queue reads that report through
 * onResult or onDevicesChanged. addDevices stores each device on the calling thread, and start
 * clears the stored devices. stop quits the thread and nulls the handler, after which the
 * null-checked methods do nothing.
 */
package presenter2;

import android.content.Context;
import android.os.HandlerThread;

import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;

import java.util.List;

public class LocalDeviceRepository implements DeviceRepository {
    private static final String TAG = "LocalDeviceRepository";
    private ResultListener listener;
    private LocalDeviceHandler handler;
    private Context context;

    public LocalDeviceRepository(Context context) {
        this.context = context;
        initHandlerThread();
    }

    /**
     * The thread must be started before getLooper, which waits until that thread has prepared its
     * looper.
     */
    private void initHandlerThread() {
        HandlerThread handlerThread = new HandlerThread("LocalDeviceHandler");
        handlerThread.start();
        this.handler = new LocalDeviceHandler(handlerThread.getLooper());
    }

    @Override
    public List<LelinkServiceInfo> getDevices() {
        if (this.handler != null) {
            return this.handler.getServiceInfos();
        }
        return null;
    }

    @Override
    public void setListener(ResultListener listener) {
        this.handler.setListener(listener);
    }

    @Override
    public void syncDevices() {
        Logger.info("LocalDeviceRepository", "syncDevices LocalDeviceHandler:" + this.handler);
        if (this.handler != null) {
            this.handler.requestSync(false);
        }
    }

    public void syncDevicesToCloud() {
        Logger.info("LocalDeviceRepository", "syncDevicesToCloud");
        if (this.handler != null) {
            this.handler.requestSync(true);
        }
    }

    @Override
    public void addDevices(LelinkServiceInfo... serviceInfos) {
        for (LelinkServiceInfo lelinkServiceInfo : serviceInfos) {
            handler.addServiceInfo(lelinkServiceInfo);
        }
    }

    @Override
    public void deleteDevices(LelinkServiceInfo... serviceInfos) {

    }

    @Override
    public void start() {
        if (this.handler != null) {
            this.handler.removeAllServiceInfos();
        }
    }

    @Override
    public void stop() {
        if (this.handler != null) {
            this.handler.quit();
            this.handler = null;
        }
    }
}
