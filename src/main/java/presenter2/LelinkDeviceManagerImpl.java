/*
 * Connects a device browser caller to a remote and a local device repository, using the local
 * store as a fallback when the remote side fails. The constructor builds both repositories,
 * attaches a listener to each and queues a local read whose devices reach the caller through
 * onServicesAdded. They are buffered if no caller listener exists yet and delivered by
 * setListener. start syncs with the remote side: on success its list is reported with browse code
 * 0 and the local store is cleared; on failure the local store is read and reported with code 1.
 * addServices goes remote first and lands in the local store if the remote add fails. The caller
 * listener and the buffer are shared between caller threads and repository callbacks under the
 * lock on this manager.
 */
package presenter2;

import android.content.Context;

import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class LelinkDeviceManagerImpl implements ServiceBrowser {
    private static final String TAG = "LelinkDeviceManagerImpl";
    private LocalDeviceRepository localRepository;
    private ServiceListener listener;
    private RemoteDeviceRepository remoteRepository;
    /**
     * Holds devices read from the local store while no caller listener is set; onDevicesChanged
     * appends to it and setListener drains it, both while holding the lock on this manager.
     */
    private List<LelinkServiceInfo> serviceInfos;
    private Context context;

    public LelinkDeviceManagerImpl(Context context) {
        this.context = context;
        this.serviceInfos = new CopyOnWriteArrayList<>();
        this.remoteRepository = new RemoteDeviceRepository(this.context);
        // Each repository gets its own listener that holds only a weak reference to this manager,
        // so a callback arriving after the manager has been collected is logged and dropped.
        this.remoteRepository.setListener(new RemoteRepositoryListener(this));
        this.localRepository = new LocalDeviceRepository(this.context);
        this.localRepository.setListener(new LocalRepositoryListener(this));
        // The read runs on the local handler thread. If setListener has not been called by the
        // time it finishes, onDevicesChanged keeps the list until setListener delivers it.
        this.localRepository.syncDevicesToCloud();
    }

    /**
     * Stores the listener and, when it is non-null and devices were buffered, hands a copy of them
     * to onServicesAdded exactly once. The copy and clear happen under the lock so
     * onDevicesChanged cannot append between them, while the callback itself runs outside the
     * lock. Passing null only clears the listener and keeps the buffer for a later call.
     */
    @Override
    public void setListener(ServiceListener listener) {
        List<LelinkServiceInfo> pending;
        synchronized (this) {
            this.listener = listener;
            if (listener == null || this.serviceInfos.isEmpty()) {
                return;
            }
            pending = new ArrayList<>(this.serviceInfos);
            this.serviceInfos.clear();
        }
        listener.onServicesAdded(pending);
    }

    /**
     * The outcome arrives in RemoteRepositoryListener.onResult, which decides whether to fall back
     * to the local store.
     */
    @Override
    public void start() {
        this.remoteRepository.syncDevices();
    }

    /**
     * A failed remote add is routed into the local store by
     * RemoteRepositoryListener.onResultDevices.
     */
    @Override
    public void addServices(LelinkServiceInfo... serviceInfos) {
        this.remoteRepository.addDevices(serviceInfos);
    }

    /**
     * Deletion is passed to the remote repository only.
     */
    @Override
    public void removeServices(LelinkServiceInfo... serviceInfos) {
        this.remoteRepository.deleteDevices(serviceInfos);
    }

    @Override
    public void stop() {

    }

    /**
     * Turns remote repository results into caller callbacks or local-store fallbacks. Every
     * callback re-reads the weak reference and the manager's listener, logging and doing nothing
     * when either is gone. A missing caller listener also skips the fallback.
     */
    private static class RemoteRepositoryListener implements ResultListener {
        private WeakReference<LelinkDeviceManagerImpl> lelinkDeviceManager;

        RemoteRepositoryListener(LelinkDeviceManagerImpl lelinkDeviceManager) {
            this.lelinkDeviceManager = new WeakReference<>(lelinkDeviceManager);
        }

        @Override
        public void onResult(int state, List<LelinkServiceInfo> serviceInfos) {
            if (this.lelinkDeviceManager == null) {
                Logger.info("LelinkDeviceManagerImpl", "RemoteRepositoryListener Reference is null");
                return;
            }
            LelinkDeviceManagerImpl lelinkDeviceManage = this.lelinkDeviceManager.get();
            if (lelinkDeviceManage == null) {
                Logger.info("LelinkDeviceManagerImpl", "RemoteRepositoryListener lelinkDeviceManager is null");
                return;
            }
            ServiceListener listener = lelinkDeviceManage.listener;
            if (listener == null) {
                Logger.info("LelinkDeviceManagerImpl", "RemoteRepositoryListener listener is null");
            } else if (state == 1) {
                Logger.debug("LelinkDeviceManagerImpl", "RemoteRepositoryListener onSync success callback caller:" + serviceInfos);
                listener.onBrowseResult(0, serviceInfos);
                lelinkDeviceManage.localRepository.start();
            } else {
                Logger.info("LelinkDeviceManagerImpl", "RemoteRepositoryListener onSync failure,read local repository");
                lelinkDeviceManage.localRepository.syncDevices();
            }
        }

        @Override
        public void onResultDevices(int state, LelinkServiceInfo... serviceInfos) {
            if (this.lelinkDeviceManager == null) {
                Logger.info("LelinkDeviceManagerImpl", "RemoteRepositoryListener Reference is null");
                return;
            }
            LelinkDeviceManagerImpl lelinkDeviceManage = this.lelinkDeviceManager.get();
            if (lelinkDeviceManage == null) {
                Logger.info("LelinkDeviceManagerImpl", "RemoteRepositoryListener lelinkDeviceManager is null");
                return;
            }
            ServiceListener listener = lelinkDeviceManage.listener;
            if (listener == null) {
                Logger.info("LelinkDeviceManagerImpl", "RemoteRepositoryListener listener is null");
            } else if (state == 1) {
                Logger.debug("LelinkDeviceManagerImpl", "RemoteRepositoryListener onAdd success callback caller：" + serviceInfos);
                listener.onServicesRemoved(serviceInfos);
            } else {
                Logger.info("LelinkDeviceManagerImpl", "RemoteRepositoryListener onAdd failure,add local repository");
                lelinkDeviceManage.localRepository.addDevices(serviceInfos);
            }
        }

        @Override
        public void onDevicesChanged(List<LelinkServiceInfo> devices) {
        }

        @Override
        public void onOperationResult(int state, LelinkServiceInfo... serviceInfos) {
        }
    }

    /**
     * Handles local store results. Reads report from the LocalDeviceHandler thread, while
     * addServiceInfo reports on whichever thread called addDevices, so these methods can run on
     * either.
     */
    private static class LocalRepositoryListener implements ResultListener {
        private WeakReference<LelinkDeviceManagerImpl> lelinkDeviceManager;

        LocalRepositoryListener(LelinkDeviceManagerImpl lelinkDeviceManager) {
            this.lelinkDeviceManager = new WeakReference<>(lelinkDeviceManager);
        }

        @Override
        public void onResult(int state, List<LelinkServiceInfo> serviceInfos) {
            if (this.lelinkDeviceManager == null) {
                Logger.info("LelinkDeviceManagerImpl", "LocalRepositoryListener Reference is null");
                return;
            }
            LelinkDeviceManagerImpl lelinkDeviceManage = this.lelinkDeviceManager.get();
            if (lelinkDeviceManage == null) {
                Logger.info("LelinkDeviceManagerImpl", "LocalRepositoryListener lelinkDeviceManager is null");
                return;
            }
            ServiceListener listener = lelinkDeviceManage.listener;
            if (listener == null) {
                Logger.info("LelinkDeviceManagerImpl", "LocalRepositoryListener listener is null");
            } else if (state == 1) {
                Logger.info("LelinkDeviceManagerImpl", "LocalRepositoryListener onSync success callback caller:" + serviceInfos);
                listener.onBrowseResult(1, serviceInfos);
            } else {
                Logger.info("LelinkDeviceManagerImpl", "LocalRepositoryListener onSync failure,read local repository");
                lelinkDeviceManage.localRepository.syncDevices();
            }
        }

        @Override
        public void onResultDevices(int state, LelinkServiceInfo... serviceInfos) {
            if (this.lelinkDeviceManager == null) {
                Logger.info("LelinkDeviceManagerImpl", "LocalRepositoryListener Reference is null");
                return;
            }
            LelinkDeviceManagerImpl lelinkDeviceManage = this.lelinkDeviceManager.get();
            if (lelinkDeviceManage == null) {
                Logger.info("LelinkDeviceManagerImpl", "LocalRepositoryListener lelinkDeviceManager is null");
                return;
            }
            ServiceListener listener = lelinkDeviceManage.listener;
            if (listener == null) {
                Logger.info("LelinkDeviceManagerImpl", "LocalRepositoryListener listener is null");
            } else if (state == 1) {
                Logger.debug("LelinkDeviceManagerImpl", "LocalRepositoryListener onAdd success callback caller:" + serviceInfos);
                listener.onServicesRemoved(serviceInfos);
            } else {
                Logger.info("LelinkDeviceManagerImpl", "LocalRepositoryListener addDevice failure,abandon");
            }
        }

        /**
         * Receives the read queued by the constructor. Without a caller listener, non-null devices
         * are appended to the manager's buffer under the same lock setListener takes, so a
         * concurrently set listener either gets them from setListener or is seen here. Null
         * devices are skipped. With a listener present, the devices go straight to onServicesAdded
         * outside the lock.
         */
        @Override
        public void onDevicesChanged(List<LelinkServiceInfo> devices) {
            if (this.lelinkDeviceManager == null) {
                Logger.info("LelinkDeviceManagerImpl", "LocalRepositoryListener onLocalAddToCloud Reference is null");
                return;
            }
            LelinkDeviceManagerImpl lelinkDeviceManage = this.lelinkDeviceManager.get();
            if (lelinkDeviceManage == null) {
                Logger.info("LelinkDeviceManagerImpl", "LocalRepositoryListener onLocalAddToCloud lelinkDeviceManager is null");
                return;
            }
            ServiceListener listener;
            synchronized (lelinkDeviceManage) {
                listener = lelinkDeviceManage.listener;
                if (listener == null) {
                    Logger.info("LelinkDeviceManagerImpl", "LocalRepositoryListener onLocalAddToCloud listener is null");
                    if (devices != null) {
                        lelinkDeviceManage.serviceInfos.addAll(devices);
                    }
                    return;
                }
            }
            Logger.debug("LelinkDeviceManagerImpl", "LocalRepositoryListener onLocalAddToCloud onAdd success callback caller:" + devices);
            listener.onServicesAdded(devices);
        }

        @Override
        public void onOperationResult(int state, LelinkServiceInfo... serviceInfos) {
        }
    }
}
