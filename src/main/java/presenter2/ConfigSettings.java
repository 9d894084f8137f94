/*
 * Keeps each setting in one synchronized, insertion-ordered map under a fixed name per accessor;
 * three private helpers turn a missing or differently typed value into null, false or 0. Single
 * gets and puts are locked, but iterating keys() needs a lock on the map.
 */
package presenter2;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * The settings of ConfigRegistry, kept by name; a setting never set reads as null, false or 0.
 */
public class ConfigSettings {
    /**
     * Insertion order means keys() lists the settings in the order they were first set.
     */
    private final Map<String, Object> values = Collections.synchronizedMap(new LinkedHashMap<String, Object>());

    /**
     * Returns the map's live key view, not a copy, so later puts appear in it.
     */
    Set<String> keys() {
        return values.keySet();
    }

    private String string(String key) {
        Object value = values.get(key);
        // A non-null value of any type is turned into text through toString.
        return value == null ? null : value.toString();
    }

    private boolean flag(String key) {
        // Only a stored Boolean.TRUE counts; a missing key or the string "true" reads as false.
        return Boolean.TRUE.equals(values.get(key));
    }

    private int number(String key) {
        Object value = values.get(key);
        // A Long 5000 or the string "5000" is not an Integer and reads as 0.
        return value instanceof Integer ? (Integer) value : 0;
    }

    public void setProfileName(String profileName) {
        values.put("profileName", profileName);
    }

    public void setEnabled(boolean enabled) {
        values.put("enabled", enabled);
    }

    public String getDeviceName() {
        return string("deviceName");
    }

    public void setDeviceName(String name) {
        values.put("deviceName", name);
    }

    public String getUserToken() {
        return string("userToken");
    }

    public void setUserToken(String token) {
        values.put("userToken", token);
    }

    public String getServerAddress() {
        return string("serverAddress");
    }

    public void setServerAddress(String address) {
        values.put("serverAddress", address);
    }

    public String getRegion() {
        return string("region");
    }

    public void setRegion(String region) {
        values.put("region", region);
    }

    public String getAppKey() {
        return string("appKey");
    }

    public void setAppKey(String key) {
        values.put("appKey", key);
    }

    public String getSecret() {
        return string("secret");
    }

    public boolean isDebugMode() {
        return flag("debugMode");
    }

    public String getLanguage() {
        return string("language");
    }

    public String getCountry() {
        return string("country");
    }

    public boolean isSandbox() {
        return flag("sandbox");
    }

    public int getTimeout() {
        return number("timeout");
    }

    public int getRetryCount() {
        return number("retryCount");
    }
}
