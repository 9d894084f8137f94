/*
 * Drives playback on a UPnP/DLNA renderer by posting numbered messages to a DlnaControlHandler
 * that runs on its own HandlerThread, and turns the results into PlayerCallback notifications.
 * setup must run first: it starts the thread, parses the device description named in the browse
 * info's extras, and registers a weakly referencing wrapper as the handler's callback. pause,
 * start, stop, setVolume, setSpeed, next, previous and skip return early while workThread is null.
 * Results come back through two paths: handler event codes routed by DlnaEventListenerWrapper,
 * and, only for devices whose manufacturer is exactly LEBO, UPnP notifications to eventCallback.
 * Both paths and the public methods share the playing, duration, currentPosition and volume
 * fields.
 */
package presenter2;

import com.hpplay.sdk.source.api.PlayerCallback;

import android.content.Context;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;

import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;

import java.lang.ref.WeakReference;
import java.net.URL;
import java.util.HashMap;

/**
 * Dlna 设备控制 通过 handler 给 DlnaControlHandler 发送消息，接收 消息
 */

public class DlnaPlayerControl extends BasePlayerControl {

    private static final String TAG = "DlnaPlayerControl";
    private static final int MS_PER_SECOND = 1000;

    public static final String STATE_LOADING = "loading";
    /**
     * Transport state strings: eventCallback matches them with contains, and event 11 matches them
     * with equals.
     */
    public static final String STATE_PLAYING = "PLAYING";
    public static final String STATE_STOPPED = "STOPPED";
    public static final String STATE_REL_TIME = "REL_TIME";
    public static final String STATE_PAUSED_PLAYBACK = "PAUSED_PLAYBACK";

    public static final String LEBO_TYPE = "LEBO";

    private DlnaControlHandler handler;
    private HandlerThread workThread;


    /**
     * Set in setup when the device's manufacturer contains "huawei" in any letter case; it enables
     * the start-position step in onPlaying.
     */
    private boolean huaweiDevice;
    private boolean playing;
    /**
     * True when checkDevice succeeded for a LEBO device. After a successful event 1, it chooses
     * direct position polling over the state-check loop.
     */
    private boolean subscribed;
    /**
     * Held in seconds, because event 6 divides the reported milliseconds by 1000; onStopped
     * compares these two values to tell the end of the media from an error.
     */
    private long duration;
    private long currentPosition;
    private int retryCount;
    /**
     * True for 3 seconds after pause() queues message 2; during that window a STOPPED state from
     * event 11 counts as playing.
     */
    private boolean starting;
    /**
     * Counts onPlaying calls since the last pause or skip; the Huawei start-position step fires
     * only when this count is 2.
     */
    private int startCount = 0;

    //音量
    public int maxVolume = 0;
    /**
     * Filled by events 8 and 10. next and previous step currentVolume by 10 within 0..maxVolume,
     * so both do nothing while maxVolume is still 0.
     */
    public int currentVolume = 0;
    private static final String FLAG_ON = "1";
    private static final String FLAG_OFF = "0";

    /**
     * Registered only for LEBO devices. The value is matched by substring, in the order PLAYING,
     * PAUSED_PLAYBACK, STOPPED. PLAYING starts position polling and reports onPause;
     * PAUSED_PLAYBACK reports onComplete.
     */
    private com.hpplay.cybergarage.upnp.event.EventListener eventCallback = new com.hpplay.cybergarage.upnp.event.EventListener() {
        @Override
        public void eventNotifyReceived(String uuid, long seq, String varName, String value) {
            Logger.info(TAG, " eventNotifyReceived  uuid:" + uuid + " seq:" + seq + " varName:" + varName + " value:" + value);
            if (!TextUtils.isEmpty(value)) {
                if (value.contains(STATE_PLAYING)) {//这里播放状态的处理
                    playing = true;
                    onPlaying();
                    if (listener != null) {
                        listener.onPause();
                    }
                } else if (value.contains(STATE_PAUSED_PLAYBACK)) {//暂停
                    playing = false;
                    if (listener != null) {
                        listener.onComplete();
                    }
                } else if (value.contains(STATE_STOPPED)) {//停止
                    onStopped();
                }
            }
        }
    };
    private DlnaEventListenerWrapper eventListener;

    @Override
    public void setup(Context context, com.hpplay.sdk.source.browse.model.BrowserInfo info, LelinkServiceInfo serviceInfo) {
        super.setup(context, info, serviceInfo);
        // setup takes effect once per thread. A repeat call keeps the existing thread and device,
        // while a call after destroy builds everything again.
        if (workThread == null) {
            Logger.info(TAG, "start create dlna player");
            workThread = new HandlerThread("CybergarageThread");
            workThread.start();
            handler = new DlnaControlHandler(context, workThread.getLooper());
            // The wrapper holds only a weak reference, so the handler's callback does not keep
            // this controller reachable; destroy also clears it.
            eventListener = new DlnaEventListenerWrapper(this);
            handler.setCallback(eventListener);
            try {
                // A missing dlna_location, a failed parse, or a description without a device node
                // all end in the catch below. The thread then keeps running, with no device set
                // and no message 1 queued.
                String descUrl = info.getExtras().get("dlna_location");
                com.hpplay.cybergarage.upnp.Device device = buildDevice(
                        com.hpplay.cybergarage.upnp.UPnP.getXMLParser().parse(new URL(descUrl)));
                if (!TextUtils.isEmpty(device.getManufacturer())) {
                    huaweiDevice = device.getManufacturer().toLowerCase().contains("huawei");
                }
                Logger.info(TAG, device.getFriendlyName() + " " + device.getManufacturer()
                        + "  " + device.getModelName() + "is huawei " + huaweiDevice);

                String packet = info.getExtras().get("ssdp_packet_data");
                if (!TextUtils.isEmpty(packet)) {
                    // Attaches the raw SSDP packet from the extras, when one is present, as bytes.
                    device.setSSDPPacket(new com.hpplay.cybergarage.upnp.ssdp.SSDPPacket(packet.getBytes(), packet.getBytes().length));
                }
                setDevice(device);
                // Only an exact "LEBO" manufacturer subscribes to UPnP events. Other devices learn
                // of state changes through the event-11 state-check loop.
                if (!TextUtils.isEmpty(device.getManufacturer()) && TextUtils.equals(device.getManufacturer(), LEBO_TYPE)) {
                    handler.addEventListener(eventCallback);
                    subscribed = handler.checkDevice(device);
                    Logger.info(TAG, "isSubscribe  ");
                }
                schedulePoll();

            } catch (Exception e) {
                Logger.warnCause(TAG, e);
            }

        }

    }


    private void schedulePoll() {
        handler.sendEmptyMessage(1);
    }

    @Override
    public void setListener(PlayerCallback l) {
        listener = l;
    }

    /**
     * Returns null when parsing gave no root or the root has no device child; otherwise it builds
     * a Device from the root and its device node.
     */
    private com.hpplay.cybergarage.upnp.Device buildDevice(com.hpplay.cybergarage.xml.Node content) {
        if (content == null) {
            return null;
        }
        com.hpplay.cybergarage.xml.Node deviceNode = content.getNode("device");
        if (deviceNode == null) {
            return null;
        }
        return new com.hpplay.cybergarage.upnp.Device(content, deviceNode);
    }

    /**
     * Resets the session and queues message 2, carrying playerInfo, to run after 500 ms. skip()
     * first queues message 6, and removeCallbacksAndMessages then drops it if the worker has not
     * run it yet, together with an earlier call's pending 3-second runnable. The runnable posted
     * here clears starting after 3 seconds.
     */
    @Override
    public synchronized void pause() {
        if (workThread == null) {
            Logger.info(TAG, "HandlerThread is null");
            return;
        }
        startCount = 0;
        skip();
        currentPosition = 0;
        duration = 0;
        playing = false;
        cancelPositionPoll();
        Message msg = Message.obtain();
        msg.what = 2;
        msg.obj = playerInfo;
        handler.removeCallbacksAndMessages(null);
        handler.sendMessageDelayed(msg, 500);
        starting = true;
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                starting = false;
                Logger.info(TAG, "-- > isHuaweiDev " + huaweiDevice + " mDuration " + duration);
            }
        }, 3000L);
    }

    @Override
    public void start() {
        if (workThread == null) {
            Logger.info(TAG, "HandlerThread is null");
            return;
        }
        Message message = Message.obtain();
        message.what = 3;
        handler.sendMessage(message);
    }


    @Override
    public void stop() {
        if (workThread == null) {
            Logger.info(TAG, "HandlerThread is null");
            return;
        }
        Message msg = Message.obtain();
        msg.what = 5;
        handler.sendMessage(msg);
    }

    @Override
    public void control(int function, Object... params) {
    }

    @Override
    public void setVolume(int progress) {
        if (workThread == null) {
            Logger.info(TAG, "HandlerThread is null");
            return;
        }
        Message msg = Message.obtain();
        msg.what = 7;
        // The handler receives progress multiplied by 1000; for example, 30 becomes 30000.
        msg.arg1 = progress * MS_PER_SECOND;
        handler.sendMessage(msg);
    }

    @Override
    public void setSpeed(int speed) {
        if (workThread == null) {
            Logger.info(TAG, "setVoice HandlerThread is null");
            return;
        }
        Logger.info(TAG, "max vlume " + maxVolume + " " + currentVolume);
        Message msg = Message.obtain();
        msg.what = 10;
        // The speed is boxed into obj as an Integer and sent as message 10.
        msg.obj = speed;
        handler.sendMessage(msg);
    }

    @Override
    public void next() {
        if (workThread == null) {
            Logger.info(TAG, "setVoice HandlerThread is null");
            return;
        }
        Message msg;
        // Raises the volume by 10, capped at maxVolume, and sends it as message 10. For example,
        // max 100 and current 95 sends 100. At or above the maximum, nothing is sent.
        if (currentVolume >= maxVolume) {
            currentVolume = maxVolume;

        } else {
            currentVolume += 10;
            if (currentVolume > maxVolume) {
                currentVolume = maxVolume;
            }
            Logger.info(TAG, "add vlume " + maxVolume + " " + currentVolume);
            msg = Message.obtain();
            msg.what = 10;
            msg.obj = currentVolume;
            handler.sendMessage(msg);
        }

    }

    @Override
    public void previous() {
        if (workThread == null) {
            Logger.info(TAG, "setVoice HandlerThread is null");
            return;
        }
        Message msg;
        // Lowers the volume by 10, floored at 0; for example, 5 sends 0. Nothing is sent once the
        // volume is already 0.
        if (currentVolume <= 0) {
            currentVolume = 0;
        } else {
            currentVolume -= 10;
            if (currentVolume < 0) {
                currentVolume = 0;
            }
            Logger.info(TAG, "sub vlume " + maxVolume + " " + currentVolume);
            msg = Message.obtain();
            msg.what = 10;
            msg.obj = currentVolume;
            handler.sendMessage(msg);
        }
    }


    @Override
    public void skip() {
        // playing and startCount are reset even when the thread no longer exists.
        playing = false;
        startCount = 0;
        if (workThread == null) {
            Logger.info(TAG, "HandlerThread is null");
            return;
        }
        // Removes any pending message 8 and 11 so that neither one-second loop keeps running, then
        // queues message 6.
        cancelPositionPoll();
        cancelStateCheck();
        Message msg = Message.obtain();
        msg.what = 6;
        handler.sendMessage(msg);
    }

    @Override
    public synchronized void release() {
        super.release();
        // On devices that FeatureUtil reports as Oppo, release only queues message 6 and keeps the
        // thread; on other devices it tears everything down through destroy.
        if (FeatureUtil.isOppo()) {
            skip();
        } else {
            playing = false;
            cancelPositionPoll();
            cancelStateCheck();
            destroy();
        }
    }


    /**
     * Clears pending messages, releases the handler, unregisters eventCallback and quits the
     * thread. Nulling workThread turns the control methods into no-ops until setup runs again, and
     * clearing the wrapper's reference makes later onEvent calls return early. A second call finds
     * everything null and does nothing more.
     */
    public void destroy() {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler.release();
            handler.removeEventListener(eventCallback);
        }
        if (workThread != null) {
            workThread.quit();
        }
        workThread = null;
        handler = null;
        if (eventListener != null) {
            eventListener.reference = null;
            eventListener = null;
        }
    }


    public void setDevice(com.hpplay.cybergarage.upnp.Device device) {
        Logger.info(TAG, "start createset device");
        if (handler != null) {
            handler.setDevice(device);
        }
    }


    /**
     * Removes any pending message 8 before posting one 1000 ms ahead, so at most one is queued;
     * media type 103 is left out. Events 5, 6 and 11 call back into this method, which keeps the
     * message re-posted for as long as those events arrive.
     */
    private void onPlaying() {
        Logger.info(TAG, "start " + playing);
        if (handler != null && handler.getMediaType() != 103) {
            handler.removeMessages(8);
            handler.sendEmptyMessageDelayed(8, 1000);
        }
        if (huaweiDevice) {
            // On Huawei devices, when no start position was requested and no duration is known
            // yet, only the second call after a reset (startCount 2, the only value between 1 and
            // 3) sets start position 1.
            if (playerInfo.getStartPosition() <= 0 && duration <= 0 && startCount > 1 && startCount < 3) {
                Logger.info(TAG, "set start position for reset");
                handler.setStartPosition(1);
            }
        }
        startCount++;
    }

    /**
     * idx is only logged. At most one message 11 stays pending, posted 1000 ms ahead. Event 11
     * ends by calling this method again, which forms a one-second state-check loop.
     */
    private void scheduleStateCheck(int idx) {
        Logger.info(TAG, "--->" + idx);
        if (handler != null) {
            handler.removeMessages(11);
            handler.sendEmptyMessageDelayed(11, 1000);
        }
    }

    private void cancelStateCheck() {
        if (handler != null) {
            handler.removeMessages(11);
        }
    }

    public void cancelPositionPoll() {
        if (handler != null) {
            handler.removeMessages(8);
        }
    }

    /**
     * If release already ran, destroy tears the thread down first. The listener gets onStop when
     * the last position is within 5 seconds of a known duration; otherwise it gets onError.
     * Example: duration 120 and position 117 gives 3 ≤ 5, so onStop; a duration never reported (0)
     * always gives onError.
     */
    private void onStopped() {
        if (released) {
            destroy();
        }
        playing = false;
        cancelPositionPoll();
        cancelStateCheck();
        if (listener != null) {
            if (duration - currentPosition <= 5 && duration > 0) {
                listener.onStop();
            } else {
                listener.onError();
            }
        }
    }

    /**
     * Routes handler event codes to the weakly referenced controller, and returns early after
     * destroy or once the controller is collected. When a command reports false, reportError
     * receives a code specific to that command.
     */
    private static class DlnaEventListenerWrapper implements DlnaCallback {
        private WeakReference<DlnaPlayerControl> reference;

        public DlnaEventListenerWrapper(DlnaPlayerControl controller) {
            reference = new WeakReference<DlnaPlayerControl>(controller);
        }

        @Override
        public void onEvent(int what, Object object) {
            if (reference == null) {
                Logger.info(TAG, "DLNAEventListenerWrapper onEvent mReference is null");
                return;
            }
            DlnaPlayerControl controller = reference.get();
            if (controller == null) {
                Logger.info(TAG, "DLNAEventListenerWrapper onEvent DlnaPlayerControl is null");
                return;
            }
            Logger.info(TAG, "event code " + what);
            switch (what) {
                // Logged as play callback. On success, if not yet playing, it reports status 3 and
                // onPause before setting playing. Subscribed devices then poll the position
                // directly, while others start the state-check loop.
                case 1:
                    Logger.error(TAG, "play call back");
                    Boolean success = (Boolean) object;
                    if (success) {
                        if (!controller.playing) {
                            controller.reportStatus(3);
                            if (controller.listener != null) {
                                if (!controller.playing) {
                                    controller.listener.onPause();
                                }
                            }
                        }
                        controller.playing = true;
                        if (controller.subscribed) {
                            controller.onPlaying();
                        } else {
                            controller.scheduleStateCheck(2);
                        }
                    } else {
                        if (controller != null) {
                            controller.reportError(0, 210010, 210012);
                        }
                    }
                    break;
                // Logged as pause. On true it reports onComplete if playing was set, restarts the
                // state check and clears playing.
                case 2:
                    Boolean paused = (Boolean) object;
                    Logger.error(TAG, " play call back pause" + object);
                    if (paused) {
                        if (controller.listener != null) {
                            if (controller.playing) {
                                controller.listener.onComplete();
                            }
                        }
                        controller.cancelStateCheck();
                        controller.scheduleStateCheck(5);
                        controller.playing = false;
                    } else {
                        if (controller != null) {
                            controller.reportError(2, 210020, 210012);
                        }
                    }
                    break;
                // Logged as resume. On true it sets playing, reports onPause and starts the state
                // check; on false it clears playing and reports an error.
                case 3:
                    Logger.error(TAG, " play call back resume");
                    Boolean resume = (Boolean) object;
                    if (resume) {
                        controller.playing = true;
                        if (controller.listener != null) {
                            controller.listener.onPause();
                        }
                        controller.scheduleStateCheck(2);
                    } else {
                        controller.playing = false;
                        if (controller != null) {
                            controller.reportError(2, 210040, 210012);
                        }
                    }
                    break;
                // Logged as stop. On true it hands over to onStopped, which chooses between onStop
                // and onError.
                case 4:
                    Logger.error(TAG, " play call back stop");
                    Boolean stopped = (Boolean) object;
                    if (stopped) {
                        controller.onStopped();
                    } else {
                        if (controller != null) {
                            controller.reportError(2, 210030, 210012);
                        }
                    }
                    break;
                // Continues position polling only while playing is set.
                case 5:
                    if (controller.playing) {
                        controller.onPlaying();
                    }
                    break;
                // The map values are milliseconds, reduced to whole seconds by integer division;
                // for example, 61500 becomes 61. onPlaying runs before the zero check, so polling
                // continues when both values are 0, but zeros do not overwrite the stored values.
                // A missing key throws on unboxing and is caught.
                case 6:
                    HashMap<String, Long> durations = (HashMap<String, Long>) object;
                    try {
                        long position = (durations.get("position") / 1000);
                        long duration = (durations.get("duration") / 1000);
                        controller.onPlaying();
                        if (duration == 0 && position == 0) {
                            return;
                        }
                        controller.currentPosition = position;
                        controller.duration = duration;
                        Logger.info(TAG, "duration is :" + controller.duration + " position is " + controller.currentPosition);
                        if (controller.listener != null) {
                            controller.listener.onTimeUpdate(controller.duration, controller.currentPosition);
                        }
                    } catch (Exception e) {
                        Logger.warnCause(TAG, e);
                    }
                    break;
                // Stores the current volume reported by the handler; event 10 below stores the
                // maximum.
                case 8:
                    int volume = (int) object;
                    controller.currentVolume = volume;
                    break;
                case 9:
                    Boolean result = "1".equalsIgnoreCase((String) object);
                    break;
                case 10:
                    controller.maxVolume = (int) object;
                    break;
                // The state is compared exactly. A null object returns without rescheduling, which
                // ends the loop. STOPPED also returns after onStopped, unless it falls within the
                // starting window, where it counts as playing. Every other state, unknown ones
                // included, schedules the next check.
                case 11:
                    if (object == null) {
                        return;
                    }
                    String state = object.toString();
                    Logger.info(TAG, "state------>" + state);
                    if (!TextUtils.isEmpty(state)) {
                        if (state.equals(DlnaPlayerControl.STATE_PLAYING)) {
                            Logger.info(TAG, "state------> PLAYING ");
                            if (controller.listener != null) {
                                if (!controller.playing) {
                                    controller.listener.onPause();
                                }
                            }
                            controller.playing = true;
                            controller.onPlaying();
                        } else if (state.equals(DlnaPlayerControl.STATE_REL_TIME)) {
                            controller.onPlaying();
                        } else if (state.equals(DlnaPlayerControl.STATE_STOPPED)) {
                            Logger.info(TAG, "state------> STOPPED ");
                            if (controller.starting) {
                                controller.playing = true;
                                controller.onPlaying();
                                return;
                            }
                            controller.onStopped();
                            return;
                        } else if (state.equals(DlnaPlayerControl.STATE_PAUSED_PLAYBACK)) {
                            Logger.info(TAG, "state------> PAUSED ");
                            if (controller.listener != null) {
                                if (controller.playing) {
                                    controller.listener.onComplete();
                                }
                            }
                            controller.playing = false;
                            controller.cancelPositionPoll();
                        }
                    }
                    controller.scheduleStateCheck(1);
                    break;
                // Logged as image play callback: it reports status 3 and onPause without changing
                // playing.
                case 13:
                    Logger.error(TAG, "image play call back");
                    controller.reportStatus(3);
                    if (controller.listener != null) {
                        controller.listener.onPause();
                    }
                    break;
                default:
                    break;
            }
        }
    }
}
