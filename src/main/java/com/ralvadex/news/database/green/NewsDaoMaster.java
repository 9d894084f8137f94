/*
 * Ties the NEWS schema, at version 2, to greenDAO: the constructor registers NewsDao so the base
 * class builds its configuration, newSession hands that configuration map to each DaoSession, and
 * the open helpers create the table on first open. DevOpenHelper handles any version change by
 * dropping and recreating NEWS, so stored rows are lost on upgrade.
 */
package com.ralvadex.news.database.green;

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
public class NewsDaoMaster extends AbstractDaoMaster {
    /**
     * Passed to the open helpers and the base class; raising it makes DevOpenHelper drop and
     * recreate the table on the next open.
     */
    public static final int SCHEMA_VERSION = 2;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        NewsDao.createTable(db, ifNotExists);
    }
    
    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        NewsDao.dropTable(db, ifExists);
    }
    
    /**
     * Opens or creates the named database writable through DevOpenHelper and returns a session
     * with Session identity scope.
     */
    public static DaoSession newDevSession(Context context, String name) {
        Database db = new DevOpenHelper(context, name).getWritableDb();
        return new NewsDaoMaster(db).newSession();
    }

    public static abstract class BaseOpenHelper extends DatabaseOpenHelper {
        public BaseOpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        public BaseOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // false means a plain CREATE TABLE, since onCreate runs only for a database that has
            // no schema yet.
            createAllTables(db, false);
        }
    }
    
    /** Drops all tables on upgrade. */
    public static class DevOpenHelper extends BaseOpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            dropAllTables(db, true);
            // Recreates the now empty table after the drop.
            onCreate(db);
        }
    }


    public NewsDaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }
    
    public NewsDaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(NewsDao.class);
    }

    @Override
    public DaoSession newSession() {
        // Session scope caches entities by key within the session, so repeated loads of one id in
        // the same session return the same object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }
    
    @Override
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }
}
