/*
 * Hands out RxJava's shared IO scheduler under two names; io and background both return
 * Schedulers.io().
 */
package presenter2;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

/**
 * The background scheduler.
 */
public class SchedulerProvider {
    public static Scheduler io() {
        return Schedulers.io();
    }

    public static Scheduler background() {
        return Schedulers.io();
    }
}
