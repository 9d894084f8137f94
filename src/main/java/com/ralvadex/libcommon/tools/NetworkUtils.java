/*
 * Reads whether the device is online, on Wi-Fi or on mobile data from the active network that
 * ConnectivityManager reports, using the context held by AppContextHolder, and finds the device's
 * IPv4 address. Every network check answers false when that context is not set or no network is
 * active.
 */
package com.ralvadex.libcommon.tools;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;

/**
 * The device's network state and address.
 */
public class NetworkUtils {

    public static boolean isConnected() {
        Context context = AppContextHolder.get();
        if (context == null) {
            return false;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager != null ? manager.getActiveNetworkInfo() : null;
        // An active network may still be connecting, so it must also report isConnected.
        return info != null && info.isConnected();
    }

    public static boolean isWifi() {
        Context context = AppContextHolder.get();
        if (context == null) {
            return false;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager != null ? manager.getActiveNetworkInfo() : null;
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    public static boolean isNetworkAvailable() {
        return isConnected();
    }

    /**
     * 0 when there is no network, else DeviceInfo.getNetworkType()'s code (3 for Wi-Fi).
     */
    public static int getNetworkType(Context context) {
        return isConnected() ? DeviceInfo.getNetworkType() : 0;
    }

    /**
     * True when the active network is a mobile (cellular) one.
     */
    public static boolean isMobileNetwork() {
        Context context = AppContextHolder.get();
        // A missing context leads to a null manager here instead of an early return; the answer is
        // false either way.
        ConnectivityManager manager = context == null ? null
                : (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager != null ? manager.getActiveNetworkInfo() : null;
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_MOBILE;
    }

    /**
     * The first IPv4 address of the device that is not a loopback one, "" when there is none.
     */
    public static String getIpAddress() {
        try {
            // Interfaces and their addresses are walked in the order the system lists them, so the
            // first non-loopback IPv4 address found is returned.
            for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(nif.getInetAddresses())) {
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (Exception e) {
            // Any failure while listing, such as a SocketException, is printed and ends the search
            // with the empty string.
            e.printStackTrace();
        }
        return "";
    }
}
