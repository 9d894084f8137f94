/*
 * Wraps one shared Gson instance for turning objects into JSON and back, including turning a JSON
 * array into a list of a given class.
 */
package presenter2;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

public class JsonUtil {
    public static final Gson gson = new Gson();

    public static String toJson(Object src) {
        return gson.toJson(src);
    }

    public static List fromJsonList(String json, Class cls) {
        List mList = new ArrayList();
        if (gson != null) {
            // The text must parse as a JSON array; an empty array yields an empty list, and each
            // element is converted on its own with cls.
            JsonArray array = new JsonParser().parse(json).getAsJsonArray();
            for (final JsonElement elem : array) {
                mList.add(gson.fromJson(elem, cls));
            }
        }
        return mList;
    }

    public static <T> T fromJson(String json, Class<T> cls) {
        T t = null;
        t = gson.fromJson(json, cls);
        return t;
    }
}
