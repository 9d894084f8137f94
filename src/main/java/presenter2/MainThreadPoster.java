/*
 * Posts CancellableTask instances to the main thread through one lazily made singleton that owns a
 * CallbackHandler on the main looper. The static post methods queue on that handler, while the
 * postTo methods run a task through an Activity, View, Fragment, Dialog or PopupWindow, dropping
 * it when the target is null or going away. release clears the queue and the singleton, and the
 * next call builds a fresh one.
 */
package presenter2;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.PopupWindow;

public class MainThreadPoster {
    private static volatile MainThreadPoster instance;
    private transient CallbackHandler handler = new CallbackHandler();
    /**
     * 禁止生成新的实例
     */
    private MainThreadPoster() {

    }

    /**
     * 获取单例
     */
    public static MainThreadPoster getInstance() {
        // Double-checked locking; the volatile field keeps another thread from seeing a partly
        // built instance.
        if (instance == null) {
            synchronized (MainThreadPoster.class) {
                if (instance == null) {
                    instance = new MainThreadPoster();
                }
            }
        }
        return instance;
    }

    /**
     * 发送顺序执行的任务，可取消
     *
     * @param task 线程任务
     */
    public static void post(CancellableTask task) {
       getInstance().handler.post(task);
    }

    /**
     * 延迟执行
     *
     * @param task        线程任务
     * @param delayMillis 延迟时间
     */
    public static void postDelayed(CancellableTask task, long delayMillis) {
        getInstance().handler.postDelayed(task, delayMillis);
    }

    public static void postAtFrontOfQueue(CancellableTask task) {
        getInstance().handler.postAtFrontOfQueue(task);
    }

    public static void postAtTime(CancellableTask task, long uptimeMillis) {
        getInstance().handler.postAtTime(task, uptimeMillis);
    }

    /**
     * 在响应的Activity线程中执行
     */
    public static void postToActivity(Activity activity, CancellableTask task) {
        // A finishing Activity gets no task; runOnUiThread runs the task at once when already on
        // the UI thread, otherwise it queues it.
        if (activity == null || activity.isFinishing()) {
            return;
        }

        activity.runOnUiThread(task);
    }

    /**
     * 在响应的View线程中执行
     */
    public static void postToView(View view, CancellableTask task) {
        if (view == null) {
            return;
        }

        // A detached view has no handler, so the task falls back to the main-thread handler.
        Handler handler = view.getHandler();
        if (handler != null) {
            handler.post(task);
        } else {
            post(task);
        }
    }

    /**
     * 在响应的Fragment线程中执行
     */
    public static void postToFragment(Fragment fragment, CancellableTask task) {
        if (fragment == null || fragment.isRemoving() || fragment.isDetached()) {
            return;
        }

        postToActivity(fragment.getActivity(), task);
    }

    /**
     * 在响应的Dialog线程中执行
     */
    public static void postToDialog(Dialog dialog, CancellableTask task) {
        if (dialog == null) {
            return;
        }

        postToActivity(dialog.getOwnerActivity(), task);
    }

    /**
     * 在响应的PopupView线程中执行
     */
    public static void postToPopup(PopupWindow popup, CancellableTask task) {
        if (popup == null) {
            return;
        }

        Activity activity = (Activity) popup.getContentView().getContext();
        postToActivity(activity, task);
    }

    /**
     * 释放资源
     */
    public void release() {
        // Quitting only removes pending tasks, since the handler is on the main looper; dropping
        // the instance lets getInstance build a new one.
        handler.quit();

        instance = null;
    }

}
