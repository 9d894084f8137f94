package com.ralvadex.libcommon.task;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.ralvadex.libcommon.tools.AppContextHolder;

/**
 * Shows a completed task to the user, on the given screen or else the application.
 */
public class TaskDispatcher {

    public static void dispatch(Context context, Task task) {
        if (task == null || TextUtils.isEmpty(task.title)) {
            return;
        }
        Context target = context != null ? context : AppContextHolder.get();
        if (target == null) {
            return;
        }
        String text = TextUtils.isEmpty(task.score) ? task.title : task.title + " +" + task.score;
        Toast.makeText(target, text, Toast.LENGTH_SHORT).show();
    }
}
