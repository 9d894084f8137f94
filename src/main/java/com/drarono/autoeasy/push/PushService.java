package com.drarono.autoeasy.push;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

import presenter2.PushCallback;

/**
 * The app's push client. The push channel itself is an outside service that is not reached here
 * (a plain stand-in): this keeps the client id, made once per install and reported on init, and
 * takes the tag, alias and start/stop calls without sending them anywhere.
 */
public class PushService {
    private static final String PREFS = "push_service";
    private static final String KEY_CLIENT_ID = "client_id";

    private static SharedPreferences preferences;

    public static void init(Application app, boolean debug, boolean enabled, String channel, PushCallback callback) {
        preferences = app.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        if (callback != null) {
            callback.onResult(channel, getClientId());
        }
    }

    public static void start(Application app) {
    }

    public static void stopService(Context context) {
    }

    /**
     * Null before init.
     */
    public static String getClientId() {
        if (preferences == null) {
            return null;
        }
        String clientId = preferences.getString(KEY_CLIENT_ID, null);
        if (clientId == null) {
            clientId = UUID.randomUUID().toString().replace("-", "");
            preferences.edit().putString(KEY_CLIENT_ID, clientId).apply();
        }
        return clientId;
    }

    public static void setTags(String[] tags) {
    }

    public static void bindAlias(String alias) {
    }

    public static void unBindAlias(String alias) {
    }
}
