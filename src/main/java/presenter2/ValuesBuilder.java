/*
 * Collects column values for inserts into the model tables and stamps updateTime with the current
 * time in milliseconds, as a string, on construction. Each put skips a null value, so the key is
 * left out of the ContentValues rather than stored as null.
 */
package presenter2;

import android.content.ContentValues;

public class ValuesBuilder {

    private ContentValues values = new ContentValues();

    public ValuesBuilder() {
        values.put("updateTime", System.currentTimeMillis() + "");
    }

    public ContentValues getValues() {
        return values;
    }

    public void put(String key, String value) {
        if (value != null) {
            values.put(key, value);
        }
    }

    public void put(String key, Boolean value) {
        if (value != null) {
            values.put(key, value);
        }
    }

    public void put(String key, Double value) {
        if (value != null) {
            values.put(key, value);
        }
    }

    public void put(String key, Integer value) {
        if (value != null) {
            values.put(key, value);
        }
    }

    public void put(String key, Long value) {
        if (value != null) {
            values.put(key, value);
        }
    }

    public void put(String key, Float value) {
        if (value != null) {
            values.put(key, value);
        }
    }
}
