/*
 * Binds the local LelinkSdkService and, once Android reports the connection, passes the stored
 * credentials to the remote SourceService and registers five adapter callbacks with it. Each
 * adapter forwards a remote event to the listener field set through the matching setter, or drops
 * it when that field is null. The fields are read when each event arrives, so listeners can be set
 * or replaced before or after bind(). The authNotified flag is shared by the auth callbacks,
 * bind() and onServiceDisconnected, so connectListener gets one result per connection.
 */
package com.hpplay.sdk.source.process;

import presenter2.FeatureUtil;
import presenter2.Logger;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.hpplay.sdk.source.AdAdapter;
import com.hpplay.sdk.source.AuthAdapter;
import com.hpplay.sdk.source.DeviceListAdapter;
import com.hpplay.sdk.source.ServiceInfoCallback;
import com.hpplay.sdk.source.SourceService;
import com.hpplay.sdk.source.StatusAdapter;
import com.hpplay.sdk.source.api.AdListener;
import com.hpplay.sdk.source.api.ConnectListener;
import com.hpplay.sdk.source.api.BooleanCallback;
import com.hpplay.sdk.source.browse.api.AdInfo;
import com.hpplay.sdk.source.browse.api.BrowseAuthListener;
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;
import com.hpplay.sdk.source.browse.api.PlayCallback;

import java.util.List;

/**
 * Android calls onServiceConnected and onServiceDisconnected on this object after bind() passes it
 * to bindService.
 */
class LelinkServiceConnection implements ServiceConnection {
    private String TAG = "MySConnection";
    private com.hpplay.sdk.source.browse.api.BrowseListener deviceListener;
    private ConnectListener playerListener;
    private String appId;
    private String packageName;
    private com.hpplay.sdk.source.api.PlayerCallback statusListener;
    private com.hpplay.sdk.source.browse.api.BrowseFilter searchListener;
    private BrowseAuthListener authListener;
    private AdListener adListener;
    private String token;
    private String userId;
    private String appKey;
    private Context context;
    private boolean authNotified = false;
    /**
     * Reads browseListener when each service-info event arrives, so a listener set after binding
     * gets the next event.
     */
    ServiceInfoCallback serviceInfoCallback = new ServiceInfoCallback.Callback() {
        @Override
        public void onServiceInfo(int i, LelinkServiceInfo browseInfo) {
            if (browseListener != null) {
                browseListener.onResult(i, browseInfo);
            }
        }
    };
    /**
     * Passes state changes and error codes, with their arguments unchanged, to the listener given
     * to setPlayListener.
     */
    com.hpplay.sdk.source.PlayListenerAdapter playListenerAdapter = new com.hpplay.sdk.source.PlayListenerAdapter.Callback() {
        @Override
        public void onStateChanged(LelinkServiceInfo browseInfo, int state) {
            if (playerListener != null) {
                playerListener.onStateChanged(browseInfo, state);
            }
        }

        @Override
        public void onErrorCode(LelinkServiceInfo browseInfo, int what, int extra) {
            if (playerListener != null) {
                playerListener.onErrorCode(browseInfo, what, extra);
            }
        }
    };
    /**
     * Forwards device-list results to the listener given to setBrowseFilter.
     */
    DeviceListAdapter deviceListAdapter = new DeviceListAdapter.Callback() {
        @Override
        public void onDeviceList(int state, List<LelinkServiceInfo> deviceLists) {
            if (searchListener != null) {
                searchListener.onResult(state, deviceLists);
            }
        }
    };

    /**
     * authListener receives every auth event, while connectListener receives only the first result
     * after the flag was last cleared.
     */
    AuthAdapter authAdapter = new AuthAdapter.Callback() {
        @Override
        public void onAuthSuccess(String authInfoas, String statusInfo) {
            Logger.info(TAG, " onAuthSuccess success " + authNotified);
            if (authListener != null) {
                authListener.onAuthSuccess(authInfoas, statusInfo);
            }
            // connectListener gets at most one result per connection; authNotified blocks the
            // later success or failure callbacks. The constructor, bind() and onServiceDisconnected
            // clear it.
            if (connectListener != null && !authNotified) {
                authNotified = true;
                connectListener.onResult(true);
            }

        }

        @Override
        public void onAuthFailed(int authResults) {
            Logger.info(TAG, "   onAuthFailed " + authResults);
            if (authListener != null) {
                authListener.onAuthFailed(authResults);
            }

            // A failed auth still reports true to connectListener, but only when
            // FeatureUtil.isCustomRom() is true and the code is not 402. Any other case reports
            // false.
            boolean result = FeatureUtil.isCustomRom() && authResults != 402;
            // For example, with the flag clear, a failure with code 402 sets it and sends false; a
            // success that follows reaches only authListener.
            if (connectListener != null && !authNotified) {
                authNotified = true;
                connectListener.onResult(result);
            }

        }

    };
    /**
     * Receives the connection result. The flag is set only when this field is non-null, so if it
     * is null when auth finishes, a later auth event can still report.
     */
    private BooleanCallback connectListener;
    /**
     * Registered as the search listener in onServiceConnected; forwards browse results to the
     * listener given to setDeviceListener.
     */
    com.hpplay.sdk.source.SearchAdapter searchAdapter = new com.hpplay.sdk.source.SearchAdapter.Callback() {
        @Override
        public void onDeviceList(int state, List<LelinkServiceInfo> deviceList) {
            Logger.info(TAG, " controller device callback -- >   " + state + "  " + deviceList.size() + " mIBrowseListener == null " + (deviceListener == null));
            if (deviceListener != null) {
                deviceListener.onBrowseResult(state, deviceList);
            }
        }
    };
    /**
     * Gets the SourceService before init runs, and a notice when the connection drops.
     */
    private LifecycleCallback lifecycleCallback;
    /**
     * Forwards each playback event to statusListener with its arguments in the order received, so
     * onSizeChanged keeps height before width.
     */
    StatusAdapter statusAdapter = new StatusAdapter.Callback() {
        @Override
        public void onStartPlayback() {
            if (statusListener != null) {
                statusListener.onStartPlayback();
            }
        }

        @Override
        public void onPause() {
            if (statusListener != null) {
                statusListener.onPause();
            }
        }

        @Override
        public void onComplete() {
            if (statusListener != null) {
                statusListener.onComplete();
            }
        }

        @Override
        public void onStop() {
            if (statusListener != null) {
                statusListener.onStop();
            }
        }

        @Override
        public void onError() {
            if (statusListener != null) {
                statusListener.onError();
            }
        }

        @Override
        public void onPositionChanged(int currPostion) {
            if (statusListener != null) {
                statusListener.onPositionChanged(currPostion);
            }
        }

        @Override
        public void onSizeChanged(int height, int width) {
            if (statusListener != null) {
                statusListener.onSizeChanged(height, width);
            }
        }

        @Override
        public void onBufferUpdate(int percent, int volume) {
            if (statusListener != null) {
                statusListener.onBufferUpdate(percent, volume);
            }
        }

        @Override
        public void onVolumeChanged(float volume) {
            if (statusListener != null) {
                statusListener.onVolumeChanged(volume);
            }
        }

        @Override
        public void onTimeUpdate(long currPostion, long totalPosition) {
            if (statusListener != null) {
                statusListener.onTimeUpdate(currPostion, totalPosition);
            }
        }

    };
    private PlayCallback browseListener;
    /**
     * Forwards ad events to the listener given to setAdListener.
     */
    AdAdapter adAdapter = new AdAdapter.Callback() {
        @Override
        public void onAdEvent(AdInfo info) {
            if (adListener != null) {
                adListener.onAdEvent(info);
            }
        }
    };

    /**
     * Only stores values: bind() later uses context, and onServiceConnected later passes the rest
     * to init. Nothing contacts the service here.
     */
    public LelinkServiceConnection(Context context, String appId, String packageName, String appKey,
                                   String userId, String accessToken,
                                   LifecycleCallback lifecycleCallback) {
        try {
            authNotified = false;
            this.appId = appId;
            this.packageName = packageName;
            this.context = context;
            this.appKey = appKey;
            this.userId = userId;
            this.token = accessToken;
            this.lifecycleCallback = lifecycleCallback;
        } catch (Exception e) {
            Logger.warn(TAG, "first bind service !");
        }
    }

    /**
     * Only the BooleanCallback is replaced. authNotified is left as it is, so a new listener set
     * after a result was sent gets nothing until the next bind or disconnect.
     */
    public void setConnectListener(BooleanCallback connectListener) {
        this.connectListener = connectListener;
    }

    /**
     * Calls unbind() first so this object holds only one binding. If it is not bound, unbind()
     * catches the exception that unbindService throws. Clearing the flag lets the new connection
     * report a result. BIND_AUTO_CREATE creates the service if it is not running.
     */
    public void bind() {
        try {
            unbind();
            authNotified = false;
            Intent intent = new Intent(context, LelinkSdkService.class);
            context.bindService(intent, this, Context.BIND_AUTO_CREATE);
            Logger.info(TAG, "start bind");
        } catch (Exception e) {
            Logger.warnCause(TAG, e);
        }
    }

    /**
     * Does nothing without a context. A service that was also started with startService keeps
     * running after unbinding until it is stopped, and this method stops it only when
     * FeatureUtil.isNubia() is true.
     */
    public void unbind() {
        if (null == context) {
            return;
        }
        try {
            context.unbindService(this);
            if (FeatureUtil.isNubia()) {
                Intent intent = new Intent(context, LelinkSdkService.class);
                context.stopService(intent);
            }
            Logger.info(TAG, "unbind");
        } catch (Exception e) {
            Logger.warnCause(TAG, e);
        }

    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        Logger.info(TAG, "connected");
        SourceService sourceService = SourceService.Stub.asInterface(service);//服务端的IBinder转换成SDK使用的接口，客户端(SDK)的可以
        //通过获取服务端传过来的IBinder的引用(即就是sourceService)来调用服务器的方法，同样服务器也能调用客户端的方法
        if (sourceService != null) {
            try {
                // onConnected runs before init. If init or any registration throws, the exception
                // is logged and the remaining steps, startService included, are skipped.
                if (lifecycleCallback != null) {
                    lifecycleCallback.onConnected(sourceService);
                }
                sourceService.init(appId, packageName, appKey, userId, token);
                sourceService.setSearchListener(searchAdapter);
                sourceService.setPlayListener(playListenerAdapter);
                sourceService.setStatusListener(statusAdapter);
                sourceService.setServiceInfoCallback(serviceInfoCallback);
                sourceService.setAuthListener(authAdapter);
                // Starting the already bound service makes it a started service as well, so it
                // stays alive after unbinding until stopService is called.
                Intent intent = new Intent(context, LelinkSdkService.class);
                context.startService(intent);
            } catch (Exception e) {
                Logger.warnCause(TAG, e);
            }
        }
    }

    /**
     * Like the other setters below, it only replaces a field that an adapter reads when the next
     * event arrives. Passing null silences that event type.
     */
    public void setDeviceListener(com.hpplay.sdk.source.browse.api.BrowseListener deviceListener) {
        this.deviceListener = deviceListener;
    }

    public void setBrowseListener(PlayCallback browseListener) {
        this.browseListener = browseListener;
    }

    public void setPlayListener(ConnectListener playListener) {
        this.playerListener = playListener;
    }

    public void setStatusListener(com.hpplay.sdk.source.api.PlayerCallback statusListener) {
        this.statusListener = statusListener;
    }

    public void setBrowseFilter(com.hpplay.sdk.source.browse.api.BrowseFilter searchListener) {
        this.searchListener = searchListener;
    }

    public void setAuthListener(BrowseAuthListener authListener) {
        this.authListener = authListener;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * Android calls this when the bound service's process goes away, not when unbind() is called.
     * Clearing the flag lets the next onServiceConnected report to connectListener again.
     */
    @Override
    public void onServiceDisconnected(ComponentName name) {
        authNotified = false;
        if (lifecycleCallback != null) {
            lifecycleCallback.onDisconnected();
        }
        Logger.info(TAG, "disconnected");
    }

    /**
     * Lets the owner hold the SourceService proxy for direct calls and learn when the connection
     * drops.
     */
    public interface LifecycleCallback {
        /**
         * 与服务已经连接
         */
        void onConnected(SourceService service);

        /**
         * 与服务连接已经断开
         */
        void onDisconnected();
    }
}
