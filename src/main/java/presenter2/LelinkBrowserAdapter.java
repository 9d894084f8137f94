/*
 * Connects a LelinkBrowser to the caller's DeviceListener, with the base alive-check worker set to
 * a 60 s timeout and 10 s interval. scan creates the browser on first use, registers a
 * LelinkListener and starts it. Added devices are marked as local Wi-Fi and forwarded straight to
 * the caller, while removals and updates are ignored. stop is the same as release, which stops the
 * browser and drops the base helpers. pause runs resume, which calls releaseAsync on the browser.
 */
package presenter2;

import android.content.Context;

import com.hpplay.sdk.source.browse.model.BrowserInfo;

import java.lang.ref.WeakReference;

/**
 * Lelink(云屏)协议 的存活检测工作
 */

public class LelinkBrowserAdapter extends BrowserAdapter {
    private static final String TAG = "LelinkBrowserAdapter";
    private static final String ALIVE_THREAD_NAME = "AliveLelinkHandler";   // Lelink(云屏)协议 浏览者适配器线程的命名
    private static final int ALIVE_TIMEOUT_SECONDS = 60;       // Lelink(云屏)多少s没有续约，认为离线
    private static final int ALIVE_INTERVAL_SECONDS = 10;      // Lelink(云屏)存活的真正时间

    private Context browserContext;
    private LelinkBrowser lelinkBrowser;
    private DeviceListener listener;
    private LelinkListener aliveListener;

    public LelinkBrowserAdapter(Context context, DeviceListener listener, boolean forcePush) {
        super(context, ALIVE_THREAD_NAME, ALIVE_TIMEOUT_SECONDS, ALIVE_INTERVAL_SECONDS, listener, forcePush);
        Logger.debug(TAG, " new lelink adpter ");
        this.browserContext = context;
        this.listener = listener;

        // release nulls this field, but scan calls setListener only when it first creates the
        // browser, so a later scan passes no new listener.
        aliveListener = new LelinkListener(this);
    }

    /**
     * 开始浏览
     */
    @Override
    public void scan() {
        Logger.debug(TAG, "Lelink scan");
        if (null == lelinkBrowser) {
            lelinkBrowser = new LelinkBrowser(browserContext);
            lelinkBrowser.setListener(aliveListener);
        }
        lelinkBrowser.start();
    }

    @Override
    public void stop() {
        release();
    }

    @Override
    public void pause() {
        resume();
    }

    @Override
    public void resume() {
        if (null != lelinkBrowser) {
            lelinkBrowser.releaseAsync();
        }
    }

    @Override
    public void release() {
        Logger.info(TAG, "release");
        super.release();

        if (null != lelinkBrowser) {
            lelinkBrowser.stop();
        }

        if (null != aliveListener) {
            aliveListener = null;
        }
    }

    /**
     * Lelink(云屏)协议 专属的内部类
     */
    private static class LelinkListener implements DeviceListener {
        private WeakReference<LelinkBrowserAdapter> owner;

        private LelinkListener(LelinkBrowserAdapter adapter) {
            owner = new WeakReference<>(adapter);
        }

        @Override
        public void onDeviceAdded(BrowserInfo browserInfo) {
            if (null == owner) {
                return;
            }
            LelinkBrowserAdapter adapter = owner.get();
            if (null == adapter) {
                return;
            }
            browserInfo.setLocalWifi(true);     // 标记 局域网
            // This path skips the base alive check: the device reaches the caller as soon as the
            // browser reports it.
            adapter.listener.onDeviceAdded(browserInfo);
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
