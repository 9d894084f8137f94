/*
 * Keeps settings, device identifiers and timestamps in one shared-preferences file, reached
 * through a single instance that is created on first use. Typed put helpers write through one
 * shared editor and apply each change immediately. Get helpers read through that single instance
 * and use a fixed default for each key. Date getters seed a missing timestamp with the current
 * time, so interval checks such as isLcTimeExpired count from the first read. Several consume
 * methods read a string and then blank it, so each value is handed out once; setLcData and
 * recordSiData build on this by reading, clearing and writing back.
 */
package presenter2;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

public class ReferralPrefs {
    /**
     * Process-wide flags shared by every object of this class. The static initializer sets them to
     * true, and only disableTracking and deactivate change them, always to false.
     */
    private static boolean active;
    private static boolean trackingEnabled;
    private SharedPreferences.Editor editor;
    /**
     * Created by the first getInstance call, and the Context from that call is the one kept.
     */
    private static ReferralPrefs instance = null;
    private static String galKey = "lkme_is_gal";
    private SharedPreferences preferences;
    private Context context;

    /**
     * Leaves preferences and editor null, so only an object from getInstance can store values
     * through the put helpers.
     */
    public ReferralPrefs() {
    }

    static {
        trackingEnabled = true;
        active = true;
    }

    private ReferralPrefs(Context context) {
        // Mode 0 is Context.MODE_PRIVATE. The editor is created once here and reused by every put
        // helper.
        this.preferences = context.getSharedPreferences("linkedme_referral_shared_pref", 0);
        this.editor = this.preferences.edit();
        this.context = context;
    }

    /**
     * Later calls return the first object and ignore their Context argument. Every getter reads
     * through this field, so getInstance must run before any read.
     */
    public static ReferralPrefs getInstance(Context context) {
        if (instance == null) {
            instance = new ReferralPrefs(context);
        }
        return instance;
    }

    public void disableTracking() {
        trackingEnabled = false;
    }

    public boolean isTracking() {
        return trackingEnabled;
    }

    public void deactivate() {
        active = false;
    }

    public boolean isActive() {
        return active;
    }

    public int getTimeout() {
        // Defaults to 5500 when no timeout has been stored.
        return getInt("lkme_timeout", 5500);
    }

    public void setTimeout(int i) {
        putInt("lkme_timeout", i);
    }

    public int getRetryCount() {
        // Defaults to 2 when no retry count has been stored.
        return getInt("lkme_retry_count", 2);
    }

    public void setRetryCount(int i) {
        putInt("lkme_retry_count", i);
    }

    @TargetApi(9)
    public boolean isGalTimeExpired() {
        // getAppListUpdateDate records the current time on its first read, so the check made right
        // then is false. Example: with an update at T and the default interval of 1 day, this
        // turns true only after T + 86,400,000 ms, and only while the gal flag is set.
        long appListUpdateDate = getAppListUpdateDate();
        return System.currentTimeMillis() > appListUpdateDate + TimeUnit.DAYS.toMillis(getGalInterval()) && getGalFlag();
    }

    public void setLink(String str) {
        putString("lkme_link", str);
    }

    public String getLink() {
        return getStringOrEmpty("lkme_link");
    }

    public void setQq(String str) {
        putString("lkme_qq", str);
    }

    public String getQq() {
        // Both branches return the stored string, or "" when the key is absent; the same holds for
        // the getters written the same way below.
        return TextUtils.equals(getStringOrEmpty("lkme_qq"), "") ? "" : getStringOrEmpty("lkme_qq");
    }

    public void setAppLink(String str) {
        putString("lkme_app_link", str);
    }

    public String getAppLink() {
        return getStringOrEmpty("lkme_app_link");
    }

    public void setMicro(String str) {
        putString("lkme_micro", str);
    }

    public String getMicro() {
        return TextUtils.equals(getStringOrEmpty("lkme_micro"), "") ? "" : getStringOrEmpty("lkme_micro");
    }

    public void setDeviceModel(String str) {
        putString("device_model", str);
    }

    public String getDeviceModel() {
        return TextUtils.equals(getStringOrEmpty("device_model"), "") ? "" : getStringOrEmpty("device_model");
    }

    public void setUserUrl(String str) {
        putString("lkme_user_url", str);
    }

    public String getUserUrl() {
        return getStringOrEmpty("lkme_user_url");
    }

    public void setImei(String str) {
        putString("lkme_imei", str);
    }

    public String getImei() {
        return getStringOrEmpty("lkme_imei");
    }

    public void setImsi(String str) {
        putString("lkme_imsi", str);
    }

    public String getImsi() {
        return getStringOrEmpty("lkme_imsi");
    }

    public void setMac(String str) {
        putString("lkme_mac", str);
    }

    public String getMac() {
        return getStringOrEmpty("lkme_mac");
    }

    public void setDeviceId(String str) {
        putString("lkme_device_id", str);
    }

    public String getDeviceId() {
        return getStringOrEmpty("lkme_device_id");
    }

    public void setSessionId(String str) {
        putString("lkme_session_id", str);
    }

    public String getSessionId() {
        return getStringOrEmpty("lkme_session_id");
    }

    public void setDeviceFingerprintId(String str) {
        putString("lkme_device_fingerprint_id", str);
    }

    public String getDeviceFingerprintId() {
        return getStringOrEmpty("lkme_device_fingerprint_id");
    }

    public void setIdentityId(String str) {
        putString("lkme_identity_id", str);
    }

    public String getIdentityId() {
        return getStringOrEmpty("lkme_identity_id");
    }

    public void setIdentity(String str) {
        putString("lkme_identity", str);
    }

    public String getIdentity() {
        return getStringOrEmpty("lkme_identity");
    }

    public void setBrowserIdentityId(String str) {
        putString("lkme_browser_identity_id", str);
    }

    /** Stores the value, appending it to the pending data with ";" when requested. */
    public void setLcData(String str, boolean z) {
        // A null or empty str returns before the pending data is touched. consumeLcData clears the
        // pending data even when z is false, so in that case the old data is replaced. Example:
        // with "a" pending, setLcData("b", true) stores "a;b" and setLcData("b", false) stores
        // "b".
        if (TextUtils.isEmpty(str)) {
            return;
        }
        String consumeLcData = consumeLcData();
        if (z && !TextUtils.isEmpty(consumeLcData)) {
            str = consumeLcData + ";" + str;
        }
        putString("lkme_lc_data", str);
    }

    public void setLc(boolean z) {
        putBoolean("lkme_is_lc", Boolean.valueOf(z));
    }

    public boolean getIsLc() {
        // A flag that was never stored reads as false, through getFlag.
        return getFlag("lkme_is_lc");
    }

    public int getLcInterval() {
        // Measured in seconds, as isLcTimeExpired converts it; defaults to 60.
        return getInt("lkme_lc_interval", 60);
    }

    public void setLcInterval(int i) {
        putInt("lkme_lc_interval", i);
    }

    public void setCloseEnable(boolean z) {
        putBoolean("lkme_close_enable", Boolean.valueOf(z));
    }

    public boolean getCloseEnable() {
        return getFlag("lkme_close_enable");
    }

    public void setChecklistVersion(int i) {
        putInt("lkme_p_chklst_version", i);
    }

    public int getChecklistVersion() {
        // Returns -1 when no checklist version has been stored.
        return getInt("lkme_p_chklst_version", -1);
    }

    public int getChecklistInterval() {
        // Measured in hours, as shouldRunChecklist converts it; defaults to 24.
        return getInt("lkme_p_chklst_interval", 24);
    }

    public void setChecklistInterval(int i) {
        putInt("lkme_p_chklst_interval", i);
    }

    public void setChecklistList(String str) {
        putString("lkme_p_chklst_list", str);
    }

    public String getChecklistList() {
        return TextUtils.equals(getStringOrEmpty("lkme_p_chklst_list"), "") ? "" : getStringOrEmpty("lkme_p_chklst_list");
    }

    public void setChecklistResult(String str) {
        putString("lkme_p_chklst_result", str);
    }

    public String getChecklistResult() {
        return TextUtils.equals(getStringOrEmpty("lkme_p_chklst_result"), "") ? "" : getStringOrEmpty("lkme_p_chklst_result");
    }

    public void setDeviceBrand(String str) {
        putString("device_brand", str);
    }

    public String getDeviceBrand() {
        return TextUtils.equals(getStringOrEmpty("device_brand"), "") ? "" : getStringOrEmpty("device_brand");
    }

    public void setDelay(int i) {
        putInt("lkme_delay", i);
    }

    public int getDelay() {
        return getInt("lkme_delay", 60);
    }

    public void setMinTime(int i) {
        putInt("lkme_min_time", i);
    }

    public int getMinTime() {
        return getInt("lkme_min_time", 10);
    }

    public void setMinDistance(int i) {
        putInt("lkme_min_distance", i);
    }

    public int getMinDistance() {
        return getInt("lkme_min_distance", 0);
    }

    public void setPeriod(int i) {
        putInt("lkme_period", i);
    }

    public int getPeriod() {
        return getInt("lkme_period", 30);
    }

    public void setDuration(int i) {
        putInt("lkme_duration", i);
    }

    public int getDuration() {
        return getInt("lkme_duration", 0);
    }

    public void recordSystemReadDate() {
        // Stored in seconds, unlike the other record methods, which store milliseconds.
        putLong("lkme_system_read_date", Calendar.getInstance().getTimeInMillis() / 1000);
    }

    public void setLinkClickIdentifier(String str) {
        putString("lkme_link_click_identifier", str);
    }

    public String getLinkClickIdentifier() {
        return getStringOrEmpty("lkme_link_click_identifier");
    }

    public void setSessionParams(String str) {
        putString("lkme_session_params", str);
    }

    public String getSessionParams() {
        return getStringOrEmpty("lkme_session_params");
    }

    public void recordChecklistDate() {
        putLong("lkme_p_chklst_date", System.currentTimeMillis());
    }

    public void recordAppListUpdateDate() {
        putLong("lkme_app_list_ud", System.currentTimeMillis());
    }

    public void recordLcUpdateDate() {
        putLong("lkme_lc_ud", System.currentTimeMillis());
    }

    public long getLcUpdateDate() {
        // A stored 0 counts as never recorded. The current time is then written and returned, so
        // the interval starts from this first read.
        if (getLong("lkme_lc_ud") == 0) {
            recordLcUpdateDate();
            return System.currentTimeMillis();
        }
        return getLong("lkme_lc_ud");
    }

    @TargetApi(9)
    public boolean isLcTimeExpired() {
        long lcUpdateDate = getLcUpdateDate();
        // Example: with an update at T and the default 60 seconds, this turns true after T +
        // 60,000 ms, and only while the lc flag is set.
        return System.currentTimeMillis() > lcUpdateDate + TimeUnit.SECONDS.toMillis(getLcInterval()) && getIsLc();
    }

    public long getChecklistDate() {
        if (getLong("lkme_p_chklst_date") == 0) {
            recordChecklistDate();
            return System.currentTimeMillis();
        }
        return getLong("lkme_p_chklst_date");
    }

    public long getAppListUpdateDate() {
        if (getLong("lkme_app_list_ud") == 0) {
            recordAppListUpdateDate();
            return System.currentTimeMillis();
        }
        return getLong("lkme_app_list_ud");
    }

    public boolean shouldRunChecklist() {
        // Reads the raw value so that a missing date is not seeded here; getChecklistDate would
        // write one.
        long j = getLong("lkme_p_chklst_date");
        boolean z = false;
        // With no recorded date, the checklist is due as soon as a list is stored and no result is
        // stored, without waiting for any interval.
        if (j == 0) {
            if (!TextUtils.isEmpty(getChecklistList()) && TextUtils.isEmpty(getChecklistResult())) {
                z = true;
            }
            return z;
        }
        long checklistDate = getChecklistDate();
        // Otherwise the interval must also have passed since the recorded date. With the default
        // of 24 hours, that is 86,400,000 ms.
        if (System.currentTimeMillis() > checklistDate + TimeUnit.HOURS.toMillis(getChecklistInterval()) && !TextUtils.isEmpty(getChecklistList()) && TextUtils.isEmpty(getChecklistResult())) {
            z = true;
        }
        return z;
    }

    public void setUriScheme(String str) {
        putString("uri_scheme", str);
    }

    public String getUriScheme() {
        return TextUtils.equals(getStringOrEmpty("uri_scheme"), "") ? "" : getStringOrEmpty("uri_scheme");
    }

    public void setOriginUriScheme(String str) {
        putString("origin_uri_scheme", str);
    }

    public String getOriginUriScheme() {
        return TextUtils.equals(getStringOrEmpty("origin_uri_scheme"), "") ? "" : getStringOrEmpty("origin_uri_scheme");
    }

    public void setHttpServerUriScheme(String str) {
        putString("http_server_uri_scheme", str);
    }

    /** Returns the stored value and clears it. */
    public String consumeHttpServerUriScheme() {
        String stringOrEmpty = TextUtils.equals(getStringOrEmpty("http_server_uri_scheme"), "") ? "" : getStringOrEmpty("http_server_uri_scheme");
        // Blanks the key with "" instead of removing it, so reads return "" until a new value is
        // set.
        setHttpServerUriScheme("");
        return stringOrEmpty;
    }

    public String getStartType() {
        return TextUtils.equals(getStringOrEmpty("start_type"), "") ? "" : getStringOrEmpty("start_type");
    }

    public void setStartType(String str) {
        putString("start_type", str);
    }

    public void setSecurityKey(String str) {
        putString("security_key", str);
    }

    public String getSecurityKey() {
        // Unlike most string getters here, an absent key returns the given literal default instead
        // of "".
        return getString("security_key", "YOUR_SECURITY_KEY");
    }

    public void setHandleStatus(boolean z) {
        putBoolean("lkme_handle_status", Boolean.valueOf(z));
    }

    public boolean getHandleStatus() {
        return getFlag("lkme_handle_status");
    }

    public void putBoolean(String str, Boolean bool) {
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // read right after a put already sees the new value. A null Boolean fails on unboxing
        // before anything is written.
        this.editor.putBoolean(str, bool.booleanValue());
        this.editor.apply();
    }

    public void putInt(String str, int i) {
        this.editor.putInt(str, i);
        this.editor.apply();
    }

    public void putLong(String str, long j) {
        this.editor.putLong(str, j);
        this.editor.apply();
    }

    public void putFloat(String str, float f) {
        this.editor.putFloat(str, f);
        this.editor.apply();
    }

    public void putString(String key, String value) {
        this.editor.putString(key, value);
        this.editor.apply();
    }

    public void setKeepTracking(boolean z) {
        putBoolean("lkme_keep_tracking", Boolean.valueOf(z));
    }

    public boolean getKeepTracking() {
        return getFlag("lkme_keep_tracking");
    }

    public boolean getFlag(String str) {
        // Reads through the shared instance, not this object. Absent keys read as false.
        return instance.preferences.getBoolean(str, false);
    }

    public int getRetryInterval() {
        return getInt("lkme_retry_interval", 0);
    }

    public void setRetryInterval(int i) {
        putInt("lkme_retry_interval", i);
    }

    public void setGalInterval(int i) {
        putInt("lkme_gal_interval", i);
    }

    public int getGalInterval() {
        // Measured in days, as isGalTimeExpired converts it; defaults to 1.
        return getInt("lkme_gal_interval", 1);
    }

    public void setGalReqInterval(int i) {
        putInt("lkme_gal_req_interval", i);
    }

    public int getGalReqInterval() {
        return getInt("lkme_gal_req_interval", 10);
    }

    public int getInt(String str, int i) {
        return instance.preferences.getInt(str, i);
    }

    public boolean getBoolean(String str, boolean z) {
        return instance.preferences.getBoolean(str, z);
    }

    public String getString(String key, String defValue) {
        return instance.preferences.getString(key, defValue);
    }

    public String getStringOrEmpty(String str) {
        return instance.preferences.getString(str, "");
    }

    public long getLong(String str) {
        // Absent keys read as 0, which the date getters treat as never recorded.
        return instance.preferences.getLong(str, 0L);
    }

    public int getIntValue(String str) {
        // Absent keys read as 0, which getReferrable relies on.
        return getInt(str, 0);
    }

    public float getFloat(String str) {
        return instance.preferences.getFloat(str, 0.0f);
    }

    public void setInstallParams(String str) {
        putString("lkme_install_params", str);
    }

    public String getInstallParams() {
        return getStringOrEmpty("lkme_install_params");
    }

    public void setUdid(String str) {
        putString("miit_udid", str);
    }

    public String getUdid() {
        return getStringOrEmpty("miit_udid");
    }

    public void setOaid(String str) {
        // Null or empty values are ignored, so a stored OAID is never overwritten with a blank.
        if (!TextUtils.isEmpty(str)) {
            putString("miit_oaid", str);
        }
    }

    public String getOaid() {
        return getStringOrEmpty("miit_oaid");
    }

    public void setAaid(String str) {
        putString("miit_aaid", str);
    }

    public String getAaid() {
        return getStringOrEmpty("miit_aaid");
    }

    public void setVaid(String str) {
        putString("miit_vaid", str);
    }

    public String getVaid() {
        return getStringOrEmpty("miit_vaid");
    }

    public void setMiitSdkVersion(String str) {
        putString("miit_sdk_version", str);
    }

    public String getMiitSdkVersion() {
        return getStringOrEmpty("miit_sdk_version");
    }

    public void setMiitSupport(boolean z) {
        putBoolean("miit_is_support", Boolean.valueOf(z));
    }

    public boolean getMiitSupport() {
        return getFlag("miit_is_support");
    }

    public void setCarrier(String str) {
        putString("carrier", str);
    }

    public String getCarrier() {
        return getStringOrEmpty("carrier");
    }

    public void setAppVersion(String str) {
        putString("lkme_app_version", str);
    }

    public String getAppVersion() {
        return getStringOrEmpty("lkme_app_version");
    }

    public void setSwitchImi(boolean z) {
        putBoolean("switch_imi", Boolean.valueOf(z));
    }

    public void setSwitchIms(boolean z) {
        putBoolean("switch_ims", Boolean.valueOf(z));
    }

    public void setSwitchCa(boolean z) {
        putBoolean("switch_ca", Boolean.valueOf(z));
    }

    public void setSwitchMc(boolean z) {
        putBoolean("switch_mc", Boolean.valueOf(z));
    }

    public boolean getSwitchImi() {
        return getFlag("switch_imi");
    }

    public boolean getSwitchIms() {
        return getFlag("switch_ims");
    }

    public boolean getSwitchCa() {
        return getFlag("switch_ca");
    }

    public boolean getSwitchMc() {
        return getFlag("switch_mc");
    }

    public void setPrivacyStatus(boolean z) {
        putBoolean("privacy_status_key", Boolean.valueOf(z));
    }

    public boolean getPrivacyStatus() {
        // Defaults to true when never set, as getSwitchClipboard does. Getters based on getFlag
        // default to false instead.
        return getBoolean("privacy_status_key", true);
    }

    public void setClipboardDelay(int i) {
        putInt("clipboard_delay_key", i);
    }

    public int getClipboardDelay() {
        return getInt("clipboard_delay_key", 300);
    }

    public void setSwitchClipboard(boolean z) {
        putBoolean("switch_clipboard", Boolean.valueOf(z));
    }

    public boolean getSwitchClipboard() {
        return getBoolean("switch_clipboard", true);
    }

    public void setSwitchClipboardByUser(boolean z) {
        putBoolean("switch_clipboard_by_user", Boolean.valueOf(z));
    }

    public boolean getSwitchClipboardByUser() {
        return getBoolean("switch_clipboard_by_user", false);
    }

    public void setExternalIntentUri(String str) {
        putString("lkme_external_intent_uri", str);
    }

    public String getExternalIntentUri() {
        return getStringOrEmpty("lkme_external_intent_uri");
    }

    public void setExternalIntentExtra(String str) {
        putString("lkme_external_intent_extra", str);
    }

    public String getExternalIntentExtra() {
        return getStringOrEmpty("lkme_external_intent_extra");
    }

    public void setLcDisabled(boolean z) {
        putBoolean("lc_disabled", Boolean.valueOf(z));
    }

    public boolean isLcDisabled() {
        return getFlag("lc_disabled");
    }

    private void clearLcData() {
        putString("lkme_lc_data", "");
    }

    /** Returns the stored value and clears it. */
    public String consumeLcData() {
        String stringOrEmpty = TextUtils.equals(getStringOrEmpty("lkme_lc_data"), "") ? "" : getStringOrEmpty("lkme_lc_data");
        // Clearing right after the read means the next caller gets "" until setLcData stores new
        // data.
        clearLcData();
        return stringOrEmpty;
    }

    public void setLcUp(boolean z) {
        putBoolean("lkme_lc_up", Boolean.valueOf(z));
    }

    public boolean getLcUp() {
        return getFlag("lkme_lc_up");
    }

    public void setLcFine(boolean z) {
        putBoolean("lkme_lc_fine", Boolean.valueOf(z));
    }

    public boolean getLcFine() {
        return getFlag("lkme_lc_fine");
    }

    /** Returns the stored value and clears it. */
    public String consumeBrowserIdentityId() {
        String stringOrEmpty = TextUtils.equals(getStringOrEmpty("lkme_browser_identity_id"), "") ? "" : getStringOrEmpty("lkme_browser_identity_id");
        // Hands out the browser identity id once; after this, reads return "" until it is set
        // again.
        putString("lkme_browser_identity_id", "");
        return stringOrEmpty;
    }

    public void markReferrable() {
        // Stored as the int 1, with clearReferrable storing 0. getReferrable returns 0 when
        // neither has been called.
        putInt("lkme_is_referrable", 1);
    }

    public void clearReferrable() {
        putInt("lkme_is_referrable", 0);
    }

    public int getReferrable() {
        return getIntValue("lkme_is_referrable");
    }

    public void setGalFlag(boolean z) {
        // The key comes from galKey. isGalTimeExpired only reports true while this flag is set.
        putBoolean(galKey, Boolean.valueOf(z));
    }

    public boolean getGalFlag() {
        return getFlag(galKey);
    }

    private void clearChecklistResult() {
        putString("lkme_p_chklst_result", "");
    }

    /** Returns the stored value and clears it. */
    public String consumeChecklistResult() {
        String stringOrEmpty = TextUtils.equals(getStringOrEmpty("lkme_p_chklst_result"), "") ? "" : getStringOrEmpty("lkme_p_chklst_result");
        // After this call shouldRunChecklist sees an empty result, so a stored list with a passed
        // interval makes the checklist due again.
        clearChecklistResult();
        return stringOrEmpty;
    }

    private void clearSiData() {
        putString("lkme_si_data", "");
    }

    /**
     * Appends "value,timestamp" entries separated by ";". The same value as the
     * last entry is not appended again within three minutes.
     */
    public void recordSiData(String str) {
        if (TextUtils.isEmpty(str)) {
            return;
        }
        // getSiData clears the stored data as it reads it, so every path below must write the data
        // back or store new data.
        String siData = getSiData();
        if (TextUtils.isEmpty(siData)) {
            // The first entry is "value,time", for example "abc,1000" when "abc" is recorded at
            // 1000 ms.
            putString("lkme_si_data", str + "," + System.currentTimeMillis());
            return;
        }
        String[] split = TextUtils.split(siData, ";");
        // TextUtils.split on a non-empty string returns at least one element, so the last index is
        // valid.
        String lastEntry = split[split.length - 1];
        int lastIndexOf = lastEntry.lastIndexOf(",");
        // The last comma separates value from timestamp. An entry with no comma skips the
        // duplicate check and is appended to.
        if (lastIndexOf != -1) {
            String lastValue = lastEntry.substring(0, lastIndexOf);
            String lastTimestamp = lastEntry.substring(lastIndexOf + 1);
            // A duplicate is a case-insensitive match made less than 180,000 ms after the last
            // entry's timestamp. A timestamp that is not a number makes Long.valueOf throw
            // NumberFormatException.
            if (lastValue.equalsIgnoreCase(str) && System.currentTimeMillis() - Long.valueOf(lastTimestamp) < TimeUnit.MINUTES.toMillis(3L)) {
                // Writes back the data that getSiData cleared, leaving it unchanged.
                putString("lkme_si_data", siData);
                return;
            }
        }
        // Adds a comma and the current time after the existing data, then ";" and the new value
        // with its own comma and time.
        StringBuilder sb = new StringBuilder();
        sb.append(siData);
        sb.append(",");
        sb.append(System.currentTimeMillis());
        sb.append(";");
        sb.append(str);
        sb.append(",");
        sb.append(System.currentTimeMillis());
        putString("lkme_si_data", sb.toString());
    }

    /** Returns the stored value and clears it. */
    public String getSiData() {
        String stringOrEmpty = TextUtils.equals(getStringOrEmpty("lkme_si_data"), "") ? "" : getStringOrEmpty("lkme_si_data");
        // recordSiData also relies on this method, so any call to it empties the stored data.
        clearSiData();
        return stringOrEmpty;
    }
}
