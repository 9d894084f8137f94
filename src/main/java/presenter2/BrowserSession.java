/*
 * A Handler on a dedicated looper that drives one BrowserAdapter. MSG_START calls scan and
 * MSG_ALIVE hands an info to addDevice. MSG_QUIT and MSG_RELEASE_ASYNC clear the queue, drop the
 * adapter and quit the looper, which ends the thread. stop() and release() are called from other
 * threads: they act on the adapter directly, detach the forwarding listener and then post the
 * message that ends the looper. SessionListener records each added device in pendingInfos and
 * forwards adds and updates to whichever listener is set.
 */
package presenter2;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.hpplay.sdk.source.browse.model.BrowserInfo;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 搜索管理类
 */
public class BrowserSession extends Handler {

    private static final String TAG = "BrowserSession";
    public static final String LELINK_SESSION_NAME = "LelinkBrowserSession";
    public static final String DLNA_SESSION_NAME = "DLNABrowserSession";
    public static final String IM_SESSION_NAME = "IMBrowserSession";

    /**
     * Sentinel for "no browse type"; it is kept apart from the type values 1 to 4.
     */
    public static final int NO_BROWSE_TYPE = -2500;
    public static final int BROWSE_ALL = 1;

    /**
     * These share the values 3 and 4 with MSG_RELEASE_ASYNC and MSG_QUIT, so handleMessage routes
     * them to releaseAsync and quit.
     */
    private static final int MSG_RELEASE = 3;
    private static final int MSG_QUIT_LOCAL = 4;

    public static final int MSG_START = 1;
    public static final int MSG_ALIVE = 2;
    public static final int MSG_RELEASE_ASYNC = 3;
    public static final int MSG_QUIT = 4;

    private Context context;
    private BrowserAdapter adapter;
    private List<BrowserInfo> pendingInfos;
    private SessionListener forwarder;

    /**
     * 构造函数
     *
     * @param context 上下文
     * @param looper  looper
     * @param adapter 适配器
     */
    BrowserSession(Context context, Looper looper, BrowserAdapter adapter) {
        super(looper);
        this.context = context;
        this.adapter = adapter;
        pendingInfos = new ArrayList<>();
        forwarder = new SessionListener(this);
    }

    /**
     * @param msg Message of MSG...
     */
    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case MSG_START:
                startBrowse();
                break;
            case MSG_ALIVE:
                onAlive((BrowserInfo) msg.obj);
                break;
            case MSG_RELEASE_ASYNC:
                releaseAsync();
                break;
            case MSG_QUIT:
                quit();
                break;
            default:
                break;
        }
    }

    /**
     * @param listener Listener
     */
    protected void setListener(DeviceListener listener) {
        if (forwarder != null) {
            forwarder.setListener(listener);
        }
    }

    private void startBrowse() {
        if (adapter != null) {
            adapter.scan();
        }
    }

    public void onAlive(BrowserInfo info) {
        Logger.debug(TAG, "alive adapter:" + (adapter == null) + " info type:" + info.getType());
        // Reads the field once, so a quit on the session thread that nulls it cannot slip between
        // the check and the call; callers invoke this directly on their own thread.
        BrowserAdapter current = adapter;
        if (current != null) {
            current.addDevice(info);
        }
    }

    /**
     * 停止搜索，释放信息
     */
    protected void stop() {
        if (adapter != null) {
            adapter.stop();
        }
        setListener(null);
        // Posted rather than run here, so the adapter is dropped and the looper quit on the
        // session's own thread.
        sendEmptyMessage(MSG_QUIT);
    }

    protected void quit() {
        //停止搜索，释放适配器
        if (adapter != null) {
            adapter.pause();
            adapter = null;
        }
        removeCallbacksAndMessages(null);
        // quitSafely (API 18+) still delivers messages that are already due; the older quit drops
        // everything still queued.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            getLooper().quitSafely();
        } else {
            getLooper().quit();
        }
    }


    protected synchronized void release() {
        Logger.info(TAG, "release");
        // Message 3 runs releaseAsync later on the session thread, while adapter.release() runs at
        // once on the caller's thread.
        sendEmptyMessage(MSG_RELEASE);
        if (adapter != null) {
            adapter.release();
        }
        setListener(null);
    }

    private synchronized void releaseAsync() {
        Logger.info(TAG, "releaseAsync");
        if (adapter != null) {
            adapter.resume();
            adapter = null;
        }

        removeCallbacksAndMessages(null);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            getLooper().quitSafely();
        } else {
            getLooper().quit();
        }
    }

    /**
     * Holds the session weakly, and forwards to a listener that can be swapped or cleared through
     * setListener.
     */
    private static class SessionListener implements DeviceListener {
        private WeakReference<BrowserSession> sessionRef;
        private DeviceListener listener;

        SessionListener(final BrowserSession session) {
            this.sessionRef = new WeakReference<BrowserSession>(session);
        }

        private void setListener(DeviceListener listener) {
            this.listener = listener;
        }

        @Override
        public void onDeviceAdded(BrowserInfo info) {
            if (sessionRef == null) {
                return;
            }
            final BrowserSession session = sessionRef.get();
            if (session == null) {
                return;
            }

            //保存该info
            List<BrowserInfo> pending = session.pendingInfos;
            if (pending != null) {
                pending.add(info);
            }

            if (listener != null) {
                listener.onDeviceAdded(info);
            }
        }

        @Override
        public void onDeviceRemoved(BrowserInfo info) {
        }

        @Override
        public void onDeviceUpdated(BrowserInfo info) {
            if (listener != null) {
                listener.onDeviceUpdated(info);
            }
        }
    }
}
