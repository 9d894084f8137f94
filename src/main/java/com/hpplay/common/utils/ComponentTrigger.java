/*
 * Wraps broadcast and activity launches so that no Exception or Throwable reaches the caller. A
 * failed broadcast is retried once with a fresh intent whose action is the caller's package name
 * joined to the original action. Failures of that retry and of startActivity are only logged.
 */
package com.hpplay.common.utils;

import android.content.Context;
import android.content.Intent;

public class ComponentTrigger {
	private static final String TAG = "ComponentTrigger";

	public static void sendBroadcast(Context context, Intent intent) {
		try {
			context.sendBroadcast(intent);
		} catch (Exception e) {
			HpplayLog.warn(TAG, "cf 1 1");
			sendActionBroadcast(context,intent);
		} catch (Throwable e) {
            HpplayLog.warn(TAG, "cf 1 2");
            sendActionBroadcast(context,intent);
		}
	}

	private static void sendActionBroadcast(Context context, Intent intent) {
		try {
			String action = intent.getAction();
			// For package "com.a" and action "PLAY" this builds "com.a.PLAY". Extras, data and
			// component are not copied, and a null action gives "com.a.null".
			Intent newIntent = new Intent(context.getPackageName() + "." + action);
			context.sendBroadcast(newIntent);
		} catch (Exception e) {
			HpplayLog.warn(TAG, "cf 2 1");
		} catch (Throwable e) {
			HpplayLog.warn(TAG, "cf 2 2");
		}
	}

	public static void startActivity(Context context, Intent intent) {
		try {
			context.startActivity(intent);
		} catch (Exception e) {
			HpplayLog.warn(TAG, "cf 3 1");
		} catch (Throwable e) {
			HpplayLog.warn(TAG, "cf 3 2");
		}
	}
}
