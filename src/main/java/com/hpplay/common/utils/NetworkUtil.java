/*
 * Answers questions about the device's current network: its kind, its report code, Wi-Fi details
 * and nearby Wi-Fi networks. getNetworkType reads the active connection through getActiveInfo, and
 * getConnectType and isWifiConnected build on its answer. The Wi-Fi getters share
 * getConnectionInfo. getMobileState and getScanLists ask their system services directly and catch
 * their own failures. No state is kept between calls, so each answer reflects the system at the
 * moment of the call.
 */
package com.hpplay.common.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;

import java.util.List;

/**
 * The state of the device's network, read from the system's connectivity, Wi-Fi and telephony
 * services. Every call tolerates a missing service or permission and then answers "none".
 */
public class NetworkUtil {
    private static final String TAG = "NetworkUtil";

    public enum NetworkType {
        NETWORK_WIFI, NETWORK_ETHERNET, NETWORK_2G, NETWORK_3G, NETWORK_4G, NETWORK_UNKNOWN, NETWORK_NO
    }

    /**
     * Returns null when the connectivity service is missing, there is no active network, or the
     * lookup throws. Callers treat null as no network.
     */
    private static NetworkInfo getActiveInfo(Context context) {
        try {
            ConnectivityManager manager = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
            return manager == null ? null : manager.getActiveNetworkInfo();
        } catch (Exception e) {
            HpplayLog.warnException(TAG, e);
        }
        return null;
    }

    public static NetworkType getNetworkType(Context context) {
        NetworkInfo info = getActiveInfo(context);
        // A network that exists but is not yet connected, for example while it is still
        // connecting, also counts as NETWORK_NO.
        if (info == null || !info.isConnected()) {
            return NetworkType.NETWORK_NO;
        }
        switch (info.getType()) {
            case ConnectivityManager.TYPE_WIFI:
                return NetworkType.NETWORK_WIFI;
            case ConnectivityManager.TYPE_ETHERNET:
                return NetworkType.NETWORK_ETHERNET;
            case ConnectivityManager.TYPE_MOBILE:
                // For mobile data, the radio subtype decides the generation. GPRS, EDGE, CDMA,
                // 1xRTT and iDEN give 2G, and LTE and NR give 4G.
                switch (info.getSubtype()) {
                    case TelephonyManager.NETWORK_TYPE_GPRS:
                    case TelephonyManager.NETWORK_TYPE_EDGE:
                    case TelephonyManager.NETWORK_TYPE_CDMA:
                    case TelephonyManager.NETWORK_TYPE_1xRTT:
                    case TelephonyManager.NETWORK_TYPE_IDEN:
                        return NetworkType.NETWORK_2G;
                    case TelephonyManager.NETWORK_TYPE_LTE:
                    case TelephonyManager.NETWORK_TYPE_NR:
                        return NetworkType.NETWORK_4G;
                    // Every other subtype becomes 3G, including ones this switch does not list and
                    // an unknown subtype.
                    default:
                        return NetworkType.NETWORK_3G;
                }
            // Connection types other than Wi-Fi, ethernet and mobile, such as Bluetooth or VPN,
            // end up here.
            default:
                return NetworkType.NETWORK_UNKNOWN;
        }
    }

    /**
     * The report code of the connection: 1 Wi-Fi, 2 ethernet, 3 mobile, 0 none, 4 anything else
     * (DeviceUtil's TYPE_ values).
     */
    public static int getConnectType(Context context) {
        // getNetworkType is called once, and its enum value is mapped to a code. For example, a
        // connected LTE network gives NETWORK_4G and therefore TYPE_MOBILE.
        switch (getNetworkType(context)) {
            case NETWORK_WIFI:
                return DeviceUtil.TYPE_WLAN;
            case NETWORK_ETHERNET:
                return DeviceUtil.TYPE_ETHERNET;
            case NETWORK_2G:
            case NETWORK_3G:
            case NETWORK_4G:
                return DeviceUtil.TYPE_MOBILE;
            case NETWORK_NO:
                return DeviceUtil.TYPE_AUTO;
            default:
                return DeviceUtil.TYPE_OTHER;
        }
    }

    public static boolean isWifiConnected(Context context) {
        return getNetworkType(context) == NetworkType.NETWORK_WIFI;
    }

    /**
     * 1 while mobile data is connected as well, 0 otherwise.
     */
    public static int getMobileState(Context context) {
        try {
            // If the service is missing, the manager is null. The resulting exception is caught
            // below, and the answer is 0.
            ConnectivityManager manager = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo mobile = manager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            return mobile != null && mobile.isConnected() ? 1 : 0;
        } catch (Exception e) {
            HpplayLog.warnException(TAG, e);
        }
        return 0;
    }

    private static WifiInfo getConnectionInfo(Context context) {
        try {
            WifiManager manager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            return manager == null ? null : manager.getConnectionInfo();
        } catch (Exception e) {
            HpplayLog.warnException(TAG, e);
        }
        return null;
    }

    public static String getBssid(Context context) {
        WifiInfo info = getConnectionInfo(context);
        // String.valueOf turns a null BSSID into the text "null", not "".
        return info == null ? "" : String.valueOf(info.getBSSID());
    }

    /**
     * "ssid,rssi" of the connected Wi-Fi, or "" without one.
     */
    public static String getWifiInfo(Context context) {
        WifiInfo info = getConnectionInfo(context);
        return info == null ? "" : info.getSSID() + "," + info.getRssi();
    }

    /**
     * The network id of the connected Wi-Fi, -1 without one.
     */
    public static int getNetworkId(Context context) {
        WifiInfo info = getConnectionInfo(context);
        // getNetworkId's own value is passed through unchanged when a WifiInfo exists.
        return info == null ? -1 : info.getNetworkId();
    }

    /**
     * The Wi-Fi networks around, as four comma-separated lists of the same order: SSIDs, BSSIDs,
     * signal levels and frequencies.
     */
    public static String[] getScanLists(Context context) {
        // These four empty strings are returned whenever there are no results or the lookup fails.
        String[] lists = new String[]{"", "", "", ""};
        try {
            WifiManager manager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            // A missing Wi-Fi service causes an exception here, which the catch turns into the
            // four empty lists.
            List<ScanResult> results = manager.getScanResults();
            if (results == null) {
                return lists;
            }
            StringBuilder[] builders = new StringBuilder[]{new StringBuilder(), new StringBuilder(), new StringBuilder(), new StringBuilder()};
            for (ScanResult result : results) {
                String[] values = new String[]{result.SSID, result.BSSID, String.valueOf(result.level), String.valueOf(result.frequency)};
                for (int i = 0; i < 4; i++) {
                    // A comma goes only between entries. For example, networks "A" at -40 and "B"
                    // at -70 give "A,B" for the SSIDs and "-40,-70" for the levels.
                    if (builders[i].length() > 0) {
                        builders[i].append(',');
                    }
                    builders[i].append(values[i]);
                }
            }
            // The lists are copied only after the loop finishes. If any scan result throws
            // part-way through, the caller gets four empty strings, never partial lists.
            for (int i = 0; i < 4; i++) {
                lists[i] = builders[i].toString();
            }
        } catch (Exception e) {
            HpplayLog.warnException(TAG, e);
        }
        return lists;
    }
}
