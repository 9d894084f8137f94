/*
 * Bridges virtual display pause and resume events to a ScreenCastThread, held through a weak
 * reference so the callback does not keep it alive. A pause sets mNeedReconfigure, and the next
 * resume consumes that flag without starting anything. Otherwise the first resume starts
 * mirroring, and the public resumedOnce keeps later resumes from starting it again.
 */
package com.hpplay.sdk.source.mirror;

import presenter2.Logger;

import android.annotation.SuppressLint;
import android.hardware.display.VirtualDisplay;

import java.lang.ref.WeakReference;

@SuppressLint("NewApi")
public class VirtualDisplayCallback extends VirtualDisplay.Callback {
    private static final String TAG = "VirtualDisplayCallback";
    /**
     * 引用对象
     */
    private WeakReference<ScreenCastThread> screenCastRef;
    /**
     * 是否已经开始镜像
     */
    public boolean resumedOnce = false;

    public VirtualDisplayCallback(ScreenCastThread screenCast) {
        screenCastRef = new WeakReference<>(screenCast);
    }

    /**
     * 当virtualDisplay恢复后回调
     */
    @Override
    public void onResumed() {
        if (screenCastRef == null) {
            Logger.info(TAG, "onResumed mReference is null");
            return;
        }
        // The thread may already have been collected, in which case the event is only logged.
        ScreenCastThread screenCast = screenCastRef.get();
        if (screenCast == null) {
            Logger.info(TAG, "onResumed screenCast is null");
            return;
        }
        // Every resume, including one after reconfiguring, clears the resized flag before deciding
        // anything else.
        screenCast.mResized = false;
        if (screenCast.mNeedReconfigure) {
            screenCast.mNeedReconfigure = false;
            return;
        }
        // startMirror runs at most once per callback unless resumedOnce is reset from outside.
        if (!resumedOnce) {
            resumedOnce = true;
            screenCast.startMirror();
        }
    }

    /**
     * 当virtualDisplay暂停后回调
     */
    @Override
    public void onPaused() {
        if (screenCastRef == null) {
            Logger.info(TAG, "onPaused mReference is null");
            return;
        }
        ScreenCastThread screenCast = screenCastRef.get();
        if (screenCast == null) {
            Logger.info(TAG, "onPaused screenCast is null");
            return;
        }
        Logger.info(TAG, "VirtualDisplayCallback onPaused");
        // Marks that the next resume follows a pause, so onResumed returns early instead of
        // starting the mirror.
        screenCast.mNeedReconfigure = true;
    }

    /**
     * 当virtualDisplay停止后回调
     */
    @Override
    public void onStopped() {
        Logger.info(TAG, "VirtualDisplayCallback onStop");
    }

}
