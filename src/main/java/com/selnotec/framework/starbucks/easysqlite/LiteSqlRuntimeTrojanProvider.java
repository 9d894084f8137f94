/*
 * A content provider whose only work is to call LiteSql.inject with the application context and a
 * debug flag when the platform creates it. This way the library needs no custom Application class.
 * It serves no data: every query and change method returns null or 0.
 */
package com.selnotec.framework.starbucks.easysqlite;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.database.Cursor;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

/**
 * 木马
 * 这样可以减少一个application类导致的侵入性
 */
public class LiteSqlRuntimeTrojanProvider extends ContentProvider {
    public LiteSqlRuntimeTrojanProvider() {
    }

    @Override
    public boolean onCreate() {
        // debug stays false when there is no context or no ApplicationInfo, so ELog.t then only
        // warns.
        boolean debug = false;
        Context context = getContext();
        if (context != null) {
            final ApplicationInfo info = getContext().getApplicationInfo();
            if (info != null) {
                //如果测试版，则默认开启调试
                if ((info.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
                    debug = true;
                }
            }
        }
        LiteSql.inject(getContext(), debug);
        // Returning true tells the platform the provider loaded. The inject call above has already
        // done all the work.
        return true;
    }

    @Override
    @Nullable
    public Uri insert(@NonNull Uri uri, ContentValues values) {
        // insert, update, delete, getType and query are inert, since the provider exposes nothing.
        return null;
    }

    @Override
    public int update(@NonNull Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int delete(@NonNull Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    @Nullable
    public String getType(@NonNull Uri uri) {
        return null;
    }

    @Nullable
    @Override
    public Cursor query(@NonNull Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

}
