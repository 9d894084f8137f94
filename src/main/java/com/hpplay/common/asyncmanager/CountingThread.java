package com.hpplay.common.asyncmanager;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * A thread for one background task, named with a running number ("AsyncThread-1", ...).
 */
public class CountingThread extends Thread {
    private static final AtomicInteger COUNT = new AtomicInteger();

    public CountingThread(Runnable task) {
        super(task, "AsyncThread-" + COUNT.incrementAndGet());
    }
}
