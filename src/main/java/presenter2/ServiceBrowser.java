/*
 * Contract for a device browser: the caller sets a ServiceListener, starts or stops browsing, and
 * pushes or drops LelinkServiceInfo entries. The listener hears added lists, removed entries and
 * an int browse result.
 */
package presenter2;

import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;

import java.util.List;

/**
 * 浏览者
 */

public interface ServiceBrowser {
    /** 空闲状态  */
    int STATE_IDLE = 0;
    /** 浏览状态 */
    int STATE_SCANNING = 1;

    void setListener(ServiceListener listener);

    void start();

    void stop();

    void addServices(LelinkServiceInfo... deviceInfos);

    void removeServices(LelinkServiceInfo... removes);

    interface ServiceListener {
        void onServicesAdded(List<LelinkServiceInfo> serviceInfos);

        void onServicesRemoved(LelinkServiceInfo... removeInfos);

        void onBrowseResult(int result, List<LelinkServiceInfo> serviceInfos);
    }
}
