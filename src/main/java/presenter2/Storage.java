package presenter2;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Persistent values of the event SDK (one SharedPreferences file). Before init, get returns the
 * default and put/remove do nothing.
 */
public class Storage {
    private static final String NAME = "eventor_storage";
    private static SharedPreferences preferences;

    public static void init(Context context) {
        preferences = context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static Object get(String key, Object defValue) {
        if (preferences == null || !preferences.contains(key)) {
            return defValue;
        }
        return preferences.getAll().get(key);
    }

    /**
     * Keeps Long, Integer, Boolean and Float values under their own type; anything else is stored
     * as its toString().
     */
    public static void put(String key, Object value) {
        if (preferences == null) {
            return;
        }
        SharedPreferences.Editor editor = preferences.edit();
        if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value == null) {
            editor.remove(key);
        } else {
            editor.putString(key, value.toString());
        }
        editor.apply();
    }

    public static void remove(String key) {
        if (preferences != null) {
            preferences.edit().remove(key).apply();
        }
    }
}
