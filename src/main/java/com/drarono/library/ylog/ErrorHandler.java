package com.drarono.library.ylog;

/**
 * Receives the throwables logged at or above YLog's level.
 */
public interface ErrorHandler {
    void onError(int level, Throwable e);
}
