/*
 * Runs tasks on one static pool of three threads shared by every caller: execute drops the result,
 * while submit returns a Future that can cancel the task or wait for it.
 */
package presenter2;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class BackgroundExecutor {
	//固定3个线程的线程池
	private static ExecutorService executor = Executors.newFixedThreadPool(3);

	public static void execute(final Runnable runnable) {
		executor.execute(runnable);
	}

	//返回Future，可用于取消任务或等待其结束
	public static Future submit(final Runnable runnable) {
		return executor.submit(runnable);
	}

	public static abstract class CancellableTask implements Runnable {
		/**
		 * The pool never reads this flag, so a subclass's run method must poll isCancelled to stop
		 * early.
		 */
		private volatile boolean cancelled = false;

		public void setCancelled(boolean cancelled) {
			this.cancelled = cancelled;
		}

		public boolean isCancelled() {
			return cancelled;
		}
	}
}
