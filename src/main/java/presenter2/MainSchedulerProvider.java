/*
 * Gives RxJava callers the Android main-thread scheduler, for work that must touch views.
 */
package presenter2;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * The Android main-thread scheduler.
 */
public class MainSchedulerProvider {
    public static Scheduler mainThread() {
        return AndroidSchedulers.mainThread();
    }
}
