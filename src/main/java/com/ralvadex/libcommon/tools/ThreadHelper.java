/*
 * Runs tasks on one shared cached thread pool whose threads are daemons, so pending background
 * work never keeps the process alive on its own.
 */
package com.ralvadex.libcommon.tools;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 后台线程
 */
public class ThreadHelper {
    private static final ExecutorService BACKGROUND = Executors.newCachedThreadPool(new ThreadFactory() {
        private final AtomicInteger count = new AtomicInteger();

        @Override
        public Thread newThread(Runnable runnable) {
            // The shared counter names the threads background-1, background-2 and so on, so each
            // name is unique.
            Thread thread = new Thread(runnable, "background-" + count.incrementAndGet());
            thread.setDaemon(true);
            return thread;
        }
    });

    public static void runOnBackground(Runnable runnable) {
        BACKGROUND.execute(runnable);
    }
}
