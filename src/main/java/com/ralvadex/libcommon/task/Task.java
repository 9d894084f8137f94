package com.ralvadex.libcommon.task;

/**
 * A task the user has completed, as a server answer reports it ({"task": {"title": ..., "score":
 * ...}}); posted on EventBus by TaskInterceptor.
 */
public class Task {
    public final String title;
    public final String score;

    public Task(String title, String score) {
        this.title = title;
        this.score = score;
    }
}
