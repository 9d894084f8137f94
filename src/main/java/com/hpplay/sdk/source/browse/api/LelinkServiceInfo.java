/*
 * Represents one found device, built from one or more per-protocol discovery records (BrowserInfo)
 * kept in a map keyed by record type. Constructors, parseJson, updateBrowserInfo and
 * mergeBrowserInfo fill the map. updateBrowserInfo also copies the record's name and ip onto the
 * device and may add a companion IM record. Getters for port, size, channel, package name, extras,
 * manufacturer code and pin code read only the Lelink record's extras. Identity and hashing use
 * the uid case-insensitively. The device can travel as JSON (toJson and parseJson) or as a
 * Parcelable, whose map is read only by the CREATOR.
 */
package com.hpplay.sdk.source.browse.api;

import presenter2.FeatureUtil;
import presenter2.Logger;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;


import com.hpplay.sdk.source.browse.model.BrowserInfo;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class LelinkServiceInfo implements Parcelable, Comparable {
    private static final String TAG = "LelinkServiceInfo";
    private String uid;
    private String name;
    private String deviceMac;
    private String ip;
    private int serviceType;
    private String lelinkId;
    /**
     * Holds at most one record per type, because each put under the same type key replaces the
     * earlier record. It is a ConcurrentHashMap everywhere this class creates it.
     */
    private Map<Integer, BrowserInfo> browserInfos;
    private static final String KEY_INFO = "info";
    private static final String IP_PATTERN = "(?<!\\d)\\d{1,3}\\.\\d{1,3}(?=\\.\\d)";
    private boolean online;
    private String protocol;
    private String manufacturer;

    @Override
    public int compareTo(Object o) {
        // Casts without a check, so only another LelinkServiceInfo may be compared.
        return compareByUid((LelinkServiceInfo) o);
    }

    public LelinkServiceInfo() {
        browserInfos = new ConcurrentHashMap<>();
    }

    /**
     * The record's port becomes serviceType. The record is stored, then updateBrowserInfo stores
     * it again under the same key and may add the IM companion.
     */
    public LelinkServiceInfo(int createType, BrowserInfo browserInfo) {
        uid = browserInfo.getUid();
        name = browserInfo.getName();

        ip = browserInfo.getIp();
        serviceType = browserInfo.getPort();
        browserInfos = new ConcurrentHashMap<>();
        browserInfos.put(browserInfo.getType(), browserInfo);
        updateBrowserInfo(createType, browserInfo);
    }

    /**
     * Builds a device known only by uid and name, with a single IM record whose extras carry the
     * uid.
     */
    public LelinkServiceInfo(String uid, String cname) {
        this.uid = uid;
        this.name = cname;
        browserInfos = new ConcurrentHashMap<>();
        BrowserInfo browserInfo = new BrowserInfo(BrowserInfo.TYPE_IM, BrowserInfo.TYPE_IM);
        browserInfo.setUid(uid);
        browserInfo.setName(cname);
        Map<String, String> extras = new HashMap<>();
        extras.put(BrowserInfo.KEY_UID, uid);
        browserInfo.setExtras(extras);
        browserInfos.put(BrowserInfo.TYPE_IM, browserInfo);
    }

    /**
     * Reads the scalar fields in writeToParcel's order. The browser map follows them in the parcel
     * and is read by the CREATOR, so all three places must stay in step.
     */
    protected LelinkServiceInfo(Parcel in) {
        name = in.readString();
        deviceMac = in.readString();
        ip = in.readString();
        serviceType = in.readInt();
        uid = in.readString();
        online = in.readByte() != 0;
        lelinkId = in.readString();
        protocol = in.readString();
    }

    /**
     * Looks at every stored record and is true as soon as one reports online. It is separate from
     * the online field set through setOnline.
     */
    public boolean hasOnlineInfo() {
        if (browserInfos != null) {
            Iterator<Integer> iterator = browserInfos.keySet().iterator();
            while (iterator.hasNext()) {
                BrowserInfo browserInfo = browserInfos.get(iterator.next());
                if (browserInfo.isOnLine()) {
                    return true;
                }
            }
        }
        return false;
    }

    public int getServiceType() {
        return serviceType;
    }

    public void setServiceType(int serviceType) {
        this.serviceType = serviceType;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDeviceMac() {
        return deviceMac;
    }

    public void setDeviceMac(String deviceMac) {
        this.deviceMac = deviceMac;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public boolean isOnline() {
        return online;
    }

    public void setOnline(boolean online) {
        this.online = online;
    }

    /**
     * Checks the Lelink record first, then DLNA. An IM record alone never makes the device local.
     */
    public boolean isLocalWifi() {
        if (browserInfos != null && browserInfos.size() > 0) {
            BrowserInfo browserInfo = browserInfos.get(BrowserInfo.TYPE_LELINK);
            if (null != browserInfo && browserInfo.isLocalWifi()) {
                return true;
            }

            browserInfo = browserInfos.get(BrowserInfo.TYPE_DLNA);
            if (null != browserInfo && browserInfo.isLocalWifi()) {
                return true;
            }
        }
        return false;
    }

    public String getPackageName() {
        if (browserInfos == null || browserInfos.isEmpty()) return null;
        BrowserInfo browserInfo = browserInfos.get(BrowserInfo.TYPE_LELINK);
        if (browserInfo == null) return null;
        Map<String, String> extras = browserInfo.getExtras();
        if (null == extras || extras.isEmpty()) {
            return null;
        }
        return extras.get(BrowserInfo.KEY_PACKAGE_NAME);
    }

    /**
     * Parses the Lelink record's port extra. For example "7100" gives 7100. A missing Lelink
     * record gives 0. A missing extra, a non-number or null extras throws, is logged and gives 0.
     */
    public int getPort() {
        try {
            if (browserInfos != null && browserInfos.size() > 0) {
                BrowserInfo browserInfo = browserInfos.get(BrowserInfo.TYPE_LELINK);
                if (null != browserInfo) {
                    return Integer.valueOf(browserInfo.getExtras().get(BrowserInfo.KEY_PORT));
                }
            }
        } catch (Exception e) {
            Logger.warnCause(TAG, e);
        }
        return 0;
    }

    /**
     * A missing Lelink record makes get return null, and the call on it throws. That is logged and
     * gives 0, as does a missing or non-numeric width.
     */
    public int getWidth() {
        try {
            if (browserInfos != null && browserInfos.size() > 0) {
                return Integer.valueOf(browserInfos.get(BrowserInfo.TYPE_LELINK).getExtras().get(BrowserInfo.KEY_WIDTH));
            }
        } catch (Exception e) {
            Logger.warnCause(TAG, e);
        }
        return 0;
    }

    public int getHeight() {
        try {
            if (browserInfos != null && browserInfos.size() > 0) {
                return Integer.valueOf(browserInfos.get(BrowserInfo.TYPE_LELINK).getExtras().get(BrowserInfo.KEY_HEIGHT));
            }
        } catch (Exception e) {
            Logger.warnCause(TAG, e);
        }
        return 0;
    }

    public String getChannel() {
        if (browserInfos == null || browserInfos.isEmpty()) return null;
        BrowserInfo browserInfo = browserInfos.get(BrowserInfo.TYPE_LELINK);
        if (browserInfo == null) return null;
        Map<String, String> extras = browserInfo.getExtras();
        if (null == extras || extras.isEmpty()) {
            return null;
        }
        return extras.get(BrowserInfo.KEY_CHANNEL);
    }

    /**
     * Returns the live map itself, so changes made by callers change this device.
     */
    public Map<Integer, BrowserInfo> getBrowserInfos() {
        return browserInfos;
    }

    /**
     * Names each record's type and adds a comma whenever another entry follows. A device with
     * Lelink and IM records gives "Lelink,IM" or "IM,Lelink", depending on the map's iteration
     * order. An empty or null map gives null.
     */
    public String getTypeNames() {
        if (browserInfos != null && browserInfos.size() > 0) {
            StringBuilder sb = new StringBuilder();
            Set<Map.Entry<Integer, BrowserInfo>> browser = browserInfos.entrySet();
            Iterator<Map.Entry<Integer, BrowserInfo>> iterator = browser.iterator();
            while (iterator.hasNext()) {
                Map.Entry<Integer, BrowserInfo> entry = iterator.next();
                BrowserInfo value = entry.getValue();
                if (null != value) {
                    switch (value.getType()) {
                        case BrowserInfo.TYPE_LELINK:
                            sb.append("Lelink");
                            break;
                        case BrowserInfo.TYPE_DLNA:
                            sb.append("DLNA");
                            break;
                        case BrowserInfo.TYPE_IM:
                            sb.append("IM");
                            break;
                    }
                }
                if (iterator.hasNext()) {
                    sb.append(",");
                }
            }
            return sb.toString();
        }
        return null;
    }

    /**
     * The code of the maker that the Lelink record names, which the cloud's table turns into a name.
     */
    public String getManufacturerCode() {
        Map<String, String> extras = getExtras();
        return extras == null ? null : extras.get(BrowserInfo.KEY_MANUFACTURER);
    }

    public void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
    }

    /**
     * The pin code a conference receiver was found by, or null.
     */
    public String getPinCode() {
        Map<String, String> extras = getExtras();
        return extras == null ? null : extras.get(BrowserInfo.KEY_PIN_CODE);
    }

    /**
     * Shared by getManufacturerCode and getPinCode. It is null when there is no Lelink record.
     */
    public Map<String, String> getExtras() {
        if (browserInfos == null || browserInfos.isEmpty()) return null;
        BrowserInfo browserInfo = browserInfos.get(BrowserInfo.TYPE_LELINK);
        if (browserInfo == null) return null;
        return browserInfo.getExtras();
    }

    /**
     * True when the record's channel extra contains "dongle". Null extras throw inside the try, so
     * the result is false.
     */
    public boolean isDongle(BrowserInfo info) {
        try {
            String channel = info.getExtras().get(BrowserInfo.KEY_CHANNEL);
            if (!TextUtils.isEmpty(channel) && channel.contains("dongle"))
                return true;
        } catch (Exception e) {
            Logger.warnCause(TAG, e);
        }
        return false;
    }

    /**
     * The uid is taken from the record only while the device has none. Name and ip are overwritten
     * on every call, so the last record added decides them.
     */
    public void updateBrowserInfo(int createType, BrowserInfo info) {
        if (TextUtils.isEmpty(uid) && !TextUtils.isEmpty(info.getUid())) {
            uid = info.getUid();
        }
        name = info.getName();
        ip = info.getIp();
        browserInfos.put(info.getType(), info);
        // For Lelink records with a known uid, unless either FeatureUtil check is true or the
        // record is a dongle, an IM record is kept alongside. It is created from the device uid
        // and the Lelink ip and name, or its name and ip are refreshed if it already exists.
        if (!FeatureUtil.isOppo() && !FeatureUtil.isNubia() && !TextUtils.isEmpty(uid) && !isDongle(info)) {
            if (info.getType() == BrowserInfo.TYPE_LELINK) {
                BrowserInfo imInfo = browserInfos.get(BrowserInfo.TYPE_IM);
                if (null == imInfo) {
                    imInfo = new BrowserInfo(BrowserInfo.TYPE_IM, createType);
                    imInfo.setUid(uid);
                    imInfo.setIp(info.getIp());
                    imInfo.setName(info.getName());
                    Map<String, String> extras = new HashMap<>();
                    extras.put(BrowserInfo.KEY_UID, uid);
                    imInfo.setExtras(extras);
                    browserInfos.put(BrowserInfo.TYPE_IM, imInfo);
                } else {
                    imInfo.setName(info.getName());
                    imInfo.setIp(info.getIp());
                    Map<String, String> extras = imInfo.getExtras();
                    if (null == extras) {
                        extras = new HashMap<>();
                    }
                    // An existing uid extra is kept. Only a missing or empty one is filled with
                    // the device uid.
                    String value = extras.get(BrowserInfo.KEY_UID);
                    if (TextUtils.isEmpty(value)) {
                        extras.put(BrowserInfo.KEY_UID, uid);
                    }
                    imInfo.setExtras(extras);
                }
            }
        }
    }

    /**
     * A record of a new type is stored as given. For a type already present, only its local-wifi
     * and online flags are copied and the stored record's other fields stay.
     */
    public void mergeBrowserInfo(BrowserInfo info) {
        if (browserInfos == null) {
            browserInfos = new ConcurrentHashMap<>();
        }
        BrowserInfo browserInfo = browserInfos.get(info.getType());
        if (null == browserInfo) {
            browserInfos.put(info.getType(), info);
        } else {
            browserInfo.setLocalWifi(info.isLocalWifi());
            browserInfo.setOnLine(info.isOnLine());
        }
    }

    /**
     * optString yields "" for missing keys, so uid may become empty. The first record in "info"
     * that carries a uid then supplies it through updateBrowserInfo. Null elements of the array
     * are passed on to the BrowserInfo constructor as they are.
     */
    public void parseJson(int createType, JSONObject info) {
        if (null == info) {
            return;
        }
        this.name = info.optString(BrowserInfo.KEY_NAME);
        this.ip = info.optString(BrowserInfo.KEY_IP);
        this.uid = info.optString(BrowserInfo.KEY_UID);
        JSONArray array = info.optJSONArray(KEY_INFO);
        if (null != array) {
            int length = array.length();
            for (int i = 0; i < length; i++) {
                BrowserInfo browserInfo = new BrowserInfo(createType, array.optJSONObject(i));
                updateBrowserInfo(createType, browserInfo);
            }
        }
    }

    /**
     * Writes the shape parseJson reads: uid, name, ip and an "info" array of each record's own
     * JSON. If a put throws, the error is logged and the fields added so far are returned.
     */
    public JSONObject toJson() {
        JSONObject info = new JSONObject();
        try {
            info.put(BrowserInfo.KEY_UID, uid);
            info.put(BrowserInfo.KEY_NAME, name);
            info.put(BrowserInfo.KEY_IP, ip);
            if (browserInfos != null && browserInfos.size() > 0) {
                JSONArray array = new JSONArray();
                for (Integer key : browserInfos.keySet()) {
                    array.put(browserInfos.get(key).toJson());
                }
                info.put(KEY_INFO, array);
            }
        } catch (Exception e) {
            Logger.warnCause(TAG, e);
        }
        return info;
    }

    @Override
    public String toString() {
        return "LelinkServiceInfo" + "{" +
                ", name='" + name + '\'' +
                ", ip='" + ip + '\'' +
                ", uid='" + uid + '\'' +
                ", mBrowserInfos=" + browserInfos +
                '}';
    }

    /**
     * When both sides have a non-empty uid, they match case-insensitively: "AB12" equals "ab12".
     * Otherwise only the same instance is equal.
     */
    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        LelinkServiceInfo info = (LelinkServiceInfo) o;
        if (!TextUtils.isEmpty(getUid())) {
            if (!TextUtils.isEmpty(info.getUid())) {
                return getUid().equalsIgnoreCase(info.getUid());
            }
        }
        return super.equals(o);
    }

    /**
     * Lower-cases with Locale.ROOT, so uids that equals treats as the same also hash the same.
     */
    @Override
    public int hashCode() {
        if (!TextUtils.isEmpty(uid)) {
            return uid.toLowerCase(Locale.ROOT).hashCode();
        }
        return super.hashCode();
    }

    public void setProtocol(String protocol) {
        this.protocol = protocol;
    }

    /**
     * Replaces the map with the one read from the parcel: a count, then a key and a record for
     * each entry. A failure while reading is logged and leaves the device without a map.
     */
    public static final Creator<LelinkServiceInfo> CREATOR = new Creator<LelinkServiceInfo>() {
        @Override
        public LelinkServiceInfo createFromParcel(Parcel in) {
            LelinkServiceInfo lelinkServiceInfo = new LelinkServiceInfo(in);
            try {
                Map<Integer, BrowserInfo> map = new ConcurrentHashMap<>();
                int size = in.readInt();
                for (int i = 0; i < size; i++) {
                    int key = in.readInt();
                    BrowserInfo value = in.readParcelable(BrowserInfo.class.getClassLoader());
                    map.put(key, value);
                }
                lelinkServiceInfo.browserInfos = map;
            } catch (Exception e) {
                Logger.warnCause(TAG, e);
            }
            return lelinkServiceInfo;
        }

        @Override
        public LelinkServiceInfo[] newArray(int size) {
            return new LelinkServiceInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Orders devices with a uid before devices without one. Two devices that both have a uid, or
     * both lack one, compare as 0. For example, uid "x" against an empty uid gives -1, and the
     * reverse gives 1.
     */
    public int compareByUid(LelinkServiceInfo info) {
        if (this == info) {
            return 0;
        }
        if (!TextUtils.isEmpty(this.uid) && !TextUtils.isEmpty(info.uid)) {
            return 0;
        }
        if (TextUtils.isEmpty(this.uid) && TextUtils.isEmpty(info.uid)) {
            return 0;
        }
        if (!TextUtils.isEmpty(this.uid)) {
            return -1;
        } else {

            return 1;
        }
    }

    /**
     * The count and the entries are written only when the map exists. Each entry is a key followed
     * by its record.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(deviceMac);
        dest.writeString(ip);
        dest.writeInt(serviceType);
        dest.writeString(uid);
        dest.writeByte((byte) (online ? 1 : 0));
        dest.writeString(lelinkId);
        dest.writeString(protocol);
        if (browserInfos != null) {
            int size = browserInfos.size();
            dest.writeInt(size);
            if (size > 0) {
                Iterator<Map.Entry<Integer, BrowserInfo>> iterator = browserInfos.entrySet().iterator();
                while (iterator.hasNext()) {
                    Map.Entry<Integer, BrowserInfo> entry = iterator.next();
                    dest.writeInt(entry.getKey());
                    dest.writeParcelable(entry.getValue(), flags);
                }
            }
        }
    }
}
