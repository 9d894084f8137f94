/*
 * Collects column values for one database row, stamps each new builder with the current time in
 * the updateTime column, and drops null values.
 */
package presenter2;

import android.content.ContentValues;

public class ContentValuesBuilder2 {
    private ContentValues values = new ContentValues();

    public ContentValuesBuilder2() {
        // Stored as a string of epoch milliseconds, which matches the varchar updateTime column
        // that NewsDbHelper creates in every table.
        values.put("updateTime", "" + System.currentTimeMillis());
    }

    public ContentValues getValues() {
        return values;
    }

    public void putString(String column, String value) {
        // A null value leaves the column out instead of writing SQL NULL, so an update with these
        // values keeps the column's old value.
        if (value != null) {
            values.put(column, value);
        }
    }

    public void putBoolean(String column, Boolean value) {
        if (value != null) {
            values.put(column, value);
        }
    }

    public void putDouble(String column, Double value) {
        if (value != null) {
            values.put(column, value);
        }
    }

    public void putInteger(String column, Integer value) {
        if (value != null) {
            values.put(column, value);
        }
    }

    public void putLong(String column, Long value) {
        if (value != null) {
            values.put(column, value);
        }
    }

    public void putFloat(String column, Float value) {
        if (value != null) {
            values.put(column, value);
        }
    }
}
