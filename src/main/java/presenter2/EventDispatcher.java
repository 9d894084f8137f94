/*
 * Fans bus events out to the host and to bundle receivers. registerHostListener stores one static
 * host listener and puts an AppEventForwarder on AppEventBus. Bus events then reach dispatchEvent,
 * which wraps them in one AppEvent and passes it to the host first and then to each receiver from
 * BundleManager.
 */
package presenter2;

import com.drarono.bundleforbundle.event.AppEventBus;
import com.drarono.bundleforbundle.event.BundleEvent;
import com.drarono.bundleforbundle.event.EventConstans;
import com.drarono.bundleforhost.BundleManager;
import com.drarono.bundleforhost.EventReceiver;
import com.drarono.bundleforhost.HostEventListener;

import java.util.Collection;

/**
 * @desc 事件分发
 */
public class EventDispatcher {

    private static HostEventListener hostListener;

    /**
     * Each call replaces the host listener but registers another forwarder on the bus.
     */
    public static void registerHostListener(HostEventListener hostListener) {
        EventDispatcher.hostListener = hostListener;
        AppEventBus.getInstance().register(new AppEventForwarder());
    }

    /**
     * 桥内事件扩散到Host
     */
    static void dispatchEvent(@EventConstans.AppEventId int eventId, String data) {
        Collection<EventReceiver> eventListeners = BundleManager.getEventReceivers();
        // With no bundle receivers and no host listener, there is nothing to dispatch.
        if (eventListeners.isEmpty() && hostListener == null) {
            return;
        }
        // A single event object is shared by the host listener and every receiver.
        BundleEvent event = createEvent(eventId, data);
        if (hostListener != null) {
            hostListener.onEvent(event);
        }

        for (EventReceiver listener : eventListeners) {
            listener.onEvent(event);
        }
    }

    static BundleEvent createEvent(@EventConstans.AppEventId int eventId, String data) {
        return new AppEvent(data, eventId);
    }
}
