/*
 * Holds an event id and its string payload and returns them through the bundle event getters;
 * EventDispatcher builds one for each event it dispatches.
 */
package presenter2;

import com.drarono.bundleforbundle.event.EventConstans;

/**
 * @desc 事件对象
 */

public class AppEvent extends com.drarono.bundleforbundle.event.AppEvent {

    private String data;
    @EventConstans.AppEventId private int eventId;

    public AppEvent(String data, @EventConstans.AppEventId int eventId) {
        this.data = data;
        this.eventId = eventId;
    }

    @Override
    public int getEventId() {
        return eventId;
    }

    @Override
    public String getData() {
        return data;
    }
}
