/*
 * Connects to a device over its DLNA link, the browser info stored under key 3. connect() reads
 * the "dlna_location" extra, parses the host and port from it, and asks ProtocolSender to probe
 * them. On a "success" result, DlnaStartTask builds a DlnaPlayerControl on a background thread. It
 * then reports success through the base class and starts CheckThread, which polls the device until
 * release(). A failed probe, or a long run of failed polls, reports an error code and calls
 * release(). The fields host, port, online and running are shared by the probe callback, the task
 * and the polling thread.
 */
package presenter2;

import com.hpplay.sdk.source.api.ConnectListener;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;
import com.hpplay.sdk.source.browse.model.BrowserInfo;

import java.util.concurrent.Executors;

public class DlnaLinkService extends LelinkService {
    private static final String TAG = "DlnaLinkService";
    /**
     * DLNA entry taken from key 3 in connect(); set to null again by release().
     */
    private BrowserInfo dlnaLink;
    private BasePlayerControl dlnaClient;
    /**
     * Used only for the first reachability probe, and disconnected once the probe succeeds.
     * release() sets it to null, so an instance can connect only once.
     */
    private ProtocolSender connector = new ProtocolSender();
    /**
     * Failure callback set through setConnectListener, separate from the base ConnectListener. It
     * receives 212011 when the probe fails, which lets LinkServiceController move on to the next
     * link.
     */
    private ConnectCallback listener3;
    /**
     * Loop flag read by CheckThread: startCheckThread sets it to true and release() sets it to
     * false.
     */
    private boolean running;
    private String host;
    private int port;
    /**
     * Value returned by isConnected(). It becomes true on a successful probe and on each
     * successful poll, and false on failure, disconnect() or release().
     */
    private boolean online;
    private CheckThread checkThread;

    @Override
    public void setConnectListener(ConnectCallback callback) {
        this.listener3 = callback;
    }


    @Override
    public LelinkServiceInfo getServiceInfo() {
        return serviceInfo;
    }

    @Override
    public BasePlayerControl getPlayer() {
        return dlnaClient;
    }

    @Override
    public boolean isConnected() {
        return online;
    }

    @Override
    public void connect() {
        super.connect();
        // Without a key 3 entry, connect() does nothing beyond super.connect() and no callback
        // fires.
        dlnaLink = serviceInfo.getBrowserInfos().get(3);
        if (dlnaLink != null) {
            String location = dlnaLink.getExtras().get("dlna_location");
            // Without a location there is no host to probe, so connect() returns silently and
            // neither listener is called.
            if (TextUtils.isEmpty(location)) {
                return;
            }
            host = AppContext.parseHost(location);
            port = AppContext.parsePort(location);
            connector.connect(host, port, new ProtocolSender.ResultListener() {
                @Override
                public void onResult(String result) {
                    Logger.debug(TAG, "result--->" + result);
                    Logger.debug(TAG, "connect result over --> ");
                    // stopped is set by release(), so a probe result that arrives after release()
                    // is dropped.
                    if (stopped) {
                        return;
                    }
                    // Both outcomes are handled only while a ConnectListener is set; otherwise the
                    // result is ignored.
                    if (listener != null) {
                        if (TextUtils.equals(result, "success")) {
                            online = true;
                            // The player is set up off the main thread, and success is reported
                            // only after setup, from onPostExecute. The probe connection is closed
                            // because it served only as a reachability test.
                            new DlnaStartTask().executeOnExecutor(Executors.newCachedThreadPool());
                            connector.disconnect();
                        } else {
                            // Logs a disconnect session event first, then hands control to
                            // listener3 for fallback. The device is marked offline here only when
                            // no internet link (key 4) exists.
                            reportDisconnect();
                            if (listener3 != null) {
                                listener3.onConnectFailed(212011);
                            }
                            // no internet link left to fall back to
                            if (serviceInfo.getBrowserInfos().get(4) == null) {
                                serviceInfo.setOnline(false);
                                listener.onErrorCode(serviceInfo, 212010, 212011);
                            }
                            online = false;
                            release();
                        }
                    }
                }
            });
        }
    }

    /**
     * The null check allows one poller per instance. release() interrupts the thread but keeps the
     * field set, so the poller is never restarted.
     */
    private void startCheckThread() {
        if (checkThread == null) {
            checkThread = new CheckThread();
            running = true;
            checkThread.start();
        }
    }


    @Override
    public void disconnect() {
        online = false;
        release();
    }

    @Override
    public void release() {
        // super.release() sets stopped and removes the service from the pool before any field is
        // cleared. Setting serviceInfo to null below also makes CheckThread break out of its loop.
        super.release();
        listener = null;
        running = false;
        if (checkThread != null) {
            // The interrupt cuts short the poller's current sleep, so it sees running == false
            // without waiting out the interval.
            checkThread.interrupt();
        }
        online = false;
        dlnaLink = null;
        serviceInfo = null;
        if (dlnaClient != null) {
            dlnaClient.release();
            dlnaClient = null;
        }
        if (connector != null) {
            connector.disconnect();
            connector = null;
        }
    }

    @Override
    public int getLinkType() {
        // 3 matches the DLNA key in the browser-info map; LelinkService.reportEvent reports it as
        // 5.
        return 3;
    }

    /**
     * doInBackground runs on the cached pool thread started in connect(); onPostExecute runs on
     * the main thread.
     */
    class DlnaStartTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... params) {
            return startDlnaService(params);
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            onDlnaStarted(aVoid);
        }

        /**
         * The trace id created by the base connect() is passed to the player before setup.
         */
        protected Void startDlnaService(Void... params) {
            dlnaClient = new DlnaPlayerControl();
            dlnaClient.setText(getTraceId());
            dlnaClient.setup(context, dlnaLink, serviceInfo);
            return null;
        }

        /**
         * If release() ran while setup was in progress, stopped is true and neither the success
         * callback nor the poller starts.
         */
        protected void onDlnaStarted(Void aVoid) {
            super.onPostExecute(aVoid);
            if (stopped) {
                return;
            }
            // onConnectSuccess gives the listener link type 3 and adds this service to
            // LelinkServicePool.
            onConnectSuccess(3);
            startCheckThread();
        }
    }

    // polls the DLNA device and reports a disconnect after repeated failures
    private class CheckThread extends Thread {
        private ConnectionChecker checker;

        public CheckThread() {
            super();
            setName("serviceCheckDLNA");
            checker = new ConnectionChecker();
        }

        /**
         * Each pass checks reachability, adjusts the shared interval and pollSeconds fields,
         * sleeps, and repeats. The loop ends when running becomes false or serviceInfo becomes
         * null.
         */
        @Override
        public void run() {
            super.run();
            while (running) {
                if (serviceInfo != null) {
                    if (checker.check(serviceInfo.getName(), host, port)) {
                        // The wait uses pollSeconds before it is incremented. Starting from 10,
                        // the waits are 10 s, 11 s, … 26 s. At 26, pollSeconds resets to 10 and is
                        // then incremented to 11. After a failure, the next success waits 5 s.
                        interval = pollSeconds * 1000;
                        if (pollSeconds > 25) {
                            pollSeconds = 10;
                        }
                        pollSeconds++;
                        offlineCount = 0;
                        online = true;
                        Logger.info(TAG, "state is online");
                    } else {
                        // A failed check shortens the wait to 5 s. offlineCount is reset on
                        // success, so the 16th failure in a row ends the session.
                        pollSeconds = 5;
                        interval = pollSeconds * 1000;
                        offlineCount++;
                        if (offlineCount > 15) {
                            if (listener != null) {
                                Logger.info(TAG, "DLNA state is offline");
                                serviceInfo.setOnline(false);
                                listener.onErrorCode(serviceInfo, 212000, 212001);
                            }
                            online = false;
                            // release() here interrupts this same thread, so the sleep below
                            // throws at once and is logged. The loop then exits because running is
                            // false.
                            release();
                        }
                    }
                    try {
                        Thread.sleep(interval);
                    } catch (InterruptedException e) {
                        Logger.warnCause(TAG, e);
                    }
                } else {
                    break;
                }
            }
            // Drops the checker once polling ends.
            checker = null;
        }
    }
}
