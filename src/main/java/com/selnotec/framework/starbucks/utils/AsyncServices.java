/*
 * Runs posted Runnables on a single background HandlerThread that is created lazily. start and
 * stop use double-checked locking over the volatile thread and handler fields. post restarts the
 * thread when it is missing or has died, then queues the job with a delay. removeAllJob clears
 * pending work but leaves the thread running.
 */
package com.selnotec.framework.starbucks.utils;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Process;
import android.support.annotation.NonNull;

import com.selnotec.framework.starbucks.SLog;

public class AsyncServices {

	private volatile HandlerThread ht;
	private volatile Handler mHandler;
	private final String threadName;

	public AsyncServices(@NonNull String threadName) {
		this.threadName = threadName;
	}

	public void start() {
		if (checkAlive())
			return;

		synchronized (this) {
			if (checkAlive())
				return;
			ht = new HandlerThread(threadName, Process.THREAD_PRIORITY_BACKGROUND);
			ht.start();
			mHandler = new Handler(ht.getLooper());
		}
	}

	public void stop() {
		// Pending callbacks are removed before quitSafely, so delayed jobs queued before stop
		// never run.
		if (ht == null && mHandler == null)
			return;

		synchronized (this) {
			if (ht == null && mHandler == null)
				return;

			if (mHandler != null) {
				mHandler.removeCallbacksAndMessages(null);
				mHandler = null;
			}

			if (ht != null) {
				ht.quitSafely();
				ht = null;
			}
		}
	}

	public void post(Runnable runnable, long delayMillis) {
		// A stopped or dead service is rebuilt on demand, so post may be called without calling
		// start first.
		if (!checkAlive())
			start();

		try {
			mHandler.postDelayed(runnable, delayMillis);
		} catch (Exception e) {
			SLog.w("AsyncServices  : post: 提交任务出错" + e.getMessage());
			e.printStackTrace();
		}
	}

	private boolean checkAlive() {
		// The service counts as alive only when both objects exist and the thread has not
		// terminated; a thread that quit forces start to build a new one.
		return ht != null && ht.isAlive() && mHandler != null;
	}



	public void removeAllJob() {
		if (mHandler != null)
			mHandler.removeCallbacksAndMessages(null);
	}


}
