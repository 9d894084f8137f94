package presenter2;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * One stored photo of a cached question or answer: id, path (title), width (startPage) and height
 * (endPage). A list of them is kept in one TEXT column as JSON.
 */
public class Section {
    public int id;
    public String title;
    public int startPage;
    public int endPage;

    /**
     * Maps the list to a JSON array and back.
     */
    public static class SectionListConverter {
        public List<Section> parse(String value) {
            if (value == null) {
                return null;
            }
            return new Gson().fromJson(value, new TypeToken<List<Section>>() {
            }.getType());
        }

        public String format(List<Section> value) {
            if (value == null) {
                return null;
            }
            return new Gson().toJson(value);
        }
    }
}
