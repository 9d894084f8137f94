/*
 * Turns a property map into a JSONObject for event reporting. buildTaggedEvent first stamps the
 * current and previous page from the PageTracker singleton as "ptitle" and "pfrom", then copies
 * the properties and then adds the tag. buildEvent copies the properties only. Both skip null keys
 * and null values; if a put throws, they log the error and return the partly filled object.
 */
package presenter2;

import java.util.HashMap;

import com.ralvadex.data.PageTracker;

import org.json.JSONObject;

public class EventJsonBuilder {
    private static final String EVENT_TAG = "EventCollector";

    public static JSONObject buildTaggedEvent(HashMap<String, Object> properties, String eventTag) {
        JSONObject json = null;
        try {
            json = new JSONObject();
            json.put("ptitle", PageTracker.getInstance().currentPage);
            json.put("pfrom", PageTracker.getInstance().lastPage);

            if (properties != null) {
                for (String key : properties.keySet()) {
                    if (key == null || properties.get(key) == null) {
                        continue;
                    }
                    // Properties are copied after the page fields, so a "ptitle" or "pfrom" key in
                    // the map overwrites them; a "tag" entry is in turn replaced by a non-null
                    // eventTag.
                    json.put(key, properties.get(key));
                }
            }
            if (eventTag != null) {
                json.put("tag", eventTag);
            }
        } catch (Exception e) {
            EventLogger.log(e.getMessage());
        }
        return json;
    }

    public static JSONObject buildEvent(HashMap<String, Object> properties) {
        JSONObject json = null;
        try {
            json = new JSONObject();
            if (properties != null) {
                for (String key : properties.keySet()) {
                    if (key == null || properties.get(key) == null) {
                        continue;
                    }
                    json.put(key, properties.get(key));
                }
            }
        } catch (Exception e) {
            EventLogger.log(e.getMessage());
        }
        return json;
    }
}
