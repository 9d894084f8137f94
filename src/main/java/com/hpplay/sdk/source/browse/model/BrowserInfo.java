/*
 * Holds one discovered device: its uid, name, ip, port, kind, creation kind, online and
 * same-network flags, and a string map of extra attributes. Instances come from the two-int
 * constructor, from a JSON object through parseJson, or from a Parcel, and toJson and
 * writeToParcel turn them back into those forms. The Parcel constructor and writeToParcel must
 * keep the same field order, because values are read back by position. JSON carries only uid,
 * name, ip, port, type and extras: parseJson takes createType from its caller, and neither flag is
 * written or read.
 */
package com.hpplay.sdk.source.browse.model;

import presenter2.Logger;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

public class BrowserInfo implements Parcelable {
    /**
     * Of the TYPE values, only TYPE_IM is read in this class, by isIm.
     */
    public static final int TYPE_LELINK = 1;
    public static final int TYPE_DLNA = 3;
    public static final int TYPE_IM = 4;
    public static final int IS_NOT_IM = 0;
    public static final int IS_IM = 1;
    /**
     * No CREATE_TYPE value is read in this class; createType is stored as given.
     */
    public static final int CREATE_TYPE_LELINK = 1;
    public static final int CREATE_TYPE_BROWSE = 2;
    public static final int CREATE_TYPE_DLNA = 3;
    public static final int CREATE_TYPE_IM = 4;
    public static final int CREATE_TYPE_PIN_CODE = 5;
    public static final int CREATE_TYPE_QR_CODE = 6;
    /**
     * 类型
     */
    public final static String KEY_TYPE = "type";
    /**
     * Of these keys, only KEY_UID, KEY_NAME, KEY_IP, KEY_PORT and KEY_TYPE, plus the private
     * KEY_EXTRAS, are used by parseJson and toJson here.
     */
    public final static String KEY_CNAME = "cname";
    public final static String KEY_CHANNEL = "channel";
    public final static String KEY_APP_INFO = "appInfo";
    public final static String KEY_UID = "u";
    public final static String KEY_DEVICE_MAC = "devicemac";
    public final static String KEY_PACKAGE_NAME = "packagename";
    public final static String KEY_LELINK_PORT = "lelinkport";
    public final static String KEY_REMOTE_PORT = "remotePort";
    public final static String KEY_DEVICE_NAME = "deviceName";
    public final static String KEY_CREATE_TIME = "createTime";
    public final static String KEY_IS_CONFERENCE = "isconference";
    public final static String KEY_SSID = "ssid";
    public final static String KEY_DOMAIN = "domain";
    public final static String KEY_WIDTH = "w";
    public final static String KEY_HEIGHT = "h";
    public final static String KEY_LANGUAGE = "language";
    public final static String KEY_NAME = "name";
    public final static String KEY_A = "a";
    public final static String KEY_PT = "pt";
    public final static String KEY_VV = "vv";
    public final static String KEY_IP = "ip";
    public final static String KEY_PORT = "port";
    public final static String KEY_AIRPLAY = "airplay";
    public final static String KEY_RAOP = "raop";
    public final static String KEY_HMD = "hmd";
    public final static String KEY_HTV = "htv";
    public static final String KEY_ATV = "atv";
    public static final String KEY_ETV = "etv";
    public final static String KEY_VERSION = "ver";
    public final static String KEY_FEATURE = "feature";
    public final static String KEY_LEBO_FEATURE = "lebofeature";
    public final static String KEY_MANUFACTURER = "manufacturer";
    public static final String KEY_HSTV = "hstv";
    public static final String KEY_PIN_CODE = "pincode";
    public static final String KEY_REMOTE = "remote";
    public static final String KEY_MIRROR = "mirror";
    public static final String KEY_DLNA_LOCATION = "dlna_location";
    public static final String KEY_SSDP_PACKET_DATA = "ssdp_packet_data";
    public final static String KEY_VERSION_NAME = "version";
    private static final String TAG = "BrowserInfo";
    /**
     * Names the nested JSON object that holds the extras map.
     */
    private final static String KEY_EXTRAS = "extras";
    /**
     * Lets Android rebuild instances from a Parcel through the protected constructor.
     */
    public static final Creator<BrowserInfo> CREATOR = new Creator<BrowserInfo>() {
        @Override
        public BrowserInfo createFromParcel(Parcel in) {
            return new BrowserInfo(in);
        }

        @Override
        public BrowserInfo[] newArray(int size) {
            return new BrowserInfo[size];
        }
    };
    private int type;
    private String uid;
    private String name;
    private String ip;
    private int port;
    private boolean isOnLine = false;
    private boolean isLocalWifi;
    /**
     * May be null: the two-int constructor leaves it null, and parseJson sets it only for a
     * non-empty JSON object, while the Parcel constructor always creates a map.
     */
    private Map<String, String> extras;
    private int createType;

    /**
     * Leaves uid, name and ip null, port 0, both flags false and extras null.
     */
    public BrowserInfo(int type, int createType) {
        this.type = type;
        this.createType = createType;
    }

    /**
     * With a null info every field keeps its default, including createType, which stays 0 because
     * parseJson returns before assigning it.
     */
    public BrowserInfo(int createType, JSONObject info) {
        parseJson(createType, info);
    }

    /**
     * Reads in the order writeToParcel writes: three strings, three ints, two flag bytes, then a
     * count followed by that many key and value pairs.
     */
    protected BrowserInfo(Parcel in) {
        uid = in.readString();
        name = in.readString();
        ip = in.readString();
        type = in.readInt();
        port = in.readInt();
        createType = in.readInt();
        isOnLine = 0 != in.readByte();
        isLocalWifi = 0 != in.readByte();
        // A count of 0, which writeToParcel also writes for null extras, yields an empty map, so
        // null extras come back as an empty map.
        int size = in.readInt();
        extras = new HashMap<>(size);
        for (int i = 0; i < size; i++) {
            String key = in.readString();
            String value = in.readString();
            extras.put(key, value);
        }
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

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public int getPort() {
        return port;
    }

    public void setPort(int port) {
        this.port = port;
    }

    public int getType() {
        return type;
    }

    public int getCreateType() {
        return createType;
    }

    /**
     * Returns an int matching IS_IM or IS_NOT_IM rather than a boolean; type 4 gives 1, while type
     * 1 or 3 gives 0.
     */
    public int isIm() {
        if (TYPE_IM == this.type) {
            return 1;
        } else {
            return 0;
        }
    }

    public boolean isOnLine() {
        return isOnLine;
    }

    public void setOnLine(boolean onLine) {
        isOnLine = onLine;
    }

    public boolean isLocalWifi() {
        return isLocalWifi;
    }

    public void setLocalWifi(boolean localWifi) {
        isLocalWifi = localWifi;
    }

    /**
     * Returns the stored map itself, so changes made through it show up in this object and in
     * later toJson or parcel output.
     */
    public Map<String, String> getExtras() {
        return extras;
    }

    public void setExtras(Map<String, String> extras) {
        this.extras = extras;
    }

    /**
     * Missing string keys become empty strings and a missing or non-numeric port or type becomes
     * 0, following org.json opt rules. Non-string extras values are stored as their text form.
     * When the JSON has no extras object, or an empty one, any extras already held are kept.
     */
    public void parseJson(int createType, JSONObject info) {
        if (null == info) {
            return;
        }
        this.uid = info.optString(KEY_UID);
        this.name = info.optString(KEY_NAME);
        this.ip = info.optString(KEY_IP);
        this.port = info.optInt(KEY_PORT);
        this.type = info.optInt(KEY_TYPE);
        this.createType = createType;
        JSONObject jsonObject = info.optJSONObject(KEY_EXTRAS);
        if (null != jsonObject && jsonObject.length() > 0) {
            Map<String, String> map = new HashMap<>();
            Iterator<String> iterator = jsonObject.keys();
            while (iterator.hasNext()) {
                String key = iterator.next();
                map.put(key, jsonObject.optString(key));
            }
            this.extras = map;
        }
    }

    /**
     * A null uid, name or ip is left out rather than written, since putting a null value removes
     * the key. The extras key appears only for a non-empty map. Any exception is logged and the
     * object built up to that point is returned.
     */
    public JSONObject toJson() {
        JSONObject info = new JSONObject();
        try {
            info.put(KEY_UID, uid);
            info.put(KEY_NAME, name);
            info.put(KEY_IP, ip);
            info.put(KEY_PORT, port);
            info.put(KEY_TYPE, type);
            JSONObject extras = new JSONObject();
            if (null != this.extras && !this.extras.isEmpty()) {
                for (String key : this.extras.keySet()) {
                    extras.put(key, this.extras.get(key));
                }
                info.put(KEY_EXTRAS, extras);
            }
        } catch (Exception e) {
            Logger.warnCause(TAG, e);
        }
        return info;
    }

    @Override
    public String toString() {
        return "BrowserInfo{" +
                "uid='" + uid + '\'' +
                ", name='" + name + '\'' +
                ", ip='" + ip + '\'' +
                ", type=" + type +
                ", createType=" + createType +
                ", port=" + port +
                ", isOnLine=" + isOnLine +
                ", isLocalWifi=" + isLocalWifi +
                ", extras=" + extras +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(uid);
        dest.writeString(name);
        dest.writeString(ip);
        dest.writeInt(type);
        dest.writeInt(port);
        dest.writeInt(createType);
        // Each flag goes out as one byte, 1 for true and 0 for false, and any nonzero byte reads
        // back as true.
        dest.writeByte((byte) (isOnLine ? 1 : 0));
        dest.writeByte((byte) (isLocalWifi ? 1 : 0));
        // A null map is written as count 0, with no pairs after it.
        if (extras == null) {
            dest.writeInt(0);
        } else {
            dest.writeInt(extras.size());
            for (Map.Entry<String, String> entry : extras.entrySet()) {
                dest.writeString(entry.getKey());
                dest.writeString(entry.getValue());
            }
        }
    }
}
