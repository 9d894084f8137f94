/*
 * Hides the soft keyboard either when a touch lands outside an EditText or, for a whole activity
 * window, unconditionally; both catch and print any exception.
 */
package com.ralvadex.clues.utils;

import android.app.Activity;
import android.content.Context;
import android.os.IBinder;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.ralvadex.libcommon.BPBaseActivity;

public class KeyboardUtils {

    /**
     * 点击空白位置 隐藏软键盘
     */
    public static boolean hideKeyboardOnTouchOutside(MotionEvent ev, View view, Activity activity) {
        // Returns true only when view is an EditText, the touch falls outside its bounds, and the
        // hide request has been sent. Every other case, including an exception, returns false.
        try {
            if (view != null && view instanceof EditText) {
                int[] location = {0, 0};
                // The bounds come from the view's position in the window plus its size, e.g. left
                // 40 with width 300 gives right 340.
                view.getLocationInWindow(location);
                int left = location[0],
                        top = location[1],
                        right = left + view.getWidth(),
                        bottom = top + view.getHeight();
                if (ev.getRawX() < left || ev.getRawX() > right || ev.getY() < top || ev.getRawY() > bottom) {
                    IBinder token = view.getWindowToken();
                    InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 隐藏软键盘
     */
    public static void hideKeyboard(BPBaseActivity activity) {
        try {
            InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            // The decor view's window token hides the keyboard whichever view in the window
            // currently has focus.
            View rootView = activity.getWindow().getDecorView();
            if (rootView != null) {
                manager.hideSoftInputFromWindow(rootView.getWindowToken(), 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
