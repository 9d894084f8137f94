/*
 * Adapts the SDK's TXVodPlayer and TXLivePlayer to the AbstractPlayer contract and picks one of
 * them from the URL. initPlayer creates both players. setPlayerView and setDataSource then attach
 * the render view to whichever player the URL selects, and prepareAsync starts loading. Both
 * players report through dispatchPlayEvent, which translates SDK event codes into
 * mPlayerEventListener calls and starts playback once preparation completes. The isLive flag,
 * recomputed by resolveLiveMode from the current URL, routes later control calls, while playState
 * and isStarted decide which render events are forwarded.
 */
package com.ralvadex.lib.player.ycplayer.txsdkimple;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Surface;
import android.view.SurfaceHolder;

import com.dueeeke.videoplayer.player.AbstractPlayer;
import com.tencent.rtmp.ITXLivePlayListener;
import com.tencent.rtmp.ITXVodPlayListener;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXLivePlayConfig;
import com.tencent.rtmp.TXLivePlayer;
import com.tencent.rtmp.TXVodPlayConfig;
import com.tencent.rtmp.TXVodPlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Map;
import java.util.Set;

public class TXPlayerImpl extends AbstractPlayer {

    private static final String TAG = "TXPlayer";
    private Context context;
    private String videoUrl;
    private TXVodPlayer vodPlayer;
    private TXLivePlayer livePlayer;

    private TXVodPlayConfig vodConfig;
    private TXPlayerOptions config;
    private TXCloudVideoView playerView;

    /**
     * Set as a side effect of resolveLiveMode; start, pause, stop, seek and the position queries
     * route on it, so it reflects the URL as of the last resolve.
     */
    private boolean isLive;
    private int playState; // 1 准备中，3 播放中，4 暂停
    private float speed = 1f;
    /**
     * Recorded from event 2005 and never forwarded; getCurrentPosition returns it for live
     * playback, which has no vod timeline.
     */
    private long lastProgressMs;
    /**
     * True once rendering has begun since the latest prepare; events 2004 and 2014 are forwarded
     * only while it is set.
     */
    private boolean isStarted = false;
    private TXLivePlayConfig liveConfig;

    public TXPlayerImpl(Context context) {
        this.context = context;
        this.config = new TXPlayerOptions();

    }

    /**
     * Read once, when each player is created in initPlayer; changing these afterwards does not
     * reconfigure existing players.
     */
    public class TXPlayerOptions {
        public int renderMode = TXLiveConstants.RENDER_MODE_ADJUST_RESOLUTION;
        public boolean hardwareDecode = false;
        public int maxCacheItems = 5;
    }

    /**
     * Must run before setDataSource and the control calls, which use both players directly.
     */
    @Override
    public void initPlayer() {
        initVodPlayer(context);
        initLivePlayer(context);
    }

    /**
     * Returns early when the player already exists, so repeated initPlayer calls keep the existing
     * player and config.
     */
    private void initVodPlayer(Context context) {
        if (vodPlayer != null) {
            return;
        }
        vodPlayer = new TXVodPlayer(context);
        // With autoplay off, playback begins only when dispatchPlayEvent calls start after event
        // 2013.
        vodPlayer.setAutoPlay(false);

        vodConfig = new TXVodPlayConfig();
        // Disk caching under the cache directory's video_cache folder, limited to maxCacheItems
        // entries, is configured only when a cache directory exists.
        if (context.getCacheDir() != null) {
            vodConfig.setCacheFolderPath(context.getCacheDir().getAbsolutePath()
                    + File.separator + "video_cache");
            vodConfig.setMaxCacheItems(config.maxCacheItems);
        }
        vodConfig.setProgressInterval(60000); //60s onPlayEvent
        vodPlayer.setConfig(vodConfig);

        vodPlayer.setRenderMode(config.renderMode);
        vodPlayer.enableHardwareDecode(config.hardwareDecode);
        vodPlayer.setVodListener(new ITXVodPlayListener() {
            @Override
            public void onPlayEvent(TXVodPlayer txVodPlayer, int i, Bundle bundle) {
                dispatchPlayEvent(i, bundle);
            }

            @Override
            public void onNetStatus(TXVodPlayer txVodPlayer, Bundle bundle) {
            }
        });
    }

    private void initLivePlayer(Context context) {
        if (livePlayer != null) {
            return;
        }
        livePlayer = new TXLivePlayer(context);
        // 固定配置

        liveConfig = new TXLivePlayConfig();
        livePlayer.setConfig(liveConfig);
        livePlayer.setRenderMode(config.renderMode);
        livePlayer.setRenderRotation(TXLiveConstants.RENDER_ROTATION_PORTRAIT);
        livePlayer.enableHardwareDecode(config.hardwareDecode);
        livePlayer.setPlayListener(new ITXLivePlayListener() {
            @Override
            public void onPlayEvent(int i, Bundle bundle) {
                dispatchPlayEvent(i, bundle);
            }

            @Override
            public void onNetStatus(Bundle bundle) {
            }
        });
    }

    /**
     * Shared by both players' listeners. Event 2013 resets isStarted, reports prepared and calls
     * start. 2003 sets isStarted and reports info 3, and 2004 repeats that report only when
     * started and not paused. 2014 reports 702 only when started, while 2007 and 2103 both report
     * 701. 2009 passes EVT_PARAM1 and EVT_PARAM2 as the size, defaulting to 1920x1080. -2301
     * reports an error and 2006 reports completion; unlisted codes are ignored.
     */
    private void dispatchPlayEvent(int event, Bundle param) {
        // Looks up the event name by reflection on every event and reads vodPlayer even for live
        // events, so vodPlayer must exist here.
        Log.d(TAG, "event = " + eventName(event) + " , " + param.getString("description") + "," + vodPlayer.isPlaying());
        switch (event) {
            case -2301:
                mPlayerEventListener.onError();
                break;
            case 2009:
                int width = param.getInt("EVT_PARAM1", 1920);
                int height = param.getInt("EVT_PARAM2", 1080);
                mPlayerEventListener.onVideoSizeChanged(width, height);
                break;
            case 2011:
                mPlayerEventListener.onInfo(10001, param.getInt("EVT_PARAM1"));
                break;
            case 2103:
                mPlayerEventListener.onInfo(701, 0);
                break;
            case 2003:
                // 视频开始渲染
                isStarted = true;
                mPlayerEventListener.onInfo(3, 0);
                break;
            case 2004:
                if (isStarted && playState != 4) {
                    mPlayerEventListener.onInfo(3, 0);
                }
                break;
            case 2005:
                lastProgressMs = param.getInt("EVT_PLAY_PROGRESS_MS");
                break;
            case 2006:
                mPlayerEventListener.onCompletion();
                break;
            case 2007:
                mPlayerEventListener.onInfo(701, 0);
                break;
            case 2013:
                // 准备完成后开始播放
                isStarted = false;
                mPlayerEventListener.onPrepared();
                start();
                break;
            case 2014:
                if (isStarted) {
                    mPlayerEventListener.onInfo(702, 0);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Debug helper that formats each key/value pair as one line; String.valueOf turns null values
     * into "null".
     */
    public static String dumpBundle(Bundle bundle) {
        Set<String> strings = bundle.keySet();
        StringBuilder stringBuilder = new StringBuilder();
        for (String s : strings) {
            stringBuilder.append("KEY = " + s + "  ,VALUE = " + String.valueOf(bundle.get(s)) + "\n");
        }
        return stringBuilder.toString();
    }

    /**
     * Must be called before setDataSource, which hands this view to the player chosen for the URL.
     */
    public void setPlayerView(TXCloudViewImple playerView) {
        this.playerView = playerView;
    }

    @Override
    public void setDataSource(String data, Map<String, String> headers) {
        this.videoUrl = data;
        // Resolving here also fixes isLive for the control calls that follow; only the chosen
        // player receives the view.
        if (resolveLiveMode()) {
            livePlayer.setPlayerView(playerView);
        } else {
            vodPlayer.setPlayerView(playerView);
        }
    }

    @Override
    public void setDataSource(AssetFileDescriptor fd) {

    }

    @Override
    public void setDisplay(SurfaceHolder holder) {

    }

    @Override
    public void setSurface(Surface surface) {
        if (vodPlayer != null) {
            vodPlayer.setSurface(surface);
        }
    }

    /**
     * Resumes rather than starting from scratch, because prepareAsync has already begun loading;
     * dispatchPlayEvent calls this once the player reports it is prepared.
     */
    @Override
    public void start() {
        if (isLive) {
            livePlayer.resume();
        } else {
            vodPlayer.resume();
        }
        playState = 3;
    }

    @Override
    public void pause() {
        Log.d(TAG, "TXPLayer pause()");
        if (isLive) {
            livePlayer.pause();
        } else {
            vodPlayer.pause();
        }
        playState = 4;
    }

    @Override
    public void stop() {
        if (isLive) {
            livePlayer.stopPlay(false);
        } else {
            vodPlayer.stopPlay(false);
        }
    }

    @Override
    public void prepareAsync() {
        if (resolveLiveMode()) {
            // Stops any previous live session and clears its last frame before the new one starts.
            livePlayer.stopPlay(true);
            if (isFlvUrl(videoUrl)) {
                livePlayer.startPlay(videoUrl, TXLiveConstants.PLAY_TYPE_LIVE_FLV);
            } else if (isRtmpUrl(videoUrl)) {
                livePlayer.startPlay(videoUrl, TXLiveConstants.PLAY_TYPE_LIVE_RTMP);
            } else if (isHlsUrl(videoUrl)) {
                livePlayer.startPlay(videoUrl, TXLiveConstants.PLAY_TYPE_VOD_HLS);
            }
        } else {
            vodPlayer.startPlay(videoUrl);
        }

        playState = 1;
    }

    @Override
    public void reset() {
    }

    /**
     * Re-resolves the URL on every call, which also updates isLive.
     */
    @Override
    public boolean isPlaying() {
        boolean isPlaying;
        if (resolveLiveMode()) {
            isPlaying = livePlayer.isPlaying();
        } else {
            isPlaying = vodPlayer.isPlaying();
        }
        return isPlaying;
    }

    @Override
    public void seekTo(long time) {
        if (!isLive && vodPlayer != null) {
            // The SDK seeks in seconds, so 1500 ms becomes 1.5; the call is ignored for live
            // streams.
            vodPlayer.seek((float) time / 1000);
        }
    }

    /**
     * Both players are stopped but kept, so a later initPlayer returns early for each of them. The
     * view is destroyed and dropped, so setPlayerView must be called again before reuse.
     */
    @Override
    public void release() {
        if (vodPlayer != null) {
            vodPlayer.stopPlay(true); // true代表清除最后一帧画面
        }
        if (livePlayer != null) {
            livePlayer.stopPlay(true);
        }
        if (playerView != null) {
            playerView.onDestroy();
            playerView = null;
        }
    }

    @Override
    public long getCurrentPosition() {
        if (isLive) {
            return lastProgressMs;
        }
        // SDK time is in float seconds, so 12.5 s becomes 12500 ms.
        return Float.valueOf(vodPlayer.getCurrentPlaybackTime() * 1000).longValue();
    }

    @Override
    public long getDuration() {
        if (isLive) {
            // 直播返回0
            return 0;
        }
        return Float.valueOf(vodPlayer.getDuration() * 1000).longValue();
    }

    @Override
    public long getTcpSpeed() {
        return 0;
    }

    @Override
    public int getBufferedPercentage() {
        if (isLive) {
            return 0;
        }
        // Playable and total durations share a unit, so 30 of 120 seconds gives 25.
        return (int) (vodPlayer.getPlayableDuration() * 100 / vodPlayer.getDuration());
    }

    @Override
    public void setSpeed(float speed) {
        // Stored even for live streams, where the rate is not applied and getSpeed reports 1.
        this.speed = speed;
        if (!isLive && vodPlayer != null) {
            vodPlayer.setRate(speed);
        }
    }

    @Override
    public float getSpeed() {
        if (isLive) {
            return 1;
        }
        return speed;
    }

    @Override
    public void setVolume(float v1, float v2) {
    }

    @Override
    public void setLooping(boolean isLooping) {

    }

    @Override
    public void setOptions() {

    }

    /**
     * An empty URL is only logged; it then matches none of the checks and selects vod mode. A URL
     * counts as live with an rtmp prefix, as an http(s) URL containing ".flv", or with "m3u8"
     * anywhere, for example in a query string.
     */
    private boolean resolveLiveMode() {
        if (TextUtils.isEmpty(videoUrl)) {
            Log.e(TAG, "mVideoUrl in TXPlayer is null!");
        }
        if (isRtmpUrl(videoUrl) || isFlvUrl(videoUrl) || isHlsUrl(videoUrl)) {
            isLive = true;
        } else {
            isLive = false;
        }
        return isLive;
    }

    private boolean isHlsUrl(String videoUrl) {
        if (!TextUtils.isEmpty(videoUrl) && videoUrl.contains("m3u8")) {
            return true;
        } else {
            return false;
        }
    }

    private boolean isRtmpUrl(String videoUrl) {
        if (!TextUtils.isEmpty(videoUrl) && videoUrl.startsWith("rtmp")) {
            return true;
        } else {
            return false;
        }
    }

    private boolean isFlvUrl(String videoUrl) {
        if (!TextUtils.isEmpty(videoUrl) && (videoUrl.startsWith("http://") || videoUrl.startsWith("https://"))
                && videoUrl.contains(".flv")) {
            return true;
        } else {
            return false;
        }
    }

    // 通过反射查找事件码对应的常量名
    private String eventName(int i) {
        // getFields returns fields in no particular order, so when several int constants share a
        // value the returned name may be any of them. Unmatched codes give an empty string, and
        // the instance only serves as the receiver for getInt.
        Field[] fields = TXLiveConstants.class.getFields();
        TXLiveConstants txLiveConstants = new TXLiveConstants();
        for (Field f : fields) {
            f.setAccessible(true);
            try {
                Class<?> type = f.getType();
                if (type.equals(int.class)) {
                    int value = f.getInt(txLiveConstants);
                    if (value == i) {
                        return f.getName();
                    }
                }
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
        return "";
    }

    /**
     * Exposes the underlying vod player, which is null until initPlayer runs.
     */
    public TXVodPlayer getVodPlayer() {
        return vodPlayer;
    }
}
