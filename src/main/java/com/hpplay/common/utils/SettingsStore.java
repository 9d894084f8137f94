/*
 * Persists a few strings in the app's default SharedPreferences behind a lazily created singleton.
 * Each setter commits synchronously, and each getter returns null when its key was never written.
 */
package com.hpplay.common.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class SettingsStore {
    public static final String KEY_MAC = "key_mac";
    public static final String KEY_LATEST_PKG_INFOS = "key_lastest_pkg_infos";
    public static final String KEY_PERMISSION_DID = "key_permission_did";

    /**
     * Bound once in the constructor, so every accessor reads and writes this one preferences file.
     */
    private SharedPreferences prefs;
    private static SettingsStore instance;

    private SettingsStore(Context context) {
        this.prefs = PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * The first caller's context picks the preferences; later contexts are ignored once the
     * instance exists.
     */
    public static SettingsStore getInstance(Context context) {
        if (instance == null) {
            instance = new SettingsStore(context);
        }
        return instance;
    }

    public void setMac(String uid) {
        // The argument is stored under KEY_MAC and read back by getMac.
        prefs.edit().putString(KEY_MAC, uid).commit();
    }

    public String getMac() {
        return prefs.getString(KEY_MAC, null);
    }

    public String getPermissionDid() {
        return prefs.getString(KEY_PERMISSION_DID, null);
    }

    public void setPermissionDid(String permissionDid) {
         prefs.edit().putString(KEY_PERMISSION_DID, permissionDid).commit();
    }

    public void setLatestPkgInfos(String data) {
        prefs.edit().putString(KEY_LATEST_PKG_INFOS, data).commit();
    }

    public String getLatestPkgInfos() {
        return prefs.getString(KEY_LATEST_PKG_INFOS, null);
    }
}
