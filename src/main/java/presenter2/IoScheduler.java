/*
 * Gives RxJava's io scheduler under five names. Every method returns Schedulers.io(), so the five
 * are interchangeable, and work put on them runs on its cached pool of threads.
 */
package presenter2;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

/**
 * The background scheduler for network and disk work.
 */
public class IoScheduler {
    public static Scheduler io() {
        return Schedulers.io();
    }

    public static Scheduler get() {
        return Schedulers.io();
    }

    public static Scheduler getIo() {
        return Schedulers.io();
    }

    public static Scheduler getIoScheduler() {
        return Schedulers.io();
    }

    public static Scheduler getNetworkScheduler() {
        return Schedulers.io();
    }
}
