package com.ralvadex.lib.player.lelink;

import android.app.Activity;
import android.content.Context;

import com.hpplay.sdk.source.api.O0000Oo;
import com.hpplay.sdk.source.api.O000O0OO;
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;

import java.util.List;

/**
 * Process-wide wrapper that adapts the hpplay SDK callbacks to this package's listener types and
 * converts SDK info objects with LelinkInfoConverter. The selected device and the connection flag
 * are only stored here. Nothing in this class updates them from SDK events.
 */
public class LelinkManager implements LelinkController {
    private static LelinkManager instance;
    /**
     * Null until setSelectedService is called.
     */
    private DraroNoLinkServiceInfo selectedService;
    /**
     * Starts false and changes only through setConnected.
     */
    private boolean connected = false;
    private static String appKey = "YOUR_APP_KEY";
    private static String appId = "YOUR_APP_ID";

    private LelinkManager() {
    }

    /**
     * Creation is locked on the class, so concurrent first calls share one instance. Every call
     * takes the lock, even after creation.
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
        O000O0OO.O0000Oo0().O000000o(context, appId, appKey, new com.hpplay.sdk.source.api.O00000o0() {
            @Override
            public void O000000o(boolean result) {
                // With a null callback or a null context, the init result is dropped and no
                // callback fires.
                if (callback != null && context != null) {
                    // 页面已结束时不再回调
                    if (context instanceof Activity) {
                        // Only an Activity context is checked. If it is finishing or destroyed,
                        // the result is dropped, so callers must not wait on it. Any other context
                        // always gets the result.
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

    @Override
    public void browseServices(ServiceListCallback callback) {
        // The SDK list is converted on every result, error results included. The callback gets
        // errorCode unchanged; compare it with the ServiceListCallback RESULT_ constants.
        O000O0OO.O0000Oo0().O000000o(new com.hpplay.sdk.source.browse.api.O00000o() {
            @Override
            public void O000000o(int errorCode, List<LelinkServiceInfo> services) {
                if (null != callback) {
                    callback.onServicesFound(errorCode, LelinkInfoConverter.toServiceInfoList(services));
                }
            }
        });
    }

    @Override
    public void stopBrowse() {
        O000O0OO.O0000Oo0().O0000Oo();
    }

    @Override
    public void pause() {
        O000O0OO.O0000Oo0().O00000Oo();
    }

    @Override
    public void setPlayStatusListener(PlayStatusListener playStatusListener) {
        // Each call registers a new SDK listener. The captured listener is checked on every event,
        // so passing null registers a listener that drops all status events.
        O000O0OO.O0000Oo0().O000000o(new com.hpplay.sdk.source.api.O0000O0o() {
            @Override
            public void O000000o(LelinkServiceInfo lelinkServiceInfo, int i) {
                if (null != playStatusListener) {
                    playStatusListener.onStatusChanged(LelinkInfoConverter.toServiceInfo(lelinkServiceInfo), i);
                }
            }

            @Override
            public void O000000o(LelinkServiceInfo lelinkServiceInfo, int i, int i1) {
                if (null != playStatusListener) {
                    playStatusListener.onStatusChangedDetail(LelinkInfoConverter.toServiceInfo(lelinkServiceInfo), i, i1);
                }
            }
        });
    }

    @Override
    public void setPlayerListener(PlayerEventListener playerEventListener) {
        // As with the status listener, passing null registers a listener that drops every event.
        // Each SDK method maps to exactly one PlayerEventListener method.
        O000O0OO.O0000Oo0().O000000o(new O0000Oo() {
            @Override
            public void O000000o() {
                if (null != playerEventListener) {
                    playerEventListener.onStart();
                }
            }

            @Override
            public void O00000Oo() {
                if (null != playerEventListener) {
                    playerEventListener.onPause();
                }
            }

            @Override
            public void O00000o0() {
                if (null != playerEventListener) {
                    playerEventListener.onStop();
                }
            }

            @Override
            public void O00000o() {
                if (null != playerEventListener) {
                    playerEventListener.onComplete();
                }
            }

            @Override
            public void O00000oO() {
                if (null != playerEventListener) {
                    playerEventListener.onBuffering();
                }
            }

            @Override
            public void O000000o(int i) {
                if (null != playerEventListener) {
                    playerEventListener.onTimeChanged(i);
                }
            }

            @Override
            public void O000000o(int i, int i1) {
                if (null != playerEventListener) {
                    playerEventListener.onInfo(i, i1);
                }
            }

            @Override
            public void O00000Oo(int i, int i1) {
                if (null != playerEventListener) {
                    playerEventListener.onError(i, i1);
                }
            }

            @Override
            public void O000000o(float v) {
                if (null != playerEventListener) {
                    playerEventListener.onVolumeChanged(v);
                }
            }

            @Override
            public void O000000o(long l, long l1) {
                if (null != playerEventListener) {
                    playerEventListener.onProgress(l, l1);
                }
            }
        });
    }

    @Override
    public void play(DraroNoLinkPlayerInfo playerInfo) {
        // selectedService is not read here. The target device comes from
        // DraroNoLinkPlayerInfo.setLelinkServiceInfo.
        O000O0OO.O0000Oo0().O00000Oo(LelinkInfoConverter.toPlayerInfo(playerInfo));
    }

    @Override
    public void stop() {
        O000O0OO.O0000Oo0().O00000oO();
    }

    @Override
    public void resume() {
        O000O0OO.O0000Oo0().O00000o();
    }

    @Override
    public void next() {
        O000O0OO.O0000Oo0().O0000OOo();
    }

    @Override
    public void previous() {
        O000O0OO.O0000Oo0().O00000oo();
    }

    @Override
    public void seekTo(int time) {
        O000O0OO.O0000Oo0().O00000Oo(time);
    }

    @Override
    public void setVolume(int volume) {
        O000O0OO.O0000Oo0().O000000o(volume);
    }

    @Override
    public void release() {
        O000O0OO.O0000Oo0().O0000O0o();
    }

    @Override
    public void disconnect() {
        O000O0OO.O0000Oo0().O000000o();
    }

    @Override
    public DraroNoLinkServiceInfo getSelectedService() {
        return selectedService;
    }

    @Override
    public void setSelectedService(DraroNoLinkServiceInfo selectedService) {
        this.selectedService = selectedService;
    }

    @Override
    public boolean isConnected() {
        return connected;
    }

    @Override
    public void setConnected(boolean connected) {
        this.connected = connected;
    }
}
