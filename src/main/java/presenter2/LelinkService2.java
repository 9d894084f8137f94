/*
 * Connects to a receiver in stages. connect reads the target's IP and port from the browse info
 * stored under key 1. If no usable "lelinkport" is known, it first connects on the "remote" port,
 * fetches TXT info over HTTP in requestLocalInfo, writes the ports back into that browse info and
 * calls connect again. Once a port is known, it sends a POST carrying a JSON description of this
 * device. responseCallback then marks the service connected, builds the player control, starts the
 * ServiceThread online check and, 300 ms later, opens a PassthroughChannel. release undoes all of
 * this and nulls the shared references that the callbacks and the check thread test.
 */
package presenter2;

import com.hpplay.sdk.source.api.ConnectListener;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;

import java.net.URLEncoder;

import org.json.JSONObject;

/**
 * Lelink connection to a receiver: opens the protocol channel, sends the device info,
 * then sets up the passthrough channel and keeps checking that the receiver is online.
 */
public class LelinkService2 extends LelinkService {

    private static final String logTag = "NewLelinkService";
    private static final String dnsTxtPath = "/www.hpplay.com.cn/tv/app/DnsTxtInfo";
    /**
     * Message code whose pending messages removeRetryMessages clears from the handler queue.
     */
    private static final int MSG_RETRY = 0X6f;
    /**
     * Player control created only after an accepted handshake reply; it is null before that and
     * again after release.
     */
    private BasePlayerControl session;
    private ConnectCallback connectCallback;
    private com.hpplay.sdk.source.browse.model.BrowserInfo browseInfo;
    /**
     * Protocol connection used for the handshake; release disconnects and nulls it, so connect is
     * only usable on an instance that has not been released.
     */
    private ProtocolSender httpClient = new ProtocolSender();

    private ServiceHandler handler;
    private String ipAddress;
    /**
     * Loop flag for ServiceThread, cleared by release and by the thread itself after repeated
     * failed probes.
     */
    private boolean checking;
    /**
     * Set true by an accepted handshake reply and by each successful probe; set false on failure,
     * on disconnect and when the receiver is judged offline.
     */
    private boolean connected;
    /**
     * Zero means no port is known yet; connect fills it from the "lelinkport" extra, or from
     * "remote" when that is missing or below 1.
     */
    private int port = 0;
    /**
     * Sent as the handshake request's sequence header.
     */
    private int retryCount = 0;
    /**
     * This device's MAC with a "0x" prefix, set while the handshake body is built.
     */
    private String hexMac;
    /**
     * Created once by startCheckThread and never reset, so a later call does not start a second
     * thread.
     */
    ServiceThread checkThread;

    @Override
    public void setConnectListener(ConnectCallback callback) {
        this.connectCallback = callback;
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
        // Each call makes a fresh main-looper handler, and requestLocalInfo calls connect again,
        // so the second pass replaces the first pass's handler.
        handler = new ServiceHandler(context);
        // When there is no browse info under key 1, connect does nothing further and no callback
        // fires.
        browseInfo = this.serviceInfo.getBrowserInfos().get(1);
        if (browseInfo != null) {
            this.ipAddress = browseInfo.getIp();
            try {
                // Integer.valueOf throws on a missing or non-numeric extra; the catch keeps the
                // previous port, which is 0 on a first call.
                port = Integer.valueOf(browseInfo.getExtras().get("lelinkport"));
            } catch (Exception e) {
                Logger.warnCause(logTag, e);
            }
            if (port == 0 || port < 1) {
                // No lelink port known yet: connect on the remote port and fetch the TXT info first
                try {
                    port = Integer.valueOf(browseInfo.getExtras().get("remote"));
                } catch (Exception e) {
                    Logger.warnCause(logTag, e);
                }
                // Only the exact state "success" moves on to requestLocalInfo; any other state
                // goes to onConnectFailed.
                this.httpClient.connect(this.ipAddress, port, new ProtocolSender.ResultListener() {
                    @Override
                    public void onResult(String state) {
                        if (TextUtils.equals(state, "success")) {
                            requestLocalInfo();
                        } else {
                            onConnectFailed();
                        }
                    }
                });
            } else {
                this.httpClient.connect(this.ipAddress, port, new ProtocolSender.ResultListener() {
                    @Override
                    public void onResult(String state) {

                        // Drops the result when the service was stopped while the connection was
                        // being opened.
                        if (stopped)
                            return;

                        if (TextUtils.equals(state, "success")) {
                            // raw stays null if building the request throws, and the isEmpty check
                            // below then ends the attempt without sending anything.
                            String raw = null;
                            try {
                                String deviceName = "";
                                try {
                                    // The device name is URL-encoded; if that fails it stays "",
                                    // so the rest of the body is still sent.
                                    deviceName = URLEncoder.encode(com.hpplay.common.utils.DeviceUtil.getDeviceName());
                                } catch (Exception ex) {
                                    Logger.warnCause(logTag, ex);
                                }
                                String deviceId = SessionManager.getInstance().getDeviceId();
                                JSONObject jsonArray = new JSONObject();
                                int[] w = com.hpplay.common.utils.ScreenUtil.getScreenSize(context);
                                jsonArray.put("lelinkVer", "HappyCast5,0/500.0");
                                jsonArray.put("sdkVer", "3.18.55-2020-02-28-15-59");
                                jsonArray.put("name", deviceName);
                                jsonArray.put("cu", SessionManager.getInstance().getUid());
                                jsonArray.put("hid", SessionManager.getInstance().getHid());
                                jsonArray.put("appID", SessionManager.getInstance().alias);
                                jsonArray.put("sWidth", w[0]);
                                jsonArray.put("sHeight", w[1]);
                                // Failures here skip only the remaining uuid, mac and app-version
                                // fields and hexMac; the fields after this block are still added.
                                try {
                                    jsonArray.put("uuid", deviceId);
                                    jsonArray.put("mac", SessionManager.getInstance().getDeviceMac());
                                    jsonArray.put("appVer", com.hpplay.common.utils.AppUtil.getVersionName(context));
                                    hexMac = "0x" + SessionManager.getInstance().getDeviceMac();
                                } catch (Exception e) {
                                    Logger.warnCause(logTag, e);
                                }
                                jsonArray.put("OSVer", Build.VERSION.SDK_INT);
                                jsonArray.put("model", Build.MANUFACTURER + " " + Build.MODEL);
                                jsonArray.put("platform", "100");
                                // build(true) produces the request header text, and the JSON body
                                // is appended to it so that a single buffer carries both.
                                raw = new RequestBuilder()
                                        .begin()
                                        .post()
                                        .path("HappyCast5,0/500.0")
                                        .contentType("application/json")
                                        .sessionId(getTraceId())
                                        .uid(SessionManager.getInstance().getUid())
                                        .sequence("" + retryCount)
                                        .contentLength("" + jsonArray.toString().length())
                                        .build(true);
                                raw += jsonArray.toString();
                            } catch (Exception e) {
                                Logger.warnCause(logTag, e);
                            }
                            if (TextUtils.isEmpty(raw)) {
                                return;
                            }
                            Logger.debug(logTag, "--->" + raw);
                            // Sent as one chunk; the receiver's reply comes back through
                            // responseCallback.
                            httpClient.send(responseCallback, new byte[][]{raw.getBytes()});
                        } else {
                            onConnectFailed();
                        }
                    }
                });
            }
        }
    }

    /**
     * Runs the reply handling on the main looper through handler.post. If release has already
     * nulled handler, the post throws and the catch below logs it. Nothing happens when listener
     * is null.
     */
    private DataCallback responseCallback = new DataCallback() {
        @Override
        public void onData(final String data) {
            if (stopped)
                return;
            try {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null) {
                            // A reply counts as accepted when it is exactly "success" or a
                            // non-empty text containing "200". For example, a status line such as
                            // "200 OK" connects, while "" or "500 Error" fails.
                            if (!TextUtils.equals(data, "success") && (TextUtils.isEmpty(data) || !data.contains("200"))) {
                                onConnectFailed();
                            } else {
                                connected = true;
                                // The session gets the trace id and setup before the check thread
                                // starts, so a probe never runs ahead of the player control being
                                // ready.
                                session = new LelinkPlayerControl();
                                Logger.debug(logTag, "LelinkSessionid:" + getTraceId());
                                session.setText(getTraceId());
                                session.setup(context, browseInfo, serviceInfo);
                                Logger.info("LelinkPassthroughChannel", "connect result over  success");
                                // Guarded inside startCheckThread, so a repeated accepted reply
                                // does not start a second thread.
                                startCheckThread();
                                if (handler != null) {
                                    // The passthrough channel opens 300 ms later. If release runs
                                    // during that delay, removeCallbacksAndMessages drops this
                                    // runnable and the channel is never created.
                                    handler.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            model = new PassthroughChannel();
                                            model.setContext(context);
                                            model.setResultListener(sourceListener);
                                            // Every state change and every error from the channel,
                                            // whatever its codes, goes to scheduleConnectRetry.
                                            model.connectWithCallback(ipAddress, port, getTraceId(),
                                                    new ConnectListener() {
                                                @Override
                                                public void onStateChanged(LelinkServiceInfo lelinkServiceInfo, int state) {
                                                    scheduleConnectRetry();
                                                }

                                                @Override
                                                public void onErrorCode(LelinkServiceInfo lelinkServiceInfo, int what, int extra) {
                                                    scheduleConnectRetry();
                                                }
                                            });
                                            // The channel is attached to the session only after
                                            // connectWithCallback has returned.
                                            session.setCallback(model);
                                        }
                                    }, 300);
                                }
                            }
                        }
                    }
                });
            } catch (Exception e) {
                Logger.warnCause(logTag, e);
            }
        }
    };

    /**
     * Bound to the main looper so that posted runnables run on the UI thread; handleMessage adds
     * nothing, so this class is used only for posting runnables.
     */
    class ServiceHandler extends Handler {
        public ServiceHandler(Context context) {
            super(context.getMainLooper());
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    }

    /**
     * Removes only MSG_RETRY messages; posted runnables stay queued.
     */
    synchronized void removeRetryMessages() {
        try {
            if (handler != null) {
                handler.removeMessages(MSG_RETRY);
            }
        } catch (Exception e) {
            Logger.warnCause(logTag, e);
        }
    }

    /**
     * Synchronized with release, so the null check and the thread start can't interleave with
     * teardown on this instance.
     */
    synchronized void startCheckThread() {
        try {
            if (checkThread == null) {
                checkThread = new ServiceThread();
                checking = true;
                checkThread.start();
            }
        } catch (Exception e) {
            Logger.warnCause(logTag, e);
        }
    }

    /**
     * Fetches the receiver's TXT info over HTTP, stores the advertised ports
     * in the browse info and connects again.
     */
    private void requestLocalInfo() {
        // Built from the browse IP and the current port, which on this path is the "remote" port.
        String url = "http://" + browseInfo.getIp() + ":" + port + dnsTxtPath;
        com.hpplay.common.asyncmanager.HttpParameter parameter = new com.hpplay.common.asyncmanager.HttpParameter(url, null);
        com.hpplay.common.asyncmanager.TaskManager.getInstance().runHttp(parameter,
                new com.hpplay.common.asyncmanager.HttpCallback() {
            @Override
            public void onResult(com.hpplay.common.asyncmanager.HttpParameter parameter) {
                // Only status 0 is treated as a successful fetch; anything else fails the
                // connection.
                if (parameter.result.status == 0) {
                    String result = parameter.result.body;
                    if (!TextUtils.isEmpty(result)) {
                        Logger.debug(logTag, "get local info success  " + result);
                        try {
                            // Expects a "leLinkTxt" object with string fields lelinkport, airplay
                            // and raop; getString throws if any of them is missing, and the catch
                            // reports the failure.
                            JSONObject jsonObject = new JSONObject(result).getJSONObject("leLinkTxt");
                            String port = jsonObject.getString("lelinkport");
                            String airplay = jsonObject.getString("airplay");
                            String raop = jsonObject.getString("raop");
                            // Writes into the same browse info (key 1) that connect reads, so the
                            // repeated connect finds "lelinkport". The local port shadows the
                            // field, so the field is only updated when connect parses it again.
                            if (serviceInfo.getBrowserInfos() != null && serviceInfo.getBrowserInfos().get(1) != null) {
                                serviceInfo.getBrowserInfos().get(1).getExtras().put("airplay", airplay);
                                serviceInfo.getBrowserInfos().get(1).getExtras().put("lelinkport", port);
                                serviceInfo.getBrowserInfos().get(1).getExtras().put("raop", raop);
                            }
                            // The second pass goes through super.connect and a new handler and,
                            // with a port at or above 1, takes the handshake branch.
                            connect();
                        } catch (Exception e) {
                            Logger.warnCause(logTag, e);
                            onConnectFailed();
                        }
                    } else {
                        onConnectFailed();
                    }
                } else {
                    Logger.debug(logTag, "get local info failed");
                    onConnectFailed();
                }
            }
        });
    }

    /**
     * Posts onConnectSuccess(5) to the main looper; once release has nulled the handler, it does
     * nothing.
     */
    private void scheduleConnectRetry()
    {
        if (handler != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    onConnectSuccess(5);
                }
            });
        }
    }

    /**
     * reportDisconnect runs first. If browse infos exist under key 3 or 4, only connectCallback
     * hears of the failure and the service stays online; otherwise the service is marked offline
     * and listener gets the error codes. connected is cleared last in both cases.
     */
    private void onConnectFailed() {
        reportDisconnect();
        com.hpplay.sdk.source.browse.model.BrowserInfo fallbackBrowser = this.serviceInfo.getBrowserInfos().get(3);
        if (this.serviceInfo.getBrowserInfos().get(4) != null || fallbackBrowser != null) {
            if (connectCallback != null) {
                connectCallback.onConnectFailed(212011);
            }
        } else {
            this.serviceInfo.setOnline(false);
            if (listener != null) {
                listener.onErrorCode(this.serviceInfo, 212010, 212011);
            }
        }
        connected = false;
    }

    @Override
    public void disconnect() {
        // connected is cleared before release so that isConnected reads false while teardown is
        // still running.
        this.connected = false;
        release();
    }

    @Override
    public synchronized void release() {
        // The session's callback is detached before the session is released. checking is cleared
        // before the interrupt, so the check loop ends once its sleep is broken. Clearing the
        // handler drops pending posts, including the delayed passthrough setup.
        super.release();
        if (session != null) {
            session.setCallback((PassthroughChannel) null);
            session.release();
            session = null;
        }
        checking = false;
        if (checkThread != null) {
            checkThread.interrupt();
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        if (httpClient != null) {
            httpClient.disconnect();
            httpClient = null;
        }
        if (model != null) {
            model.release();
        }
        // Nulling serviceInfo also stops ServiceThread at its next iteration through the break
        // branch.
        serviceInfo = null;
        browseInfo = null;
        listener = null;
    }

    /**
     * Probes the receiver every 3 s and counts consecutive failures. Because offlineCount is
     * tested before it is incremented, starting from 0 the fourth failure in a row triggers the
     * offline path: the counts go 0, 1, 2 and then 3 > 2. A successful probe resets the count.
     */
    private class ServiceThread extends Thread {

        private ConnectionChecker checker;

        public ServiceThread() {
            setName("serviceCheckLelink");
            checker = new ConnectionChecker();
        }

        @Override
        public void run() {
            super.run();
            while (checking) {
                if (serviceInfo != null) {
                    try {
                        boolean isOnLine = checker.isOnline(serviceInfo.getName(), ipAddress, port);
                        if (isOnLine) {
                            offlineCount = 0;
                            connected = true;
                            Logger.info(logTag, "state is online");
                        } else {
                            if (offlineCount > 2) {
                                checking = false;
                                if (listener != null) {
                                    Logger.info(logTag, "Lelink state is offline");
                                    serviceInfo.setOnline(false);
                                    // The error is reported on the main looper and release follows
                                    // there. Without a listener, release runs directly on this
                                    // thread.
                                    handler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            try {
                                                listener.onErrorCode(serviceInfo, 212000, 212001);
                                            } catch (Exception e) {
                                                Logger.warnCause(logTag, e);
                                            }
                                            release();
                                        }
                                    });
                                } else {
                                    release();
                                }
                                connected = false;
                            }
                            offlineCount++;
                        }
                    } catch (Exception e) {
                        Logger.warnCause(logTag, e);
                    }
                    try {
                        // An interrupt from release wakes the sleep early; the exception is logged
                        // and the loop then sees checking false.
                        Thread.sleep(3000);
                    } catch (InterruptedException e) {
                        Logger.warnCause(logTag, e);
                    }
                } else {
                    // Reached after release has nulled serviceInfo, which ends the thread.
                    break;
                }
            }
            // The checker is dropped when the loop ends; a finished thread is not restarted
            // because checkThread stays set.
            checker = null;
        }
    }

    @Override
    public int getLinkType() {
        return 1;
    }
}
