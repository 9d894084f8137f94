/*
 * Receives 0 when a RunnableTask completes and 2 when it is cancelled.
 */
package com.hpplay.common.asyncmanager;

public interface TaskCallback {
    void onStateChanged(int i);
}
