/*
 * Turns each connectivity broadcast into one NetChangeEvent on the default EventBus.
 */
package com.ralvadex.news.untils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.ralvadex.news.model.event.NetChangeEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * Posts a NetChangeEvent with the network now in use (Wi-Fi, mobile, or none) whenever the
 * connectivity changes.
 */
public class NetChangeReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The intent's extras are not read. The active network is queried afresh, and a missing
        // service counts as no network.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        int type = NetChangeEvent.UNAVAILABLE;
        if (info != null && info.isConnected()) {
            // Any connected type other than Wi-Fi is reported as mobile.
            type = info.getType() == ConnectivityManager.TYPE_WIFI ? NetChangeEvent.WIFI : NetChangeEvent.MOBILE;
        }
        // Posted on every broadcast, even when the type is unchanged.
        EventBus.getDefault().post(new NetChangeEvent(type));
    }
}
