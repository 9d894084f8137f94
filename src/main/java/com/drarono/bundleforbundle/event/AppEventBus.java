package com.drarono.bundleforbundle.event;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The app's event bus: post(eventId, data) reaches every registered listener at once, on the
 * posting thread, in the order they registered.
 */
public class AppEventBus {
    private static final AppEventBus INSTANCE = new AppEventBus();

    private final List<BundleEventListener> listeners = new CopyOnWriteArrayList<>();

    public static AppEventBus getInstance() {
        return INSTANCE;
    }

    public void register(BundleEventListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void post(int eventId, String data) {
        for (BundleEventListener listener : listeners) {
            listener.onEvent(eventId, data);
        }
    }
}
