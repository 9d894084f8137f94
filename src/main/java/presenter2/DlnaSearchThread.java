/*
 * Drives a UPnP control point on its own thread and forwards device add and remove events to a
 * DlnaBrowser.DeviceCallback. The loop first starts the control point, then sends repeated search
 * requests with waits between them. The thread object is also the monitor: searchOnce waits on it,
 * wakeUp and stopSearch notify it, and setSearchCount changes the pacing under the same lock.
 */
package presenter2;

import com.hpplay.cybergarage.upnp.ControlPoint;
import com.hpplay.cybergarage.upnp.Device;

import java.lang.ref.WeakReference;
import java.util.concurrent.TimeUnit;

public class DlnaSearchThread extends Thread {

    private static final String TAG = "DLNASearchThread";
    private static final long SEARCH_INTERVAL_MILLIS = TimeUnit.SECONDS.toMillis(15);
    private static final long MAX_WAIT_MILLIS = TimeUnit.SECONDS.toMillis(60 * 6);
    private boolean running = true;
    private ControlPoint controlPoint;
    /**
     * This becomes true only after a successful start; until then, every round stops the control
     * point and retries the start instead of searching.
     */
    private boolean controlPointStarted;
    /**
     * Counts completed rounds. Rounds 1 to 4 wait 15 s and round 5 onward waits 6 minutes; setting
     * it back to 0 through setSearchCount gives four short waits again.
     */
    private int searchCount;
    private CyberDeviceChangeListener deviceChangeListener;
    private DlnaBrowser.DeviceCallback listener;

    public DlnaSearchThread(ControlPoint controlPoint) {
        super(TAG);
        this.controlPoint = controlPoint;
        // The listener holds only a weak reference to this thread, so its registration on the
        // control point does not keep the thread reachable.
        deviceChangeListener = new CyberDeviceChangeListener(this);
        this.controlPoint.addDeviceChangeListener(deviceChangeListener);
    }

    public void setListener(DlnaBrowser.DeviceCallback listener) {
        this.listener = listener;
    }

    public synchronized void setSearchCount(int searchCount) {
        this.searchCount = searchCount;
    }

    @Override
    public void run() {
        while (running&&controlPoint!=null) {
            searchOnce();
        }
        super.run();
    }

    private void searchOnce() {
        try {
            if (controlPointStarted) {
                controlPoint.search();
                Logger.debug(TAG, "ControlPoint search...");
            } else {
                // Stopping before each start attempt resets a failed or partial start before the
                // retry.
                controlPoint.stop();
                boolean searchStart = controlPoint.start();
                Logger.debug(TAG, "ControlPoint start:" + searchStart);
                if (searchStart) {
                    controlPointStarted = true;
                }
            }
        } catch (Exception e) {
            Logger.warnCause(TAG, e);
        }
        // wait releases the monitor, so wakeUp, stopSearch or setSearchCount can run meanwhile; a
        // notify ends the wait early and the next round begins.
        synchronized (this) {
            try {
                searchCount++;
                if (searchCount >= 5) {
                    wait(MAX_WAIT_MILLIS);
                } else {
                    wait(SEARCH_INTERVAL_MILLIS);
                }
            } catch (Exception e) {
                // Any exception from wait, an interrupt included, is only logged, and the loop
                // goes on while running is true.
                Logger.warnCause(TAG, e);
            }
        }
    }

    public void wakeUp() {
        synchronized (this) {
            notifyAll();
        }
    }

    public synchronized void stopSearch() {
        // deviceChangeListener is nulled here, so repeated calls stop the control point only once;
        // running is still cleared and the wait woken on every call.
        if (deviceChangeListener != null) {
            controlPoint.stop();
            controlPoint.removeDeviceChangeListener(deviceChangeListener);
            deviceChangeListener = null;
        }
        running = false;
        wakeUp();
    }


    private static class CyberDeviceChangeListener implements presenter2.DeviceChangeListener {

        private static final String TAG = "CyberDeviceChangeListener";
        private WeakReference<DlnaSearchThread> owner;

        public CyberDeviceChangeListener(DlnaSearchThread owner) {
            this.owner = new WeakReference<>(owner);
        }

        @Override
        public void deviceAdded(Device device) {
            Logger.info(TAG, "deviceAdded -->" + device);
            // If the thread has been collected or no callback is set, the event is only logged.
            final DlnaSearchThread searchTimer = owner.get();
            if (searchTimer != null && searchTimer.listener != null) {
                searchTimer.listener.onDeviceAdded(device);
            }
        }

        @Override
        public void deviceRemoved(Device device) {
            Logger.info(TAG, "deviceRemoved -->" + device);
            final DlnaSearchThread searchTimer = owner.get();
            if (searchTimer != null && searchTimer.listener != null) {
                searchTimer.listener.onDeviceRemoved(device);
            }
        }
    }

}
