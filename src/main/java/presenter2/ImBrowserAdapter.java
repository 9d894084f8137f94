/*
 * Adapter for the IM protocol that only configures the base alive-check worker, with an 80 s
 * timeout and 60 s interval, and does no scanning of its own: scan logs, and pause and resume do
 * nothing.
 */
package presenter2;

import android.content.Context;

/**
 * IM协议的存活检测工作
 */
public class ImBrowserAdapter extends BrowserAdapter {
    private static final String TAG = "IMBrowserAdapter";
    private static final String ALIVE_THREAD_NAME = "AliveIMHandler";  // IM协议 浏览者适配器线程的命名
    private static final int ALIVE_TIMEOUT_SECONDS = 80;       // IM多少s没有续约，认为离线
    private static final int ALIVE_INTERVAL_SECONDS = 60;      // IM存活的真正时间

    private Context browserContext;
    private DeviceListener listener;

    public ImBrowserAdapter(Context context, DeviceListener listener, boolean forcePush) {
        super(context, ALIVE_THREAD_NAME, ALIVE_TIMEOUT_SECONDS, ALIVE_INTERVAL_SECONDS, listener, forcePush);
        this.browserContext = context;
        this.listener = listener;
    }

    /**
     * 只打印日志
     */
    @Override
    public void scan() {
        Logger.info(TAG, "scan");
    }

    @Override
    public void stop() {
        // super.release runs twice here, once directly and once through release; its null checks
        // make the second call a no-op.
        super.release();
        release();
    }

    @Override
    public void pause() {
        resume();
    }

    @Override
    public void resume() {
        // IM协议 don't do anything
    }

    @Override
    public void release() {
        Logger.info(TAG, "release");
        super.release();

        if (null != listener) {
            listener = null;
        }
    }
}
