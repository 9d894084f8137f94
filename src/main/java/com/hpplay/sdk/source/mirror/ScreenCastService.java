package com.hpplay.sdk.source.mirror;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;

import com.hpplay.sdk.source.api.PlayerCallback;
import com.hpplay.sdk.source.bean.MirrorInfoBean;
import com.hpplay.sdk.source.browse.model.BrowserInfo;

import presenter2.Logger;
import presenter2.RtspClient;
import presenter2.SessionManager;

/**
 * Runs a screen mirror to one receiver in the foreground: the screen capture that the user
 * allowed (the projection result), the RTSP session to the receiver and the thread that encodes
 * and sends the screen. MirrorManager binds to it, or starts it with the receiver and mirror
 * settings as extras.
 */
public class ScreenCastService extends Service {
    private static final String TAG = "ScreenCastService";
    private static final String CHANNEL_ID = "screen_cast";
    private static final int NOTIFICATION_ID = 0x5c;
    private final ScreenBinder binder = new ScreenBinder();
    private BrowserInfo browserInfo;
    private MirrorInfoBean mirrorInfo;
    private Intent resultData;
    private PlayerCallback listener;
    private ScreenCastThread castThread;

    public class ScreenBinder extends Binder {
        public ScreenCastService getService() {
            return ScreenCastService.this;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        readExtras(intent);
        return binder;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
            NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, TAG, NotificationManager.IMPORTANCE_LOW));
            Notification notification = new Notification.Builder(this, CHANNEL_ID)
                    .setSmallIcon(android.R.drawable.ic_menu_share)
                    .setContentTitle(getApplicationInfo().loadLabel(getPackageManager())).build();
            startForeground(NOTIFICATION_ID, notification);
        }
        readExtras(intent);
        return START_NOT_STICKY;
    }

    private void readExtras(Intent intent) {
        if (intent == null) {
            return;
        }
        if (intent.hasExtra("key_browserinfo")) {
            browserInfo = intent.getParcelableExtra("key_browserinfo");
        }
        if (intent.hasExtra("key_mirrorinfo")) {
            mirrorInfo = (MirrorInfoBean) intent.getSerializableExtra("key_mirrorinfo");
        }
    }

    public void setMirrorInfo(BrowserInfo browserInfo, MirrorInfoBean mirrorInfo) {
        this.browserInfo = browserInfo;
        this.mirrorInfo = mirrorInfo;
    }

    public void setResultData(Intent data) {
        this.resultData = data;
    }

    public void setPlayerCallback(PlayerCallback listener) {
        this.listener = listener;
    }

    /**
     * Starts capturing and sending, or starts the stream again when a mirror runs already.
     */
    public synchronized void startMirror() {
        if (castThread != null) {
            castThread.startMirror();
            return;
        }
        if (browserInfo == null || mirrorInfo == null || resultData == null) {
            Logger.warn(TAG, "startMirror without receiver, settings or capture permission");
            if (listener != null) {
                listener.onBufferUpdate(211000, 211017);
            }
            return;
        }
        MediaProjectionManager manager = (MediaProjectionManager) getSystemService(Context.MEDIA_PROJECTION_SERVICE);
        MediaProjection projection = manager.getMediaProjection(Activity.RESULT_OK, resultData);
        RtspClient session = new RtspClient(this, browserInfo, mirrorInfo.getWidth(), mirrorInfo.getHeight(),
                SessionManager.getInstance().sessionKey, mirrorInfo.getUri(), mirrorInfo.isAudioEnabled(), true);
        castThread = new ScreenCastThread(session, projection, listener, mirrorInfo.getBitrate(),
                mirrorInfo.isAudioEnabled(), mirrorInfo.getSessionId());
        castThread.start();
    }

    public synchronized void stopMirror() {
        if (castThread != null) {
            castThread.release();
            castThread = null;
        }
        stopForeground(true);
    }

    public synchronized void pauseMirror() {
        if (castThread != null) {
            castThread.pauseStreaming();
        }
    }

    public synchronized void resumeMirror() {
        if (castThread != null) {
            castThread.restartStream();
        }
    }

    @Override
    public void onDestroy() {
        stopMirror();
        super.onDestroy();
    }
}
