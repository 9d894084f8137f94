package com.hpplay.sdk.source.process;

import android.content.Context;
import android.text.TextUtils;

import com.hpplay.sdk.source.SdkCallbacks;
import com.hpplay.sdk.source.api.AdListener;
import com.hpplay.sdk.source.api.ConnectListener;
import com.hpplay.sdk.source.api.IndexedCallback;
import com.hpplay.sdk.source.api.LelinkManager;
import com.hpplay.sdk.source.api.LelinkPlayerInfo;
import com.hpplay.sdk.source.api.PlayerCallback;
import com.hpplay.sdk.source.browse.api.AdInfo;
import com.hpplay.sdk.source.browse.api.BrowseAuthListener;
import com.hpplay.sdk.source.browse.api.BrowseListener;
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;
import com.hpplay.sdk.source.browse.api.LelinkServiceManager;
import com.hpplay.sdk.source.browse.api.LelinkSetting;
import com.hpplay.sdk.source.browse.api.PlayCallback;

import java.util.List;

import presenter2.LelinkService;
import presenter2.LelinkServicePool;
import presenter2.Logger;
import presenter2.ModuleLoader;

/**
 * The SDK's core in one process: the service manager (ModuleLoader.loadBrowserManager) finds the
 * devices, the player (ModuleLoader.loadLelinkPlayer) connects to one and plays on it. initSdk
 * builds both; until then every call is dropped and queries answer empty.
 *
 * <p>The player's methods keep the LelinkManager names, whose meanings are: pause() starts
 * playing the player info, start() pauses, stop() resumes, skip() stops, setVolume() seeks,
 * setSpeed() sets the volume and isConnected(info) disconnects that device.
 */
public class LelinkSdkManager {
    private static final String TAG = "LelinkSdkManager";
    private static final int OPTION_AUTH_LISTENER = 65540;
    private static LelinkSdkManager instance;

    private LelinkServiceManager browseManager;
    private LelinkManager player;
    private BrowseAuthListener authListener;
    private BrowseListener browseListener;
    private ConnectListener connectListener;
    private PlayerCallback playerListener;
    private AdListener adListener;
    private SdkCallbacks pushListener;
    private boolean muted;

    public static synchronized LelinkSdkManager getInstance() {
        if (instance == null) {
            instance = new LelinkSdkManager();
        }
        return instance;
    }

    /**
     * Builds the service manager and the player, hands them the listeners set so far and starts
     * the authentication with the app's key and secret.
     */
    public void initSdk(Context context, String appKey, String appSecret, String userName, String expireDate, String token) {
        if (browseManager == null) {
            browseManager = ModuleLoader.loadBrowserManager(context);
        }
        if (player == null) {
            player = ModuleLoader.loadLelinkPlayer(context);
        }
        if (browseManager == null || player == null) {
            Logger.warn(TAG, "initSdk failed to load the SDK modules");
            return;
        }
        browseManager.setBrowseListener(browseListener);
        if (authListener != null) {
            browseManager.setOption(OPTION_AUTH_LISTENER, authListener);
        }
        player.setConnectListener(connectListener);
        player.setListener(playerListener);
        player.setAdListener(adListener);
        player.setCodeCallback(codeCallback);
        LelinkSetting setting = new LelinkSetting(appKey, appSecret);
        setting.setSessionId(expireDate);
        setting.setTUid(!TextUtils.isEmpty(token) ? token : userName);
        browseManager.setSetting(setting);
    }

    private final IndexedCallback codeCallback = new IndexedCallback() {
        @Override
        public void onResult(int code, String result) {
            if (pushListener != null) {
                pushListener.onError(code, result);
            }
        }
    };

    /**
     * Option 65540 sets the authentication listener, also before initSdk; any other option goes to
     * the service manager and the player.
     */
    public void setOption(int option, Object... values) {
        if (option == OPTION_AUTH_LISTENER && values != null && values.length > 0 && values[0] instanceof BrowseAuthListener) {
            authListener = (BrowseAuthListener) values[0];
        }
        if (browseManager != null) {
            browseManager.setOption(option, values);
        }
        if (player != null && option != OPTION_AUTH_LISTENER) {
            player.control(option, values);
        }
    }

    public void setBrowseListener(BrowseListener listener) {
        browseListener = listener;
        if (browseManager != null) {
            browseManager.setBrowseListener(listener);
        }
    }

    public void setConnectListener(ConnectListener listener) {
        connectListener = listener;
        if (player != null) {
            player.setConnectListener(listener);
        }
    }

    public void setPlayerListener(PlayerCallback listener) {
        playerListener = listener;
        if (player != null) {
            player.setListener(listener);
        }
    }

    public void setCallback(AdListener listener) {
        adListener = listener;
        if (player != null) {
            player.setAdListener(listener);
        }
    }

    public void setPushListener(SdkCallbacks listener) {
        pushListener = listener;
    }

    public void setMute(boolean muted) {
        this.muted = muted;
    }

    /**
     * Browses the local network (Lelink and DLNA) when local is set, the cloud alone otherwise.
     */
    public void startBrowse(boolean local, boolean remote) {
        if (browseManager != null) {
            browseManager.startBrowse(!local && remote ? 4 : 0);
        }
    }

    public void stopBrowse() {
        if (browseManager != null) {
            browseManager.stop();
        }
    }

    public List<LelinkServiceInfo> getDeviceList() {
        return browseManager == null ? null : browseManager.getReportedDevices();
    }

    public void browseByKey(String key, PlayCallback callback) {
        if (browseManager != null) {
            browseManager.addQrDevice(key, callback);
        }
    }

    public void browseByKeyWithLimit(String key, PlayCallback callback) {
        if (browseManager != null) {
            browseManager.addPinCodeServiceInfo(key, callback);
        }
    }

    public void connect(LelinkServiceInfo info) {
        if (player != null) {
            player.connect(info);
        }
    }

    /**
     * True while a connection to the device is up.
     */
    public boolean isConnected(LelinkServiceInfo info) {
        if (player == null || info == null) {
            return false;
        }
        LelinkService service = LelinkServicePool.getInstance().findService(info);
        return service != null && service.isConnected();
    }

    public void disconnect() {
        if (player != null) {
            for (LelinkService service : LelinkServicePool.getInstance().getServices()) {
                service.disconnect();
            }
        }
    }

    public boolean canPlay(LelinkServiceInfo info) {
        return player != null && player.canPlay(info);
    }

    public boolean canMirror(LelinkServiceInfo info) {
        return player != null && player.canMirror(info);
    }

    /**
     * Plays the URL (or the local file when isLocal) of the given type on the device, or on every
     * connected device when it is null.
     */
    public void startPlay(LelinkServiceInfo info, String url, int type, boolean isLocal) {
        LelinkPlayerInfo playerInfo = new LelinkPlayerInfo();
        playerInfo.setServiceInfo(info);
        if (isLocal) {
            playerInfo.setLocalPath(url);
        }
        playerInfo.setUrl(url);
        playerInfo.setType(type);
        playMedia(playerInfo);
    }

    /**
     * A device that is not connected yet is connected first, and playing starts once it is; on a
     * connected one it starts at once.
     */
    public void playMedia(LelinkPlayerInfo playerInfo) {
        if (player == null || playerInfo == null) {
            return;
        }
        playerInfo.setFlag(muted);
        boolean connected = playerInfo.getLelinkServiceInfo() == null || isConnected(playerInfo.getLelinkServiceInfo());
        player.setPlayerInfo(playerInfo);
        if (connected) {
            player.pause();
        }
    }

    public void startPermissionMirror(Context context, LelinkPlayerInfo playerInfo) {
        if (playerInfo != null) {
            playerInfo.setType(LelinkPlayerInfo.TYPE_MIRROR);
            playMedia(playerInfo);
        }
    }

    public void pausePlay() {
        if (player != null) {
            player.start();
        }
    }

    public void resumePlay() {
        if (player != null) {
            player.stop();
        }
    }

    public void reset() {
        if (player != null) {
            player.skip();
        }
    }

    /**
     * The player's next() and previous() raise and lower the device's volume a step.
     */
    public void next() {
        if (player != null) {
            player.next();
        }
    }

    public void previous() {
        if (player != null) {
            player.previous();
        }
    }

    public void seekTo(int position) {
        if (player != null) {
            player.setVolume(position);
        }
    }

    public void setVolume(int volume) {
        if (player != null) {
            player.setSpeed(volume);
        }
    }

    public void showAd(AdInfo adInfo, int from) {
        if (player != null) {
            player.playAd(adInfo, from);
        }
    }

    public void showAdWithDuration(AdInfo adInfo, int errorCode, int from) {
        if (player != null) {
            player.playAdAt(adInfo, errorCode, from);
        }
    }

    public void stopAd() {
        adListener = null;
        if (player != null) {
            player.setAdListener(null);
        }
    }

    /**
     * 1 while the player is playing, 0 otherwise.
     */
    public int getPlayStateValue(int type) {
        return player != null && player.isPlaying() ? 1 : 0;
    }

    public void release() {
        if (player != null) {
            player.release();
            player = null;
        }
        if (browseManager != null) {
            browseManager.release();
            browseManager = null;
        }
    }
}
