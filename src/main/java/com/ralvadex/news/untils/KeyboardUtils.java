/*
 * Wraps the input method service in two overloads, picked by the argument's static type. An
 * EditText gets an implicit show request, and any other View gets a toggle through its window.
 */
package com.ralvadex.news.untils;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * The soft keyboard: shown for a field that takes focus, toggled for any other view.
 */
public class KeyboardUtils {

    /**
     * This only shows the keyboard. An EditText held in a View-typed variable calls the other
     * overload.
     */
    public static void toggleKeyboard(Context context, EditText editText) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public static void toggleKeyboard(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // A view that is not attached to a window has no token, so nothing happens then.
        if (imm != null && view.getWindowToken() != null) {
            imm.toggleSoftInputFromWindow(view.getWindowToken(), 0, 0);
        }
    }
}
