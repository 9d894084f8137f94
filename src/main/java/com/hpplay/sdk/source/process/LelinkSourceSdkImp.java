/*
 * Sends player, browse and listener calls either to a bound remote SourceService or, while not
 * bound, to the in-process LelinkSdkManager. startSessionFull stores the credentials and, after a
 * 500 ms delay on a main-looper Handler, creates a LelinkServiceConnection and binds it;
 * bindListener sets the bound flag when the connection comes up. A disconnect, or an exception
 * from many service calls, goes to scheduleRetry, which rebinds up to MAX_BIND_RETRIES times and
 * then builds the local manager from the stored credentials. Listeners are kept in fields so they
 * can be applied again to whichever side becomes active.
 */
package com.hpplay.sdk.source.process;

import presenter2.FeatureUtil;
import presenter2.Logger;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;

import com.hpplay.sdk.source.SdkCallbacks;
import com.hpplay.sdk.source.SourceService;
import com.hpplay.sdk.source.api.AdListener;
import com.hpplay.sdk.source.api.CodeCallback;
import com.hpplay.sdk.source.api.ConnectListener;
import com.hpplay.sdk.source.api.LelinkPlayerControl;
import com.hpplay.sdk.source.api.LelinkPlayerInfo;
import com.hpplay.sdk.source.api.PlayerCallback;
import com.hpplay.sdk.source.browse.api.AdInfo;
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;
import com.hpplay.sdk.source.browse.api.PlayCallback;

import java.util.List;

public class LelinkSourceSdkImp implements LelinkPlayerControl {
    private SourceService service;
    /**
     * Set true by onConnected and back to false when a retry runnable runs; each call checks it to
     * choose between the service and the local manager.
     */
    private boolean bound;


    private static final String TAG = "LelinkSourceSDK";
    private static final int MAX_BIND_RETRIES = 3;

    private Context context;
    private String appId;
    private String appSecret;
    private String token;
    private String ext1;
    private String ext2;
    private com.hpplay.sdk.source.browse.api.BrowseListener browseListener;
    private ConnectListener connectListener;
    private PlayerCallback playListener;
    private com.hpplay.sdk.source.api.BooleanCallback initListener;
    private com.hpplay.sdk.source.browse.api.BrowseAuthListener browseAuthListener;
    private CodeCallback errorListener;
    private LelinkServiceConnection process;
    /**
     * Shared main-looper handler; the delayed bind and the retries both post to it, and each post
     * first removes every pending callback, so only the newest scheduled bind survives.
     */
    private static Handler mainHandler;
    /**
     * Counts retry runs since the last successful connect; onConnected resets it to zero.
     */
    private int bindFailures = 0;

    /**
     * Time in ms of the last accepted browse request, used for the 200 ms windows in
     * startBrowseThread and stopBrowseThread.
     */
    private long lastBrowseTime = 0;

    private static LelinkSourceSdkImp instance;
    private LelinkSdkManager processManager;
    private BrowserThread browserThread;


    /**
     * Creates the single instance lazily; synchronized so two concurrent first calls cannot create
     * two instances.
     */
    public static synchronized LelinkSourceSdkImp getInstance() {
        if (instance == null) {
            instance = new LelinkSourceSdkImp();
        }
        return instance;
    }

    @Override
    public void startSession(Context context, String appId, String appSecret, com.hpplay.sdk.source.api.BooleanCallback listener) {
        // The plain session passes null for the two extra fields and the token.
        startSessionFull(context, appId, appSecret, null, null, null,listener);
    }

    @Override
    public void startSessionWithKey(Context context, String appId, String appSecret, String token, com.hpplay.sdk.source.api.BooleanCallback listener) {
        startSessionFull(context, appId, appSecret, null, null, token, listener);
    }

    @Override
    public void setMute(boolean isMuted){
        // Most methods below follow this pattern: when bound, call the service and log any
        // exception; otherwise use the local manager if one has been created; if neither exists,
        // the call does nothing.
        if (bound) {
            try {
                service.setMute(isMuted);
            } catch (Exception e) {
                Logger.warnCause(TAG, e);
            }

        } else if (processManager != null) {
            processManager.setMute(isMuted);

        }
    }

    @Override
    public void startSessionFull(final Context context, final String appId, final String appSecret, final String preusername, final String expiredate, final String token, final com.hpplay.sdk.source.api.BooleanCallback listener) {
        // The values are kept so that createLocalManager can reuse them if binding never succeeds.
        this.context=context;
        this.appId = appId;
        this.appSecret = appSecret;
        this.token = token;
        this.ext1 = preusername;
        this.ext2 = expiredate;
        this.initListener = listener;

        // Built from the context's main looper on the first call only; later calls reuse it even
        // if they pass a different context.
        if (mainHandler == null) {
            mainHandler = new Handler(context.getMainLooper());
        }

        // Also cancels any pending retry from scheduleRetry, since both use the same handler.
        mainHandler.removeCallbacksAndMessages(null);
        // Binding is delayed so that repeated calls in quick succession only bind once
        mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {

                Logger.info(TAG, "----- sdk process  ----");
                // process is replaced on each run, so later listener setters reach the newest
                // connection; bindListener is what switches bound on and off for it.
                process = new LelinkServiceConnection(context, appId, appSecret, preusername, token, expiredate, bindListener);
                process.setConnectListener(listener);
                // An auth listener sent earlier through sendCommand 65540 is passed on here,
                // because that call may arrive before process exists.
                if (browseAuthListener != null) {
                    process.setAuthListener(browseAuthListener);
                }
                process.bind();

            }
        }, 500);
    }


    @Override
    public void initialize() {
        try {
            if (bound) {
                process.unbind();

            } else if (processManager != null)
                processManager.stopAd();

        } catch (Exception e) {
            Logger.warnCause(TAG, e);
        }
    }

    // Sets up the in-process manager with the stored session data and listeners
    private void createLocalManager() {
        processManager = LelinkSdkManager.getInstance();
        // Registers authListener through option 65540, so the auth result from initSdk can reach
        // browseAuthListener and initListener.
        processManager.setOption(65540, new Object[]{authListener});
        processManager.initSdk(context, appId, appSecret, ext1, ext2, token);
        // Listeners set before the manager existed were only stored in fields, so they are applied
        // here.
        processManager.setBrowseListener(browseListener);
        processManager.setConnectListener(connectListener);
        processManager.setPlayerListener(playListener);
    }


    /**
     * Controls the bound flag: onConnected sends later calls to the service and reattaches the
     * stored listeners, and onDisconnected starts a retry.
     */
    LelinkServiceConnection.LifecycleCallback bindListener = new LelinkServiceConnection.LifecycleCallback() {
        @Override
        public void onConnected(SourceService service) {
            bound = true;
            bindFailures = 0;
            Logger.info(TAG, "sdk bind successful " + bound);
            LelinkSourceSdkImp.this.service = service;
            // Listeners set while unbound were only stored, so they are attached to the new
            // connection now.
            if (browseListener != null)
                process.setDeviceListener(browseListener);
            if (connectListener != null)
                process.setPlayListener(connectListener);
            if (playListener != null)
                process.setStatusListener(playListener);

        }

        @Override
        public void onDisconnected() {
            Logger.info(TAG, "sdk bind failed " + bindFailures);
            // bound stays true until the retry runnable runs 500 ms later.
            scheduleRetry();
        }
    };


    @Override
    public void setBrowseListener(com.hpplay.sdk.source.browse.api.BrowseListener listener) {
        // Stored before routing so the listener survives a later rebind or a switch to the local
        // manager.
        this.browseListener = listener;
        Logger.info(TAG, "LelinkSourceSdkImp setBrowseResultListener " + bound);
        try {
            if (bound) {
                process.setDeviceListener(listener);
            } else if (processManager != null) {
                processManager.setBrowseListener(listener);
            }
        } catch (Exception e) {
            Logger.warnCause(TAG, e);
        }
    }


    @Override
    public void setConnectListener(ConnectListener listener) {
        this.connectListener = listener;
        try {
            Logger.info(TAG, "LelinkSourceSdkImp setConnectListener " + bound);
            if (bound) {
                process.setPlayListener(listener);
            } else if (processManager != null) {
                processManager.setConnectListener(listener);
            }
        } catch (Exception e) {
            Logger.warnCause(TAG, e);
        }
    }


    @Override
    public void setPlayerCallback(PlayerCallback listener) {
        this.playListener = listener;
        Logger.info(TAG, "LelinkSourceSdkImp setPlayListener " + bound);
        try {
            if (bound) {
                process.setStatusListener(listener);
            } else if (processManager != null) {
                processManager.setPlayerListener(listener);
            }
        } catch (Exception e) {
            Logger.warnCause(TAG, e);
        }
    }


    @Override
    public void setFlags(boolean local, boolean remote) {
        Logger.info(TAG, "LelinkSourceSdkImp startBrowse " + bound);
        if (bound) {
            try {
                service.setFlags(local, remote);
            } catch (Exception e) {
                Logger.warnCause(TAG, e);
                scheduleRetry();
            }

        } else if (processManager != null) {
            // On the local side, browsing goes through the BrowserThread queue instead of calling
            // the manager directly.
            startBrowseThread(local, remote);
        }

    }

    @Override
    public void disconnectAll() {
        Logger.info(TAG, "LelinkSourceSdkImp stopBrowse " + bound);
        if (bound) {
            try {
                service.stopBrowse();
            } catch (Exception e) {
                Logger.warnCause(TAG, e);
                scheduleRetry();

            }

        } else if (processManager != null) {
            stopBrowseThread();
        }
    }



    public void startBrowseThread(boolean local, boolean remote) {
        // Requests within 200 ms of the previous one are ignored
        if (System.currentTimeMillis()-lastBrowseTime<200) {
            return;
        }

        // A thread is started when none exists or the previous one has ended; the flags are fixed
        // at construction, so a thread that is still running keeps its first local and remote
        // values.
        if (browserThread == null || !browserThread.isAlive()) {
            browserThread = new BrowserThread(local, remote);
            browserThread.start();
        }
        Logger.info("threadTs"," "+browserThread.isAlive());
        browserThread.requestBrowse();
        // Stamped after queuing; for example, a call at t=1000 stores 1000, and a second call at
        // t=1150 returns early because 150 < 200.
        lastBrowseTime = System.currentTimeMillis();
    }

    public void stopBrowseThread() {
        // A stop is queued only when more than 200 ms have passed since the last browse: with a
        // browse at t=1000, a stop at t=1150 is ignored and a stop at t=1250 is queued. With no
        // thread yet, nothing happens.
        if (browserThread != null&&System.currentTimeMillis()-lastBrowseTime>200) {
            browserThread.requestStop();
        }
    }



    @Override
    public void connect(LelinkServiceInfo info) {
        if (bound) {
            try {
                service.connect(info);
            } catch (Exception e) {
                Logger.warnCause(TAG, e);
                scheduleRetry();
            }
        } else if (processManager != null) {
            processManager.connect(info);
        }
    }

    @Override
    public boolean isConnected(LelinkServiceInfo info) {
        if (bound) {
            try {
                return service.isConnected(info);
            } catch (Exception e) {
                Logger.warnCause(TAG, e);
                scheduleRetry();
            }
        } else if (processManager != null) {
            // Returns false when the service throws or neither side is available.
            return processManager.isConnected(info);
        }
        return false;
    }

    @Override
    public List<LelinkServiceInfo> getServiceList() {
        if (bound) {
            try {
                return service.getServiceList();
            } catch (Exception e) {
                Logger.warnCause(TAG, e);
                scheduleRetry();
            }
        } else if (processManager != null) {
            return processManager.getDeviceList();
        }
        // Returns null, not an empty list, when the service throws or neither side exists.
        return null;
    }


    @Override
    public void setPlayerInfo(LelinkPlayerInfo playerInfo) {
        if (bound) {
            try {
                service.updatePlayerInfo(playerInfo);
            } catch (Exception e) {
                Logger.warnCause(TAG, e);
                scheduleRetry();
            }
        } else if (processManager != null) {
            Logger.info(TAG, "unsupported of mirror");
            processManager.startPermissionMirror(context,playerInfo);
        }
    }


    @Override
    public void release() {
        if (bound) {
            try {
                service.release();
            } catch (Exception e) {
                Logger.warnCause(TAG, e);
                scheduleRetry();

            }
        } else if (processManager != null)
            processManager.pausePlay();

    }

    @Override
    public void pause() {
        if (bound) {
            try {
                service.pause();
            } catch (Exception e) {
                Logger.warnCause(TAG, e);
                scheduleRetry();

            }
        } else if (processManager != null)
            processManager.resumePlay();

    }

    @Override
    public void resume() {
        if (bound) {
            try {
                service.resume();
            } catch (Exception e) {
                Logger.warnCause(TAG, e);
                scheduleRetry();

            }
        } else if (processManager != null)
            processManager.disconnect();

    }

    @Override
    public void stop() {
        if (bound) {
            try {
                service.stop();
            } catch (Exception e) {
                Logger.warnCause(TAG, e);
                scheduleRetry();

            }
        } else if (processManager != null)
            processManager.reset();

    }


    @Override
    public void next() {
        if (bound) {
            try {
                service.next();
            } catch (Exception e) {
                Logger.warnCause(TAG, e);
                scheduleRetry();
            }
        } else if (processManager != null)
            processManager.next();
    }

    @Override
    public void previous() {
        if (bound) {
            try {
                service.previous();
            } catch (Exception e) {
                Logger.warnCause(TAG, e);
                scheduleRetry();
            }
        } else if (processManager != null)
            processManager.previous();
    }

    @Override
    public void disconnect() {
        if (bound) {
            try {
                service.disconnect();
            } catch (Exception e) {
                Logger.warnCause(TAG, e);
                scheduleRetry();
            }
        } else if (processManager != null)
            processManager.disconnect();
    }

    @Override
    public void setVolumeLevel(int volume) {
        if (bound) {
            try {
                service.setVolumeLevel(volume);
            } catch (Exception e) {
                Logger.warnCause(TAG, e);
                scheduleRetry();

            }
        } else if (processManager != null)
            processManager.seekTo(volume);

    }

    @Override
    public void seekTo(int volume) {
        if (bound) {
            try {
                service.seekTo(volume);
            } catch (Exception e) {
                Logger.warnCause(TAG, e);
                scheduleRetry();

            }
        } else if (processManager != null)
            processManager.setVolume(volume);

    }

    @Override
    public void playMedia(String mediaUrl, int type, boolean isLocal) {
        if (bound) {
            try {
                service.playMedia(mediaUrl, type, isLocal);
            } catch (Exception e) {
                Logger.warnCause(TAG, e);
                scheduleRetry();

            }
        } else if (processManager != null)
            processManager.startPlay(null, mediaUrl, type, isLocal);

    }


    @Override
    public void updatePlayerInfo(LelinkPlayerInfo playerInfo) {
        if (bound) {
            try {
                service.setPlayerInfo(playerInfo);
            } catch (Exception e) {
                Logger.warnCause(TAG, e);
                scheduleRetry();

            }
        } else if (processManager != null) {
            processManager.playMedia(playerInfo);
        }
    }

    @Override
    public void playUrl(LelinkServiceInfo serviceInfo, String mediaUrl, int type, boolean isLocal) {
        if (bound) {
            try {
                service.playUrl(serviceInfo, mediaUrl, type, isLocal);
            } catch (Exception e) {
                Logger.warnCause(TAG, e);
                scheduleRetry();

            }
        } else if (processManager != null) {
            processManager.startPlay(serviceInfo, mediaUrl, type, isLocal);
        }
    }


    @Override
    public void playUri(LelinkServiceInfo serviceInfo, Uri mediaUri, int type) {
        // Packs the device, Uri and type into a LelinkPlayerInfo, so both sides take the same call
        // that updatePlayerInfo uses.
        LelinkPlayerInfo playerInfo = new LelinkPlayerInfo();
        playerInfo.setServiceInfo(serviceInfo);
        playerInfo.setUri(mediaUri);
        playerInfo.setType(type);

        if (bound) {
            try {
                service.setPlayerInfo(playerInfo);
            } catch (Exception e) {
                Logger.warnCause(TAG, e);
                scheduleRetry();
            }
        } else if (processManager != null) {
            processManager.playMedia(playerInfo);
        }
    }


    @Override
    public void startBrowse() {
        if (bound) {
            try {
                service.startBrowse();
            } catch (Exception e) {
                Logger.warnCause(TAG, e);
                scheduleRetry();

            }
        } else if (processManager != null)
            processManager.release();

    }

    @Override
    public void playWithListener(String key, PlayCallback listener) {
        if (bound) {
            try {
                // The PlayCallback is registered on process, and only the key is passed to the
                // service.
                process.setBrowseListener(listener);
                service.playWithListener(key);
            } catch (Exception e) {
                // Unlike most service calls here, a failure is only logged and no retry is
                // scheduled.
                Logger.warnCause(TAG, e);
            }
        } else if (processManager != null)
            processManager.browseByKey(key, listener);

    }

    @Override
    public void playWithCallback(String key, PlayCallback listener) {
        if (bound) {
            try {
                process.setBrowseListener(listener);
                service.playWithCallback(key);
            } catch (Exception e) {
                Logger.warnCause(TAG, e);
            }
        } else if (processManager != null)
            processManager.browseByKeyWithLimit(key, listener);

    }

    @Override
    public void playAd(AdInfo adInfo, int type) {
        if (bound) {
            try {
                service.playAd(adInfo, type);
            } catch (Exception e) {
                Logger.warnCause(TAG, e);

            }
        } else if (processManager != null)
            processManager.showAd(adInfo, type);
    }

    @Override
    public void playAdAt(AdInfo adInfo, int type, int at) {
        if (bound) {
            try {
                service.playAdAt(adInfo, type, at);
            } catch (Exception e) {
                Logger.warnCause(TAG, e);
            }
        } else if (processManager != null)
            processManager.showAdWithDuration(adInfo, type, at);
    }


    @Override
    public boolean canPlay(LelinkServiceInfo serviceInfo) {
        if (bound) {
            try {
                return service.canPlay(serviceInfo);
            } catch (Exception e) {
                Logger.warnCause(TAG, e);
            }
        } else if (processManager != null) {
            return processManager.canPlay(serviceInfo);
        }
        // Returns false when the service throws or neither side exists.
        return false;
    }

    @Override
    public boolean isSupported(LelinkServiceInfo serviceInfo) {
        if (bound) {
            try {
                return service.isSupported(serviceInfo);
            } catch (Exception e) {
                Logger.warnCause(TAG, e);
            }
        } else if (processManager != null) {
            return processManager.canMirror(serviceInfo);
        }
        return false;
    }


    @Override
    public void setAdListener(AdListener listener) {
        if (bound) {
            try {
                process.setAdListener(listener);
                // The service gets process.adAdapter, not the listener itself; setAdListener on
                // process runs first.
                service.setAdListener(process.adAdapter);
            } catch (Exception e) {
                Logger.warnCause(TAG, e);
            }
        } else if (processManager != null) {
            processManager.setCallback(listener);
        }
    }


    @Override
    public void sendCommand(int action, Object... args) {
        // 65540 with an auth listener is handled here, whether bound or not
        if (65540 == action && args[0] instanceof com.hpplay.sdk.source.browse.api.BrowseAuthListener) {
            this.browseAuthListener = (com.hpplay.sdk.source.browse.api.BrowseAuthListener) args[0];
            // Kept in browseAuthListener so that startSessionFull can hand it to a connection
            // created later.
            if (process != null) {
                process.setAuthListener(browseAuthListener);
            }
            return;
        }

        if (bound) {
            try {
                switch (action) {
                    case 65539:
                        // Expects a BrowseFilter and a List of modes; if either is null, nothing
                        // is sent. The filter is set on process before the service gets
                        // process.deviceListAdapter.
                        com.hpplay.sdk.source.browse.api.BrowseFilter filter = (com.hpplay.sdk.source.browse.api.BrowseFilter) args[0];
                        List modes = (List) args[1];
                        if (filter != null && modes != null) {
                            process.setBrowseFilter(filter);
                            service.setDeviceList(process.deviceListAdapter, modes);

                        }
                        break;

                    case 1048617:
                        // Only a Boolean first argument is forwarded; any other type is ignored.
                        if (args[0] instanceof Boolean) {
                            service.setFlag((Boolean) args[0]);
                        }
                        break;

                    case 1048625:
                    // These two actions do nothing while bound; when unbound they still go to
                    // setOption.
                    case 1048631:
                        break;

                    default:
                        // Arguments are sent as strings; for example, args (5, true) become "5"
                        // and "true". With null or no args, nothing is sent.
                        if (args != null && args.length > 0) {
                            String[] objects = new String[args.length];
                            for (int i = 0; i < objects.length; i++) {
                                objects[i] = String.valueOf(args[i]);
                            }
                            service.sendCommand(action, objects);
                        }

                }
            } catch (Exception e) {
                Logger.warnCause(TAG, e);

            }
        } else if (processManager != null) {
            // On the local side, the action and the raw args go unchanged to setOption.
            processManager.setOption(action, args);
        }
    }

    @Override
    public int getStatus(int position) {
        if (bound) {
            try {
                return service.getStatus(position);
            } catch (Exception e) {
                Logger.warnCause(TAG, e);
            }
        } else if (processManager != null)
            return processManager.getPlayStateValue(position);

        // Returns 0 when the service throws or neither side exists.
        return 0;
    }

    @Override
    public void setCodeCallback(CodeCallback listener) {
        this.errorListener = listener;
        if (bound) {
            try {
                // Both sides receive the errorCallback wrapper, which reads errorListener when an
                // error arrives, so errors go to the listener set most recently.
                service.setCodeCallback(errorCallback);
            } catch (Exception e) {
                Logger.warnCause(TAG, e);
            }
        } else if (processManager != null) {
            processManager.setPushListener(errorCallback);
        }
    }

    /**
     * Registered on the local manager as option 65540; it forwards results to browseAuthListener
     * and turns them into the session's true or false result.
     */
    com.hpplay.sdk.source.browse.api.BrowseAuthListener authListener
            = new com.hpplay.sdk.source.browse.api.BrowseAuthListener() {
        @Override
        public void onAuthSuccess(String status, String msg) {
            Logger.info(TAG, " onAuthSuccess success ");
            if (browseAuthListener != null)
                browseAuthListener.onAuthSuccess(status, msg);

            initListener.onResult(true);
        }


        @Override
        public void onAuthFailed(int error) {
            Logger.info(TAG, "   onAuthFailed " + error);
            if (browseAuthListener != null)
                browseAuthListener.onAuthFailed(error);

            // Error 402 always reports failure; other errors count as success on matching devices
            boolean expired = FeatureUtil.isCustomRom() && (error != 402);
            // For example, when isCustomRom is true, error 500 passes true and 402 passes false;
            // when it is false, any error passes false.
            if (initListener != null)
                initListener.onResult(expired);
        }
    };


    /**
     * Wraps the public CodeCallback in the SdkCallbacks type that both sides accept.
     */
    SdkCallbacks errorCallback = new SdkCallbacks.ErrorListener() {
        @Override
        public void onError(int type, String msg) {
            errorListener.onResult(type, msg);
        }
    };


    // Rebinds the remote service after a delay, at most MAX_BIND_RETRIES times; after that the
    // calls go to the in-process manager
    private void scheduleRetry() {
        if (mainHandler != null && bindFailures < MAX_BIND_RETRIES) {
            // Clearing the handler drops any pending bind or retry, so failures in quick
            // succession collapse into one rebind 500 ms after the last one.
            mainHandler.removeCallbacksAndMessages(null);
            mainHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (process != null) {
                        process.bind();
                    }
                    // Counted per run, not per failure: with MAX_BIND_RETRIES at 3, three runs
                    // bring bindFailures to 3, and the next failure takes the else branch.
                    ++bindFailures;
                    // Until onConnected sets it again, calls go to the local manager if one
                    // exists.
                    bound = false;
                }
            }, 500);
        } else if (processManager == null) {
            createLocalManager();
        }


    }
}
