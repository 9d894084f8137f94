/*
 * Lazily created singleton that builds page events as JSONObjects from an explicit page title,
 * source page and tag, each added only when non-null. The timed variant also always adds the
 * duration under "tlsc_dur".
 */
package presenter2;

import org.json.JSONObject;

public class PageEventBuilder {
    private static PageEventBuilder instance ;

    private PageEventBuilder(){

    }

    public static PageEventBuilder getInstance() {
        if (instance == null)
            instance = new PageEventBuilder();
        return instance;
    }

    public JSONObject buildPageEvent(String ptitle, String pfrom, String tag) {
        JSONObject json = new JSONObject();
        try {
            if (ptitle != null) {
                json.put("ptitle", ptitle);
            }
            if (pfrom != null) {
                json.put("pfrom", pfrom);
            }
            if (tag != null)
                json.put("tag", tag);
        } catch (Exception e) {
            // A failed put is logged, and the object built so far is still returned, never null.
            EventLogger.log(e.getMessage());
        }
        return json;
    }

    public JSONObject buildTimedPageEvent(String ptitle, String pfrom, String tag, long duration) {
        JSONObject json = new JSONObject();
        try {

            if (ptitle != null) {
                json.put("ptitle", ptitle);
            }
            if (pfrom != null) {
                json.put("pfrom", pfrom);
            }
            if (tag != null)
                json.put("tag", tag);
            // Added even when zero or negative, since the value is a primitive long with no check.
            json.put("tlsc_dur", duration);
        } catch (Exception e) {
            EventLogger.log(e.getMessage());
        }
        return json;
    }
}
