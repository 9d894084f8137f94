package com.ralvadex.libcommon.task;

import android.content.Context;
import android.widget.Toast;

/**
 * The toasts of the reading tasks, which reward a number of coins: while a task is still open
 * the message tells what is left to earn them, once done it tells that they were earned.
 */
public class TaskToastUtils {

    public static void show(Context context, boolean pending, String message, String coins) {
        if (context == null) {
            return;
        }
        String text = pending ? message + coins + "金币" : message + "，获得" + coins + "金币";
        Toast.makeText(context.getApplicationContext(), text, Toast.LENGTH_SHORT).show();
    }
}
