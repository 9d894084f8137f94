/*
 * Shows or hides the soft keyboard through the system InputMethodManager and returns without doing
 * anything when the context, view or manager is missing. Hiding needs a window token, which comes
 * from the given EditText or from the activity's decor view.
 */
package com.ralvadex.search.utils;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * 软键盘帮助类
 */

public class InputMethodUtils {
    public static void showKeyboard(EditText editText, Context context) {
        if (context == null){
            return;
        }
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (editText != null && imm != null){
            // SHOW_FORCED shows the keyboard even without an explicit user request, and it stays
            // up until it is hidden explicitly.
            imm.showSoftInput(editText,InputMethodManager.SHOW_FORCED);
        }
    }

    public static void hideKeyboard(EditText editText, Context context){
        if (context == null){
            return;
        }
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (editText != null && imm != null){
            // Flag 0 puts no extra conditions on hiding.
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }

    public static void hideKeyboardForActivity(@NonNull Activity activity) {
        // peekDecorView returns null before the window's content exists, and in that case nothing
        // is hidden.
        View view = activity.getWindow().peekDecorView();
        if (view == null){
            return;
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
