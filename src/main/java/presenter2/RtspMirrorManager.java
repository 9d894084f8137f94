/*
 * Takes batches of RTSP clients, connects them on its own thread and hands the ones that succeed
 * to a MultiMirrorCast. addDevices drops addresses that are already streaming and queues the rest
 * in pendingDevices. run takes a snapshot of the queue and, on the first pass, starts the session
 * server on a free port. It then connects each client in turn, passes the good ones to the cast
 * and waits on lock. The loop only runs again after a notify on the object returned by getLock()
 * or an interrupt. Results reach the caller as warnings and address lists on the PlayerCallback.
 */
package presenter2;

import android.content.Context;
import android.media.projection.MediaProjection;

import com.hpplay.sdk.source.api.PlayerCallbackAdapter;
import com.hpplay.sdk.source.api.PlayerCallback;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.net.UnknownHostException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Random;
import java.util.Vector;
import java.util.concurrent.atomic.AtomicBoolean;

public class RtspMirrorManager extends Thread {

    private final String TAG = "MultiMirrorRtspManager";
    /**
     * Start value only; run may move it up to 9 higher, and connectDevice hands the final value to
     * every device in setupStream.
     */
    public int port = 52123;
    private AtomicBoolean stopped = new AtomicBoolean(false);
    private MultiMirrorCast mirrorCast;
    private List<String> connectedIps;
    private boolean multicast;
    private PlayerCallback callback;
    private boolean withAudio;
    /**
     * A Vector because addDevices runs on the caller's thread while run copies and trims the
     * queue.
     */
    private Vector<RtspClient2> pendingDevices = new Vector<>();
    /**
     * A 14-digit local time string set at construction and given to every device through
     * setStreamTime, so all devices share it.
     */
    public String timestamp;
    private boolean streamReady;
    private Object lock = new Object();
    public boolean running;


    /**
     * multicast stays false here, so successful connections are not reported. withAudio is passed
     * on as the cast's multicast flag.
     */
    public RtspMirrorManager(PlayerCallback callback, boolean withAudio) {
        this.connectedIps = new ArrayList<>();
        multicast = false;
        setName(TAG);
        this.withAudio = withAudio;
        this.callback = callback;
        multicast = false;
        this.mirrorCast = new MultiMirrorCast(this.callback, withAudio);
        initTimestamp();
    }

    /**
     * multicast ends up true, so each batch's connected addresses are reported through onTracks.
     */
    public RtspMirrorManager(PlayerCallback callback, boolean withAudio, MediaProjection projection, Context context) {
        this.connectedIps = new ArrayList<>();
        multicast = false;
        setName(TAG);
        this.withAudio = withAudio;
        multicast = true;
        this.callback = callback;
        this.mirrorCast = new MultiMirrorCast(this.callback, withAudio, projection, context);
        initTimestamp();
    }

    private void initTimestamp() {
        SimpleDateFormat dateFormat = new SimpleDateFormat(
                "yyyyMMddHHmmss");
        String time = dateFormat.format(new Date());
        timestamp = time;
    }


    public Object getLock() {
        return lock;
    }


    /**
     * queues the devices that are not connected yet
     */
    public void addDevices(List<RtspClient2> mList) {
        Logger.info(TAG, " start add rtsp client ");
        // Duplicates are removed from mList in place, and i-- keeps the index on the element that
        // moved into the gap. Addresses are compared only with devices already in the cast, not
        // with those still pending.
        for (int i = 0; i < mList.size(); i++) {
            if (mirrorCast.getDevices().size() > 0) {
                boolean isDuplication = false;
                for (int j = 0; j < mirrorCast.getDevices().size(); j++) {
                    String addressConnected = mirrorCast.getDevices().get(j).getDeviceAddress();
                    if (addressConnected.equals(mList.get(i).getDeviceAddress())) {
                        mList.remove(i);
                        i--;
                        isDuplication = true;
                        Logger.info(TAG, " devs of duplication");
                        notifyDuplicate(addressConnected);
                        break;
                    }
                }
                if (!isDuplication) {
                    pendingDevices.add(mList.get(i));
                }
            } else {
                pendingDevices.add(mList.get(i));
            }
        }
    }


    public MultiMirrorCast getMirrorCast() {
        return mirrorCast;
    }

    public void clearForRestart() {
        Logger.info(TAG, " clearAllForRestart ");
        // Nothing is cleared while devices are still waiting to connect.
        if (pendingDevices.size() == 0) {
            mirrorCast.clearForRestart();
        }
    }


    @Override
    public void run() {
        super.run();
        // The lock is held for the whole loop and released only inside wait, so code synchronizing
        // on getLock() blocks while a batch connects.
        synchronized (lock) {
            while (!stopped.get()) {
                running = true;
                // A local copy, because stopTask may set mirrorCast to null from another thread.
                MultiMirrorCast cast = mirrorCast;
                if (cast == null) {
                    break;
                }
                // Devices queued while this batch connects are not in the snapshot and stay
                // pending for the next pass.
                List<RtspClient2> batch = new ArrayList<>(pendingDevices);
                if (!cast.running) {
                    // 1: initialize the server and make sure the port is available
                    if (isPortInUse(port)) {
                        // Tries the next ports up to 9 higher in turn until a free one is found.
                        int basePort = port;
                        // Example: with 52123 taken and 52124 free, port becomes 52124. If 52123
                        // to 52131 are all taken, the last step sets 52132 and the loop ends
                        // without checking it.
                        for (int offset = 1; offset < 10 && isPortInUse(port); offset++) {
                            port = basePort + offset;
                        }
                        Logger.debug(TAG, "port is use ,new port is :" + port);
                    }
                    cast.startSession(port);
                    // 2: connect the pending devices
                    List<RtspClient2> addDevices = connectDevices(batch);
                    // 3: add the sender to the distributor
                    cast.addDevices(addDevices);
                    // The cast thread is started only on this branch, after the first batch has
                    // been handed over.
                    cast.start();
                } else {
                    Logger.info(TAG + "add", "-----------start exe rtsp---------");
                    // connectDevices returns null for an empty batch; cast.addDevices ignores
                    // null.
                    List<RtspClient2> addDevices = connectDevices(batch);
                    cast.addDevices(addDevices);
                }
                try {
                    // The devices of this batch are removed before waiting, so each device is
                    // tried once per batch.
                    pendingDevices.removeAll(batch);
                    // An interrupt, as sent by stopTask, ends the loop.
                    lock.wait();
                } catch (InterruptedException e) {
                    Logger.warnCause(TAG, e);
                    break;
                }
            }
        }
    }


    private List<RtspClient2> connectDevices(List<RtspClient2> devs) {
        if (devs == null || devs.size() <= 0) {
            return null;
        }
        // Cleared for each batch, so getConnectedIps only reports the most recent batch.
        connectedIps.clear();
        List<RtspClient2> validDevList = new LinkedList<>();
        List<String> errorList = new ArrayList<>();
        for (int i = 0; i < devs.size(); i++) {
            if (connectDevice(devs.get(i))) {
                validDevList.add(devs.get(i));
                connectedIps.add(devs.get(i).getDeviceAddress());
            } else {
                Logger.warn(TAG, "rtsp init error");
                errorList.add(devs.get(i).getDeviceAddress());
            }
            Logger.warn(TAG, " valid list size is :  " + validDevList.size());
        }
        // Failures are reported in both modes, while the success list is reported only in
        // multicast mode.
        if (multicast && connectedIps.size() > 0) {
            notifyConnectSucceeded(connectedIps);
        }
        if (errorList.size() > 0) {
            notifyConnectFailed(errorList);
        }
        return validDevList;
    }


    /**
     * failure of rtsp protocol
     */
    private void notifyConnectFailed(List<String> errorList) {
        Logger.info(TAG, "start callback connect failed devs");
        if (callback != null && callback instanceof PlayerCallbackAdapter) {
            ((PlayerCallbackAdapter) callback).onSubtitles(errorList);
        }
    }


    /**
     * success of rtsp protocol
     */
    private void notifyConnectSucceeded(List<String> connectedIps) {
        Logger.info(TAG, "start callback connect success devs");
        if (callback != null && callback instanceof PlayerCallbackAdapter) {
            ((PlayerCallbackAdapter) callback).onTracks(connectedIps);
        }
    }


    /**
     * duplication of devices
     */
    private void notifyDuplicate(String address) {
        Logger.info(TAG, "start callback duplication of devs");
        if (callback != null && callback instanceof PlayerCallbackAdapter) {
            ((PlayerCallbackAdapter) callback).onWarning(101,
                    201,
                    address);
        }
    }


    /**
     * @return connectedIps
     */
    public List<String> getConnectedIps() {
        return connectedIps;
    }


    /**
     * connects, sets up and starts recording on one device
     */
    private boolean connectDevice(RtspClient2 device) {
        try {
            Logger.debug(TAG, "start runing");
            device.setStreamTime(timestamp);

            // Connect results 0, 10 and 12 each fail with their own warning code; any other value
            // goes on to setup.
            int connectTag = device.connect();
            if (connectTag == 0) {
                notifyError(211010,
                        211011,
                        device.getDeviceAddress());
                return false;
            } else if (connectTag == 10) {
                notifyError(211010,
                        211026,
                        device.getDeviceAddress());
                return false;
            } else if (connectTag == 12) {
                notifyError(211010,
                        211027,
                        device.getDeviceAddress());
                return false;
            }

            Logger.debug(TAG, "start get mirror info");
            // The device is told the session server port; results 12 and 0 fail with distinct
            // warning codes.
            int publicRet = device.setupStream(port);
            Logger.info(TAG, "VedioSetup" + streamReady);
            if (publicRet == 12) {
                notifyError(211000,
                        211015,
                        device.getDeviceAddress());
                return false;
            } else if (publicRet == 0) {
                notifyError(211000,
                        211022,
                        device.getDeviceAddress());
                return false;
            }
            // The extra stream setup runs only when audio was requested; record must still succeed
            // afterwards.
            if (withAudio) {
                streamReady = device.setupMirrorStream();
                Logger.info(TAG, "AudioSetup" + streamReady);
                if (!streamReady) {
                    notifyError(211020,
                            211022,
                            device.getDeviceAddress());
                    return false;
                }
                Logger.info(TAG, "start audio recoder");
            }
            streamReady = device.record();
            Logger.info(TAG, "tRecord" + streamReady);
            if (!streamReady) {
                notifyError(211020,
                        211023,
                        device.getDeviceAddress());
                return false;
            }
        } catch (Exception e) {
            // An exception counts as a failure but sends no warning, so the caller only sees it in
            // the failed address list.
            Logger.warnCause(TAG, e);
            return false;
        }
        return true;
    }

    private void notifyError(int type, int error, String ip) {
        if (callback != null && callback instanceof PlayerCallbackAdapter) {
            ((PlayerCallbackAdapter) callback).onWarning(type, error, ip);
        }
    }


    /**
     * client port is occupied
     */
    public boolean isPortInUse(int port) {
        // Starts as true, so a failed address lookup treats the port as taken.
        boolean portInUse = true;
        try {
            portInUse = isPortOpen("127.0.0.1", port);
        } catch (Exception e) {
            Logger.warnCause(TAG, e);
        }
        return portInUse;
    }

    /**
     * The port counts as in use when a TCP connect to it succeeds; a refused connect returns
     * false. The socket is closed in finally either way.
     */
    public boolean isPortOpen(String host, int port) throws UnknownHostException {
        boolean result = false;
        InetAddress adr = InetAddress.getByName(host);
        Socket s = null;
        try {
            s = new Socket(adr, port);
            result = true;
        } catch (IOException e) {
            Logger.warnCause(TAG, e);
        } finally {
            if (s != null) {
                try {
                    s.close();
                } catch (IOException e) {
                    Logger.warnCause(TAG, e);
                }
            }
        }
        return result;
    }


    /**
     * disconnects all devices when no devices are waiting to connect
     */
    public void stopDistributor() {
        // Nothing happens while devices are still pending.
        if (null != mirrorCast && pendingDevices.size() == 0) {
            Logger.info(TAG + "stop", ">>>>stopMirrorDistributor");
            mirrorCast.disconnectAll();
        }
    }

    public void stopTask() {
        // The flag is set before the interrupt so the woken loop exits, and mirrorCast is nulled
        // so a loop that is still running breaks on its null check.
        stopped.set(true);
        interrupt();
        Logger.info(TAG, "multiMirror rtspclient manager stopTask");
        if (null != this.mirrorCast) {
            this.mirrorCast.release();
            this.mirrorCast = null;
        }
        running = false;
    }

}
