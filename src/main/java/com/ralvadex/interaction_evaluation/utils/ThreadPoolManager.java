/*
 * Lazily creates one process-wide ThreadPoolExecutor of fixed size, since core and maximum sizes
 * are equal. Callers obtain it through getInstance and then call execute or removeTask. The queue
 * is an unbounded LinkedBlockingQueue, so tasks beyond the running threads wait rather than being
 * rejected while the pool is live. NamedThreadFactory gives every thread a numbered name and
 * normal, non-daemon settings.
 */
package com.ralvadex.interaction_evaluation.utils;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 线程池管理类
 *
 */

public class ThreadPoolManager {
    /**
     * volatile lets the double-checked locking in getInstance publish a fully constructed instance
     * to other threads.
     */
    private static volatile ThreadPoolManager instance;

    private static final String threadNamePrefix = "carmodel-pool-";
    private ThreadPoolExecutor threadPool;
    private long keepAliveTime = 1;
    private TimeUnit keepAliveUnit = TimeUnit.HOURS;
    /**
     * Computed at construction: 4 processors give 9 threads.
     */
    private int corePoolSize = Runtime.getRuntime().availableProcessors() * 2 + 1;
    private int maxPoolSize = corePoolSize;

    //单例模式
    public static ThreadPoolManager getInstance() {
        if (instance == null) {
            synchronized (ThreadPoolManager.class) {
                if (instance == null) {
                    instance = new ThreadPoolManager();
                }
            }
        }
        return instance;
    }

    private ThreadPoolManager() {
        // The one-hour keep-alive applies only to threads above the core size, and there are none
        // here because max equals core.
        threadPool = new ThreadPoolExecutor(corePoolSize,
                maxPoolSize,
                keepAliveTime,
                keepAliveUnit,
                new LinkedBlockingQueue<Runnable>(),
                new NamedThreadFactory(Thread.NORM_PRIORITY, threadNamePrefix),
                new ThreadPoolExecutor.AbortPolicy());
    }

    /**
     * 向线程池添加任务
     */
    public void execute(Runnable runnable) {
        //如果为空则新建线程池
        if (threadPool == null) {
            // This rebuild uses TimeUnit.SECONDS, so its keep-alive is one second rather than one
            // hour.
            threadPool = new ThreadPoolExecutor(corePoolSize,
                    maxPoolSize,
                    keepAliveTime,
                    TimeUnit.SECONDS,
                    new LinkedBlockingQueue<Runnable>(),
                    new NamedThreadFactory(Thread.NORM_PRIORITY, threadNamePrefix),
                    new ThreadPoolExecutor.AbortPolicy());
        }
        //传递一个Runnable接口，表示执行的任务
        if (null != runnable) {
            // Null runnables are dropped; others run on a free thread or wait in the queue.
            threadPool.execute(runnable);
        }
    }

    /**
     * 从线程池中移除任务
     */
    public void removeTask(Runnable runnable) {
        if (null != runnable) {
            // ThreadPoolExecutor.remove only takes a task still waiting in the queue; one already
            // running is not stopped, and the boolean result is ignored.
            threadPool.remove(runnable);
        }
    }

    private static class NamedThreadFactory implements ThreadFactory {
        private final int priority;
        /**
         * Static and shared by all factories, so each factory gets its own pool number, and the
         * first thread is named "carmodel-pool-1-thread-1".
         */
        private static final AtomicInteger poolNumber = new AtomicInteger(1);
        private final ThreadGroup group;
        private final AtomicInteger threadNumber = new AtomicInteger(1);
        private final String namePrefix;

        NamedThreadFactory(int priority, String threadNamePrefix) {
            this.priority = priority;
            group = Thread.currentThread().getThreadGroup();
            namePrefix = threadNamePrefix +
                    poolNumber.getAndIncrement() +
                    "-thread-";
        }

        @Override
        public Thread newThread(Runnable r) {
            // Threads join the creating thread's group; a stack size of 0 lets the VM use its
            // default.
            Thread thread = new Thread(group, r,
                    namePrefix + threadNumber.getAndIncrement(),
                    0);
            // Daemon status is inherited from the creating thread, so it is cleared to keep pool
            // threads non-daemon.
            if (thread.isDaemon())
                thread.setDaemon(false);
            thread.setPriority(priority);
            return thread;
        }
    }
}
