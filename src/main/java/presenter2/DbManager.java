/*
 * Wraps one writable SQLiteDatabase obtained from an SQLiteOpenHelper and passes query, insert,
 * update, delete and transaction calls through to it. The static instance field holds the shared
 * manager that BaseDao2.openDatabase creates and hands to each DAO. The query and write wrappers
 * print and swallow exceptions, returning null cursors or zero counts. execSQL, compileStatement
 * and the transaction methods let SQLException reach the caller. Transactions follow the platform
 * order: beginTransaction, then setTransactionSuccessful on success, then endTransaction in a
 * finally block.
 */
package presenter2;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;

public class DbManager {

    public static final String TAG = "ake";
    private SQLiteDatabase database;
    private SQLiteOpenHelper helper;
    /**
     * Process-wide manager, assigned from outside by BaseDao2.openDatabase.
     */
    public static DbManager instance;

    /**
     * Opens the writable database at construction, so creating a manager can throw if the database
     * cannot be opened.
     */
    public DbManager(SQLiteOpenHelper helper) {
        this.helper = helper;
        this.database = helper.getWritableDatabase();
    }

    public DbManager(SQLiteOpenHelper helper, Context context) {
        this.helper = helper;
        this.database = helper.getWritableDatabase();
    }

    /**
     * Closing through the helper closes the database. isOpen then returns false, so
     * BaseDao2.openDatabase reopens it on next use.
     */
    public void close() {
        helper.close();
    }

    /**
     * Re-fetches the writable database from the helper on every call and stores it. On
     * SQLException it returns null, and the field keeps its previous value.
     */
    public SQLiteDatabase getDatabase() {
        try {
            this.database = helper.getWritableDatabase();
            return database;
        } catch (SQLException e) {
            e.printStackTrace();
            return null;
        }
    }

    public void open() {
        this.getDatabase();
    }

    /**
     * False before any database has been obtained, and after close.
     */
    public boolean isOpen() {
        if (this.database == null) {
            return false;
        }
        return this.database.isOpen();
    }

    /**
     * 事务相关操作
     **/

    public SQLiteStatement compileStatement(String sql) throws SQLException {
        return database.compileStatement(sql);
    }

    public void beginTransaction() {
        database.beginTransaction();
    }

    public void setTransactionSuccessful() {
        database.setTransactionSuccessful();
    }

    public void endTransaction() {
        database.endTransaction();
    }

    /**
     * Returns null if the query throws, so callers must null-check before reading.
     */
    public Cursor rawQuery(String sql, String[] selectionArgs) {
        Cursor result = null;
        try {
            result = this.database.rawQuery(sql, selectionArgs);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return result;
    }

    public Cursor rawQuery(String sql) {
        Cursor result = null;
        try {
            result = this.database.rawQuery(sql, null);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return result;
    }

    /**
     * Behaves exactly like rawQuery with the same arguments.
     */
    public Cursor rawQuery2(String sql, String[] selectionArgs) {
        Cursor result = null;
        try {
            result = database.rawQuery(sql, selectionArgs);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return result;
    }

    public Cursor rawQuery2(String sql) {
        Cursor result = null;
        try {
            result = database.rawQuery(sql, null);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return result;
    }

    public Cursor query(boolean distinct, String table, String[] columns, String selection, String[] selectionArgs,
                        String groupBy, String having, String orderBy, String limit) {
        Cursor result = null;
        try {
            result = database.query(distinct, table, columns, selection, selectionArgs, groupBy, having, orderBy, limit);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return result;
    }

    public Cursor query(String table, String[] columns, String selection, String[] selectionArgs, String groupBy, String having,
                        String orderBy, String limit) {
        Cursor result = null;
        try {
            result = database.query(table, columns, selection, selectionArgs, groupBy, having, orderBy, limit);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return result;
    }

    public Cursor query(String table, String[] columns, String selection, String[] selectionArgs, String groupBy, String having,
                        String orderBy) {
        Cursor result = null;
        try {
            result = database.query(table, columns, selection, selectionArgs, groupBy, having, orderBy);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return result;
    }

    /**
     * Shorthand with no grouping, having or limit.
     */
    public Cursor query(String table, String[] columns, String selection, String[] selectionArgs, String orderBy) {
        Cursor result = null;
        try {
            result = database.query(table, columns, selection, selectionArgs, null, null, orderBy, null);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return result;
    }

    /**
     * Unlike the other write wrappers, errors propagate from here.
     */
    public void execSQL(String sql) throws SQLException {
        database.execSQL(sql);
    }

    /**
     * Returns the new row id. SQLiteDatabase.insert itself reports failure as -1, while an
     * exception caught here yields 0.
     */
    public long insert(String table, ContentValues values) {
        long result = 0;
        try {
            result = database.insert(table, null, values);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return result;
    }

    public long insert(String table, String nullColumnHack, ContentValues values) {
        long result = 0;
        try {
            result = database.insert(table, nullColumnHack, values);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return result;
    }

    /**
     * Returns the affected row count, or 0 after a caught exception, which looks the same as no
     * matching rows.
     */
    public int update(String table, ContentValues values, String whereClause, String[] whereArgs) {
        int result = 0;
        try {
            result = database.update(table, values, whereClause, whereArgs);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return result;
    }

    public int delete(String table, String whereClause, String[] whereArgs) {
        int result = 0;
        try {
            result = database.delete(table, whereClause, whereArgs);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return result;
    }
}
