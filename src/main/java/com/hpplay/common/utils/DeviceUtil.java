/*
 * Collects device identity and network facts for the rest of the library: device and serial ids,
 * the Android id, MAC and IP addresses, system properties, CPU details and a root check. MAC
 * lookups go through a chain. It tries an in-memory field, then the MAC saved in SettingsStore,
 * then the interface of the active network, then wlan0 and eth0 read from /sys/class/net, with a
 * NetworkInterface scan as the last resort. Accepted MACs are written back to the static field and
 * SettingsStore, so later calls skip the probing. The permission did follows the same
 * memory-then-store pattern. Every shell read runs through Runtime.exec and ends in closeProcess
 * from a finally block.
 */
package com.hpplay.common.utils;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.io.File;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;
import java.util.Locale;

public class DeviceUtil {
    private static final String TAG = "DeviceUtil";
    /**
     * Value given through setDeviceId; when non-empty it takes precedence over TelephonyManager in
     * getDeviceId and getAppDeviceId.
     */
    private static String cachedDeviceId = "";
    /**
     * Only source for getSerialId; stays empty until setSerialId is called.
     */
    private static String cachedSerialId = "";
    /**
     * Memory copy of the MAC, checked first on every lookup; filled from SettingsStore by
     * getOriginalMac, or set by getMacAddress, getMacFromIp and setMacAddress.
     */
    private static String cachedMac = "";
    /**
     * Memory copy of the permission did; when empty, getPermissionDid consults SettingsStore and
     * then the interfaces.
     */
    private static String cachedPermissionDid = "";

    /**
     * Treated as no real MAC: getMacAddress returns it without caching it, and getMacFromIp
     * replaces it with an address built from the IP.
     */
    public static final String DEFAULT_MAC = "02:00:00:00:00:00";
    /**
     * An interface reporting this value is passed over in favour of another lookup.
     */
    public static final String ZERO_MAC = "00:00:00:00:00:00";
    /**
     * Interface selectors for getPermissionDid: AUTO and WLAN read wlan0, ETHERNET reads eth0, and
     * MOBILE or OTHER select no interface, so the result is empty.
     */
    public static final int TYPE_AUTO = 0;
    public static final int TYPE_WLAN = 1;
    public static final int TYPE_ETHERNET = 2;
    public static final int TYPE_MOBILE = 3;
    public static final int TYPE_OTHER = 4;

    /**
     * Looks for an su file in each listed directory and returns true at the first one that exists;
     * only existence is checked, not whether the file runs.
     */
    public static boolean isRooted() {
        String[] paths = {"/system/bin/", "/system/xbin/", "/sbin/", "/system/sd/xbin/",
                "/system/bin/failsafe/", "/data/local/xbin/", "/data/local/bin/", "/data/local/"};
        boolean result = false;
        for (String item : paths) {
            File file = new File(item + "su");
            if (file.exists()) {
                result = true;
                break;
            }
        }
        return result;
    }

    /**
     * A cached id set through setDeviceId wins; otherwise TelephonyManager is asked. Any
     * exception, such as a SecurityException when the phone permission is missing, is logged and
     * yields null.
     */
    public static String getDeviceId(Context context) {
        try {
            TelephonyManager mTelephonyMgr = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // Null comes back here only when there is neither a service nor a cached id; with a
            // cached id, a missing service is never touched.
            if (mTelephonyMgr == null && TextUtils.isEmpty(cachedDeviceId)) {
                return null;
            } else {
                return TextUtils.isEmpty(cachedDeviceId) ? mTelephonyMgr.getDeviceId() : cachedDeviceId;
            }
        } catch (Exception e) {
            HpplayLog.warnException(TAG, e);
            return null;
        }
    }

    /**
     * The vendor advertising id (OAID) comes from the vendors' identifier service, which this build
     * has no client for, so there is none; callers fall back to the other ids.
     */
    public static String getOaid(Context context) {
        return null;
    }

    public static void setDeviceId(String mDeviceId) {
        cachedDeviceId = mDeviceId;
    }

    public static void setSerialId(String mSerialId) {
        cachedSerialId = mSerialId;
    }

    /**
     * The context is unused; the result is whatever setSerialId last stored, empty by default.
     */
    public static String getSerialId(Context context) {
        return cachedSerialId;
    }

    /**
     * Reads ANDROID_ID from secure settings; if that throws, the same key is tried in system
     * settings, and an empty string is returned when both fail. A null from the first lookup is
     * returned as is, without the fallback.
     */
    public static String getAndroidId(Context context) {
        try {
            return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch (Exception e) {
            HpplayLog.warn(TAG, "getAndroidID Settings.Secure can not get androidID");
            try {
                return Settings.System.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            } catch (Exception ex) {
                HpplayLog.warn(TAG, "getAndroidID Settings.System can not get androidID");
            }
        }
        return "";
    }

    /**
     * Same precedence as getDeviceId, but the service comes from the application context, and on
     * failure the cached id, possibly empty, is returned instead of null.
     */
    public static String getAppDeviceId(Context context) {
        try {
            TelephonyManager tm = (TelephonyManager) context.getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
            return TextUtils.isEmpty(cachedDeviceId) ? tm.getDeviceId() : cachedDeviceId;
        } catch (Exception e) {
            HpplayLog.warn(TAG, "getAndroidDeviceID telephonyManager can not get androidID");
        }
        return cachedDeviceId;
    }

    /**
     * Both Exception and Error are caught, so any failure reading Build.SERIAL ends in an empty
     * string.
     */
    public static String getBuildSerial() {
        try {
            return Build.SERIAL;
        } catch (Exception e) {
            HpplayLog.warn(TAG, "getAndroidSerial Build can not get androidSerial");
        } catch (Error e) {
            HpplayLog.warn(TAG, "getAndroidSerial Build can not get androidSerial");

        }
        return "";
    }

    /**
     * Scans NetworkInterface for an interface whose name equals type, ignoring case, and formats
     * its hardware address as upper-case, colon-separated hex, e.g. bytes
     * 0x1A,0x2B,0x3C,0x4D,0x5E,0x6F become "1A:2B:3C:4D:5E:6F". DEFAULT_MAC is returned when no
     * name matches, when the match has no hardware address, when every match reports ZERO_MAC, or
     * when the scan throws.
     */
    private static String getMacFromInterface(String type) {
        String wlanMac = DEFAULT_MAC;
        try {
            List<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface intf : interfaces) {
                if (!type.equalsIgnoreCase(intf.getName())) {
                    continue;
                }
                byte[] mac = intf.getHardwareAddress();
                // A matching interface without a hardware address ends the scan at once with
                // DEFAULT_MAC.
                if (mac == null) return wlanMac;

                StringBuilder buf = new StringBuilder();
                for (byte aMac : mac) {
                    buf.append(String.format("%02X:", aMac));
                }
                // Drops the trailing colon left by the per-byte format.
                if (buf.length() > 0) {
                    buf.deleteCharAt(buf.length() - 1);
                }
                wlanMac = buf.toString();
                // An all-zero address is reset to DEFAULT_MAC, and the scan continues in case
                // another interface of the same name has a real one.
                if (ZERO_MAC.equalsIgnoreCase(wlanMac)) {
                    wlanMac = DEFAULT_MAC;
                    continue;
                }
                break;
            }
        } catch (Exception e) {
            HpplayLog.warn(TAG, "getMacAddr failure");
        }
        return wlanMac;
    }


    /**
     * Returns the first non-empty result of these steps: the memory copy, the stored MAC in
     * SettingsStore (which also refills the memory copy), the active network's interface, wlan0,
     * then eth0. Probed values are not cached here; getMacAddress and getMacFromIp decide what to
     * keep. The result is empty only when every step is empty.
     */
    private static String getOriginalMac(Context context) {
        String mac;
        if (!TextUtils.isEmpty(cachedMac)) {
            return cachedMac;
        } else {
            SettingsStore ss = SettingsStore.getInstance(context);
            cachedMac = ss.getMac();
            if (!TextUtils.isEmpty(cachedMac)) {
                return cachedMac;
            } else {
                // readInterfaceMac falls back to getMacFromInterface, which starts from
                // DEFAULT_MAC. A probe that finds nothing can therefore still return DEFAULT_MAC
                // and end the chain here.
                mac = getActiveMac(context);
                if (!TextUtils.isEmpty(mac)) {
                    return mac;
                }

                mac = readInterfaceMac("wlan0");
                if (!TextUtils.isEmpty(mac)) {
                    return mac;
                }

                mac = readInterfaceMac("eth0");
                if (!TextUtils.isEmpty(mac)) {
                    return mac;
                }
            }
        }
        HpplayLog.error(TAG, "getOriginalMac failed");
        return "";
    }

    /**
     * get mac address
     *
     * @param context
     */
    public static String getMacAddress(Context context) {
        // Empty and DEFAULT_MAC results are returned without caching, so the next call probes
        // again; any other value is kept in memory and in SettingsStore.
        String mac = getOriginalMac(context);
        if (TextUtils.isEmpty(mac) ||
                DEFAULT_MAC.equals(mac)) return mac;
        // save in memory and in preferences
        cachedMac = mac;
        SettingsStore.getInstance(context).setMac(mac);
        return mac;
    }

    /**
     * Sets only the memory copy; SettingsStore keeps its previous value, which is read again
     * whenever the memory copy is empty.
     */
    public static void setMacAddress(String macAddress) {
        cachedMac = macAddress;
    }

    /**
     * * 获取MAC前缀为02:00:00:00的mac地址
     *
     * @param context
     * @return
     */
    public static String getMacFromIp(Context context) {
        String mac = getOriginalMac(context);
        if (TextUtils.isEmpty(mac)) return mac;
        // invalid mac addr
        if (DEFAULT_MAC.equals(mac)) {
            // seek for valid mac addr using local ip
            String ip = getActiveIpAddress(context);
            // Without an active IP, DEFAULT_MAC stays the answer.
            if (TextUtils.isEmpty(ip)) return mac;
            String[] ipArray = ip.split("\\.");
            String sub = "";
            int length = ipArray.length;
            if (length <= 0) return mac;
            // preAddZero pads the octet to at least three digits, so subArray has the three
            // characters the format reads. A non-numeric octet makes it return null, which skips
            // the rewrite and keeps DEFAULT_MAC.
            sub = FormatUtil.preAddZero("000", ipArray[length - 1]);
            if (!TextUtils.isEmpty(sub)) {
                char[] subArray = sub.toCharArray();
                mac = String.format(Locale.getDefault(), "02:00:00:00:0%s:%s%s", subArray[0], subArray[1], subArray[2]);
            }
        } else {
            // save in memory and in preferences
            cachedMac = mac;
            SettingsStore.getInstance(context).setMac(mac);
        }
        return mac;
    }

    /**
     * get mac address
     */
    public static String getMacAddressPlain(Context context) {
        // Strips the colons, e.g. "1A:2B:3C:4D:5E:6F" becomes "1A2B3C4D5E6F"; a null MAC gives an
        // empty string.
        String macStr = getMacAddress(context);
        String newMacStr = "";
        if (macStr != null)
            newMacStr = macStr.replace(":", "");
        return newMacStr;
    }

    public static String getMacFromIpPlain(Context context) {
        // Same colon stripping, applied to the address from getMacFromIp, including the IP-built
        // form.
        String macStr = getMacFromIp(context);
        String newMacStr = "";
        if (macStr != null)
            newMacStr = macStr.replace(":", "");
        return newMacStr;
    }

    /**
     * Picks the interface from the active network's type name. Ethernet or ETH reads eth0, and
     * every other case, including WIFI, MOBILE or no connected network, reads wlan0. An exception,
     * such as a missing ConnectivityManager, leaves an empty string.
     */
    public static String getActiveMac(Context context) {
        boolean isETH = false;
        boolean isWifi = false;
        String mac = "";
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = cm.getActiveNetworkInfo();
            if (info != null) {
                if (info.isConnected()) {
                    String typeName = info.getTypeName();
                    HpplayLog.info(TAG, "getActiveMac " + typeName);
                    if (typeName.equalsIgnoreCase("Ethernet") || typeName.equalsIgnoreCase("ETH")) {
                        isETH = true;
                    } else if (typeName.equalsIgnoreCase("WIFI")) {
                        isWifi = true;
                    } else if (typeName.equalsIgnoreCase("MOBILE")) {
                        isWifi = false;
                    }
                }
            }
            if (isETH) {
                HpplayLog.debug(TAG, "getActiveMac Ethernet");
                mac = readInterfaceMac("eth0");
            } else {
                HpplayLog.debug(TAG, "getActiveMac wifi");
                mac = readInterfaceMac("wlan0");
            }
        } catch (Exception e) {
            HpplayLog.warn(TAG, "getActiveMac failure");
        }
        return mac;
    }

    public static String getActiveMacPlain(Context context) {
        // Same colon stripping, applied to getActiveMac's result.
        String macStr = getActiveMac(context);
        String newMacStr = "";
        if (macStr != null)
            newMacStr = macStr.replace(":", "");
        return newMacStr;
    }

    /**
     * Walks all interfaces and takes the first non-loopback IPv4 address of each. On Ethernet only
     * eth0's address is returned, on Wi-Fi only wlan0's, and on mobile the first such address of
     * any interface. When nothing qualifies, hostIp holds the address of the last interface that
     * had one, which may not be the active one. The result is empty when none was seen or
     * getNetworkInterfaces returned null.
     */
    public static String getActiveIpAddress(Context context) {
        boolean isETH = false;
        boolean isWifi = false;
        boolean isMobile = false;
        String hostIp = "";
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo nInfo = connectivityManager.getActiveNetworkInfo();
            if (nInfo != null && nInfo.isConnected()) {
                String typeName = nInfo.getTypeName();
                if (typeName.equalsIgnoreCase("Ethernet") || typeName.equalsIgnoreCase("ETH")) {
                    isETH = true;
                } else if (typeName.equalsIgnoreCase("WIFI")) {
                    isWifi = true;
                } else if (typeName.equalsIgnoreCase("MOBILE")) {
                    isMobile = true;
                }
            }
            Enumeration<NetworkInterface> nis = NetworkInterface.getNetworkInterfaces();
            if (nis == null) return "";
            InetAddress ia = null;
            while (nis.hasMoreElements()) {
                NetworkInterface ni = nis.nextElement();
                Enumeration<InetAddress> ias = ni.getInetAddresses();
                while (ias.hasMoreElements()) {
                    ia = ias.nextElement();
                    if (ia.isLoopbackAddress()) continue;
                    if (ia instanceof Inet4Address) {
                        hostIp = ia.getHostAddress();
                        if (isETH) {
                            if (ni.getDisplayName().equals("eth0")) {
                                return hostIp;
                            }
                        } else if (isWifi) {
                            if (ni.getDisplayName().equals("wlan0")) {
                                return hostIp;
                            }
                        } else if (isMobile) {
                            return hostIp;
                        }
                        // Only the first IPv4 address of each interface is considered; break
                        // leaves the address loop and moves on to the next interface.
                        break;
                    }
                }
            }
        } catch (Exception ex) {
            HpplayLog.warnException(TAG, ex);
        }
        return hostIp;
    }

    /**
     * Returns the first non-loopback IPv4 address of the interface named wlan0, whatever the
     * active network type; empty if wlan0 has none or an error occurs.
     */
    public static String getWlanIpAddress(Context context) {
        try {
            Enumeration<NetworkInterface> nis = NetworkInterface.getNetworkInterfaces();
            if (nis == null) return "";
            InetAddress ia = null;
            while (nis.hasMoreElements()) {
                NetworkInterface ni = nis.nextElement();
                Enumeration<InetAddress> ias = ni.getInetAddresses();
                while (ias.hasMoreElements()) {
                    ia = ias.nextElement();
                    if (ia.isLoopbackAddress()) continue;
                    if (ia instanceof Inet4Address) {
                        if (ni.getDisplayName().equals("wlan0")) {
                            return ia.getHostAddress();
                        }
                        break;
                    }
                }
            }
        } catch (Exception ex) {
            HpplayLog.warnException(TAG, ex);
        }
        return "";
    }

    /**
     * Runs getprop and returns the first line of its output, trimmed; empty when the property
     * prints nothing or the command fails.
     */
    public static String getSystemProperty(String propName) {
        String ret = "";
        String cmd = "getprop " + propName;
        HpplayLog.debug(TAG, "getProperty: " + cmd);
        Process p = null;
        LineNumberReader input = null;
        try {
            p = Runtime.getRuntime().exec(cmd);
            InputStreamReader ir = new InputStreamReader(p.getInputStream());
            input = new LineNumberReader(ir);
            String line = input.readLine();
            if (line != null) {
                ret = line.trim();
            }
        } catch (Exception ex) {
            HpplayLog.warnException(TAG, ex);
        } finally {
            closeProcess(input, p);
        }
        HpplayLog.info(TAG, "getProperty: " + ret);
        return ret;
    }

    public static InetAddress getWifiInetAddress(Context mContext) {
        Context context = mContext;
        if (!(context instanceof Application)) {
            context = mContext.getApplicationContext();
        }
        InetAddress ipAddr = null;
        try {
            ipAddr = null;
            WifiManager mWifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            WifiInfo mWifiInfo = mWifiManager.getConnectionInfo();
            int address = mWifiInfo.getIpAddress();
            byte[] quads = new byte[4];
            quads[0] = (byte) ((address >> 0) & 0xFF);
            quads[1] = (byte) ((address >> 8) & 0xFF);
            quads[2] = (byte) ((address >> 16) & 0xFF);
            quads[3] = (byte) ((address >> 24) & 0xFF);
            ipAddr = InetAddress.getByAddress(quads);
        } catch (Exception e) {
            HpplayLog.warn(TAG, String.format("getDeviceIpAddress Error: %s", e.getMessage()));
        }
        return ipAddr;
    }

    /**
     * Gets the number of cores available in this device, across all processors.
     * Requires: Ability to peruse the filesystem at "/sys/devices/system/cpu"
     *
     * @return The number of cores, or 1 if failed to get result
     */
    public static int getNumCores() {
        HpplayLog.info(TAG, "getNumCores");
        try {
            //Get directory containing CPU info
            File dir = new File("/sys/devices/system/cpu/");
            //Filter to only list the devices we care about
            File[] files = dir.listFiles(new CpuCoreFilter());
            //Return the number of cores (virtual CPU devices)
            if (files == null) {
                // listFiles yields null when the directory is missing or cannot be read; that case
                // reports one core.
                return 1;
            } else {
                return files.length;
            }
        } catch (Exception e) {
            HpplayLog.warnException(TAG, e);
            return 1;
        }
    }

    /**
     * get cpu serial number.
     */
    public static String getCpuSerial() {
        // Scans at most 99 lines of /proc/cpuinfo and returns the text after the first colon of
        // the first line containing "Serial", trimmed: "Serial : 1234" gives "1234". A matching
        // line without a colon is returned whole, because indexOf gives -1 and the substring
        // starts at 0. The result is empty when no line matches, and the finally block closes the
        // process even on the early return.
        String ret = "";
        String serial = "Serial";
        Process p = null;
        LineNumberReader input = null;
        try {
            p = Runtime.getRuntime().exec("cat /proc/cpuinfo");
            InputStreamReader ir = new InputStreamReader(p.getInputStream());
            input = new LineNumberReader(ir);
            for (int i = 1; i < 100; i++) {
                String str = input.readLine();
                if (str != null) {
                    if (str.indexOf(serial) > -1) {
                        return str.substring(str.indexOf(":") + 1, str.length()).trim();
                    }
                } else {
                    break;
                }
            }
        } catch (Exception ex) {
            HpplayLog.warnException(TAG, ex);
        } finally {
            closeProcess(input, p);
        }
        return ret;
    }

    public static String getDeviceName() {
        String ret = "";
        try {
            // getDefaultAdapter returns null on devices without Bluetooth; that exception, like
            // any other here, falls back to manufacturer and model joined by a space.
            ret = BluetoothAdapter.getDefaultAdapter().getName();
        } catch (Exception e) {
            ret = android.os.Build.MANUFACTURER + " " + android.os.Build.MODEL;
        }
        return ret;
    }

    /**
     * Empties both the memory copy and the stored value, so the next getPermissionDid call reads
     * the interface again.
     */
    public static void clearPermissionDid(Context context) {
        HpplayLog.info(TAG, "clearPermissionDidCach");
        cachedPermissionDid = "";
        SettingsStore.getInstance(context).setPermissionDid(cachedPermissionDid);
    }

    /**
     * Returns the memory copy, else the stored value (which also refills memory), else reads wlan0
     * or eth0 according to type. The type is ignored whenever a value is already cached or stored.
     */
    public static String getPermissionDid(Context context, int type) {
        String mac = "";
        HpplayLog.info(TAG, "getPermissionDid: " + type);
        if (!TextUtils.isEmpty(cachedPermissionDid)) {
            return cachedPermissionDid;
        } else {
            SettingsStore ss = SettingsStore.getInstance(context);
            cachedPermissionDid = ss.getPermissionDid();
            if (!TextUtils.isEmpty(cachedPermissionDid)) {
                return cachedPermissionDid;
            } else {
                switch (type) {
                    case TYPE_WLAN:
                    case TYPE_AUTO:
                        mac = DeviceUtil.readInterfaceMac("wlan0");
                        break;
                    case TYPE_ETHERNET:
                        mac = DeviceUtil.readInterfaceMac("eth0");
                        break;
                }
            }
        }

        // Reached only after probing. A usable MAC, one that is neither empty, ZERO_MAC nor
        // DEFAULT_MAC, is saved to SettingsStore but not to memory, so the next call loads it from
        // the store.
        if (!TextUtils.isEmpty(mac) && !mac.equalsIgnoreCase(ZERO_MAC) && !mac.equalsIgnoreCase(DEFAULT_MAC)) {
            SettingsStore.getInstance(context).setPermissionDid(mac);
        }
        return mac;
    }


    // determine the mac address from the interface file system
    public static String readInterfaceMac(String type) {
        // Reads /sys/class/net/<type>/address through cat and keeps its first line, trimmed. An
        // empty result, or exactly ZERO_MAC (a case-sensitive check here), switches to
        // getMacFromInterface. Any other text, including DEFAULT_MAC itself, is returned as read.
        HpplayLog.info(TAG, "getMac type: " + type);
        String macSerial = "";
        String str = "";
        Process pp = null;
        LineNumberReader input = null;
        try {
            String cmd = "cat /sys/class/net/" + type + "/address";
            pp = Runtime.getRuntime().exec(cmd);
            InputStreamReader ir = new InputStreamReader(pp.getInputStream());
            input = new LineNumberReader(ir);
            // str starts non-null, so the loop runs; it ends after the first line or at the end of
            // output, so at most one line is used.
            for (; null != str; ) {
                str = input.readLine();
                if (str != null) {
                    macSerial = str.trim();// 去空格
                    break;
                }
            }
        } catch (Exception e) {
            HpplayLog.warn(TAG, "getMac failure " + e);
        } finally {
            closeProcess(input, pp);
        }
        HpplayLog.info(TAG, "getMac macSerial:" + macSerial);

        // invalid macSerial adress
        if (TextUtils.isEmpty(macSerial) || ZERO_MAC.equals(macSerial)) {
            macSerial = DeviceUtil.getMacFromInterface(type);
        }
        HpplayLog.warn(TAG, "getMac return macSerial:" + macSerial);
        return macSerial;
    }

    /**
     * Closes the reader, ignoring failures, then destroys the process; either argument may be null
     * when exec failed before it was assigned.
     */
    private static void closeProcess(LineNumberReader input, Process p) {
        try {
            if (input != null) input.close();
        } catch (Exception ignored) {
        }
        if (p != null) p.destroy();
    }

    /**
     * True on the vendor ROM builds, whose receivers keep playing after a session is released
     * unless they are told to stop first.
     */
    public static boolean shouldStopOnRelease() {
        return presenter2.FeatureUtil.isCustomRom();
    }
}
