package com.ralvadex.personalcenter.tools;

import presenter2.EventTracker2;

/**
 * Counts that the user did one of the welfare tasks (the task's name, as a click event).
 */
public class TaskTracker {
    public static void track(int type, String taskName) {
        EventTracker2.getInstance().track(taskName);
    }
}
