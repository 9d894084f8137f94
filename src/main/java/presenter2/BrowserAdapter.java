/*
 * Base for protocol adapters: each discovered device goes to an alive-check worker thread, and a
 * main-thread handler starts that thread lazily. addDevice hands the BrowserInfo to the worker
 * and, until the handler has started it, reposts a start message three seconds out, so the thread
 * starts three seconds after the latest add. Subclasses supply scan, stop, pause and resume.
 * release cancels pending messages and drops both helpers.
 */
package presenter2;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.hpplay.sdk.source.browse.model.BrowserInfo;

import java.lang.ref.WeakReference;
import java.util.concurrent.TimeUnit;

/**
 * 浏览者适配类: 用于适配浏览者发现的投屏信息,然后存活检测
 */

public abstract class BrowserAdapter {
    private static final int MSG_START = 0;

    private Context context;
    private AliveHandler aliveHandler;
    private AliveThread worker;

    /**
     * @param threadName    存活检测任务的线程命名
     * @param timeoutSecond 超时时间
     */
    BrowserAdapter(Context context, String threadName, int timeoutSecond, int intervalSecond, DeviceListener listener, boolean forcePush) {
        this.context = context;

        // With forcePush both helpers stay null, so addDevice and release do nothing. A null
        // context builds the worker but no handler, so nothing here ever starts the worker.
        if (!forcePush) {
            if (null != this.context) {
                aliveHandler = new AliveHandler(this.context);
                aliveHandler.setAdapter(this);
            }

            worker = new AliveThread(threadName, timeoutSecond, intervalSecond);
            worker.setListener(listener);
        }
    }

    public abstract void scan();

    public abstract void stop();

    public abstract void pause();

    public abstract void resume();

    /**
     * 添加浏览到的设备: 添加进存活检测的里面,由存活检测来通知用户
     *
     * @param browserInfo 新添加的设备
     */
    public void addDevice(BrowserInfo browserInfo) {
        dispatchDevice(browserInfo);
    }

    private synchronized void dispatchDevice(BrowserInfo browserInfo) {
        if (null != worker) {
            worker.addBrowserInfo(browserInfo);
        }

        if (null != aliveHandler) {
            if (!aliveHandler.isStarted()) {
                // Removing before reposting collapses a burst into one start: adds at 0 s and 2 s
                // start the worker at 5 s.
                aliveHandler.removeMessages(MSG_START);
                aliveHandler.sendEmptyMessageDelayed(MSG_START, TimeUnit.SECONDS.toMillis(3));
            }
        }
    }

    /**
     * 释放资源
     */
    public synchronized void release() {
        if (null != aliveHandler) {
            // A null token removes every pending message, so a queued start cannot fire after
            // release.
            aliveHandler.removeCallbacksAndMessages(null);
            aliveHandler = null;
        }

        if (null != worker) {
            worker.release();
            worker = null;
        }
    }

    private static class AliveHandler extends Handler {
        private static final String TAG = "AliveHandler";

        /**
         * A weak reference keeps a queued message from holding a dropped adapter in memory; if the
         * adapter has been collected, handleMessage returns.
         */
        private WeakReference<BrowserAdapter> adapterRef;
        private boolean started;

        AliveHandler(Context context) {
            super(context.getMainLooper());
        }

        public void setAdapter(BrowserAdapter adapter) {
            adapterRef = new WeakReference<>(adapter);
        }

        public boolean isStarted() {
            return started;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (adapterRef == null) {
                return;
            }

            BrowserAdapter adapter = adapterRef.get();
            if (adapter == null) {
                return;
            }

            switch (msg.what) {
                case MSG_START:
                    Logger.debug(TAG, "handleMessage MSG_START");
                    AliveThread aliveCheckThread = adapter.worker;

                    // started stops Thread.start, which may run only once per thread, from being
                    // called twice; it is set even when the worker is null.
                    if (null != aliveCheckThread && !started) {
                        Logger.debug(TAG, "handleMessage start Thread");
                        aliveCheckThread.start();
                    }
                    started = true;
                    break;
            }
        }
    }
}
