/*
 * Base class for one connection attempt to a device over a single link type. connect() clears
 * stopped, records the start time and creates a fresh trace id. Subclasses call onConnectSuccess
 * when their link works: it snapshots the device info, creates a session id, reports a session
 * event, registers the device and the service, and notifies the ConnectListener. release() marks
 * the service stopped and removes it from LelinkServicePool. interval, offlineCount and
 * pollSeconds are package-visible so that a subclass's polling thread can use them as shared
 * state.
 */
package presenter2;

import android.content.Context;
import android.text.TextUtils;

import com.hpplay.sdk.source.api.ConnectListener;
import com.hpplay.sdk.source.api.IndexedCallback;
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;

import java.util.UUID;

public abstract class LelinkService {

    private static final String TAG = "ILelinkService";
    public Context context;
    public LelinkServiceInfo serviceInfo;
    public PassthroughChannel model;
    /**
     * Set by release() and cleared by connect(). Asynchronous callbacks in subclasses check it so
     * they can drop results that arrive after release().
     */
    public boolean stopped;
    /**
     * A new UUID is created on each successful connection. LelinkServicePool.removeService matches
     * entries by this id, and it is null until the first success.
     */
    public String sessionId;
    ConnectListener listener;
    IndexedCallback sourceListener;
    int interval;
    /**
     * Separate object filled in at success; a subclass's release() may later set serviceInfo to
     * null.
     */
    public LelinkServiceInfo copyInfo;
    int offlineCount = 0;
    int pollSeconds = 10;
    private long startTime;
    private String traceId;

    public void setContext(Context context) {
        this.context = context;
    }

    public abstract LelinkServiceInfo getServiceInfo();

    void setServiceInfo(LelinkServiceInfo serviceInfo) {
        this.serviceInfo = serviceInfo;
    }

    public abstract void setConnectListener(ConnectCallback callback);

    public String getTraceId() {
        return traceId;
    }

    public abstract BasePlayerControl getPlayer();

    public abstract boolean isConnected();

    /**
     * Subclasses call super.connect() first, so the session duration in reportEvent is measured
     * from this point.
     */
    public void connect() {
        stopped = false;
        startTime = System.currentTimeMillis();
        traceId = UniqueIdUtil.generateToken();
    }

    public String getSessionId() {
        return sessionId;
    }

    public abstract void disconnect();

    public void setListener(ConnectListener listener) {
        this.listener = listener;
    }

    public void setSourceListener(IndexedCallback sourceListener) {
        this.sourceListener = sourceListener;
    }

    protected void onConnectSuccess(int connectType) {
        // A late success after release(), or one with no device info, registers and reports
        // nothing.
        if (serviceInfo == null || stopped) {
            return;
        }
        copyInfoFromService();
        // The session id must exist before addService, because pool removal matches entries by it.
        sessionId = UUID.randomUUID().toString();
        reportEvent(1, null);
        LelinkServiceInfo info = getServiceInfo();
        // Only devices with a uid go to DeviceManager.
        if (info != null && !TextUtils.isEmpty(info.getUid())) {
            DeviceManager.getInstance().addDevices(getServiceInfo());
        } else {
            Logger.info(TAG, "connectSuccess not upload to clod,becase uid is null");
        }
        // addService may release another pooled service for the same device, such as an earlier
        // link to it.
        LelinkServicePool.getInstance().addService(this);
        if (getServiceInfo() != null && listener != null) {
            // An exception from the listener is only logged, so the caller continues;
            // DlnaLinkService still starts its poller afterward.
            try {
                getServiceInfo().setOnline(true);
                listener.onStateChanged(getServiceInfo(), connectType);
            } catch (Exception e) {
                Logger.warnCause(TAG, e);
            }
        }
    }

    /**
     * Builds a new LelinkServiceInfo field by field and re-adds each browser info under its
     * getCreateType(). An exception is only logged and can leave copyInfo partly filled.
     */
    public void copyInfoFromService() {
        try {
            if (this.serviceInfo != null) {
                copyInfo = new LelinkServiceInfo();
                copyInfo.setName(serviceInfo.getName());
                copyInfo.setIp((serviceInfo.getIp()));
                copyInfo.setServiceType(serviceInfo.getServiceType());
                copyInfo.setDeviceMac(serviceInfo.getDeviceMac());
                copyInfo.setOnline(serviceInfo.isOnline());
                copyInfo.setUid((serviceInfo.getUid()));
                if (serviceInfo.getBrowserInfos() != null) {
                    for (int key : serviceInfo.getBrowserInfos().keySet()) {
                        copyInfo.updateBrowserInfo(serviceInfo.getBrowserInfos().get(key).getCreateType(), serviceInfo.getBrowserInfos().get(key));
                    }
                }
            }
        } catch (Exception e) {
            Logger.warnCause(TAG, e);
        }
    }

    public void reportDisconnect() {
        reportEvent(0, null);
    }

    private void reportEvent(int eventType, String name) {
        // Time since the last connect(). If connect() never ran, startTime is 0 and the duration
        // equals the current epoch milliseconds.
        long duration = System.currentTimeMillis() - startTime;
        int utLinkType = getLinkType();
        // Link type 1 is reported as 1 and 3 as 5; any other type, such as 4, is reported as 4.
        // eventType is 1 for a success and 0 for a disconnect.
        switch (utLinkType) {
            case 1:
                utLinkType = 1;
                break;
            case 3:
                utLinkType = 5;
                break;
            default:
                utLinkType = 4;
                break;
        }
        DataReporter2.getInstance().reportSession(utLinkType, duration, eventType, name);
    }

    public abstract int getLinkType();

    public void release() {
        stopped = true;
        LelinkServicePool.getInstance().removeService(this);
    }

    public interface ConnectCallback {
        void onConnectFailed(int code);
    }
}
