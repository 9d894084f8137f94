/*
 * Singleton front for the casting SDK that implements LelinkPlayerControl by forwarding each
 * interface call to a delegate object. Only startSessionFull creates the delegate. It loads one
 * through ModuleLoader.loadProcess when isMainProcess reports that the current process name does
 * not contain lelinkps, and startSession and startSessionWithKey both funnel into it. Until a
 * session has started in the main process the delegate is null, so most forwarders do nothing and
 * the query methods return false, null or 0. setMute and initialize call the delegate inside try
 * blocks and hand any exception to Logger.warnCause.
 */
package com.hpplay.sdk.source.api;

import presenter2.ModuleLoader;
import presenter2.Logger;

import com.hpplay.common.utils.HpplayLog;
import com.hpplay.sdk.source.browse.api.AdInfo;
import com.hpplay.sdk.source.browse.api.BrowseListener;
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;
import com.hpplay.sdk.source.browse.api.PlayCallback;

import android.app.ActivityManager;
import android.content.Context;
import android.net.Uri;
import android.os.Process;

import java.util.List;

public class SourceSdkProxy implements LelinkPlayerControl {
    public static final int CODE_101 = 101;
    public static final int CODE_102 = 102;
    public static final int CODE_103 = 103;
    public static final int TYPE_1 = 1;
    public static final int TYPE_2 = 2;
    public static final int TYPE_3 = 3;
    public static final int TYPE_4 = 4;
    public static final int TYPE_5 = 5;
    public static final int TYPE_6 = 6;
    public static final int TYPE_7 = 7;
    public static final int TYPE_8 = 8;
    public static final int TYPE_9 = 9;
    public static final int TYPE_10 = 10;
    public static final int TYPE_0 = 0;

    public static final int OPTION_1 = 1;
    public static final int OPTION_2 = 2;
    public static final int OPTION_3 = 3;
    public static final int OPTION_4 = 4;
    public static final int OPTION_5 = 5;
    public static final int OPTION_6 = 6;

    /**
     * Substring that marks a secondary process; isMainProcess returns false when the current
     * process name contains it.
     */
    private static final String PROCESS_SUFFIX = "lelinkps";
    private static final String TAG = "LelinkSourceSDK";
    /**
     * Assigned only in startSessionFull, so it stays null before a session starts and in any
     * process whose name contains PROCESS_SUFFIX.
     */
    private LelinkPlayerControl delegate;
    private static SourceSdkProxy instance;


    /**
     * Lazily creates the shared instance, locking on the class so that concurrent first calls
     * still yield one object.
     */
    public static SourceSdkProxy getInstance() {
        synchronized (SourceSdkProxy.class) {
            if (null == instance) {
                instance = new SourceSdkProxy();
            }
            return instance;
        }
    }

    @Override
    public void startSession(Context context, String appId, String appSecret, BooleanCallback callback) {
        // Forwards with key, sessionId and cuid all null.
        startSessionFull(context, appId, appSecret, null, null, null, callback);
    }

    @Override
    public void startSessionWithKey(Context context, String appId, String appSecret, String key, BooleanCallback callback) {
        // Supplies key in the sixth position, so it reaches startSessionFull as cuid while that
        // method's key and sessionId parameters stay null.
        startSessionFull(context, appId, appSecret, null, null, key, callback);
    }

    @Override
    public void setMute(boolean flag) {
        // There is no null check here, so a call before any session throws inside the try and the
        // exception is only reported below.
        try {
            delegate.setMute(flag);
        } catch (Exception e) {
            Logger.warnCause(TAG, e);
        }
    }

    @Override
    public void startSessionFull(Context context, String appId, String appSecret, String key, String sessionId, String cuid, BooleanCallback callback) {
        try {
            HpplayLog.info(TAG, "start bind sdk");
            //仅在主进程加载实现类
            if (isMainProcess(context)) {
                // Each call replaces delegate with whatever ModuleLoader.loadProcess returns, then
                // starts the session on it with the same arguments; callback is passed through,
                // not invoked here.
                delegate = ModuleLoader.loadProcess();
                delegate.startSessionFull(context, appId, appSecret, key, sessionId, cuid, callback);
            } else {
                // In the secondary process no delegate is loaded, so this method never calls
                // callback and later calls on this proxy stay no-ops.
                HpplayLog.info(TAG, "is process sdk");
            }
        } catch (Exception e) {
            // Failures from loading or from the delegate are reported, not rethrown, and in that
            // case callback is not notified by this method.
            Logger.warnCause(TAG, e);
        }
    }


    @Override
    public void initialize() {
        try {
            // Like setMute, this relies on delegate being set, so a call before startSessionFull
            // throws inside the try and is only reported.
            delegate.initialize();
        } catch (Exception e) {
            Logger.warnCause(TAG, e);
        }
    }

    /**
     * 判断是否主进程上
     * @param context
     * @return
     */
    public static boolean isMainProcess(Context context) {
        try {
            ActivityManager activityManager = ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE));
            List<ActivityManager.RunningAppProcessInfo> processInfos = activityManager.getRunningAppProcesses();
            // With no process list available, the process is treated as main so that the SDK still
            // loads.
            if (processInfos == null) {
                return true;
            }
            // Finds the entry whose pid matches this process; only a name containing lelinkps,
            // e.g. "app:lelinkps", yields false, while "app" or no matching entry yields true.
            for (ActivityManager.RunningAppProcessInfo appProcess : processInfos) {
                if (appProcess.pid == Process.myPid()) {
                    if (appProcess.processName.contains(PROCESS_SUFFIX)) {
                        return false;
                    }
                }
            }
        } catch (Exception e) {
            // Any failure, such as a null context, also falls through to true.
            Logger.warnCause(TAG, e);
        }
        return true;
    }

    @Override
    public void setBrowseListener(BrowseListener browseListener) {
        // This setter and the action methods below forward only when delegate exists; before a
        // session their calls are dropped, not queued.
        if (delegate != null) delegate.setBrowseListener(browseListener);
    }


    @Override
    public void setConnectListener(ConnectListener connectListener) {
        if (delegate != null) delegate.setConnectListener(connectListener);
    }

    @Override
    public void setPlayerCallback(PlayerCallback playerCallback) {
        if (delegate != null) delegate.setPlayerCallback(playerCallback);
    }

    public void setDefaultFlags() {
        // The defaults are mute true and full screen true.
        setFlags(true, true);
    }

    @Override
    public void setFlags(boolean mute, boolean isFullScreen) {
        if (delegate != null) delegate.setFlags(mute, isFullScreen);
    }

    @Override
    public void disconnectAll() {
        if (delegate != null) delegate.disconnectAll();
    }

    @Override
    public void connect(LelinkServiceInfo info) {
        if (delegate != null) delegate.connect(info);
    }

    @Override
    public boolean isConnected(LelinkServiceInfo info) {
        if (delegate != null) {
            return delegate.isConnected(info);
        }
        return false;
    }

    @Override
    public List<LelinkServiceInfo> getServiceList() {
        if (delegate != null) {
            return delegate.getServiceList();
        }
        // Returns null rather than an empty list when no session is running, so callers must check
        // for null.
        return null;
    }

    /**
     * 封装为 LelinkPlayerInfo 后再设置
     *
     * @param info
     * @param mute
     * @param isFullScreen
     */
    public void setPlayerInfo(LelinkServiceInfo info, boolean mute, boolean isFullScreen) {
        // Builds the bean the delegate expects: isFullScreen goes in as an extra under a numeric
        // key, mute as the flag and info as the target service. The result passes through the
        // single-argument overload, so it is discarded if there is no delegate.
        LelinkPlayerInfo playerInfo = new LelinkPlayerInfo();
        playerInfo.setExtra(1048625, isFullScreen);
        playerInfo.setFlag(mute);
        playerInfo.setServiceInfo(info);
        setPlayerInfo(playerInfo);
    }

    @Override
    public void setPlayerInfo(LelinkPlayerInfo infoBean) {
        if (delegate != null) delegate.setPlayerInfo(infoBean);
    }

    @Override
    public void release() {
        if (delegate != null) delegate.release();
    }

    @Override
    public void pause() {
        if (delegate != null) delegate.pause();
    }

    @Override
    public void resume() {
        if (delegate != null) delegate.resume();
    }

    @Override
    public void stop() {
        if (delegate != null) delegate.stop();
    }

    @Override
    public void next() {
        if (delegate != null) delegate.next();
    }

    @Override
    public void previous() {
        if (delegate != null) delegate.previous();
    }

    @Override
    public void disconnect() {
        if (delegate != null) delegate.disconnect();
    }

    @Override
    public void setVolumeLevel(int level) {
        if (delegate != null) delegate.setVolumeLevel(level);
    }

    @Override
    public void seekTo(int s) {
        if (delegate != null) delegate.seekTo(s);
    }

    @Override
    public void playMedia(String mimetype, int duration, boolean live) {
        if (delegate != null) delegate.playMedia(mimetype, duration, live);
    }

    @Override
    public void updatePlayerInfo(LelinkPlayerInfo info) {
        if (delegate != null) delegate.updatePlayerInfo(info);
    }

    @Override
    public void playUrl(LelinkServiceInfo info, String url, int mimetype, boolean option) {
        if (delegate != null) delegate.playUrl(info, url, mimetype, option);
    }

    @Override
    public void playUri(LelinkServiceInfo info, Uri uri, int mimetype) {
        if (delegate != null) delegate.playUri(info, uri, mimetype);
    }

    @Override
    public void startBrowse() {
        if (delegate != null) delegate.startBrowse();
    }

    @Override
    public void playWithListener(String playUrl, PlayCallback listener) {
        if (delegate != null) delegate.playWithListener(playUrl, listener);
    }

    @Override
    public void playWithCallback(String playUrl, final PlayCallback listener) {
        if (delegate != null) delegate.playWithCallback(playUrl, listener);
    }

    @Override
    public void playAd(AdInfo adInfo, int startPos) {
        if (delegate != null) delegate.playAd(adInfo, startPos);
    }

    @Override
    public void playAdAt(AdInfo adInfo, int startPos, int lelinkFlag) {
        if (delegate != null) delegate.playAdAt(adInfo, startPos, lelinkFlag);
    }

    @Override
    public boolean canPlay(LelinkServiceInfo lelinkServiceInfo) {
        if (delegate != null) return delegate.canPlay(lelinkServiceInfo);
        return false;
    }

    @Override
    public boolean isSupported(LelinkServiceInfo lelinkServiceInfo) {
        if (delegate != null) return delegate.isSupported(lelinkServiceInfo);
        return false;
    }

    @Override
    public void setAdListener(AdListener adListener) {
        if (delegate != null) delegate.setAdListener(adListener);
    }

    @Override
    public void sendCommand(int commandId, Object... values) {
        // The varargs array is passed on as is.
        if (delegate != null) delegate.sendCommand(commandId, values);
    }

    @Override
    public int getStatus(int type) {
        // Returns 0 for any type when there is no delegate, which callers cannot tell apart from a
        // real status of 0.
        if (delegate != null) return delegate.getStatus(type);
        return 0;
    }


    @Override
    public void setCodeCallback(CodeCallback callback) {
        if (delegate != null) delegate.setCodeCallback(callback);
    }


}
