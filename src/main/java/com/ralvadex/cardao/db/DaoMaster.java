/*
 * Sets up the database schema for four entity tables and hands out sessions over it. The
 * constructor wraps a database and registers each DAO class. newSession then passes the resulting
 * config map to DaoSession. The nested OpenHelper creates every table on first open. DevOpenHelper
 * handles a version change by dropping and recreating all tables, so every stored row is lost.
 */
package com.ralvadex.cardao.db;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 2): knows all DAOs.
*/
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Passed both to the base class and to the open helpers; raising it makes an existing database
     * with a lower stored version go through onUpgrade when next opened.
     */
    public static final int SCHEMA_VERSION = 2;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // The order matches registration and has no foreign-key meaning in the SQL these DAOs
        // emit.
        MasterBrandDao.createTable(db, ifNotExists);
        SerialDao.createTable(db, ifNotExists);
        SerialImgDao.createTable(db, ifNotExists);
        CarDao.createTable(db, ifNotExists);
    }
    
    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        MasterBrandDao.dropTable(db, ifExists);
        SerialDao.dropTable(db, ifExists);
        SerialImgDao.dropTable(db, ifExists);
        CarDao.dropTable(db, ifExists);
    }
    
    /**
     * WARNING: Drops all tables on upgrade!
     * Convenience method using a {@link DevOpenHelper}.
     */
    public static DaoSession createDevSession(Context context, String name) {
        // getWritableDb opens or creates the file, running onCreate or onUpgrade before the master
        // is built on it.
        DatabaseOpenHelper helper = new DevOpenHelper(context, name);
        Database db = helper.getWritableDb();
        DaoMaster daoMaster = new DaoMaster(db);
        return daoMaster.newSession();
    }
    
    /**
     * Wraps the platform database so everything else works through the Database interface.
     */
    public DaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }
    
    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        // Every DAO that DaoSession looks up must be registered here, because DaoSession fetches
        // each config by class and clones it; a missing registration leaves get returning null
        // there.
        registerDaoClass(MasterBrandDao.class);
        registerDaoClass(SerialDao.class);
        registerDaoClass(SerialImgDao.class);
        registerDaoClass(CarDao.class);
    }
    
    public DaoSession newSession() {
        // Session scope caches one object per key for the life of the session, so loading the same
        // row twice returns the same instance.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }
    
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }
    
    /**
     * Calls {@link #createAllTables(Database, boolean)} in {@link #onCreate(Database)}.
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // false, because onCreate only runs on a freshly created file where no table exists
            // yet.
            createAllTables(db, false);
        }
    }
    
    /** WARNING: Drops all tables on upgrade! */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }
        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // ifExists is true so the upgrade still succeeds if some table is absent; onCreate
            // then rebuilds empty tables at the new version.
            dropAllTables(db, true);
            onCreate(db);
        }
    }

}
