/*
 * Collects column values for a SQLite insert or update, stamping each new instance with updateTime
 * set to the current time in milliseconds as a string, which fits the updateTime varchar column
 * DBOpenHelper adds to every table.
 */
package presenter2;

import android.content.ContentValues;

public class ContentValuesBuilder {
    private ContentValues values;

    public ContentValuesBuilder() {
        values = new ContentValues();
        values.put("updateTime", "" + System.currentTimeMillis());
    }

    public ContentValues getValues() {
        return values;
    }

    public void put(String fieldName, String value) {
        // Null values are skipped, so the column is left out of the ContentValues and an update
        // keeps its stored value.
        if (value != null)
            values.put(fieldName, value);
    }

    public void put(String fieldName, Boolean value) {
        if (value != null)
            values.put(fieldName, value);
    }

    public void put(String fieldName, Double value) {
        if (value != null)
            values.put(fieldName, value);
    }

    public void put(String fieldName, Integer value) {
        if (value != null)
            values.put(fieldName, value);
    }

    public void put(String fieldName, Long value) {
        if (value != null)
            values.put(fieldName, value);
    }

    public void put(String fieldName, Float value) {
        if (value != null)
            values.put(fieldName, value);
    }
}
