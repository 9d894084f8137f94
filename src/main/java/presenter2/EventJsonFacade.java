/*
 * Instance-level front that forwards each call unchanged to the JsonMapBuilder or PageEventBuilder
 * singletons or to EventJsonBuilder's static methods. Callers need only one object to build raw
 * maps, page events, timed page events and property events.
 */
package presenter2;

import java.util.HashMap;

import org.json.JSONObject;

public class EventJsonFacade {
    public JSONObject toJson(HashMap<String, Object> properties) {
        return JsonMapBuilder.getInstance().toJson(properties);
    }


    public JSONObject buildPageEvent(String ptitle, String pfrom, String tag) {
        return PageEventBuilder.getInstance().buildPageEvent(ptitle, pfrom, tag);
    }

    public JSONObject buildTimedPageEvent(String ptitle, String pfrom, String tag, long duration) {
        return PageEventBuilder.getInstance().buildTimedPageEvent(ptitle, pfrom, tag, duration);
    }

    public JSONObject buildTaggedEvent(HashMap<String, Object> properties, String eventTag) {
        return EventJsonBuilder.buildTaggedEvent(properties, eventTag);
    }

    public JSONObject buildEvent(HashMap<String, Object> properties) {
        return EventJsonBuilder.buildEvent(properties);
    }
}
