/*
 * Periodically probes a set of devices on a background thread and reports each one to a listener
 * after every round. Devices enter through addBrowserInfo, which skips any entry that
 * AppContext.isSameDevice matches to one already held. run loops: it calls checkAll over the
 * shared copy-on-write list, calls onDeviceUpdated for each entry, then sleeps. checkAll is static
 * so other threads can run a single round. release interrupts the loop and drops the listener and
 * the list.
 */
package presenter2;

import com.hpplay.sdk.source.browse.model.BrowserInfo;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

/**
 * 定时检测设备是否在线
 */
public class AliveThread extends Thread {

    private static final String TAG = "AliveTask";
    private DeviceListener listener;
    private boolean running = true;
    /**
     * Seconds for the next sleep; it starts at maxIntervalSec and is recomputed after each round
     * in run.
     */
    private int currentIntervalSec;
    private int minIntervalSec;
    private int maxIntervalSec;
    private long sleepMillis;
    /**
     * Copy-on-write so run can iterate while addBrowserInfo appends from another thread; release
     * sets it to null, and every user checks for that.
     */
    private List<BrowserInfo> browserInfos;

    public AliveThread(String name, int minIntervalSec, int maxIntervalSec) {
        setName(name);
        this.minIntervalSec = minIntervalSec;
        this.maxIntervalSec = maxIntervalSec;
        this.currentIntervalSec = maxIntervalSec;
        browserInfos = new CopyOnWriteArrayList<BrowserInfo>();
        sleepMillis = TimeUnit.SECONDS.toMillis(maxIntervalSec);
    }

    public void setListener(DeviceListener listener) {
        this.listener = listener;
    }

    public void addBrowserInfo(BrowserInfo info) {
        if (browserInfos == null) {
            return;
        }
        // The duplicate check is a linear scan, so adding n devices one by one costs on the order
        // of n² comparisons.
        if (!browserInfos.isEmpty()) {
            for (BrowserInfo browserInfo : browserInfos) {
                if (AppContext.isSameDevice(browserInfo, info)) {
                    return;
                }
            }
        }
        // Once running is false, no new devices are accepted.
        if (running) {
            browserInfos.add(info);
        }
    }

    @Override
    public void run() {
        super.run();
        running = true;
        try {
            while (running) {
                checkAll(browserInfos);
                // Checked again because release may run during checkAll and leave the list null.
                if (running && browserInfos != null) {
                    for (BrowserInfo browserInfo : browserInfos) {
                        if (listener != null) {
                            listener.onDeviceUpdated(browserInfo);
                        }
                    }
                }
                // The sleep uses the interval before it is adjusted. With min 5 and max 10, the
                // first round sleeps 10 s; 10 exceeds 5, so the value is reset to 10 and
                // incremented to 11, and every later round sleeps 11 s.
                sleepMillis = TimeUnit.SECONDS.toMillis(currentIntervalSec);
                if (currentIntervalSec > minIntervalSec) {
                    currentIntervalSec = maxIntervalSec;
                }
                currentIntervalSec++;
                try {
                    Thread.sleep(sleepMillis);
                } catch (InterruptedException e) {
                    // An interrupt, as sent by release, ends the loop; because checkAll restores
                    // the interrupt flag, this sleep throws at once after an interrupted round.
                    Logger.warnCause(TAG, e);
                    break;
                }
            }
        } catch (Exception e) {
            Logger.warnCause(TAG, e);
        }
    }

    /**
     * 按连接类型分别检测设备在线状态
     */
    public static void checkAll(Collection<BrowserInfo> browserInfos) {
        if (browserInfos == null || browserInfos.isEmpty()){
            return;
        }
        // Entries whose isIm() is 0 are probed one by one over TCP, and entries with 1 go together
        // in a single HTTP request; any other value is not checked.
        List<BrowserInfo> tcpCheckInfos = filterByConnectType(0, browserInfos);
        if (tcpCheckInfos != null && !tcpCheckInfos.isEmpty()) {
            StringBuilder builder = new StringBuilder();
            builder.append("doCheck tcpCheck:");
            builder.append("\r\n");
            for (BrowserInfo info : tcpCheckInfos) {
                // The TCP result sets both the local-Wi-Fi and the online flags on the same
                // object, so callers holding these BrowserInfo instances see the new state
                // directly.
                boolean live = ConnectionChecker.checkTcpAlive(info.getName(), info.getIp(), info.getPort());
                builder.append("name:");
                builder.append(info.getName());
                builder.append(" alive state:");
                builder.append(live);
                builder.append("\r\n");
                info.setLocalWifi(live);
                info.setOnLine(live);
                try {
                    //每次检测间隔200毫秒
                    Thread.sleep(200);
                } catch (InterruptedException e) {
                    Logger.warnCause(TAG, e);
                    // The interrupt flag is set again so the caller's own sleep or loop sees it;
                    // the remaining TCP entries are skipped, but the summary is still logged and
                    // the HTTP batch still runs.
                    Thread.currentThread().interrupt();
                    break;
                }
            }
            Logger.debug(TAG, builder.toString());
        }

        List<BrowserInfo> httpCheckInfos = filterByConnectType(1, browserInfos);
        if (httpCheckInfos != null && !httpCheckInfos.isEmpty()) {
            // This method only logs the response text; it updates no entry from it itself.
            String response = ConnectionChecker.checkHttpAlive(ReportUrls.tvListStatusUrl, httpCheckInfos);
            Logger.debug(TAG, response);
        }
    }

    /**
     * Returns null for null or empty input, otherwise a new list, possibly empty, of the entries
     * whose isIm() equals connectWay; callers check for both cases.
     */
    private static List<BrowserInfo> filterByConnectType(int connectWay, Collection<BrowserInfo> browserInfos) {
        if (browserInfos==null||browserInfos.isEmpty()) {
            Logger.debug(TAG, "filterBrowserInfosByConnectType is empty");
            return null;
        }
        List<BrowserInfo> httpCheckInfos = new ArrayList<>();
        for (BrowserInfo browserInfo : browserInfos) {
            if (browserInfo.isIm()==connectWay) {
                httpCheckInfos.add(browserInfo);
            }
        }
        return httpCheckInfos;
    }


    public void release() {
        Logger.debug(TAG, "release");
        // The interrupt wakes run from its sleep so it exits promptly instead of waiting out the
        // interval; after this, addBrowserInfo returns at once because the list is null.
        interrupt();
        running = false;
        listener = null;
        if (browserInfos != null) {
            browserInfos.clear();
            browserInfos = null;
        }
    }

}
