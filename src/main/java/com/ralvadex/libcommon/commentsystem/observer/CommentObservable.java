package com.ralvadex.libcommon.commentsystem.observer;

import java.util.Observable;

/**
 * Carries taps on comment rows (the tapped bean, or a tag string) to every observing page.
 */
public class CommentObservable extends Observable {

    private static final CommentObservable INSTANCE = new CommentObservable();

    public static CommentObservable getInstance() {
        return INSTANCE;
    }

    public void addData(Object data) {
        setChanged();
        notifyObservers(data);
    }
}
