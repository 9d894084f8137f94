/*
 * Wraps one writable SQLite database obtained from DbOpenHelper2 and forwards queries, inserts,
 * updates, deletes and transactions to it. Most wrappers catch any exception, print it and return
 * null or 0, so callers must check for a null cursor or zero count instead of expecting an
 * exception; compileStatement, execSQL and the transaction calls let errors through. The static
 * instance field is the shared handle that BaseDao3.open fills on first use.
 */
package presenter2;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

public class DatabaseManager {

    public static final String TAG = "anq";
    private SQLiteDatabase database;
    /**
     * Public and mutable; every DAO reads it through BaseDao3.open, so replacing it redirects all
     * of them.
     */
    public static DatabaseManager instance;

    private DbOpenHelper2 helper;

    public DatabaseManager(DbOpenHelper2 helper) {
        this.helper = helper;
        // Getting the writable database here makes the helper create or upgrade the file at
        // construction time.
        this.database = helper.getWritableDatabase();
    }

    public DatabaseManager(DbOpenHelper2 helper, Context context) {
        this.helper = helper;
        this.database = helper.getWritableDatabase();
    }

    /**
     * Closing the helper closes the database it handed out, so isOpen reports false until open
     * runs again.
     */
    public void close() {
        helper.close();
    }

    /**
     * Fetches the writable database from the helper each time, which reopens it after close; on
     * SQLException the stored handle keeps its old value and null is returned.
     */
    public SQLiteDatabase getDatabase() {
        try {
            this.database = this.helper.getWritableDatabase();
        } catch (SQLException e) {
            e.printStackTrace();
            return null;
        }
        return this.database;
    }

    public void open() {
        getDatabase();
    }

    /**
     * False both before any database was obtained and after it was closed.
     */
    public boolean isOpen() {
        if (this.database == null) {
            return false;
        }
        return this.database.isOpen();
    }

    public SQLiteStatement compileStatement(String sql) throws SQLException {
        return this.database.compileStatement(sql);
    }

    public void beginTransaction() {
        this.database.beginTransaction();
    }

    public void setTransactionSuccessful() {
        this.database.setTransactionSuccessful();
    }

    public void endTransaction() {
        this.database.endTransaction();
    }

    /**
     * Returns null instead of throwing on bad SQL or a closed database, so callers must null-check
     * before reading; the rawQuery2 overloads behave the same way.
     */
    public Cursor rawQuery(String sql, String[] selectionArgs) {
        try {
            return this.database.rawQuery(sql, selectionArgs);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public Cursor rawQuery(String sql) {
        try {
            return this.database.rawQuery(sql, null);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public Cursor rawQuery2(String sql, String[] selectionArgs) {
        try {
            return this.database.rawQuery(sql, selectionArgs);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public Cursor rawQuery2(String sql) {
        try {
            return this.database.rawQuery(sql, null);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Each query overload forwards to SQLiteDatabase.query; limit is a string such as "20" or
     * "10,20", and null means no limit.
     */
    public Cursor query(boolean distinct, String table, String[] columns, String selection, String[] selectionArgs, String groupBy, String having, String order, String limit) {
        try {
            return this.database.query(distinct, table, columns, selection, selectionArgs, groupBy, having, order, limit);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public Cursor query(String table, String[] columns, String selection, String[] selectionArgs, String groupBy, String having, String order, String limit) {
        try {
            return this.database.query(table, columns, selection, selectionArgs, groupBy, having, order, limit);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public Cursor query(String table, String[] columns, String selection, String[] selectionArgs, String groupBy, String having, String order) {
        try {
            return this.database.query(table, columns, selection, selectionArgs, groupBy, having, order);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public Cursor queryWithOrder(String table, String[] columns, String selection, String[] selectionArgs, String order) {
        try {
            return this.database.query(table, columns, selection, selectionArgs, null, null, order, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public void execSQL(String sql) throws SQLException {
        this.database.execSQL(sql);
    }

    /**
     * Returns the new row id; SQLiteDatabase.insert itself gives -1 on failure, while 0 comes from
     * an exception caught here.
     */
    public long insert(String table, ContentValues cv) {
        try {
            return this.database.insert(table, null, cv);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * ca is passed as the null column hack, naming a column set to NULL when cv is empty so the
     * insert is still valid SQL.
     */
    public long insert(String table, String ca, ContentValues cv) {
        try {
            return this.database.insert(table, ca, cv);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Returns the number of rows changed; 0 covers both no match and a caught exception.
     */
    public int update(String table, ContentValues value, String whereClause, String[] whereArgs) {
        try {
            return this.database.update(table, value, whereClause, whereArgs);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * A null whereClause deletes every row; the result is the number removed, or 0 after an
     * exception.
     */
    public int delete(String table, String whereClause, String[] whereArgs) {
        try {
            return this.database.delete(table, whereClause, whereArgs);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }
}
