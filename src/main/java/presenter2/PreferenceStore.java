/*
 * Wraps the app's default SharedPreferences in one process-wide instance, built by init from the
 * first context it gets or by getInstance from AppContext's application. Typed getters return the
 * caller's default when a key is absent. Each put opens its own editor and ends with apply, so
 * later reads see the value at once while the disk write finishes in the background.
 */
package presenter2;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class PreferenceStore {
    private static final String TAG = "Preference";
    private static PreferenceStore instance;

    private SharedPreferences preferences;


    private PreferenceStore(Context context) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static synchronized PreferenceStore getInstance() {
        if (instance == null) {
            Application application=AppContext.getApplication();
            init(application);
        }
        return instance;
    }

    /**
     * Logs on every call but builds the store only once, so the first caller's context backs the
     * preferences and later contexts are ignored.
     */
    public static PreferenceStore init(Context context) {
        Logger.info(TAG,"Preference initPreference");
        if (instance == null) {
            instance = new PreferenceStore(context);
        }
        return instance;
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    public int getInt(String key, int defaultValue) {
        return preferences.getInt(key, defaultValue);
    }

    public float getFloat(String key, float defaultValue) {
        return preferences.getFloat(key, defaultValue);
    }

    public long getLong(String key, long defaultValue) {
        return preferences.getLong(key, defaultValue);
    }

    /**
     * Null is the default, so an absent key returns null rather than an empty string.
     */
    public String getString(String key) {
        return getString(key, null);
    }

    public String getString(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    public void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public void putInt(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    public void putFloat(String key, float value) {
        preferences.edit().putFloat(key, value).apply();
    }

    public void putLong(String key, long value) {
        preferences.edit().putLong(key, value).apply();
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }
}
