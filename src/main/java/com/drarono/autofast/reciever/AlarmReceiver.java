/*
 * On each broadcast, reports a daily start through AppStartReporter, logging and swallowing any
 * exception so onReceive never throws.
 */
package com.drarono.autofast.reciever;

import presenter2.AppStartReporter;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.drarono.library.ylog.LogUtils;

public class AlarmReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            AppStartReporter.getInstance().reportDayStart();
        } catch (Exception e) {
            LogUtils.logError(e);
        }
    }
}
