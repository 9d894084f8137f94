/*
 * Exposes the settings object of the ConfigRegistry singleton through static getters and setters,
 * plus the registry's key set. Every call fetches the registry and its settings anew, with no null
 * checks and no caching. Each read therefore reflects the settings object current at that call,
 * and each setter writes straight through to it. getOptionalName is the only call with logic of
 * its own.
 */
package presenter2;

import java.util.Set;

/**
 * Static accessors for the settings held by {@link ConfigRegistry}.
 */
public abstract class SettingsFacade {

    /**
     * Returns whatever set the registry's getKeys gives, with no wrapping or copying in this
     * method.
     */
    public static Set<String> getKeys() {
        return ConfigRegistry.getInstance().getKeys();
    }

    /**
     * setProfileName and setEnabled only write; this class offers no matching getter for either
     * value.
     */
    public static void setProfileName(String profileName) {
        ConfigRegistry.getInstance().getSettings().setProfileName(profileName);
    }

    public static void setEnabled(boolean enabled) {
        ConfigRegistry.getInstance().getSettings().setEnabled(enabled);
    }

    public static String getDeviceName() {
        return ConfigRegistry.getInstance().getSettings().getDeviceName();
    }

    public static void setDeviceName(String name) {
        ConfigRegistry.getInstance().getSettings().setDeviceName(name);
    }

    /**
     * optional false gives "" without touching the registry; getOptionalName(true) gives the same
     * value as getCountry().
     */
    public static String getOptionalName(boolean optional) {
        return optional ? ConfigRegistry.getInstance().getSettings().getCountry() : "";
    }

    public static String getUserToken() {
        return ConfigRegistry.getInstance().getSettings().getUserToken();
    }

    public static void setUserToken(String token) {
        ConfigRegistry.getInstance().getSettings().setUserToken(token);
    }

    public static String getServerAddress() {
        return ConfigRegistry.getInstance().getSettings().getServerAddress();
    }

    public static void setServerAddress(String address) {
        ConfigRegistry.getInstance().getSettings().setServerAddress(address);
    }

    public static String getRegion() {
        return ConfigRegistry.getInstance().getSettings().getRegion();
    }

    public static void setRegion(String region) {
        ConfigRegistry.getInstance().getSettings().setRegion(region);
    }

    public static String getAppKey() {
        return ConfigRegistry.getInstance().getSettings().getAppKey();
    }

    public static void setAppKey(String key) {
        ConfigRegistry.getInstance().getSettings().setAppKey(key);
    }

    /**
     * getSecret is read-only here; this class offers no setter for it.
     */
    public static String getSecret() {
        return ConfigRegistry.getInstance().getSettings().getSecret();
    }

    public static boolean isDebugMode() {
        return ConfigRegistry.getInstance().getSettings().isDebugMode();
    }

    public static String getLanguage() {
        return ConfigRegistry.getInstance().getSettings().getLanguage();
    }

    public static String getCountry() {
        return ConfigRegistry.getInstance().getSettings().getCountry();
    }

    public static boolean isSandbox() {
        return ConfigRegistry.getInstance().getSettings().isSandbox();
    }

    /**
     * Timeout and retry count are passed on as stored; no default or range check is applied here,
     * so a 0 or negative value reaches the caller unchanged.
     */
    public static int getTimeout() {
        return ConfigRegistry.getInstance().getSettings().getTimeout();
    }

    public static int getRetryCount() {
        return ConfigRegistry.getInstance().getSettings().getRetryCount();
    }
}
