/*
 * Redirects where SQLite database files live: getDatabasePath places the named file directly under
 * the external storage root, creating it empty if needed, and both openOrCreateDatabase overrides
 * open whatever path it returns. A caller that opens databases through this context therefore gets
 * a database on external storage instead of in the app's private folder.
 */
package com.ralvadex.news.database.green;

import android.content.Context;
import android.content.ContextWrapper;
import android.database.DatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.io.IOException;

public class SdCardContextWrapper extends ContextWrapper {
    public SdCardContextWrapper(Context base) {
        super(base);
    }

    @Override
    public File getDatabasePath(String name) {
        String externalStoragePath = Environment.getExternalStorageDirectory().getPath();
        // An empty storage path ends the lookup with null rather than a File.
        if (TextUtils.isEmpty(externalStoragePath)) {//判断SD卡是否存在
            Log.e("SD卡管理：", "SD卡不存在，请加载SD卡");
            return null;
        }
        File externalStorage = new File(externalStoragePath);
        if (!externalStorage.exists()) {
            externalStorage.mkdirs();
        }
        StringBuilder dbDir = new StringBuilder();
        dbDir.append(externalStorage.getPath());//获取SD卡根目录

        dbDir.append(File.separator);
        String dirPath = dbDir.toString();

        dbDir.append(File.separator);
        dbDir.append(name); //数据库名称
        String dbDirPath = dbDir.toString();

        File parentDir = new File(dirPath);
        if (!parentDir.exists()) {
            parentDir.mkdirs();
        }
        boolean isExistFile = false;

        // A missing file is created empty; if creation returns false or throws, the method falls
        // back to the base context's private database path.
        File databaseDir = new File(dbDirPath);
        if (!databaseDir.exists()) {
            try {
                isExistFile = databaseDir.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else
            isExistFile = true;

        if (isExistFile) {
            return databaseDir;
        } else
            return super.getDatabasePath(name);

    }

    /**
     * 重载这个方法
     */
    @Override
    public SQLiteDatabase openOrCreateDatabase(String name, int mode, SQLiteDatabase.CursorFactory factory, DatabaseErrorHandler errorHandler) {

        // mode and errorHandler are not passed on; only the path from getDatabasePath and the
        // cursor factory reach SQLite.
        return SQLiteDatabase.openOrCreateDatabase(getDatabasePath(name), factory);
    }

    /**
     * 重载这个方法，将创建的数据库放在sdcard中。
     */
    @Override
    public SQLiteDatabase openOrCreateDatabase(String name, int mode, SQLiteDatabase.CursorFactory factory) {
        return SQLiteDatabase.openOrCreateDatabase(getDatabasePath(name), factory);
    }
}
