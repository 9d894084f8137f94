/*
 * Lazily created singleton that copies a property map into a JSONObject without filtering. A null
 * map yields an empty object, and any exception while copying is logged and makes the result null
 * rather than a partial object.
 */
package presenter2;

import java.util.HashMap;

import org.json.JSONObject;

public class JsonMapBuilder {

    private static JsonMapBuilder instance;

    private JsonMapBuilder() {

    }

    public static JsonMapBuilder getInstance() {
        if (instance == null)
            instance = new JsonMapBuilder();
        return instance;
    }

    public JSONObject toJson(HashMap<String, Object> properties) {
        JSONObject json = null;
        try {
            json = new JSONObject();
            if (properties == null)
                return json;
            for (String key : properties.keySet()) {
                json.put(key, properties.get(key));
            }
        } catch (Exception e) {
            EventLogger.log(e.getMessage());
            return null;
        }
        return json;
    }
}
