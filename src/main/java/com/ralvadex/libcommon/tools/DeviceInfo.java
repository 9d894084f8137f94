/*
 * Collects device, network and app facts through one instance, created on the first getInstance
 * call from the context that AppContextHolder.get() returns. The main path is getDeviceId. It
 * reads a stored id from BundleBuilder, and when that is missing it calls resolveDeviceId, which
 * walks a chain of hardware and software identifiers, then writes the result back. Many getters
 * keep their first answer in instance fields (imei, androidId, versionName, versionCode,
 * wifiMacAddress, deviceId), so later calls skip the system lookup. Candidate ids are accepted
 * only when isAllZeros and containsSpace both reject them.
 */
package com.ralvadex.libcommon.tools;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.Display;
import android.view.WindowManager;

import com.meituan.android.walle.WalleChannelReader;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Method;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

public class DeviceInfo {

    public static final String ANDROID_ID_KEY = "Android_id";
    public static final String SIM_SERIAL_NUMBER_KEY = "Sim_Serial_Number";
    public static final String LOCATION_CITY_KEY = "location_cityname";
    /**
     * Preference key under which getDeviceId stores the resolved id through BundleBuilder.
     */
    public static final String SP_DEVICE_ID_KEY = "sp_device_id";

    private static DeviceInfo instance;
    private Context context;
    private static final String INSTALLATION_FILE = "INSTALLATION";
    private TelephonyManager telephonyManager = null;
    /**
     * Key that getChannel passes to WalleChannelReader.
     */
    String channelKey = "c1015";
    /**
     * Holds the last value getChannel read, and is returned unchanged if a later read throws. It
     * stays null until a read succeeds.
     */
    String imeiSafeCache;
    String deviceId;

    /**
     * Starts as "" so getImei returns an empty string, not null, when permission is missing or the
     * lookup fails.
     */
    private String imei = "";
    private String androidId;
    private String versionName;
    private String versionCode;
    private String wifiMacAddress;
    /**
     * Set once the telephony service has been reached. After that, getImei returns the cached imei
     * without asking the system again.
     */
    private boolean deviceIdLoaded;

    /**
     * Later calls return the same object, so its context is whatever AppContextHolder.get()
     * returned on the first call.
     */
    public static DeviceInfo getInstance() {
        if (instance == null) {
            instance = new DeviceInfo(AppContextHolder.get());
        }
        return instance;
    }

    private DeviceInfo(Context context) {
        this.context = context;
        telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    }

    // 获取运营商网络
    public String getMcc() {
        TelephonyManager manager = (TelephonyManager) ((context
                .getSystemService(Context.TELEPHONY_SERVICE)));
        // The network operator string is the MCC followed by the MNC, so "46001" gives "460". The
        // result is null when the string is null or shorter than three characters.
        String operator = manager.getNetworkOperator();
        // 格式"移动国家代码（MCC）+移动网络号码（MNC）
        String mcc = null;
        if (operator != null && operator.length() >= 3) {
            mcc = operator.substring(0, 3);
        }
        return mcc;
    }

    // 获取运营商网络
    public String getMnc() {
        TelephonyManager manager = (TelephonyManager) ((context
                .getSystemService(Context.TELEPHONY_SERVICE)));
        String operator = manager.getNetworkOperator();
        // 格式"移动国家代码（MCC）+移动网络号码（MNC）
        String mnc = null;
        if (operator != null && operator.length() >= 3) {
            // Takes everything after the three-digit MCC, so "46001" gives "01", and an operator
            // of exactly three characters gives "".
            mnc = operator.substring(3);
        }
        return mnc;
    }

    // 获取运营商网络
    public String getSimMcc() {
        TelephonyManager manager = (TelephonyManager) ((context
                .getSystemService(Context.TELEPHONY_SERVICE)));
        // Reads the SIM's home operator rather than the serving network, so this can differ from
        // getMcc while roaming.
        String operator = manager.getSimOperator();
        // 格式"移动国家代码（MCC）+移动网络号码（mnc）
        String mcc = null;
        if (operator != null && operator.length() >= 3) {
            mcc = operator.substring(0, 3);
        }
        return mcc;
    }

    // 获取运营商网络
    public String getSimMnc() {
        TelephonyManager manager = (TelephonyManager) ((context
                .getSystemService(Context.TELEPHONY_SERVICE)));
        String operator = manager.getSimOperator();
        // 格式"移动国家代码（MCC）+移动网络号码（MNC）
        String mnc = null;
        if (operator != null && operator.length() >= 3) {
            mnc = operator.substring(3);
        }
        return mnc;
    }

    @SuppressLint("MissingPermission")
    private String resolveDeviceId() {
        // Returns the first source that is non-empty, not all zeros and free of spaces, in this
        // order: IMEI, SIM serial, build serial, Android ID, installation-file UUID. A serial that
        // the system withholds counts as empty. If telephonyManager is null, or another source
        // throws, the method goes straight to the timestamp below.
        try {
            if (telephonyManager != null) {
                /**
                 * 如果有IMEI号码就用IMEI号码 如果有手机SIM卡序列号 就用SIM卡序列号 如果SIM卡序列号为空,用硬件序列号
                 * 如果有安卓id就用安卓的 上面都不可用，生成一个唯一id用来替代
                 * IMEI=International Mobile Equipment Identity（国际移动设备标识
                 */
                String device_id;
                // getImei returns "" rather than null on failure, so the empty check alone rejects
                // it.
                if (!TextUtils.isEmpty((device_id = getImei()))
                        && !isAllZeros(device_id) && !containsSpace(device_id))
                    return device_id;

                try {
                    // The SecurityException is caught here, so a missing permission moves on to
                    // the next source instead of jumping to the timestamp fallback.
                    device_id = telephonyManager.getSimSerialNumber();
                } catch (SecurityException e) {
                    device_id = null;
                }
                if (!TextUtils.isEmpty(device_id)
                        && !isAllZeros(device_id) && !containsSpace(device_id))
                    return device_id;

                // From API 26 the serial comes from Build.getSerial, which throws
                // SecurityException without permission. Older levels read the Build.SERIAL field.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    try {
                        device_id = Build.getSerial();
                    } catch (SecurityException e) {
                        device_id = null;
                    }
                } else {
                    device_id = Build.SERIAL;
                }
                if (!TextUtils.isEmpty(device_id)
                        && !"unknown".equals(device_id)
                        && !isAllZeros(device_id)
                        && !containsSpace(device_id))
                    return device_id;

                if (!TextUtils.isEmpty(device_id = getAndroidId())
                        && !isAllZeros(device_id) && !containsSpace(device_id))
                    return device_id;

                // loadInstallationId creates the file on first use. If reading it fails it yields
                // "", and control falls through to the timestamp.
                if (!TextUtils.isEmpty(device_id = loadInstallationId(context))
                        && !isAllZeros(device_id) && !containsSpace(device_id))
                    return device_id;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // This value changes on every call, so it only stays stable once getDeviceId has stored
        // it.
        return String.valueOf(System.currentTimeMillis());
    }

    /**
     * 尝试获取 DeviceId，出错抛弃"
     */
    public String getImeiSafe() {
        // Never returns null: an unusable IMEI, a null telephonyManager or any exception all give
        // "".
        try {
            String device_id = null;
            if (telephonyManager != null) {
                if (!TextUtils.isEmpty((device_id = getImei()))
                        && !isAllZeros(device_id) && !containsSpace(device_id))
                    return device_id;
                return "";
            }
            return "";
        } catch (Exception ex) {
            return "";
        }
    }

    /**
     * 尝试获取 SimSerial，出错抛弃"
     */
    public String getSimSerial() {
        try {
            String device_id = null;
            if (telephonyManager != null) {
                // Queries telephonyManager directly, so a SecurityException for a missing
                // permission lands in the catch and yields "".
                if (!TextUtils.isEmpty((device_id = telephonyManager.getSimSerialNumber()))
                        && !isAllZeros(device_id) && !containsSpace(device_id))
                    return device_id;
                return "";
            }
            return "";
        } catch (Exception ex) {
            return "";
        }
    }

    /**
     * get硬件序列号
     */
    public String getBuildSerial() {
        // Reads the Build.SERIAL field on every API level, without the Build.getSerial branch that
        // resolveDeviceId uses.
        String device_id = Build.SERIAL;
        if (!TextUtils.isEmpty(device_id)
                && !"unknown".equals(device_id)
                && !isAllZeros(device_id)
                && !containsSpace(device_id))
            return device_id;
        return "";
    }

    /**
     * get android id
     */
    public String getAndroidId() {
        if (androidId != null)
            return androidId;
        // The raw setting is kept in androidId, and on the first call it is returned only when it
        // is non-empty, not all zeros and free of spaces. Otherwise the call returns "".
        androidId = Settings.Secure.getString(context.getContentResolver(),
                Settings.Secure.ANDROID_ID);
        if (!TextUtils.isEmpty(androidId)
                && !isAllZeros(androidId) && !containsSpace(androidId))
            return androidId;
        return "";
    }

    /**
     * get安装时生成id
     */
    public String getInstallationId() {
        // Applies the same acceptance filter as the other getters. A RuntimeException from
        // loadInstallationId propagates to the caller.
        String device_id = loadInstallationId(context);
        if (!TextUtils.isEmpty(device_id)
                && !isAllZeros(device_id) && !containsSpace(device_id))
            return device_id;
        return "";
    }

    /**
     * Checks only the ASCII space character, and null or empty input gives false.
     */
    private boolean containsSpace(String s) {
        if (TextUtils.isEmpty(s)) {
            return false;
        }
        return s.contains(" ");
    }

    /**
     * Synchronized on the instance, so two callers cannot both find the file missing and write
     * different UUIDs. The file lives in the app's private files directory, so the id lasts until
     * the app's data is removed. Any exception is rethrown wrapped in a RuntimeException.
     */
    public synchronized String loadInstallationId(Context context) {
        File installation = new File(context.getFilesDir(), INSTALLATION_FILE);
        try {
            if (!installation.exists()) {
                //初始化InstallationId
                createInstallationFile(installation);
            }
            //读取InstallationId
            return readFileText(installation);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    private String readFileText(File file) {
        byte[] bytes = null;
        RandomAccessFile f = null;
        try {
            f = new RandomAccessFile(file, "r");
            // Sizes the buffer to the whole file and reads it in one go. If opening or reading
            // fails the exception is only logged and the method returns "".
            bytes = new byte[(int) f.length()];
            f.readFully(bytes);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (f != null) {
                try {
                    f.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        if (bytes != null) {
            try {
                // The UUID text is ASCII, so decoding it as UTF-8 gives back the same characters
                // that getBytes wrote.
                return new String(bytes, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        return "";
    }


    private void createInstallationFile(File installation) {
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(installation);
            // The random UUID is written as its 36-character text form, hex groups separated by
            // hyphens. A write failure is only logged, and the later read sees whatever reached
            // the file.
            String id = UUID.randomUUID().toString();
            out.write(id.getBytes());
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }


    private boolean isAllZeros(String s) {
        boolean bl = false;
        if (!TextUtils.isEmpty(s)) {
            // True only for one or more '0' characters: "000" gives true, while "0a0", "" and null
            // give false.
            return s.matches("[0]+");
        }
        return bl;
    }


    public String getDeviceId() {
        // Lookup order is the in-memory field, then the value stored under SP_DEVICE_ID_KEY, then
        // resolveDeviceId.
        if (!TextUtils.isEmpty(deviceId))
            return deviceId;
        deviceId = BundleBuilder.getInstance().getString(SP_DEVICE_ID_KEY, "");
        if (TextUtils.isEmpty(deviceId) || isAllZeros(deviceId)) {
            deviceId = resolveDeviceId();

            // Persisting the id lets later launches reuse it instead of resolving again. This
            // matters because the timestamp fallback differs on every call.
            BundleBuilder.getInstance().putString(SP_DEVICE_ID_KEY, deviceId);
            BundleBuilder.getInstance().apply();
        }

        return deviceId;
    }

    /**
     * 获取设备唯一标识，并去除首尾空白
     */
    public String getTrimmedDeviceId() {
        // Calls resolveDeviceId directly, bypassing the field and the stored value, so the result
        // can differ from getDeviceId. resolveDeviceId never returns null.
        String deviceId = resolveDeviceId();
        if (deviceId != null) {
            "unknown".equals(deviceId);
        }
        return !TextUtils.isEmpty(deviceId) ? deviceId.trim() : deviceId;
    }

    public String getScreenSize() {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        Point size = new Point();
        // Calls Display.getSize through reflection. If that fails, the older getWidth and
        // getHeight fill the point instead. The result looks like "1080x2340".
        try {
            Class<?> clz = Class.forName("android.graphics.Point");
            Method m = Display.class.getMethod("getSize", new Class[]{clz});
            m.invoke(display, size);
        } catch (Exception ex) {
            size.x = display.getWidth();
            size.y = display.getHeight();
        }
        return size.x + "x" + size.y;
    }

    public String getLanguage() {
        return Locale.getDefault().getLanguage();
    }

    public String getOsVersion() {
        return android.os.Build.VERSION.RELEASE;
    }

    public int getScreenWidth() {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public int getScreenHeight() {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public String getModelSafe() {
        try {
            // "UnknowModel" is returned only if getModel throws.
            return this.getModel();
        } catch (Exception ex) {
            return "UnknowModel";
        }
    }

    public String getSdkVersion() {
        return "" + Build.VERSION.SDK_INT;
    }

    public String getVersionName() {
        // Cached after the first successful lookup. String.valueOf turns a null versionName into
        // the text "null".
        if (versionName == null) {
            try {
                PackageInfo pi = AppContextHolder.get().getPackageManager()
                        .getPackageInfo(AppContextHolder.get().getPackageName(), 0);
                versionName = String.valueOf(pi.versionName);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
                versionName = "";
            }
        }

        return versionName;
    }

    public String getVersionCode() {
        // Uses the int versionCode field. On NameNotFoundException versionCode stays null, so the
        // next call tries again.
        if (versionCode == null) {
            try {
                PackageInfo pi = AppContextHolder.get().getPackageManager()
                        .getPackageInfo(AppContextHolder.get().getPackageName(), 0);
                versionCode = String.valueOf(pi.versionCode);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
                versionName = "";
            }
        }

        return versionCode;
    }

    private String getCachedSimSerial() {
        String simSerial = BundleBuilder.getInstance().getString(SIM_SERIAL_NUMBER_KEY, "");
        if (TextUtils.isEmpty(simSerial)) {
            try {
                TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                String simSerialNumber = tm.getSimSerialNumber();

                BundleBuilder.getInstance().putString(SIM_SERIAL_NUMBER_KEY, simSerialNumber);
                BundleBuilder.getInstance().apply();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return simSerial;
    }

    public String getAndroidIdCompat() {
        return this.getAndroidId();
    }

    public String getModel() {
        return Build.MODEL;
    }

    public String getSerial() {
        return android.os.Build.SERIAL;
    }

    public static String getReleaseVersion(){
        return Build.VERSION.RELEASE;
    }

    public String getBrand() {
        return Build.BRAND;
    }

    public String getManufacturer() {
        return Build.MANUFACTURER;
    }

    public boolean isRooted() {
        boolean ret = false;
        try {
            // Checks only these two su paths. An exception is logged and treated as not rooted.
            ret = new File("/system/bin/su").exists()
                    || new File("/system/xbin/su").exists();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return ret;
    }

    public String getChannel() {
        try {
            // Reads the value stored under channelKey. If that throws, the previous value is
            // returned, which is null before any successful read.
            imeiSafeCache = WalleChannelReader.get(AppContextHolder.getContext(), channelKey);
        } catch (Exception e) {
            return imeiSafeCache;
        }
        return imeiSafeCache;
    }

    public String getPhoneNumber() {
        String ret = null;
        try {
            // Any exception, including a missing permission or a null telephonyManager, ends with
            // "" rather than null.
            ret = telephonyManager.getLine1Number();
        } catch (Exception e) {
        }
        return TextUtils.isEmpty(ret) ? "" : ret;
    }

    public String getDeviceManufacturer() {
        return getManufacturer();
    }

    public String getDeviceTypeName() {
        return "android";
    }

    public int getDeviceTypeCode() {
        return 4;
    }

    public float getLatitude() {
        return 0;
    }

    public float getLongitude() {
        return 0;
    }

    /**
     * Codes: 1 for the 2G subtypes listed, 2 for the 3G subtypes listed, 3 for Wi-Fi, 5 for NR.
     * Code 4 covers no active network and every unlisted subtype, so an LTE connection also gives
     * 4.
     */
    public static int getNetworkType() {
        ConnectivityManager cm = (ConnectivityManager) AppContextHolder.get()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        if (info == null)
            return 4;
        int networktype = 4;
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            networktype = 3;
        } else {
            switch (info.getSubtype()) {
                case TelephonyManager.NETWORK_TYPE_GPRS:
                case TelephonyManager.NETWORK_TYPE_EDGE:
                case TelephonyManager.NETWORK_TYPE_EVDO_0:
                case TelephonyManager.NETWORK_TYPE_EVDO_A:
                case TelephonyManager.NETWORK_TYPE_EVDO_B:
                    networktype = 1;// 2G
                    break;
                case TelephonyManager.NETWORK_TYPE_UMTS:
                case TelephonyManager.NETWORK_TYPE_HSDPA:
                case TelephonyManager.NETWORK_TYPE_CDMA:
                    networktype = 2;// 3G
                    break;
                case TelephonyManager.NETWORK_TYPE_NR:
                    networktype = 5;
                    break;
                default:
                    networktype = 4;
                    break;
            }
        }
        return networktype;
    }

    public String getCityName() {
        // Only reads LOCATION_CITY_KEY, and returns "" when nothing is stored there.
        return BundleBuilder.getInstance().getString(LOCATION_CITY_KEY, "");
    }

    // 运营商编码（1：移动 ； 2：联通 ； 3：电信 ； 其他：未知）
    public String getOperatorName() {
        // Codes 1 to 3 map to fixed Chinese operator names, and any other code, including 0, maps
        // to "未知".
        int operatorCode = getOperatorCode();
        if (operatorCode == 1) {
            return "中国移动";
        } else if (operatorCode == 2) {
            return "中国联通";
        } else if (operatorCode == 3) {
            return "中国电信";
        } else {
            return "未知";
        }
    }

    /**
     * The operator code of the SIM's MCC and MNC: 46000 gives 1, 46001 gives 2 and 46003 gives 3.
     * Any other operator gives 0.
     */
    private int getOperatorCode() {
        // getSimMcc equals "460" only when the operator has at least three characters, so
        // getSimMnc is never null here and the switch on a String cannot fail. For example "46011"
        // gives MNC "11" and code 3.
        String mnc = "460".equals(getSimMcc()) ? getSimMnc() : "";
        switch (mnc) {
            case "00": case "02": case "04": case "07": case "08":
                return 1;
            case "01": case "06": case "09":
                return 2;
            case "03": case "05": case "11":
                return 3;
            default:
                return 0;
        }
    }

    public String getDnsAddress() {
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().
                getSystemService(Context.WIFI_SERVICE);
        // Takes the first DNS server from the Wi-Fi DHCP lease.
        DhcpInfo dhcpInfo = wifiManager.getDhcpInfo();
        int dnsAddress = dhcpInfo.dns1;
        return formatIpAddress(dnsAddress);
    }

    private String formatIpAddress(int ip) {
        StringBuilder res = new StringBuilder();
        // The int holds the first octet in its lowest byte: 0x0101A8C0 gives 192.168.1.1. Masking
        // with 0xFF removes any sign bits that the arithmetic shift carries in.
        res.append(ip & 0xFF).append('.')
                .append((ip >> 8) & 0xFF).append('.')
                .append((ip >> 16) & 0xFF).append('.')
                .append((ip >> 24) & 0xFF);
        return res.toString();
    }


    public long getTotalMemory(Context context) {
        FileReader fileReader = null;
        BufferedReader bufferedReader = null;

        try {
            // Reads only the first line of /proc/meminfo, such as "MemTotal: 3875236 kB". It
            // strips the non-digits and divides kB by 1024, so 3875236 gives 3784 (MiB). An
            // IOException gives 0.
            fileReader = new FileReader("/proc/meminfo");
            bufferedReader = new BufferedReader(fileReader, 2048);
            String line = bufferedReader.readLine();
            int beginIndex = line.indexOf("MemTotal:");
            String value = line.substring(beginIndex).replaceAll("\\D+", "");
            return Integer.parseInt(value) / 1024;
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            if (fileReader != null) {
                try {
                    fileReader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return 0L;
    }

    public String getMacAddress() {
        // Returns the cached address when the field is non-empty. "02:00:00:00:00:00" is the
        // placeholder the platform gives apps in place of the real MAC, so it is treated as no
        // result. WifiManager is tried first, then the wlan0 interface, and "" is returned when
        // both give the placeholder.
        if (!TextUtils.isEmpty(wifiMacAddress)) {
            return wifiMacAddress;
        }

        wifiMacAddress = getWifiMacAddress();
        if (!"02:00:00:00:00:00".equals(wifiMacAddress)) {
            return wifiMacAddress;
        } else {
            //L兼容性处理获取mac地址  wlan0
            wifiMacAddress = getWlanMacAddress();
            if (!"02:00:00:00:00:00".equals(wifiMacAddress)) {
                return wifiMacAddress;
            }
        }

        return "";
    }

    public String getImei() {
        try {
            if (deviceIdLoaded) {
                return imei;
            }
            // When permission is missing the flag stays false, so a later call made after the
            // permission is granted queries again.
            if (!hasPermission("android.permission.READ_PHONE_STATE")) {
                return imei;
            }

            TelephonyManager telephonyManager = (TelephonyManager) AppContextHolder.getContext().getSystemService(Context.TELEPHONY_SERVICE);
            if (telephonyManager != null) {
                // The flag is set before the query, so after permission is granted the system is
                // asked at most once per instance, even if the query returns null or throws.
                deviceIdLoaded = true;
                String deviceId = telephonyManager.getDeviceId();
                if (deviceId != null) {
                    imei = deviceId;
                }
                return imei;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return imei;
    }

    private boolean hasPermission(String permission) {
        // Checks the permission for this process's own pid and uid.
        return AppContextHolder.getContext().checkPermission(permission, android.os.Process.myPid(),
                android.os.Process.myUid()) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * 获取wifi mac地址
     */
    private String getWifiMacAddress() {
        // Every failure path, including a missing service or missing connection info, returns the
        // placeholder, so getMacAddress needs to compare against only one sentinel.
        try {
            WifiManager wifi = (WifiManager) AppContextHolder.get().getApplicationContext().
                    getSystemService(Context.WIFI_SERVICE);
            if (wifi != null) {
                WifiInfo info = wifi.getConnectionInfo();
                if (info != null) {
                    return info.getMacAddress();
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return "02:00:00:00:00:00";
    }

    /**
     * 兼容L版本获取mac地址,如果有多个wlan0,取第一个
     */
    private String getWlanMacAddress() {
        String address = "02:00:00:00:00:00";

        try {
            List<NetworkInterface> interfaces = Collections.list(NetworkInterface
                    .getNetworkInterfaces());
            for (NetworkInterface networkInterface : interfaces) {
                // android网卡是wlan0
                if (!networkInterface.getName().equalsIgnoreCase("wlan0")) {
                    continue;
                }

                byte[] macBytes = networkInterface.getHardwareAddress();
                if (macBytes == null || macBytes.length <= 0) {
                    continue;
                }

                StringBuilder macSb = new StringBuilder();
                for (byte b : macBytes) {
                    // Each byte becomes two lowercase hex digits followed by a colon, so (byte) -1
                    // gives "ff:". The trailing colon is removed below.
                    macSb.append(String.format("%02x:", b));
                }
                macSb.deleteCharAt(macSb.length() - 1);

                address = macSb.toString();
                break;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

        return address;
    }

    /**
     * 蓝牙未开启时请求开启蓝牙，始终返回空字符串
     */
    public String getBluetoothAddress(Context context) {
        try {
            BluetoothAdapter manager = BluetoothAdapter.getDefaultAdapter();
            if (null != manager) {
                if (!manager.isEnabled()) {
                    Intent enabler = new Intent(
                            BluetoothAdapter.ACTION_REQUEST_ENABLE);
                    context.startActivity(enabler);
                } else {
                    manager.getAddress();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 从缓存中获取deviceId
     */
    public String getStoredDeviceId(Context context, int timeout) {
        // Reads key "device_id" from the preferences file named after the package plus "_dna";
        // nothing here writes it. When it is empty and timeout is zero or more, the thread sleeps
        // timeout milliseconds and reads once more. A negative timeout skips the wait.
        SharedPreferences sp = context.getSharedPreferences(context.getPackageName() + "_dna", 0);
        if (sp == null) {
            return "";
        }

        String deviceId = sp.getString("device_id", "");
        if (TextUtils.isEmpty(deviceId)) {
            if (timeout >= 0) {
                try {
                    Thread.sleep(timeout);
                    deviceId = sp.getString("device_id", "");
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    // Restores the interrupt flag and returns the empty value already read.
                    Thread.currentThread().interrupt();
                }
            }
        }

        return deviceId;
    }

    public String getCachedDeviceId(Context context) {
        // Reads the same file and key as getStoredDeviceId, without any wait.
        SharedPreferences sp = context.getSharedPreferences(context.getPackageName() + "_dna", 0);
        if (sp == null) {
            return "";
        }

        return sp.getString("device_id", "");
    }

}
