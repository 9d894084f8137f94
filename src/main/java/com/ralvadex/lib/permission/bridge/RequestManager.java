/*
 * Holds one app-wide queue of settings requests and opens at most one settings screen at a time.
 * add enqueues a request and calls next. next starts the head of the queue only while nothing is
 * running. The finish callback clears the running request, runs the request's own callback, then
 * calls next. For example, adding A and then B opens A; B opens once the user returns from A.
 */
package com.ralvadex.lib.permission.bridge;

import java.util.ArrayDeque;
import java.util.Queue;

/**
 * Runs the bridge requests one after the other: the next settings screen opens only once the user
 * is back from the one before.
 */
public class RequestManager {
    private static final RequestManager INSTANCE = new RequestManager();

    private final Queue<BridgeRequest> queue = new ArrayDeque<>();
    /**
     * This is the request whose screen is open. While it is non-null, next starts nothing.
     */
    private BridgeRequest running;

    public static RequestManager get() {
        return INSTANCE;
    }

    public synchronized void add(BridgeRequest request) {
        queue.add(request);
        next();
    }

    private synchronized void next() {
        if (running != null || queue.isEmpty()) {
            return;
        }
        final BridgeRequest request = queue.poll();
        running = request;
        BridgeActivity.requestSettings(request.getSource().getContext(), request.getSettingsIntent(), new BridgeActivity.Callback() {
            @Override
            public void onResult(String[] permissions, int[] grantResults) {
                synchronized (RequestManager.this) {
                    // running is cleared under the lock, but the request's callback runs outside
                    // it, so that callback may add requests before next opens the following one.
                    running = null;
                }
                if (request.getCallback() != null) {
                    request.getCallback().onCallback();
                }
                next();
            }
        });
    }
}
