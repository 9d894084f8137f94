/*
 * Runs one round of online checks for a list of services on its own thread and reports the list
 * back through a BrowseFilter. run copies the given list and runs AliveThread.checkAll over each
 * service's BrowserInfo values. It then calls onResult with code 65539, unless cancel has cleared
 * the callback.
 */
package presenter2;

import com.hpplay.sdk.source.browse.api.BrowseFilter;
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;
import com.hpplay.sdk.source.browse.model.BrowserInfo;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class OnlineCheckThread extends Thread {

    private static final String TAG = "OnlineCheckThread";
    private BrowseFilter callback;
    private List<LelinkServiceInfo> serviceInfos;
    private List<LelinkServiceInfo> infos = new CopyOnWriteArrayList<>();
    /**
     * Set to true only after the callback has been called; a cancelled run leaves it false.
     */
    private boolean finished;

    public OnlineCheckThread(BrowseFilter callback, List<LelinkServiceInfo> infos) {
        setName(TAG);
        this.serviceInfos = infos;
        this.callback = callback;
    }

    public boolean isFinished() {
        return finished;
    }

    @Override
    public void run() {
        super.run();
        finished = false;
        infos.clear();
        infos.addAll(serviceInfos);
        Logger.debug(TAG, " init info size  : " + infos.size());
        if (infos.size() > 0) {
            for (LelinkServiceInfo boInfo : infos) {
                Map<Integer, BrowserInfo> browserInfoMap = boInfo.getBrowserInfos();
                if (browserInfoMap == null) {
                    continue;
                }
                AliveThread.checkAll(browserInfoMap.values());
            }
        }
        // Reading the field once means a cancel between the null check and the call cannot cause a
        // null dereference.
        BrowseFilter listener = callback;
        if (listener != null) {
            Logger.debug(TAG, " call back size : " + infos.size());
            listener.onResult(65539, infos);
            finished = true;
            return;
        }
    }

    public void cancel() {
        callback = null;
        // The interrupt cuts short the TCP probes inside checkAll, which restores the interrupt
        // flag.
        interrupt();
    }
}
