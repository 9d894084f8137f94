/*
 * Opens the database with the generated schema but, on a version change, passes all four DAO
 * classes to MigrationHelper instead of dropping tables.
 */
package com.ralvadex.cardao.db;

import org.greenrobot.greendao.database.Database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

public class SchemaUpgradeHelper extends DaoMaster.OpenHelper{

    public SchemaUpgradeHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
    }

    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        // Lists the same four DAO classes that DaoMaster registers.
        MigrationHelper.getInstance().migrate(db, MasterBrandDao.class,
                SerialDao.class,
                SerialImgDao.class,
                CarDao.class);
        Log.i("greenDAO", "onUpgrade--->"+oldVersion+"--->"+newVersion);
    }
}
