package com.hpplay.sdk.source.process;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.hpplay.sdk.source.AdAdapter;
import com.hpplay.sdk.source.AuthAdapter;
import com.hpplay.sdk.source.DeviceListAdapter;
import com.hpplay.sdk.source.PlayListenerAdapter;
import com.hpplay.sdk.source.SdkCallbacks;
import com.hpplay.sdk.source.SearchAdapter;
import com.hpplay.sdk.source.ServiceInfoCallback;
import com.hpplay.sdk.source.SourceService;
import com.hpplay.sdk.source.StatusAdapter;
import com.hpplay.sdk.source.api.AdListener;
import com.hpplay.sdk.source.api.ConnectListener;
import com.hpplay.sdk.source.api.LelinkPlayerInfo;
import com.hpplay.sdk.source.api.PlayerCallback;
import com.hpplay.sdk.source.browse.api.AdInfo;
import com.hpplay.sdk.source.browse.api.BrowseAuthListener;
import com.hpplay.sdk.source.browse.api.BrowseFilter;
import com.hpplay.sdk.source.browse.api.BrowseListener;
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;
import com.hpplay.sdk.source.browse.api.PlayCallback;

import java.util.List;

/**
 * Runs the SDK's core (LelinkSdkManager) for LelinkSourceSdkImp, which binds to it: each call of
 * the binder goes to the manager, and the manager's events go back through the adapters that the
 * app's side registers (the latest one of each kind at the time of the event).
 */
public class LelinkSdkService extends Service {
    private SearchAdapter searchAdapter;
    private PlayListenerAdapter playAdapter;
    private StatusAdapter statusAdapter;
    private ServiceInfoCallback serviceInfoCallback;
    private AuthAdapter authAdapter;
    private AdAdapter adAdapter;

    private final SourceService.Stub binder = new SourceService.Stub() {
        private LelinkSdkManager manager = LelinkSdkManager.getInstance();

        @Override
        public void init(String appKey, String appSecret, String userName, String token, String expireDate) {
            manager.setOption(65540, authListener);
            manager.setBrowseListener(browseListener);
            manager.setConnectListener(connectListener);
            manager.setPlayerListener(playerListener);
            manager.initSdk(LelinkSdkService.this, appKey, appSecret, userName, expireDate, token);
        }

        @Override
        public void setSearchListener(SearchAdapter adapter) {
            searchAdapter = adapter;
        }

        @Override
        public void setPlayListener(PlayListenerAdapter adapter) {
            playAdapter = adapter;
        }

        @Override
        public void setStatusListener(StatusAdapter adapter) {
            statusAdapter = adapter;
        }

        @Override
        public void setServiceInfoCallback(ServiceInfoCallback callback) {
            serviceInfoCallback = callback;
        }

        @Override
        public void setAuthListener(AuthAdapter adapter) {
            authAdapter = adapter;
        }

        @Override
        public void setAdListener(AdAdapter adapter) {
            adAdapter = adapter;
            manager.setCallback(adapter == null ? null : adListener);
        }

        @Override
        public void setCodeCallback(SdkCallbacks callback) {
            manager.setPushListener(callback);
        }

        @Override
        public void setDeviceList(final DeviceListAdapter adapter, List infos) {
            manager.setOption(65539, new BrowseFilter() {
                @Override
                public void onResult(int code, List<LelinkServiceInfo> checked) {
                    adapter.onDeviceList(code, checked);
                }
            }, infos);
        }

        @Override
        public void setMute(boolean mute) {
            manager.setMute(mute);
        }

        @Override
        public void setFlag(boolean systemApp) {
            manager.setOption(1048617, systemApp);
        }

        @Override
        public void setFlags(boolean local, boolean remote) {
            manager.startBrowse(local, remote);
        }

        @Override
        public void startBrowse() {
            manager.startBrowse(true, true);
        }

        @Override
        public void stopBrowse() {
            manager.stopBrowse();
        }

        @Override
        public List<LelinkServiceInfo> getServiceList() {
            return manager.getDeviceList();
        }

        @Override
        public void connect(LelinkServiceInfo info) {
            manager.connect(info);
        }

        @Override
        public boolean isConnected(LelinkServiceInfo info) {
            return manager.isConnected(info);
        }

        @Override
        public boolean canPlay(LelinkServiceInfo info) {
            return manager.canPlay(info);
        }

        @Override
        public boolean isSupported(LelinkServiceInfo info) {
            return manager.canMirror(info);
        }

        @Override
        public void setPlayerInfo(LelinkPlayerInfo playerInfo) {
            manager.playMedia(playerInfo);
        }

        @Override
        public void updatePlayerInfo(LelinkPlayerInfo playerInfo) {
            manager.playMedia(playerInfo);
        }

        @Override
        public void playUrl(LelinkServiceInfo info, String url, int type, boolean isLocal) {
            manager.startPlay(info, url, type, isLocal);
        }

        @Override
        public void playMedia(String url, int type, boolean isLocal) {
            manager.startPlay(null, url, type, isLocal);
        }

        @Override
        public void playWithListener(String key) {
            manager.browseByKey(key, resolveCallback);
        }

        @Override
        public void playWithCallback(String key) {
            manager.browseByKeyWithLimit(key, resolveCallback);
        }

        @Override
        public void playAd(AdInfo adInfo, int type) {
            manager.showAd(adInfo, type);
        }

        @Override
        public void playAdAt(AdInfo adInfo, int type, int at) {
            manager.showAdWithDuration(adInfo, type, at);
        }

        @Override
        public void pause() {
            manager.pausePlay();
        }

        @Override
        public void resume() {
            manager.resumePlay();
        }

        @Override
        public void stop() {
            manager.reset();
        }

        @Override
        public void next() {
            manager.next();
        }

        @Override
        public void previous() {
            manager.previous();
        }

        @Override
        public void disconnect() {
            manager.disconnect();
        }

        @Override
        public void release() {
            manager.release();
        }

        @Override
        public void seekTo(int position) {
            manager.seekTo(position);
        }

        @Override
        public void setVolumeLevel(int volume) {
            manager.setVolume(volume);
        }

        @Override
        public void sendCommand(int command, String[] values) {
            manager.setOption(command, (Object[]) values);
        }

        @Override
        public int getStatus(int type) {
            return manager.getPlayStateValue(type);
        }
    };

    private final BrowseAuthListener authListener = new BrowseAuthListener() {
        @Override
        public void onAuthSuccess(String tuid, String tid) {
            if (authAdapter != null) {
                authAdapter.onAuthSuccess(tuid, tid);
            }
        }

        @Override
        public void onAuthFailed(int errorCode) {
            if (authAdapter != null) {
                authAdapter.onAuthFailed(errorCode);
            }
        }
    };

    private final BrowseListener browseListener = new BrowseListener() {
        @Override
        public void onBrowseResult(int resultCode, List<LelinkServiceInfo> list) {
            if (searchAdapter != null) {
                searchAdapter.onDeviceList(resultCode, list);
            }
        }
    };

    private final ConnectListener connectListener = new ConnectListener() {
        @Override
        public void onStateChanged(LelinkServiceInfo serviceInfo, int state) {
            if (playAdapter != null) {
                playAdapter.onStateChanged(serviceInfo, state);
            }
        }

        @Override
        public void onErrorCode(LelinkServiceInfo serviceInfo, int what, int extra) {
            if (playAdapter != null) {
                playAdapter.onErrorCode(serviceInfo, what, extra);
            }
        }
    };

    private final PlayCallback resolveCallback = new PlayCallback() {
        @Override
        public void onResult(int resultCode, LelinkServiceInfo info) {
            if (serviceInfoCallback != null) {
                serviceInfoCallback.onServiceInfo(resultCode, info);
            }
        }
    };

    private final AdListener adListener = new AdListener() {
        @Override
        public void onAdEvent(AdInfo adInfo) {
            if (adAdapter != null) {
                adAdapter.onAdEvent(adInfo);
            }
        }
    };

    private final PlayerCallback playerListener = new PlayerCallback() {
        @Override
        public void onStartPlayback() {
            if (statusAdapter != null) {
                statusAdapter.onStartPlayback();
            }
        }

        @Override
        public void onStop() {
            if (statusAdapter != null) {
                statusAdapter.onStop();
            }
        }

        @Override
        public void onComplete() {
            if (statusAdapter != null) {
                statusAdapter.onComplete();
            }
        }

        @Override
        public void onPause() {
            if (statusAdapter != null) {
                statusAdapter.onPause();
            }
        }

        @Override
        public void onError() {
            if (statusAdapter != null) {
                statusAdapter.onError();
            }
        }

        @Override
        public void onVolumeChanged(float volume) {
            if (statusAdapter != null) {
                statusAdapter.onVolumeChanged(volume);
            }
        }

        @Override
        public void onSizeChanged(int width, int height) {
            if (statusAdapter != null) {
                statusAdapter.onSizeChanged(width, height);
            }
        }

        @Override
        public void onPositionChanged(int position) {
            if (statusAdapter != null) {
                statusAdapter.onPositionChanged(position);
            }
        }

        @Override
        public void onTimeUpdate(long duration, long position) {
            if (statusAdapter != null) {
                statusAdapter.onTimeUpdate(duration, position);
            }
        }

        @Override
        public void onBufferUpdate(int what, int extra) {
            if (statusAdapter != null) {
                statusAdapter.onBufferUpdate(what, extra);
            }
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onDestroy() {
        LelinkSdkManager manager = LelinkSdkManager.getInstance();
        manager.stopBrowse();
        manager.release();
        manager.setBrowseListener((BrowseListener) null);
        manager.setConnectListener((ConnectListener) null);
        manager.setPlayerListener((PlayerCallback) null);
        manager.setCallback((AdListener) null);
        super.onDestroy();
    }
}
