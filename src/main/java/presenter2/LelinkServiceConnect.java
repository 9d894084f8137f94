/*
 * Connects directly to a receiver's airplay port. connect reads host, port and the "channel" extra
 * from browser info key 1, opens a socket through ProtocolSender and, once that succeeds, sends a
 * connect request built by RequestBuilder2. The reply is handled on the main looper: "success", or
 * a reply containing "200", creates a PlayerControl2 session, reports link type 1 and starts
 * liveness monitoring. Monitoring is either a ServiceCheckThread that polls ConnectionChecker, or
 * a feedback request resent through FeedbackHandler. Both count failures in offlineCount and call
 * release once their limit is passed.
 */
package presenter2;

import com.hpplay.sdk.source.api.ConnectListener;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;

import java.lang.ref.WeakReference;
import java.net.URLEncoder;

public class LelinkServiceConnect extends LelinkService {
    private static final String TAG = "LelinkServiceConnect";
    /**
     * Single sender shared by the connect request and every feedback request; release disconnects
     * it and nulls it.
     */
    private ProtocolSender airplayConnector = new ProtocolSender();
    private BasePlayerControl session;

    /**
     * Stays 0 until the "airplay" extra parses; connect refuses to proceed on values below 1.
     */
    private int airplayPort = 0;

    /**
     * Receiver IP, used both to open the socket and for the online check.
     */
    private String serviceId;

    private com.hpplay.sdk.source.browse.model.BrowserInfo lelinkService;
    private ServiceCheckThread checkThread;
    /**
     * Loop flag for ServiceCheckThread; release clears it to end the loop.
     */
    private boolean running;
    private LelinkService.ConnectCallback connectListener;
    /**
     * startServiceCheck posts the literal 10, which is the same value.
     */
    private static final int MSG_FEEDBACK_CHECK = 10;
    private FeedbackHandler feedbackHandler;
    /**
     * The "channel" extra; startServiceCheck uses it to choose between thread polling and feedback
     * requests.
     */
    private String firmwareVersion;
    private boolean connected = false;

    @Override
    public void setConnectListener(LelinkService.ConnectCallback connectCB) {
        this.connectListener = connectCB;
    }

    @Override
    public LelinkServiceInfo getServiceInfo() {
        return serviceInfo;
    }

    @Override
    public BasePlayerControl getPlayer() {
        return session;
    }

    @Override
    public boolean isConnected() {
        return connected;
    }

    @Override
    public void connect() {
        super.connect();
        // Key 1 is the same value getLinkType returns; if it is absent, connect returns without
        // reporting anything.
        lelinkService = serviceInfo.getBrowserInfos().get(1);
        if (lelinkService == null) {
            return;
        }
        firmwareVersion = lelinkService.getExtras().get("channel");
        serviceId = lelinkService.getIp();
        try {
            // A parse failure leaves airplayPort unchanged (0 on a first connect), and the port
            // check below then rejects it.
            airplayPort = Integer.valueOf(lelinkService.getExtras().get("airplay"));
        } catch (Exception e) {
            Logger.warnCause(TAG, e);
        }
        // Created before the port check and reused across connects while non-null; connectCallback
        // posts through it.
        if (feedbackHandler == null) {
            feedbackHandler = new FeedbackHandler(context, this);
        }
        // Example: a missing "airplay" extra or "0" ends here with onConnectFailed.
        if (airplayPort == 0 || airplayPort < 1) {
            Logger.info(TAG, "connect airplay port is unuse");
            onConnectFailed();
            return;
        }

        airplayConnector.connect(serviceId, airplayPort, new ProtocolSender.ResultListener() {

            @Override
            public void onResult(String result) {
                // stopped drops results that arrive after the service has been stopped.
                if (stopped) {
                    return;
                }
                if (TextUtils.equals(result, "success")) {
                    String serial = "";
                    String deviceName = "";
                    // If either lookup throws, serial or deviceName stays empty and the request is
                    // still sent.
                    try {
                        serial = SessionManager.getInstance().getDeviceId();
                        deviceName = URLEncoder.encode(com.hpplay.common.utils.DeviceUtil.getDeviceName());
                    } catch (Exception e) {
                        Logger.warnCause(TAG, e);
                    }
                    byte[] data = new RequestBuilder2().connectRequest().commonHeaders()
                            .setDeviceId(SessionManager.getInstance().getHid()).setMode("0")
                            .setDeviceName(deviceName).setAlias(SessionManager.getInstance().alias)
                            .setConnectType("1")
                            .setVersion("3.18.55-2020-02-28-15-59")
                            .setSerial(serial).setUid(SessionManager.getInstance().getUid())
                            .setModel("HappyCast3,1")
                            .setSessionId(getTraceId()).build(true);
                    Logger.debug(TAG, "--->" + data);
                    // The receiver's reply goes to connectCallback.
                    airplayConnector.send(connectCallback, data);
                } else {
                    onConnectFailed();
                }
            }
        });
    }

    private DataCallback connectCallback = new DataCallback() {

        @Override
        public void onData(String response) {
            if (stopped) {
                return;
            }
            try {
                // Posting moves session creation and listener calls onto the main looper; if
                // release has already nulled feedbackHandler, the resulting exception is caught
                // and the reply is dropped.
                feedbackHandler.post(new Runnable() {

                    @Override
                    public void run() {
                        // A null listener means release has run.
                        if (listener == null) {
                            return;
                        }
                        // Accepts exactly "success", or any non-empty reply that contains "200".
                        if (!TextUtils.equals(response, "success")
                                && (TextUtils.isEmpty(response) || !response.contains("200"))) {
                            onConnectFailed();
                            return;
                        }

                        connected = true;
                        session = new PlayerControl2();
                        Logger.debug(TAG, "LelinkSessionid:" + getTraceId());
                        session.setText(getTraceId());
                        session.setup(context, lelinkService, serviceInfo);
                        onConnectSuccess(1);
                        Logger.info(TAG, "connect result over  success");
                        // Monitoring starts only after the session is set up and success has been
                        // reported.
                        startServiceCheck();
                    }
                });
            } catch (Exception e) {
                Logger.warnCause(TAG, e);
            }
        }
    };

    private void startServiceCheck() {
        // Example: channel "3.1.2" or "5.0.1" starts the polling thread, while "4.2" or an empty
        // channel sends the first feedback request after 1 s.
        if (!TextUtils.isEmpty(firmwareVersion) && (firmwareVersion.contains("5.0") || firmwareVersion.contains("3."))) {
            // The null check keeps at most one polling thread per instance.
            if (checkThread == null) {
                checkThread = new ServiceCheckThread();
                running = true;
                checkThread.start();
            }
        } else {
            feedbackHandler.sendEmptyMessageDelayed(10, 1000);
        }
    }

    /**
     * If the device also advertises browser info 3 or 4, other paths remain, so only the connect
     * callback gets 212011 and the device stays online. Otherwise the device is marked offline and
     * the listener gets 212010/212011.
     */
    private void onConnectFailed() {
        reportDisconnect();
        com.hpplay.sdk.source.browse.model.BrowserInfo airinfo = serviceInfo.getBrowserInfos().get(3);
        com.hpplay.sdk.source.browse.model.BrowserInfo iminfo = serviceInfo.getBrowserInfos().get(4);
        if (iminfo != null || airinfo != null) {
            if (connectListener != null) {
                connectListener.onConnectFailed(212011);
            }
        } else {
            serviceInfo.setOnline(false);
            if (listener != null) {
                listener.onErrorCode(serviceInfo, 212010, 212011);
            }
        }
        connected = false;
    }

    @Override
    public void disconnect() {
        connected = false;
        release();
    }

    @Override
    public synchronized void release() {
        super.release();
        Logger.debug(TAG, "stopTask service");
        // Clearing running and interrupting the thread wakes it from sleep, so its loop ends on
        // the next test.
        running = false;
        if (checkThread != null) {
            checkThread.interrupt();
        }
        if (feedbackHandler != null) {
            feedbackHandler.removeCallbacksAndMessages(null);
            feedbackHandler = null;
        }
        if (session != null) {
            session.release();
            session = null;
        }
        // The thread and feedback callbacks check serviceInfo for null, so clearing it here stops
        // them from reporting again.
        serviceInfo = null;
        lelinkService = null;
        listener = null;
        if (airplayConnector != null) {
            airplayConnector.disconnect();
            airplayConnector = null;
        }
    }

    @Override
    public int getLinkType() {
        return 1;
    }

    private class ServiceCheckThread extends Thread {
        private ConnectionChecker onlineChecker;

        public ServiceCheckThread() {
            setName("serviceCheckLelink");
            onlineChecker = new ConnectionChecker();
        }

        @Override
        public void run() {
            super.run();
            while (running) {
                if (serviceInfo != null) {
                    try {
                        // Checks by service name, IP and airplay port.
                        boolean linkServiceExist = onlineChecker.isServiceOnline(serviceInfo.getName(),
                                serviceId, airplayPort);
                        if (linkServiceExist) {
                            // While online the poll interval grows, falling back to 10 s once past 25 s.
                            interval = pollSeconds * 1000;
                            // Example: with pollSeconds at 26 this round sleeps 26 s, then
                            // pollSeconds resets to 10 and is incremented to 11.
                            if (pollSeconds > 25) {
                                pollSeconds = 10;
                            }
                            pollSeconds += 1;
                            offlineCount = 0;
                            connected = true;
                            Logger.info(TAG, "state is online");
                        } else {
                            // An online result resets offlineCount, so only offline checks in a
                            // row add up.
                            pollSeconds = 5;
                            interval = pollSeconds * 1000;
                            // Example: 16 offline checks in a row, each followed by a 5 s sleep,
                            // trigger the offline report and release.
                            offlineCount++;
                            if (offlineCount > 15) {
                                if (listener != null) {
                                    Logger.info(TAG, "Lelink state is offline");
                                    serviceInfo.setOnline(false);
                                    listener.onErrorCode(serviceInfo, 212000, 212001);
                                }
                                connected = false;
                                // release clears running, so the loop exits after the sleep below.
                                release();
                            }
                        }
                    } catch (Exception e) {
                        Logger.warnCause(TAG, e);
                    }
                    try {
                        // The interrupt from release lands here; it is logged and the loop then
                        // re-tests running.
                        sleep(interval);
                    } catch (InterruptedException e) {
                        Logger.warnCause(TAG, e);
                    }
                }
            }
            onlineChecker = null;
        }
    }

    /**
     * Holds its owner weakly, so pending messages do not keep the service reachable, and returns
     * when the owner is gone or its sender has been nulled.
     */
    class FeedbackHandler extends Handler {
        private WeakReference<LelinkServiceConnect> ownerRef;

        public FeedbackHandler(Context context, LelinkServiceConnect owner) {
            super(context.getMainLooper());
            this.ownerRef = new WeakReference<LelinkServiceConnect>(owner);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            LelinkServiceConnect owner = ownerRef.get();
            if (owner == null || owner.airplayConnector == null) {
                return;
            }
            // The feedback request identifies the device by its MAC address, prefixed with "0x".
            byte[] data = new RequestBuilder2().feedbackRequest().commonHeaders()
                    .setModel("HappyCast3,1")
                    .setDeviceId("0x" + SessionManager.getInstance().getDeviceMac())
                    .setSessionId(getTraceId()).setMode("0").build(true);
            owner.airplayConnector.send(new DataCallback() {
                @Override
                public void onData(String response) {
                    try {
                        if (stopped) {
                            return;
                        }
                        Logger.debug(TAG, "feedback call back :" + response);
                        // Example: a first failure sets offlineCount to 1 and retries after 5 s; a
                        // second failure in a row makes it 2, marks the device offline and
                        // releases. A success resets the count and schedules the next check after
                        // 10 s.
                        if (response == null || !response.contains("200")) {
                            offlineCount++;
                            connected = false;
                            if (offlineCount > 1 && serviceInfo != null) {
                                serviceInfo.setOnline(false);
                                listener.onErrorCode(serviceInfo, 212000, 212001);
                                if (feedbackHandler != null) {
                                    // Removes any pending check before release, so no further
                                    // request is sent.
                                    feedbackHandler.removeMessages(MSG_FEEDBACK_CHECK);
                                }
                                release();
                            } else if (feedbackHandler != null) {
                                feedbackHandler.sendEmptyMessageDelayed(MSG_FEEDBACK_CHECK, 5000);
                            }
                        } else {
                            offlineCount = 0;
                            if (feedbackHandler != null) {
                                // Removing before sending keeps at most one check pending.
                                feedbackHandler.removeMessages(MSG_FEEDBACK_CHECK);
                                feedbackHandler.sendEmptyMessageDelayed(MSG_FEEDBACK_CHECK, 10000);
                            }
                        }
                    } catch (Exception e) {
                        Logger.warnCause(TAG, e);
                    }
                }
            }, data);
        }
    }

}
