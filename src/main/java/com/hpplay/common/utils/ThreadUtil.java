/*
 * Runs tasks after a delay on one shared background thread, so scheduled tasks never run in
 * parallel. Each task's result goes to its onPostExecute on the main looper. A task that throws in
 * doInBackground is logged, and its onPostExecute is skipped.
 */
package com.hpplay.common.utils;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

/**
 * Runs tasks later on one background thread; each task's result goes to its onPostExecute on the
 * main thread.
 */
public class ThreadUtil {
    private static final String TAG = "ThreadUtil";
    /**
     * The scheduler has a single thread, so a slow task holds back every later one. The thread is
     * a daemon, so it never keeps the process from ending.
     */
    private static final ScheduledExecutorService SCHEDULER = Executors.newSingleThreadScheduledExecutor(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread thread = new Thread(r, TAG);
            thread.setDaemon(true);
            return thread;
        }
    });

    public interface Task<T> {
        T doInBackground();

        void onPostExecute(T result);
    }

    public static <T> void schedule(final Task<T> task, long delay, TimeUnit unit) {
        SCHEDULER.schedule(new Runnable() {
            @Override
            public void run() {
                try {
                    final T result = task.doInBackground();
                    // The result is posted to the main looper's queue, so onPostExecute runs after
                    // whatever is already queued there.
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            task.onPostExecute(result);
                        }
                    });
                } catch (Exception e) {
                    // This catch covers doInBackground and the post only. An exception thrown
                    // inside onPostExecute happens later on the main thread, outside this block.
                    HpplayLog.warnException(TAG, e);
                }
            }
        }, delay, unit);
    }
}
