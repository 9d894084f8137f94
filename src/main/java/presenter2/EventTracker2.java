package presenter2;

import com.ralvadex.data.Eventor;

import java.util.HashMap;

/**
 * Counts named user actions (see EventId): track sends a click event, record a view event, each
 * through Eventor with the id as the event's title.
 */
public class EventTracker2 {
    private static final EventTracker2 INSTANCE = new EventTracker2();

    public static EventTracker2 getInstance() {
        return INSTANCE;
    }

    public void track(String eventId) {
        send(Eventor.Type.CLICK, eventId);
    }

    public void record(String eventId) {
        send(Eventor.Type.VIEW, eventId);
    }

    private void send(Eventor.Type type, String eventId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("ctitle", eventId);
        Eventor.sendEvent(type, params);
    }
}
