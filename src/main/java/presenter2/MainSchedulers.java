/*
 * Offers three names for one value: each method returns the Android main-thread scheduler, so any
 * of them serves code whose results must reach views.
 */
package presenter2;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * The Android main-thread scheduler.
 */
public class MainSchedulers {
    public static Scheduler mainThread() {
        return AndroidSchedulers.mainThread();
    }

    public static Scheduler getMain() {
        return AndroidSchedulers.mainThread();
    }

    public static Scheduler getMainScheduler() {
        return AndroidSchedulers.mainThread();
    }
}
