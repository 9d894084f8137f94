/*
 * Registers a ConnectivityManager callback that asks Collector for an upload whenever the network
 * reports validated connectivity over Wi-Fi. The static callback field is the guard shared by
 * register and unRegister. Below Lollipop nothing is registered, and both methods do nothing.
 */
package com.selnotec.framework.starbucks.collection;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.os.Build;

import com.selnotec.framework.starbucks.Collector;

public class NetStatusChange {

    /**
     * Holds the callback while it is registered and is null otherwise. Below Lollipop it stays
     * null.
     */
    public static ConnectivityManager.NetworkCallback callback;

    public static void register(Application app) {
        if (callback != null) {
            return;
        }
        ConnectivityManager connectivityManager = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // If the service is missing, callback stays null, so a later register can try again.
        if (connectivityManager == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            callback = new ConnectivityManager.NetworkCallback() {
                @Override
                public void onAvailable(Network network) {
                    super.onAvailable(network);
                }

                @Override
                public void onCapabilitiesChanged(Network n, NetworkCapabilities networkCapabilities) {
                    super.onCapabilitiesChanged(n, networkCapabilities);
                    // Both checks must hold: validated means the system confirmed internet access,
                    // and the transport check limits uploads to Wi-Fi. This callback can fire
                    // several times for one network, so manualUpload may run repeatedly.
                    if (networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
                            && networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                        Collector.manualUpload();
                    }
                }
            };
            // From Oreo on, only the system default network is tracked. Earlier versions listen
            // with an unmodified NetworkRequest.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                connectivityManager.registerDefaultNetworkCallback(callback);
            } else {
                connectivityManager.registerNetworkCallback(new NetworkRequest.Builder().build(), callback);
            }
        }
    }

    public static void unRegister(Application app) {
        if (callback != null) {
            ConnectivityManager connectivityManager = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivityManager != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    connectivityManager.unregisterNetworkCallback(callback);
                    // The field is cleared only after unregistering, so register can install a new
                    // callback later.
                    callback = null;
                }
            }
        }
    }

}
