/*
 * Adapts the SDK's SourceSdkProxy singleton to LelinkController. Control calls are forwarded
 * unchanged. Each listener setter installs a new SDK callback object that converts SDK device
 * types through LelinkInfoConverter before handing them to this package's listener interfaces.
 * init opens the SDK session with appId and appKey, and its result reaches the caller only while
 * the caller's screen is still alive. The selected device and the connected flag are plain fields
 * that only their own setters change, so no SDK event updates them.
 */
package com.ralvadex.lib.player.lelink;

import android.app.Activity;
import android.content.Context;

import com.hpplay.sdk.source.api.ConnectListener;
import com.hpplay.sdk.source.api.PlayerCallback;
import com.hpplay.sdk.source.api.SourceSdkProxy;
import com.hpplay.sdk.source.browse.api.BrowseListener;
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;

import java.util.List;

public class LelinkManager implements LelinkController {
    /**
     * Created lazily by getInstance. Every caller in the process shares this one manager, together
     * with its selected device and connected flag.
     */
    private static LelinkManager instance;
    private DraroNoLinkServiceInfo selectedService;
    private boolean connected = false;
    /**
     * Sent with appId to the SDK when init opens the session.
     */
    private static String appKey = "YOUR_APP_KEY";
    private static String appId = "YOUR_APP_ID";

    private LelinkManager() {
    }

    /**
     * Takes the class lock on every call, not just the first, so two threads racing on first use
     * still get the same instance.
     */
    public static LelinkManager getInstance() {
        synchronized (LelinkManager.class) {
            if (instance == null) {
                instance = new LelinkManager();
            }
            return instance;
        }
    }

    @Override
    public void init(Context context, BooleanCallback callback) {
        SourceSdkProxy.getInstance().startSession(context, appId, appKey, new com.hpplay.sdk.source.api.BooleanCallback() {
            @Override
            public void onResult(boolean result) {
                if (callback != null && context != null) {
                    // 页面已结束时不再回调
                    if (context instanceof Activity) {
                        // An Activity that is finishing or destroyed gets no result, so a closed
                        // screen is never called back. Any other context, such as the application
                        // context, always gets it. A null callback or null context drops the
                        // result in both cases.
                        if (!((Activity) context).isFinishing() && !((Activity) context).isDestroyed()) {
                            callback.onResult(result);
                        }
                    }else {
                        callback.onResult(result);
                    }
                }
            }
        });
    }

    /**
     * Each call sets a new browse listener before starting discovery, so results go to the
     * callback passed last. The SDK's error code is passed through unchanged, and the device list
     * is converted to DraroNoLinkServiceInfo values.
     */
    @Override
    public void browseServices(ServiceListCallback callback) {
        SourceSdkProxy.getInstance().setBrowseListener(new BrowseListener() {
            @Override
            public void onBrowseResult(int errorCode, List<LelinkServiceInfo> services) {
                // With a null callback the browse still runs, but its results are discarded.
                if (null != callback) {
                    callback.onServicesFound(errorCode, LelinkInfoConverter.toServiceInfoList(services));
                }
            }
        });
        SourceSdkProxy.getInstance().startBrowse();
    }

    @Override
    public void stopBrowse() {
        SourceSdkProxy.getInstance().disconnectAll();
    }

    @Override
    public void pause() {
        SourceSdkProxy.getInstance().pause();
    }

    /**
     * SDK state changes reach onStatusChanged with the SDK's state int, and error reports reach
     * onStatusChangedDetail with the SDK's what and extra values. A null listener drops both.
     */
    @Override
    public void setPlayStatusListener(PlayStatusListener playStatusListener) {
        SourceSdkProxy.getInstance().setConnectListener(new ConnectListener() {
            @Override
            public void onStateChanged(LelinkServiceInfo lelinkServiceInfo, int i) {
                if (null != playStatusListener) {
                    playStatusListener.onStatusChanged(LelinkInfoConverter.toServiceInfo(lelinkServiceInfo), i);
                }
            }

            @Override
            public void onErrorCode(LelinkServiceInfo lelinkServiceInfo, int what, int extra) {
                if (null != playStatusListener) {
                    playStatusListener.onStatusChangedDetail(LelinkInfoConverter.toServiceInfo(lelinkServiceInfo), what, extra);
                }
            }
        });
    }

    @Override
    public void setPlayerListener(PlayerEventListener playerEventListener) {
        // As with the status listener, passing null registers a listener that drops every event.
        // Each SDK method maps to exactly one PlayerEventListener method. The SDK's callbacks are
        // named apart from what fires them: onPause comes when playback starts, onComplete on a
        // pause, onStop at the end of the media, onError on any other stop, onStartPlayback while
        // loading, onBufferUpdate with an error's codes and onSizeChanged with an info's codes.
        SourceSdkProxy.getInstance().setPlayerCallback(new PlayerCallback() {
            @Override
            public void onPause() {
                if (null != playerEventListener) {
                    playerEventListener.onStart();
                }
            }

            @Override
            public void onComplete() {
                if (null != playerEventListener) {
                    playerEventListener.onPause();
                }
            }

            @Override
            public void onError() {
                if (null != playerEventListener) {
                    playerEventListener.onStop();
                }
            }

            @Override
            public void onStop() {
                if (null != playerEventListener) {
                    playerEventListener.onComplete();
                }
            }

            @Override
            public void onStartPlayback() {
                if (null != playerEventListener) {
                    playerEventListener.onBuffering();
                }
            }

            @Override
            public void onPositionChanged(int i) {
                if (null != playerEventListener) {
                    playerEventListener.onTimeChanged(i);
                }
            }

            @Override
            public void onSizeChanged(int what, int extra) {
                if (null != playerEventListener) {
                    playerEventListener.onInfo(what, extra);
                }
            }

            @Override
            public void onBufferUpdate(int what, int extra) {
                if (null != playerEventListener) {
                    playerEventListener.onError(what, extra);
                }
            }

            @Override
            public void onVolumeChanged(float v) {
                if (null != playerEventListener) {
                    playerEventListener.onVolumeChanged(v);
                }
            }

            @Override
            public void onTimeUpdate(long duration, long position) {
                // onProgress receives the duration first and the position second, in the same
                // order as the SDK.
                if (null != playerEventListener) {
                    playerEventListener.onProgress(duration, position);
                }
            }
        });
    }

    @Override
    public void play(DraroNoLinkPlayerInfo playerInfo) {
        // selectedService is not read here. The target device comes from
        // DraroNoLinkPlayerInfo.setLelinkServiceInfo.
        SourceSdkProxy.getInstance().setPlayerInfo(LelinkInfoConverter.toPlayerInfo(playerInfo));
    }

    @Override
    public void stop() {
        SourceSdkProxy.getInstance().stop();
    }

    @Override
    public void resume() {
        SourceSdkProxy.getInstance().resume();
    }

    @Override
    public void next() {
        SourceSdkProxy.getInstance().next();
    }

    @Override
    public void previous() {
        SourceSdkProxy.getInstance().previous();
    }

    /**
     * The value goes to the SDK as given, with no range check here against the media length.
     */
    @Override
    public void seekTo(int time) {
        SourceSdkProxy.getInstance().seekTo(time);
    }

    @Override
    public void setVolume(int volume) {
        // Passed as given to setVolumeLevel, with no clamping in this class.
        SourceSdkProxy.getInstance().setVolumeLevel(volume);
    }

    @Override
    public void release() {
        SourceSdkProxy.getInstance().release();
    }

    @Override
    public void disconnect() {
        SourceSdkProxy.getInstance().disconnect();
    }

    @Override
    public DraroNoLinkServiceInfo getSelectedService() {
        return selectedService;
    }

    /**
     * Only stored here. Nothing in this class sends it to the SDK.
     */
    @Override
    public void setSelectedService(DraroNoLinkServiceInfo selectedService) {
        this.selectedService = selectedService;
    }

    @Override
    public boolean isConnected() {
        return connected;
    }

    /**
     * Only this setter changes the flag, so isConnected reports whatever a caller last set, not
     * the SDK's own connection state.
     */
    @Override
    public void setConnected(boolean connected) {
        this.connected = connected;
    }
}
