/*
 * Lazily created singleton that owns the car database handles. init copies the bundled database,
 * opens it through SchemaUpgradeHelper and builds a DaoSession from the same helper. The getters
 * expose those fields as stored. The other two methods hand off to CarDbUpdater and CarTreeLoader.
 */
package com.drarono.cardaoadapter;

import com.ralvadex.cardao.db.DaoMaster;
import com.ralvadex.cardao.db.DaoSession;
import com.ralvadex.cardao.db.SchemaUpgradeHelper;

import presenter2.CarDbUpdater;
import presenter2.CarTreeLoader;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

/**
 * 数据库管理类
 */
public class DaoManager {

    /**
     * volatile so the double-checked lock in getInstance does not hand another thread a partly
     * built instance.
     */
    private static volatile DaoManager instance;
    private DaoSession dao;
    private SQLiteDatabase database;

    /**
     * Both getters return null until init has opened the database without error.
     */
    public DaoSession getDao() {
        return dao;
    }

    public SQLiteDatabase getDatabase() {
        return database;
    }

    public void init(Context context) {
        try {
            // Copying first lets the helper open the prepared file from assets; the return code is
            // ignored, so a failed copy still goes on to open the database.
            DaoHelper.copyDb(context);
            SchemaUpgradeHelper helper = new SchemaUpgradeHelper(context, DaoHelper.DB_NAME, null);
            database = helper.getWritableDatabase();
            dao = new DaoMaster(helper.getWritableDb()).newSession();
        } catch (Exception e) {
            e.printStackTrace();
            Log.i("greenDAO", "createDb--->" + e.getMessage());
        }
    }

    private DaoManager() {
    }

    public static DaoManager getInstance() {
        if (instance == null) {
            synchronized (DaoManager.class) {
                if (instance == null) {
                    instance = new DaoManager();
                }
            }
        }
        return instance;
    }

    public void clearLibraryCache() {
        // A new updater is built on each call and its sync is started; nothing held by this class
        // is cleared.
        CarDbUpdater carDbUpdater = new CarDbUpdater();
        carDbUpdater.startSync();
    }

    public void resetState() {
        CarTreeLoader.loadCarTreeDb();
    }
}
