/*
 * Runs background tasks on one process-wide fixed-size pool. getInstance lazily creates the single
 * manager, whose constructor sizes the pool from the processor count. Tasks go in through execute
 * and can be taken back out with remove while still queued. Thread names and priority come from
 * the nested factory.
 */
package com.ralvadex.carmodel.utils;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 线程池管理器
 */
public class ThreadPoolManager {
    private ThreadPoolExecutor executor;
    private int corePoolSize;
    private int maxPoolSize;
    private long keepAliveTime = 1;
    private TimeUnit timeUnit = TimeUnit.HOURS;
    /**
     * Set once under the class lock in getInstance.
     */
    private static ThreadPoolManager instance;
    private static final String THREAD_NAME_PREFIX = "carmodel-pool-";

    private ThreadPoolManager() {
        // For example, 4 processors give 4 × 2 + 1 = 9 threads, and max equals core, so the pool
        // never grows beyond that.
        corePoolSize = Runtime.getRuntime().availableProcessors() * 2 + 1;
        maxPoolSize = corePoolSize;
        // A LinkedBlockingQueue made without a capacity holds up to Integer.MAX_VALUE tasks, so
        // extra work waits in the queue rather than meeting AbortPolicy.
        executor = new ThreadPoolExecutor(corePoolSize, maxPoolSize,
                keepAliveTime, timeUnit, new LinkedBlockingQueue<Runnable>(),
                new NamedThreadFactory(5, THREAD_NAME_PREFIX),
                new ThreadPoolExecutor.AbortPolicy());
    }

    public static ThreadPoolManager getInstance() {
        // The lock is taken on every call, so concurrent first calls still create only one
        // manager.
        synchronized (ThreadPoolManager.class) {
            if (instance == null) {
                instance = new ThreadPoolManager();
            }
        }
        return instance;
    }

    public void execute(Runnable r) {
        if (executor == null) {
            executor = new ThreadPoolExecutor(corePoolSize, maxPoolSize,
                    keepAliveTime, TimeUnit.SECONDS,
                    new LinkedBlockingQueue<Runnable>(),
                    new NamedThreadFactory(5, THREAD_NAME_PREFIX),
                    new ThreadPoolExecutor.AbortPolicy());
        }
        if (r != null) {
            executor.execute(r);
        }
    }

    /**
     * Only removes a task that is still waiting in the queue; a task already running keeps
     * running.
     */
    public void remove(Runnable r) {
        if (r != null) {
            executor.remove(r);
        }
    }

    private static class NamedThreadFactory implements ThreadFactory {
        private static final AtomicInteger poolCounter = new AtomicInteger(1);

        private final AtomicInteger threadCounter = new AtomicInteger(1);
        private final ThreadGroup group;
        private final String namePrefix;
        private final int priority;

        NamedThreadFactory(int priority, String prefix) {
            this.priority = priority;
            group = Thread.currentThread().getThreadGroup();
            // poolCounter is shared by all factories, so the first pool's threads are named
            // carmodel-pool-1-thread-1, -2 and so on, and a second factory would use pool-2.
            this.namePrefix = prefix + poolCounter.getAndIncrement() + "-thread-";
        }

        @Override
        public Thread newThread(Runnable r) {
            // A stack size of 0 means the platform default.
            Thread t = new Thread(group, r, namePrefix + threadCounter.getAndIncrement(), 0);
            // A new thread copies the daemon flag of the thread creating it, so the flag is
            // cleared here to make every pool thread non-daemon.
            if (t.isDaemon()) {
                t.setDaemon(false);
            }
            // The factory is built with 5, which equals Thread.NORM_PRIORITY.
            t.setPriority(this.priority);
            return t;
        }
    }
}
