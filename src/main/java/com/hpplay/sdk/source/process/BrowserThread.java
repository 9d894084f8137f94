/*
 * Runs browse start and stop requests on one background thread. Callers queue actions with
 * requestBrowse or requestStop, and run takes them one at a time and passes each to the shared
 * LelinkSdkManager until cancel interrupts the wait.
 */
package com.hpplay.sdk.source.process;

import presenter2.Logger;

import java.util.concurrent.LinkedBlockingQueue;

public class BrowserThread extends Thread {
    private static final String TAG = "BrowserThread";

    private static final int ACTION_BROWSE = 0;
    private static final int ACTION_STOP = 1;
    private boolean running;
    /**
     * Holds at most two pending actions; add throws once the queue is full, so a third request is
     * logged and dropped.
     */
    private LinkedBlockingQueue<Integer> queue = new LinkedBlockingQueue<>(2);
    private boolean includeLocal;
    private boolean includeRemote;

    public BrowserThread(boolean includeLocal, boolean includeRemote) {
        this.includeLocal = includeLocal;
        this.includeRemote = includeRemote;
        this.running = true;
    }

    public void requestBrowse() {
        try {
            queue.add(ACTION_BROWSE);
        } catch (Exception e) {
            Logger.warnCause(TAG, e);
        }

    }

    public void requestStop() {
        try {
            // Clearing first discards any queued browse requests, so the stop runs next instead of
            // after them.
            queue.clear();
            queue.add(ACTION_STOP);
        } catch (Exception e) {
            Logger.warnCause(TAG, e);
        }
    }


    public void cancel() {
        running = false;
        interrupt();
    }

    @Override
    public void run() {
        super.run();
        while (running) {
            try {
                // Blocks until an action arrives; the interrupt from cancel ends this wait with
                // InterruptedException, which breaks the loop.
                Integer action = queue.take();
                Logger.info(TAG, "browser flag => " + action + " b size "+queue.size());
                if (action == ACTION_BROWSE) {
                    LelinkSdkManager.getInstance().startBrowse(includeLocal, includeRemote);
                } else {
                    LelinkSdkManager.getInstance().stopBrowse();
                }


            } catch (InterruptedException e) {
                Logger.warnCause(TAG, e);
                break;
            }
        }

    }
}
