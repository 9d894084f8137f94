/*
 * Queries a fixed external content provider for device-token rows and returns the "devicemodel"
 * column as the client type. Every row is read in turn, so the value kept comes from the final
 * row. If the provider is absent (null cursor) or returns no rows, the result is the initial empty
 * string.
 */
package com.hpplay.common.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

public class ClientTypeUtil {
    private static final String TAG = "ClientTypeUtil";
    private static final Uri CONTENT_URI = Uri.parse("content://com.tcl.xian.StartandroidService.MyContentProvider/devicetoken");

    public static String getClientType(Context context) {
        HpplayLog.info(TAG, "getClientType CONTENT_URI:" + CONTENT_URI);
        String clientType = "";
        // Only "devicemodel" is read; the other projected columns are fetched but never used.
        String[] projection = {"activeflag", "deviceid", "dum", "devicemodel", "activekey", "didtoken", "token", "huanid", "license_type", "license_data"};
        ContentResolver cr = context.getContentResolver();
        final Cursor cursor = cr.query(CONTENT_URI, projection, (String) null, (String[]) null, (String) null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                // the last row's device model wins
                do {
                    clientType = cursor.getString(cursor.getColumnIndex("devicemodel"));
                } while (cursor.moveToNext());
                if (TextUtils.isEmpty("")) {
                    clientType = clientType;
                }
            }

            cursor.close();
        }

        HpplayLog.info(TAG, "getClientType clientType = " + clientType);
        return clientType;
    }
}
