/*
 * Sends one encoded screen stream to a set of RTSP client devices and, as a thread, checks every
 * few seconds that each device is still alive. The size, bitrate and frame rate fields only reach
 * the encoder when initDistributor builds a distributor, so the setters must run before that.
 * addDevices stops the encoder, registers each client's sender and, in multicast mode, a UDP
 * target on the audio distributor, then restarts the encoder. removeDevice and the liveness loop
 * in run undo that for one address. The devices list is shared by the synchronized methods and the
 * run loop, which locks this object for each device check.
 */
package presenter2;

import android.annotation.TargetApi;
import android.content.Context;
import android.media.projection.MediaProjection;
import android.text.TextUtils;

import com.hpplay.sdk.source.api.PlayerCallbackAdapter;
import com.hpplay.sdk.source.api.PlayerCallback;

import java.net.DatagramPacket;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class MultiMirrorCast extends Thread implements Pausable {

    private static final String TAG = "MultiMirrorCast";
    /**
     * Set true when run starts and false when it ends or release runs; RtspMirrorManager reads it
     * to decide whether the session still has to be started.
     */
    public boolean running;
    private int width = 1920;
    private int height = 1080;

    /**
     * 7340032 equals 7 * 1024 * 1024, the same value setBitrate assigns for type 4.
     */
    private int bitrate = 7340032;
    private int frameRate = 17;

    /**
     * Set only by release; the run loop ends after its current pass once this is true.
     */
    private AtomicBoolean stopped = new AtomicBoolean(false);
    private List<RtspClient2> devices = new LinkedList<>();
    private PlayerCallback callback;//播放回调
    protected MirrorEventReceiver session;

    private VideoDistributor distributor;
    private MirrorAudioDistributor multicastSender;
    /**
     * When true, an audio distributor is created and each added device also gets a UDP target on
     * it.
     */
    private boolean multicast;

    private MediaProjection projection;
    private Context context;


    /**
     * Builds the distributor at once with the defaults, 1920x1080, 7340032 bit/s and 17 fps.
     * context stays null here, so adjustResolution must not be called on an instance built this
     * way.
     */
    MultiMirrorCast(PlayerCallback callback, boolean multicast) {
        setName(TAG);
        this.running = false;
        this.multicast = multicast;
        this.callback = callback;
        initDistributor();

    }


    /**
     * Leaves distributor null; addDevices builds it on first use, so adjustResolution, setBitrate
     * and setFrameRate called before then take effect. The projection makes initDistributor choose
     * screen recording.
     */
    MultiMirrorCast(PlayerCallback callback, boolean multicast, MediaProjection projection, Context context) {
        this.context = context;
        setName(TAG);
        this.running = false;
        this.projection = projection;
        this.multicast = multicast;
        this.callback = callback;
    }

    /**
     * resolution ratio configuration
     *
     * @param businessType type
     */
    public void adjustResolution(int businessType) {
        // Screen size is read first and replaced only when either side is 0. Type 1 keeps it or
        // falls back to 1920x1080. Type 2 divides by 1.5, so 1920x1080 becomes 1280x720, with a
        // 1280x720 fallback. Type 3 keeps it or falls back to 1280x720. Any other type keeps the
        // read size, even a zero.
        width = com.hpplay.common.utils.ScreenUtil.getScreenWidth(context);
        height = com.hpplay.common.utils.ScreenUtil.getScreenHeight(context);
        if (1 == businessType) {
            if (!(width == 0 || height == 0)) {
            } else {
                width = 1920;
                height = 1080;
            }
        } else if (2 == businessType) {
            if (!(width == 0 || height == 0)) {
                width = (int) (width / 1.5f);
                height = (int) (height / 1.5f);
            } else {
                width = 1280;
                height = 720;
            }
        } else if (3 == businessType) {
            if (!(width == 0 || height == 0)) {
            } else {
                width = 1280;
                height = 720;
            }
        }

    }

    /**
     * bitRate configuration
     *
     * @param businessType type
     */
    public void setBitrate(int businessType) {
        // Type 4 gives 7340032, 5 gives 4194304, 6 gives 1048576 bit/s; any other value leaves the
        // bitrate unchanged.
        if (4 == businessType) {
            bitrate = 7 * 1024 * 1024;
        } else if (5 == businessType) {
            bitrate = 4 * 1024 * 1024;
        } else if (6 == businessType) {
            bitrate = 1 * 1024 * 1024;
        }
    }

    /**
     * frameRate configuration
     *
     * @param rate rate
     */
    public void setFrameRate(int rate) {
        this.frameRate = rate;
    }

    /**
     * video stream distributor
     */
    void initDistributor() {
        if (projection != null) {
            distributor = new ScreenRecordDistributor(width, height, bitrate, frameRate, projection, context);
        } else {
            distributor = new VideoDistributor(width, height, bitrate, frameRate);
        }
        // The audio distributor is created only when the new distributor reports its encoder
        // enabled, and it is registered as the distributor's disconnect listener.
        if (distributor.isEncoderEnabled()) {
            distributor.setEncoderEnabled(true);
            if (multicast) {
                multicastSender = new MirrorAudioDistributor();
                multicastSender.start();
                distributor.setDisconnectListener(multicastSender);
            }
        }
        // The distributor is started whether or not the encoder check passed.
        distributor.start();
    }

    /**
     * 服务端启动
     *
     * @param port 端口号
     */
    public void startSession(int port) {
        // The server listens on this device's active IP at the port RtspMirrorManager picked after
        // its free-port search.
        session = new MirrorEventReceiver(callback, com.hpplay.common.utils.DeviceUtil.getActiveIpAddress(AppContext.getContext()), port, false);
        session.start();
    }


    /**
     * 获取服务端启动影响属性
     *
     * @return boolean
     */
    public boolean isDistributing() {
        return distributor != null && distributor.isEncoderEnabled();
    }


    /**
     * 添加设备
     *
     * @param dev 设备
     */
    public synchronized void addDevices(List<RtspClient2> dev) {
        // A null or empty list does nothing. A missing or disabled distributor, for example after
        // releaseDistributor, is rebuilt before senders are added.
        if (dev != null && dev.size() > 0) {
            if (distributor == null || !distributor.isEncoderEnabled()) {
                Logger.info(TAG, "start create a new Distributor");
                releaseDistributor();
                initDistributor();
            }
            // 停止编码器
            Logger.info(TAG, "stopTask---> restartEncoder ");
            // The encoder is released before the new senders are added and restarted after, so
            // they all join at the same encoder start.
            distributor.releaseEncoder();
            for (int i = 0; i < dev.size(); i++) {
                devices.add(dev.get(i));
                distributor.addDevices(dev.get(i).getMirrorDataSender());
                if (multicast) {
                    try {
                        // The zero-length packet only carries the device's address and mirror port
                        // for the audio distributor. A failed lookup skips the UDP target, but the
                        // video sender added above stays.
                        DatagramPacket pack = new DatagramPacket(new byte[]{0}, 0);
                        pack.setAddress(InetAddress.getByName(dev.get(i).getDeviceAddress()));
                        pack.setPort(dev.get(i).getMirrorPort());
                        multicastSender.addTargets(pack);
                    } catch (Exception e) {
                        Logger.warnCause(TAG, e);
                    }
                }
            }
            //对新增的设备重新启动编码器
            Logger.info(TAG, "mcast---> restartEncoder ");
            distributor.restartEncoder();
        }
    }


    public VideoDistributor getDistributor() {
        return distributor;
    }

    public MirrorAudioDistributor getMulticastSender() {
        return multicastSender;

    }


    /**
     * 移除设备
     *
     * @param ip ip
     */
    public synchronized void removeDevice(String ip) {
        Logger.info(TAG, "deleteDevice");
        // A null distributor or an empty address is ignored, and no callback fires.
        if (distributor == null || TextUtils.isEmpty(ip)) {
            return;
        }
        if (multicast && multicastSender != null) {
            multicastSender.removeAddress(ip);
        }
        // The distributor is told to drop the address even when no device in the list matches it.
        distributor.addPendingRemoval(ip);
        boolean needUpdate = false;
        for (int i = 0; i < devices.size(); i++) {
            // Only the first device with this address is removed and torn down.
            if (devices.get(i).getDeviceAddress().equals(ip)) {
                RtspClient2 rtspClient2 = devices.remove(i);
                rtspClient2.teardown();
                needUpdate = true;
                break;
            }
        }
        // The second warning code tells the caller whether a matching device was found and torn
        // down.
        if (callback instanceof PlayerCallbackAdapter) {
            if (needUpdate) {
                ((PlayerCallbackAdapter) callback).onWarning(211005, 211034, ip);
            } else {
                ((PlayerCallbackAdapter) callback).onWarning(211005, 211035, ip);
            }
        }
    }

    /**
     * @return devices
     */
    public List<RtspClient2> getDevices() {
        return devices;
    }

    /**
     * Unlike release, this leaves the distributor object and the stopped flag in place, so the run
     * loop keeps going. Devices are torn down 50 ms apart.
     */
    public void clearForRestart() {
        Logger.info(TAG, "---- clearAllForRestart  ---");
        if (distributor != null) {
            distributor.stopTask();
        }
        if (multicastSender != null) {
            multicastSender.shutdown();
        }
        try {
            for (RtspClient2 rtspClient : devices) {
                try {
                    Thread.sleep(50);
                } catch (InterruptedException e) {
                    Logger.warnCause(TAG, e);
                }
                rtspClient.teardown();
            }
        } catch (Exception e) {
            Logger.warnCause(TAG, e);
        }
        devices.clear();
    }

    @Override
    public void run() {
        // Each pass checks every device 100 ms apart, then sleeps 5 s. Any exception, including an
        // interrupt, is logged and the loop carries on until stopped is set.
        running = true;
        Logger.info(TAG, "start audio recorder");
        while (!stopped.get()) {
            try {
                // 检测设备是否断开，不干扰正常数据的发送
                for (int i = 0; i < devices.size(); i++) {
                    // The lock is taken per device so addDevices and removeDevice can run between
                    // checks; the size is checked again because the list may have shrunk
                    // meanwhile.
                    synchronized (this) {
                        if (i >= devices.size()) {
                            break;
                        }
                        boolean isClose;
                        try {
                            isClose = devices.get(i).keepAlive();
                        } catch (Exception e) {
                            // A keepAlive exception ends this pass; the devices after it are
                            // checked on the next pass.
                            break;
                        }
                        if (!isClose) {
                            Logger.debug(TAG, " sever disconnect dev ip --> " + devices.get(i).getDeviceAddress());
                            // The dropped device is torn down and taken off the stream targets, and
                            // no callback fires. The index steps back so the next device is checked.
                            RtspClient2 dead = devices.remove(i);
                            String ip = dead.getDeviceAddress();
                            if (multicast && multicastSender != null) {
                                multicastSender.removeAddress(ip);
                            }
                            if (distributor != null) {
                                distributor.addPendingRemoval(ip);
                            }
                            dead.teardown();
                            i--;
                        }
                    }
                    Thread.sleep(100);
                }
                Thread.sleep(5000);
            } catch (Exception e) {
                Logger.warnCause(TAG, e);
            }
        }
        running = false;
    }

    public List<String> getDeviceIps() {
        // Returns a new list each call, empty when no device is connected.
        List<String> mList = new ArrayList<>();
        if (devices.size() > 0) {
            for (int i = 0; i < devices.size(); i++) {
                mList.add(devices.get(i).getDeviceAddress());
            }
        }
        return mList;
    }

    @TargetApi(16)
    public synchronized void release() {
        Logger.info(TAG, "release");
        running = false;
        if (session != null) {
            session.closeServer();
        }
        if (callback != null) {
            callback.onError();
            callback = null;
        }
        stopped.set(true);
        releaseDistributor();
        if (devices != null) {
            for (RtspClient2 rp : devices) {
                boolean ret = rp.teardown();
                Logger.debug(TAG, "feedback--->dev ip --> " + rp.getDeviceAddress() + "   " + ret);
                try {
                    Thread.sleep(50);
                } catch (InterruptedException e) {
                    Logger.warnCause(TAG, e);
                }
            }
            devices.clear();
        }
    }

    /**
     * Keeps the session and the run loop alive. Each torn-down device is reported by a warning,
     * and the finally clears the list even if a teardown throws.
     */
    public synchronized void disconnectAll() {
        releaseDistributor();
        if (devices != null) {
            try {
                for (RtspClient2 rp : devices) {
                    boolean ret = rp.teardown();
                    if (callback != null && callback instanceof PlayerCallbackAdapter) {
                        ((PlayerCallbackAdapter) callback).onWarning(211005,
                                211033,
                                rp.getDeviceAddress());
                    }
                    Logger.debug(TAG, "feedback--->dev ip --> " + rp.getDeviceAddress() + "   " + ret);
                    try {
                        Thread.sleep(50);
                    } catch (InterruptedException e) {
                        Logger.warnCause(TAG, e);
                    }
                }
            } catch (Exception e) {
                Logger.warnCause(TAG, e);
            } finally {
                devices.clear();
            }
        }
    }

    /**
     * Both fields are nulled, so isDistributing returns false and the next addDevices builds a new
     * distributor.
     */
    public void releaseDistributor() {
        Logger.info(TAG, "----------------- > releaseDistributor");
        if (multicastSender != null) {
            multicastSender.shutdown();
            multicastSender = null;
        }
        if (distributor != null) {
            distributor.stopTask();
            distributor = null;
        }
    }

    @Override
    public void pause() {
        // Pausing also releases the encoder; resumeStream restarts it after resuming both
        // distributors.
        if (multicastSender != null) {
            multicastSender.pause();
        }
        if (distributor != null) {
            distributor.pause();
            distributor.releaseEncoder();
        }
    }

    @Override
    public void resumeStream() {
        if (multicastSender != null) {
            multicastSender.resumeStream();
        }
        if (distributor != null) {
            distributor.resumeStream();
            distributor.restartEncoder();
        }
    }
}
