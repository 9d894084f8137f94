/*
 * Registers itself on the activity's content view when constructed, so each global layout pass
 * feeds the view's height into onGlobalLayout. onGlobalLayout keeps the last height and a
 * baseline, and calls the callback set through setKeyboardListener. The first non-zero height only
 * seeds both values. Callers should call unregisterLayoutListener when done, because the observer
 * keeps holding this listener until it is removed.
 */
package com.ralvadex.carmodel.widget;

import android.app.Activity;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Watches the content view's height on each global layout and reports changes against the tallest
 * non-zero height seen. Any drop from that baseline is reported as a shown keyboard.
 */
public class KeyboardHeightListener implements ViewTreeObserver.OnGlobalLayoutListener{

    private static final String TAG = "ListenerHandler";
    private View rootView;
    /**
     * Zero means no non-zero height has been recorded yet, so it doubles as the first-layout flag.
     */
    private int lastHeight;
    /**
     * Baseline that only grows: any height at or above it replaces it and is reported as the
     * keyboard hidden.
     */
    private int initialHeight;

    private KeyboardChangeCallback keyboardListener;

    public void setKeyboardListener(KeyboardChangeCallback keyboardListener) {
        this.keyboardListener = keyboardListener;
    }

    public KeyboardHeightListener(Activity contextObj) {
        // A null activity leaves rootView null, so nothing is registered and no callback ever
        // fires.
        if (contextObj == null) {
            Log.i(TAG, "contextObj is null");
            return;
        }
        rootView = findRootView(contextObj);

        if (rootView != null) {
            registerLayoutListener();
        }
    }

    private View findRootView(Activity contextObj) {
        View rootView = contextObj.findViewById(android.R.id.content);

        return rootView;
    }

    private void registerLayoutListener() {
        ViewTreeObserver observer = rootView.getViewTreeObserver();
        observer.addOnGlobalLayoutListener(this);
    }

    @Override
    public void onGlobalLayout() {
        int currHeight = rootView.getHeight();

        // Skips passes before the view has a size, so a zero height never becomes the baseline.
        if (currHeight == 0) {
            Log.i(TAG, "currHeight is 0");
            return;
        }

        boolean hasChange = false;

        if (lastHeight == 0) {
            // 首次布局只记录初始高度，不回调
            lastHeight = currHeight;
            initialHeight = currHeight;
        } else {
            if (lastHeight != currHeight) {
                hasChange = true;
                lastHeight = currHeight;
            }
        }

        if (hasChange) {
            boolean isShowKeyboard;
            int keyboardHeight;
            // Example: baseline 1800 and height drops to 1000, so the callback gets (true, 800);
            // back at 1800 it gets (false, 0).
            if (initialHeight <= currHeight) {
                initialHeight = currHeight;
                isShowKeyboard = false;
                keyboardHeight = 0;
            } else {
                isShowKeyboard = true;
                keyboardHeight = initialHeight - currHeight;
            }

            if (keyboardListener != null) {
                keyboardListener.onKeyboardChanged(isShowKeyboard, keyboardHeight);
            }
        }
    }

    public  void unregisterLayoutListener() {
        // removeOnGlobalLayoutListener exists only from API 16, so on older versions the listener
        // stays registered.
        if (rootView != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            rootView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }
    }

    public interface KeyboardChangeCallback {
        void onKeyboardChanged(boolean isShowKeyboard, int keyboardHeight);
    }
}
