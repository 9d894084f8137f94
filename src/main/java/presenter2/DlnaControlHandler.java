/*
 * Runs DLNA playback control on a Looper thread. Callers post MSG_* messages, and handleMessage
 * routes each one to a private method. That method calls the DlnaRenderer for the device given to
 * setDevice and passes the result to the DlnaCallback under the matching EVENT_* code. With a null
 * device, each operation logs and stops before calling the renderer; only the max-volume query
 * still reports an event, with -1. MSG_PLAY stores the player info, and the position poll later
 * turns its start position into a MSG_SEEK. The static helpers convert between seconds and h:m:s
 * strings.
 */
package presenter2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.hpplay.cybergarage.upnp.Device;
import com.hpplay.cybergarage.upnp.event.EventListener;
import com.hpplay.sdk.source.api.LelinkPlayerInfo;

import java.io.File;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Random;

/**
 * (dlna协议处理器)
 */
public class DlnaControlHandler extends Handler {

    private static final String TAG = "DLNAControlHandler";

    /**
     * Value a renderer may return as the duration when it cannot report one; queryDuration treats
     * it like an empty result and retries.
     */
    private static final String UNSUPPORTED_MARKER = "NOT_IMPLEMENTED";

    /**
     * Message codes for handleMessage. MSG_PLAY carries a LelinkPlayerInfo in obj, MSG_SEEK
     * carries a target in milliseconds in arg1, and MSG_SET_VOLUME carries an obj whose toString()
     * must parse as an int.
     */
    public static final int MSG_PLAY = 2;

    public static final int MSG_RESUME = 5;

    public static final int MSG_REFRESH = 1;

    public static final int MSG_SET_VOLUME = 10;

    public static final int MSG_PAUSE = 3;

    public static final int MSG_STOP = 6;

    public static final int MSG_SEEK = 7;

    public static final int MSG_GET_POSITION = 8;

    public static final int MSG_MUTE_STATE = 9;

    public static final int MSG_GET_TRANSPORT_STATE = 11;

    private DlnaRenderer renderer;

    /**
     * Duration retries made since the last play. Only play resets it, so at most three retries
     * happen per played item.
     */
    private int retryCount;

    /**
     * Last duration in seconds from queryDuration; it is 0 when the renderer's string is empty or
     * cannot be parsed.
     */
    private int mediaDuration;

    private String mediaTitle;

    private Device device;

    /**
     * Item passed to the last play, holding the pending start position. queryPosition sets it to
     * null once that seek has been posted, after which getMediaType returns 0.
     */
    private LelinkPlayerInfo playerInfo;

    private DlnaCallback callback;

    /**
     * Builds the renderer with the session uid; the handler's messages run on the given looper.
     */
    public DlnaControlHandler(Context context, Looper looper) {
        super(looper);
        if (renderer == null) {
            renderer = new DlnaRendererImpl(SessionManager.getInstance()
                    .getUid());
        }
    }

    public void setMediaTitle(String mediaTitle) {
        this.mediaTitle = mediaTitle;
    }

    public void setDevice(Device device) {
        this.device = device;
    }

    public void setCallback(DlnaCallback callback) {
        this.callback = callback;
    }

    public void addEventListener(EventListener listener) {
        if (renderer != null) {
            renderer.addListener(listener);
        }
    }

    public void removeEventListener(EventListener listener) {
        if (renderer != null) {
            renderer.removeListener(listener);
        }
    }

    /**
     * False when there is no renderer; otherwise the renderer decides whether it can use the
     * device.
     */
    public boolean checkDevice(Device device) {
        if (renderer != null) {
            return renderer.isAvailable(device);
        }
        return false;
    }

    public void release() {
        if (renderer != null) {
            renderer.release();
        }
    }

    /**
     * Runs on the looper thread, so messages are handled one at a time in the order they were
     * sent. A MSG_SEEK posted from queryPosition therefore runs after the current message returns.
     */
    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case MSG_REFRESH:
                refreshState(device);
                break;
            case MSG_PLAY:
                play(device, (LelinkPlayerInfo) msg.obj);
                break;
            case MSG_PAUSE:
                pausePlayback(device);
                break;
            case MSG_RESUME:
                resumePlayback(device);
                break;
            case MSG_STOP:
                stopPlayback(device);
                break;
            case MSG_SEEK:
                seekTo(device, msg.arg1);
                break;
            case MSG_GET_POSITION:
                Logger.info(TAG, "---- start get positionn ---");
                queryPosition(device);
                break;
            case MSG_GET_TRANSPORT_STATE:
                queryTransportState(device);
                break;
            case MSG_SET_VOLUME:
                // A null obj or a non-numeric string throws here and is only logged, so no
                // EVENT_SET_VOLUME is sent.
                try {
                    setVolume(device,
                            Integer.valueOf(msg.obj.toString()).intValue());
                } catch (Exception e) {
                    Logger.warnCause(TAG, e);
                }
                break;
            default:
                break;
        }
        super.handleMessage(msg);
    }

    /**
     * Only affects an item already passed to play and not yet consumed by queryPosition; with no
     * current item the value is dropped.
     */
    public void setStartPosition(final int startPosition) {
        if (this.playerInfo != null) {
            this.playerInfo.setStartPosition(startPosition);
        }
    }

    /**
     * Reports the volume before checking it, so the callback also receives -1 on failure. The
     * return value tells the caller whether the volume was read.
     */
    public boolean queryCurrentVolume(Device device) {
        if (device == null) {
            Logger.error(TAG, "updateVoice device is null");
            return false;
        }
        int currentVoice = renderer.getVolume(device);
        Logger.info(TAG, "currentVoice-->" + currentVoice);
        if (callback != null) {
            callback.onEvent(DlnaCallback.EVENT_VOLUME, currentVoice);
        }
        if (currentVoice == -1) {
            Logger.debug(TAG, "get current voice failed");
            return false;
        }
        Logger.debug(TAG, "get current voice success");
        return true;
    }

    /**
     * query max volume
     *
     * @param device devices
     */
    public int queryMaxVolume(Device device) {
        // A renderer value of 0 or less becomes 100, so callers still get a scale; -1 is reported
        // only when the device is null.
        int maxVoice;
        if (device == null) {
            maxVoice = -1;
            Logger.error(TAG, "getMaxVolumn Device is null");
        } else {
            maxVoice = renderer.getMaxVolume(device);
            if (maxVoice <= 0) {
                Logger.info(TAG, "get Max Volumn Value failed..");
                maxVoice = 100;
            }
        }
        if (callback != null) {
            callback.onEvent(DlnaCallback.EVENT_MAX_VOLUME, maxVoice);
        }
        return maxVoice;
    }

    /**
     * Reports max volume, current volume and mute in that order, each as its own event.
     */
    private void refreshState(Device device) {
        queryMaxVolume(device);
        queryCurrentVolume(device);
        queryMute(device);
    }

    private void queryMute(Device device) {
        if (device == null) {
            Logger.error(TAG, "getMute device is null");
            return;
        }
        // A null result marks a failed read and is still forwarded, so the callback must accept a
        // null mute state.
        String muteState = renderer.getMute(device);
        if (muteState == null) {
            Logger.debug(TAG, "get mute failed...");
        } else {
            Logger.debug(TAG, "get mute success");
        }
        if (callback != null) {
            callback.onEvent(DlnaCallback.EVENT_MUTE, muteState);
        }
    }

    public int getMediaType() {
        if (this.playerInfo != null) {
            return this.playerInfo.getType();
        }
        return 0;
    }

    /**
     * playerInfo and retryCount are updated before the null checks, so even a rejected call
     * replaces the pending item. Metadata is built by type: 101 music, 102 video, 103 image.
     */
    private synchronized boolean play(final Device device,
                                      final LelinkPlayerInfo info) {
        this.playerInfo = info;
        retryCount = 0;
        if (device == null) {
            Logger.error(TAG, "play device is null");
            return false;
        }
        if (null == info) {
            return false;
        }
        // Stays "0" when the player type is not 101, 102 or 103.
        String metadata = "0";
        // a url containing '&' is left out of the metadata
        String resourceUrl;
        // For example, a url ending in 'a?x=1&' is sent to the renderer as 'a?x=1' while the
        // metadata gets an empty resource url. A '&' elsewhere leaves the url intact but still
        // empties the metadata url.
        if (info.getUrl().contains("&")) {
            resourceUrl = "";
            if (info.getUrl().endsWith("&")) {
                info.setUrl(info.getUrl().substring(0, info.getUrl().length() - 1));
            }
        } else {
            resourceUrl = info.getUrl();
        }
        if (info.getType() == 102) {
            // The item id is a random number from 0 to 99, drawn anew on each play.
            metadata = new RequestBuilder2().setToken(SessionManager.getInstance().getToken())
                    .setItemId((new Random().nextInt(100)) + "")
                    .setCategory("DLNA-Video")
                    .setTitle(mediaTitle).setRestricted("1").setParentId("0")
                    .setUpnpClass(
                            "object.item.videoItem")
                    .setProtocolInfo("\"http-get:*:video/quicktime:*\" ")
                    .setResourceUrl(resourceUrl)
                    .buildVideo().toMetadata(false);
        } else if (info.getType() == 103) {
            // size stays 0 when neither a path nor a Uri is set, or when reading
            // fails. The path is used only when the Uri is null. The int cast truncates lengths
            // above Integer.MAX_VALUE, and available() is only an estimate of the readable bytes.
            int size = 0;
            try {
                if (!TextUtils.isEmpty(info.getLocalPath())
                        && info.getUri() == null) {
                    File f = new File(info.getLocalPath());
                    size = (int) f.length();
                } else if (info.getUri() != null) {
                    InputStream inputStream = AppContext.getContext()
                            .getContentResolver().openInputStream(info.getUri());
                    try {
                        size = inputStream.available();
                    } finally {
                        inputStream.close();
                    }
                }
            } catch (Exception e) {
                Logger.warnCause(TAG, e);
            }
            metadata = new RequestBuilder2().setToken(SessionManager.getInstance().getToken())
                    .setTitle(mediaTitle).setResourceUrl(resourceUrl)
                    .setSize(size).buildImage()
                    .toMetadata(false);
        } else if (info.getType() == 101) {
            metadata = new RequestBuilder2().setToken(SessionManager.getInstance().getToken())
                    .setCategory("DLNA-Music")
                    .setTitle(mediaTitle)
                    .setResourceUrl(resourceUrl)
                    .buildMusic().toMetadata(false);
        }

        Logger.info(TAG, "metaData---> " + metadata);
        // The possibly trimmed url goes to the renderer, not resourceUrl.
        boolean isSuccess = renderer.play(device, info.getUrl(), metadata);
        if (isSuccess) {
            Logger.info(TAG, "play success");
        } else {
            Logger.info(TAG, "play failed");
        }
        // Images report EVENT_PLAY_MEDIA_FILE and every other type reports EVENT_PLAY, both with
        // the success flag.
        if (callback != null) {
            if (info.getType() != 103) {
                callback.onEvent(DlnaCallback.EVENT_PLAY, isSuccess);
            } else if (info.getType() == 103) {
                callback.onEvent(DlnaCallback.EVENT_PLAY_MEDIA_FILE, isSuccess);
            }
        }
        return isSuccess;
    }

    /**
     * Pause, resume and stop each call the renderer once and report its boolean under their own
     * event.
     */
    private synchronized boolean pausePlayback(final Device device) {
        if (device == null) {
            Logger.error(TAG, "pause device is null");
            return false;
        }
        boolean isSuccess = renderer.pause(device);
        Logger.info(TAG, "pause isSucess-->" + isSuccess);
        if (callback != null) {
            callback.onEvent(DlnaCallback.EVENT_PAUSE, isSuccess);
        }
        return isSuccess;
    }

    private synchronized boolean resumePlayback(final Device device) {
        if (device == null) {
            Logger.error(TAG, "resume device is null");
            return false;
        }
        boolean isSuccess = renderer.resume(device);
        if (callback != null) {
            callback.onEvent(DlnaCallback.EVENT_RESUME, isSuccess);
        }
        return isSuccess;
    }

    private synchronized boolean stopPlayback(final Device device) {
        if (device == null) {
            Logger.error(TAG, "stop device is null");
            return false;
        }
        boolean isSuccess = renderer.stop(device);
        if (callback != null) {
            callback.onEvent(DlnaCallback.EVENT_STOP, isSuccess);
        }
        return isSuccess;
    }

    /**
     * Meant to be polled: each call forwards the renderer's position map and, the first time a
     * positive duration is seen, applies the start position.
     */
    private synchronized void queryPosition(Device device) {
        if (device == null) {
            Logger.info(TAG,"getPositionInfo device is null");
            return;
        }
        try {
            HashMap<String, Long> info = renderer.getPositionInfo(device);
            if (callback != null && info != null) {
                Logger.info(TAG,"Get position info and the value is " + info.size());
                // A pending start position becomes one MSG_SEEK in milliseconds; for example, 30 s
                // gives arg1 30000. playerInfo is then cleared, so later polls do not seek again.
                if (this.playerInfo != null
                        && this.playerInfo.getStartPosition() > 0
                        && info.get("duration") > 0) {
                    Message seekMsg = Message.obtain();
                    seekMsg.what = MSG_SEEK;
                    seekMsg.arg1 = this.playerInfo.getStartPosition() * 1000;
                    sendMessage(seekMsg);
                    Logger.info(TAG,"start seek to startPosition : "
                            + this.playerInfo.getStartPosition());
                    this.playerInfo = null;
                }
                callback.onEvent(DlnaCallback.EVENT_POSITION, info);
            } else if (info == null && this.playerInfo != null
                    && this.playerInfo.getStartPosition() > 0) {
                // Without position data the seek is still posted, but playerInfo is kept, so each
                // such poll posts another seek until a poll returns data.
                Logger.info(TAG,"-- send seek to startPosition msg --");
                Message seekMsg = Message.obtain();
                seekMsg.what = MSG_SEEK;
                seekMsg.arg1 = this.playerInfo.getStartPosition() * 1000;
                sendMessage(seekMsg);
            } else {
                Logger.info(TAG,"start seek to startPosition : " + (info == null) + "  "
                        + (callback == null));
            }
        } catch (Exception e) {
            Logger.warnCause(TAG, e);
        }
    }

    /**
     * Parses the renderer's duration string into seconds. On an empty, marker or non-positive
     * result it recurses, up to three times as counted by retryCount, and each call level then
     * reports EVENT_DURATION with the latest mediaDuration.
     */
    private synchronized void queryDuration(Device device) {
        if (device == null) {
            Logger.error(TAG,"getMediaDuration device is null");
            return;
        }
        String duration = renderer.getMediaDuration(device);
        mediaDuration = toSeconds(duration);
        Logger.debug(TAG,"Get media duration and the value is " + mediaDuration);
        if (TextUtils.isEmpty(duration) || UNSUPPORTED_MARKER.equals(duration)
                || mediaDuration <= 0) {
            try {
                // Sleeps on the looper thread, so no other message is handled during the
                // one-second wait.
                Thread.sleep(1000);
                Logger.error(TAG,"Get media duration failed, retry later."
                        + "Duration:" + duration + "intLength:" + mediaDuration);
                if (retryCount < 3) {
                    retryCount++;
                    queryDuration(device);
                }
            } catch (InterruptedException e) {
                Logger.warnCause(TAG, e);
            }
        }
        if (callback != null) {
            callback.onEvent(DlnaCallback.EVENT_DURATION, mediaDuration);
        }
    }

    /**
     * 设置音量
     *
     * @param device
     * @param voice
     */
    private synchronized void setVolume(Device device, int voice) {
        if (device == null) {
            Logger.error(TAG, "setVoice device is null");
            return;
        }
        // The callback gets the requested volume on success and -1 on failure.
        boolean isSuccess = renderer.setVolume(device, voice);
        if (callback != null) {
            callback.onEvent(DlnaCallback.EVENT_SET_VOLUME, (!isSuccess ? -1 : voice));
        }
    }

    /**
     * 转换成秒
     *
     * @param time
     * @return
     */
    public static int toSeconds(String time) {
        // Accepts h:m:s or m:s: '01:02:03' gives 3723 and '02:03' gives 123, while any other
        // number of parts gives 0. A part that fails to parse keeps the sum so far, so '01:xx:03'
        // gives 3600 and '00:00:05.000' gives 0.
        if (TextUtils.isEmpty(time)) {
            return 0;
        }
        int seconds = 0;
        String[] array = time.split(":");
        try {
            if (array.length == 3) {
                seconds = seconds + (Integer.parseInt(array[0])) * 60 * 60;
                seconds = seconds + (Integer.parseInt(array[1])) * 60;
                seconds = seconds + Integer.parseInt(array[2]);
            } else if (array.length == 2) {
                seconds = seconds + (Integer.parseInt(array[0])) * 60;
                seconds = seconds + Integer.parseInt(array[1]);
            }
        } catch (NumberFormatException e) {
            Logger.warnCause(TAG, e);
        }
        return seconds;
    }

    /**
     * 秒到时间格式 00:00:00
     */
    public static String secondsToTime(int time) {
        Logger.info(TAG, "secToTime");
        String timeStr = null;
        int hour = 0;
        int minute = 0;
        int second = 0;
        // Zero or negative input gives '00:00:00', and 59 gives '00:00:59'. From one hour up, 3725
        // gives hour 1, minute 2, second 5, '01:02:05'. From 360000 seconds (100 hours) on, the
        // result is fixed at '99:59:59'.
        if (time <= 0)
            return "00:00:00";
        else {
            minute = time / 60;
            if (minute < 60) {
                second = time % 60;
                timeStr = "00:" + unitFormat(minute) + ":" + unitFormat(second);
            } else {
                hour = minute / 60;
                if (hour > 99) {
                    return "99:59:59";
                }
                minute = minute % 60;
                second = time - hour * 3600 - minute * 60;
                timeStr = unitFormat(hour) + ":" + unitFormat(minute) + ":" + unitFormat(second);
            }
        }
        return timeStr;
    }

    /**
     * int time
     */
    public static String unitFormat(int i) {
        Logger.info(TAG, "unitFormat");
        String retStr = null;
        // 0 to 9 get a leading zero, 10 to 60 print as they are, and negatives or anything above
        // 60 print as '00'.
        if (i >= 0 && i < 10) {
            retStr = "0" + Integer.toString(i);
        } else if (i >= 10 && i <= 60) {
            retStr = "" + i;
        } else {
            retStr = "00";
        }
        return retStr;
    }

    /**
     * Returns "" without an event when the device is null; otherwise it forwards the renderer's
     * state string unchanged.
     */
    private synchronized String queryTransportState(Device device) {
        if (device == null) {
            Logger.error(TAG, "getTransportState device is null");
            return "";
        }
        String transportState = renderer.getTransportState(device);
        Logger.debug(TAG, "Get transportState :" + transportState);
        if (callback != null) {
            callback.onEvent(DlnaCallback.EVENT_TRANSPORT_STATE, transportState);
        }
        return transportState;
    }

    private synchronized void seekRelative(Device device, String time,
                                           boolean positive) {
        Logger.info(TAG, "fastGoOrBack");
        int second = 0;
        if (positive) {
            if (toSeconds(time) + 10 > mediaDuration) {
                second = mediaDuration;
            }
        } else {
            second = toSeconds(time) - 10;
        }
    }

    /**
     * msec is converted with AppContext.formatTime before the renderer call; values arriving
     * through MSG_SEEK come from the int arg1.
     */
    private synchronized void seekTo(final Device device, long msec) {
        if (device == null) {
            Logger.error(TAG, "seek device is null");
            return;
        }
        String tempMillisec = AppContext.formatTime(msec);
        Logger.debug("seek", "seek target p " + tempMillisec);
        boolean result = renderer.seek(device, tempMillisec);
        if (result) {
            Logger.debug(TAG, "seek success");
        } else {
            Logger.debug(TAG, "seek failed..");
        }
        if (callback != null) {
            callback.onEvent(DlnaCallback.EVENT_SEEK, result);
        }
    }
}
