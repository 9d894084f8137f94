/*
 * Shows short toasts from any thread, using the context that AppContextHolder returns; every other
 * method funnels into show(CharSequence).
 */
package com.ralvadex.libcommon.tools;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * Toast提示, 可在任意线程调用
 */
public class ToastUtils {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void show(final CharSequence text) {
        // Empty text, or no context yet, means no toast.
        if (TextUtils.isEmpty(text) || AppContextHolder.get() == null) {
            return;
        }
        // A toast needs a looper thread, so off the main thread it is posted to the main handler,
        // which reads the context again when it runs.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(AppContextHolder.get(), text, Toast.LENGTH_SHORT).show();
        } else {
            MAIN.post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(AppContextHolder.get(), text, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    public static void show(int resId) {
        if (AppContextHolder.get() != null) {
            // Resolves the string resource first, so the same empty-text check applies to it.
            show(AppContextHolder.get().getString(resId));
        }
    }

    public static void showToast(CharSequence text) {
        show(text);
    }

    public static void showToast(int resId) {
        show(resId);
    }

    public static void showShort(CharSequence text) {
        show(text);
    }

    public static void showError(CharSequence text) {
        show(text);
    }
}
