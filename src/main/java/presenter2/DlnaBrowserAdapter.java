/*
 * Connects a DlnaBrowser to the caller's DeviceListener and uses BrowserAdapter for the
 * alive-check worker, with a 60 s timeout and 10 s interval. scan creates the browser on first
 * call and gives it a DlnaListener. That listener forwards added devices straight to the caller,
 * marked as local Wi-Fi, and drops removals and updates. stop destroys the browser and release
 * only stops its service. Both release the base helpers and clear the listener, which silences
 * later callbacks.
 */
package presenter2;

import android.content.Context;

import com.hpplay.sdk.source.browse.model.BrowserInfo;

import java.lang.ref.WeakReference;

/**
 * DLNA 协议的存活检测工作
 */

public class DlnaBrowserAdapter extends BrowserAdapter {
    private static final String TAG = "DLNABrowserAdapter";
    private static final String ALIVE_THREAD_NAME = "AliveDLNAHandler";// DLNA协议 浏览者适配器线程的命名
    private static final int ALIVE_TIMEOUT_SECONDS = 60;       // dlna多少s没有续约，认为离线
    private static final int ALIVE_INTERVAL_SECONDS = 10;      // dlna存活的真正时间

    private Context context;
    private DlnaBrowser dlnaBrowser;
    private DeviceListener listener;
    private DlnaListener aliveListener;

    public DlnaBrowserAdapter(Context context, DeviceListener listener, boolean forcePush) {
        super(context, ALIVE_THREAD_NAME, ALIVE_TIMEOUT_SECONDS, ALIVE_INTERVAL_SECONDS, listener, forcePush);
        this.context = context;
        this.listener = listener;

        aliveListener = new DlnaListener(this);
    }

    /**
     * 开始浏览
     */
    @Override
    public void scan() {
        Logger.info(TAG, "scan");
        // The browser is kept after stop or release, so a later scan reuses it and its startScan
        // rebuilds the control point.
        if (null == dlnaBrowser) {
            dlnaBrowser = new DlnaBrowser(context);
            dlnaBrowser.setListener(aliveListener);
        }
        dlnaBrowser.startScan();
    }

    @Override
    public void stop() {
        super.release();
        if (null != dlnaBrowser) {
            dlnaBrowser.destroy();
        }

        if (null != listener) {
            listener = null;
        }
    }

    @Override
    public void pause() {
        // DLNA协议 don't do anything
    }

    @Override
    public void resume() {
        // DLNA协议 don't do anything
    }

    @Override
    public void release() {
        Logger.info(TAG, "release");
        super.release();

        if (null != dlnaBrowser) {
            dlnaBrowser.stopService();
        }

        if (null != listener) {
            listener = null;
        }
    }

    /**
     * DLNA协议 专属的内部类
     */
    private static class DlnaListener implements DeviceListener {
        /**
         * A weak owner keeps the browser's callback chain from holding the adapter; if the adapter
         * has been collected, callbacks return early.
         */
        private WeakReference<DlnaBrowserAdapter> owner;

        private DlnaListener(DlnaBrowserAdapter adapter) {
            owner = new WeakReference<>(adapter);
        }

        @Override
        public void onDeviceAdded(BrowserInfo browserInfo) {
            if (null == owner) {
                return;
            }

            DlnaBrowserAdapter adapter = owner.get();
            if (null == adapter) {
                return;
            }
            browserInfo.setLocalWifi(true);     // 标记 局域网
            // This check matters because stop and release clear the listener while the browser may
            // still report devices.
            if (null != adapter.listener) {
                adapter.listener.onDeviceAdded(browserInfo);
            }
        }

        @Override
        public void onDeviceRemoved(BrowserInfo browserInfo) {
            // don't do anything
        }

        @Override
        public void onDeviceUpdated(BrowserInfo browserInfo) {
            // don't do anything
        }
    }
}
