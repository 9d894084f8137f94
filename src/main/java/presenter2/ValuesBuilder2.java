/*
 * Builds ContentValues for one row, stamping updateTime with the current epoch milliseconds as a
 * string, and skips any put whose value is null, so an update leaves those columns untouched.
 */
package presenter2;

import android.content.ContentValues;

public class ValuesBuilder2 {

    private ContentValues values;

    public ValuesBuilder2() {
        values = new ContentValues();
        values.put("updateTime", "" + System.currentTimeMillis());
    }

    public ContentValues getValues() {
        return values;
    }

    public void putString(String key, String value) {
        // A null value is dropped rather than stored as SQL NULL, so no column can be cleared
        // through these methods.
        if (value != null) {
            values.put(key, value);
        }
    }

    public void putBoolean(String key, Boolean value) {
        if (value != null) {
            values.put(key, value);
        }
    }

    public void putDouble(String key, Double value) {
        if (value != null) {
            values.put(key, value);
        }
    }

    public void putInteger(String key, Integer value) {
        if (value != null) {
            values.put(key, value);
        }
    }

    public void putLong(String key, Long value) {
        if (value != null) {
            values.put(key, value);
        }
    }

    public void putFloat(String key, Float value) {
        if (value != null) {
            values.put(key, value);
        }
    }

}
