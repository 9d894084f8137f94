/*
 * Chooses capture size and bitrate for a screen mirror session and runs it through a bound
 * ScreenCastService. onStatus and onError set width, height and bitrate, and startMirror later
 * copies them into the MirrorInfoBean, so those calls must come first to take effect.
 * startCastService either reuses an already bound service or starts and binds one. In the second
 * case, ServiceConn fills castService and serviceConnected once the binding arrives and then
 * starts mirroring. onStart stops the mirror, unbinds and clears that shared state.
 */
package com.hpplay.sdk.source.mirror;

import presenter2.Logger;
import presenter2.DataReporter2;

import android.annotation.TargetApi;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.IBinder;

import com.hpplay.common.utils.ScreenUtil;
import com.hpplay.sdk.source.api.MirrorListener;
import com.hpplay.sdk.source.api.PlayerCallback;
import com.hpplay.sdk.source.bean.MirrorInfoBean;
import com.hpplay.sdk.source.browse.model.BrowserInfo;

public class MirrorManager implements MirrorListener {
    private static final String TAG = "MirrorManagerImpl";
    private Context context;
    private ScreenCastService castService;
    /**
     * Set and cleared only by the ServiceConn callbacks and by onStart. Every call into
     * castService checks it together with a non-null castService.
     */
    private boolean serviceConnected;
    private ServiceConn connection;
    private BrowserInfo browseInfo;
    private MirrorInfoBean mirrorInfo;
    /**
     * Defaults used when onStatus or onError have not changed them.
     */
    private int bitrate = 4194304;
    private int width = 720;
    private int height = 1280;
    private PlayerCallback listener;


    public MirrorManager(Context context) {
        this.context = context;
    }

    @Override
    public void setPlayerCallback(PlayerCallback listener) {
        this.listener = listener;
    }

    /**
     * Starts from the real screen size. Each mode only replaces it with a fixed size when the
     * reported width or height is 0. An unknown mode keeps the screen size as it is.
     */
    @Override
    public void onStatus(int mode) {
        int[] screen = ScreenUtil.getScreenSize(context);
        width = screen[0];
        height = screen[1];
        if (1 == mode) {
            if (width == 0 || height == 0) {
                width = 1080;
                height = 1920;
            }
        } else if (2 == mode) {
            if (width == 0 || height == 0) {
                width = 540;
                height = 960;
            } else {
                // A 1080x1920 screen gives 1080/1.5 = 720 and 1920/1.5 = 1280.
                width = (int) (screen[0] / 1.5f);
                height = (int) (screen[1] / 1.5f);
            }
        } else if (3 == mode) {
            if (width == 0 || height == 0) {
                width = 720;
                height = 1280;
            }
        }
    }

    /**
     * Any other code leaves the current bitrate unchanged.
     */
    @Override
    public void onError(int errorCode) {
        if (4 == errorCode) {
            bitrate = 7340032;
        } else if (5 == errorCode) {
            bitrate = 4194304;
        } else if (6 == errorCode) {
            bitrate = 1048576;
        }
    }


    @Override
    public void startMirror(Intent data, BrowserInfo browseInfo, MirrorInfoBean mirrorInfoBean) {
        this.browseInfo = browseInfo;
        // Overwrites whatever size and bitrate the caller put in the bean with the values chosen
        // so far.
        mirrorInfoBean.setWidth(width);
        mirrorInfoBean.setHeight(height);
        mirrorInfoBean.setBitrate(bitrate);
        this.mirrorInfo = mirrorInfoBean;
        // Without a target device, the attempt is reported and the callback is told, and no
        // service is started.
        if (browseInfo == null) {
            DataReporter2.getInstance().reportPlayEvent(mirrorInfoBean.getSessionId(), mirrorInfoBean.getUri()
                    , 1, 0, String.valueOf(211001), null);
            if (listener != null) {
                listener.onBufferUpdate(211000, 211017);
            }
            return;
        }
        // 5.0及以上需要录屏授权结果
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && data == null) {
            if (listener != null) {
                listener.onBufferUpdate(211000, 211017);
            }
            Logger.w(TAG, "startMirror must not null or finishing");
            return;
        }
        startCastService(data);

    }


    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void startCastService(Intent data) {
        Logger.i(TAG, "startMirror context:" + context);
        if (context != null) {
            // When a service is already bound, the mirror info is pushed to it directly. A fresh
            // service gets it through the intent extras instead.
            if (serviceConnected && castService != null) {
                castService.setMirrorInfo(browseInfo, mirrorInfo);
                castService.setResultData(data);
                castService.setPlayerCallback(listener);
                castService.startMirror();
            } else {
                Intent intent = new Intent(context, ScreenCastService.class);
                intent.putExtra("mirrorSwtich", 0);
                intent.putExtra("key_browserinfo", browseInfo);
                intent.putExtra("key_mirrorinfo", mirrorInfo);
                // Captures the listener and permission data as they are now. Changes made later
                // through setPlayerCallback do not reach this connection.
                connection = new MirrorManager.ServiceConn(listener, data);
                // Above Android P the service is started as a foreground service.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
                    context.startForegroundService(intent);
                } else {
                    context.startService(intent);
                }
                // Binding is asynchronous, and mirroring begins in onServiceConnected.
                context.bindService(intent, connection, Context.BIND_AUTO_CREATE);
            }
        }
    }


    /**
     * Despite its name, this tears the session down. It is wrapped in try so that unbinding with
     * no active connection is logged rather than thrown.
     */
    @Override
    public void onStart() {
        if (context != null) {
            try {
                Logger.i(TAG, "----------------------> stop mirror");
                if (serviceConnected && castService != null) {
                    castService.stopMirror();
                }
                context.unbindService(connection);
                connection = null;
                serviceConnected = false;
                castService = null;
            } catch (Exception e) {
                Logger.e(TAG, e);
            }
        }
    }

    public void resumeMirror() {
        if (serviceConnected && castService != null) {
            castService.resumeMirror();
        }
    }

    public void pauseMirror() {
        if (serviceConnected && castService != null) {
            castService.pauseMirror();
        }
    }

    /**
     * Only drops the listener. The service and the binding stay as they are.
     */
    @Override
    public void onStop() {
        listener = null;
    }

    private class ServiceConn implements ServiceConnection {
        private PlayerCallback listener;
        private Intent intent;

        public ServiceConn(PlayerCallback listener, Intent data) {
            this.listener = listener;
            this.intent = data;
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            Logger.i(TAG, "ScreenServiceConn onServiceConnected");
            // The cast assumes the binder comes from ScreenCastService.
            castService = ((ScreenCastService.ScreenBinder) service).getService();
            serviceConnected = true;
            if (castService != null) {
                castService.setResultData(intent);
                castService.setPlayerCallback(listener);
                castService.startMirror();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            Logger.i(TAG, "--------- ScreenServiceConn onServiceDisconnected");
            // Clears the outer state, so later pause, resume and reuse calls do nothing until a
            // new binding arrives.
            serviceConnected = false;
            listener = null;
            castService = null;
        }
    }
}
