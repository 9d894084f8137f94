/*
 * Wraps a writable SQLiteDatabase from NewsDbHelper and passes queries, inserts, updates, deletes
 * and transaction calls through to it. Most data methods catch any exception, print it, and return
 * null for cursors or 0 for counts and row ids. compileStatement, execSQL and the transaction
 * calls let exceptions through. The database opens in the constructor, so creating this object
 * runs the helper's onCreate or onUpgrade when needed.
 */
package presenter2;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

public class SqliteDbManager {

    public static final String TAG = "zc";
    private NewsDbHelper helper;
    private SQLiteDatabase database;
    public static SqliteDbManager instance;

    public SqliteDbManager(NewsDbHelper helper) {
        this.helper = helper;
        // Opening here means a failure to open the database surfaces as an exception from the
        // constructor.
        this.database = helper.getWritableDatabase();
    }

    public SqliteDbManager(NewsDbHelper dbHelper, Context context) {
        this.helper = dbHelper;
        this.database = dbHelper.getWritableDatabase();
    }

    public void close() {
        // Closing the helper also closes the cached database, so calls after this fail until
        // ensureOpen opens it again.
        this.helper.close();
    }

    public SQLiteDatabase getWritableDatabase() {
        try {
            // Refreshes the cached handle on each call. On SQLException the old handle stays in
            // the field and null is returned.
            database = helper.getWritableDatabase();
            return database;
        } catch (android.database.SQLException e) {
            e.printStackTrace();
        }
        return null;
    }

    public void ensureOpen() {
        getWritableDatabase();
    }

    public boolean isOpen() {
        if (database == null)
            return false;
        return database.isOpen();
    }

    public SQLiteStatement compileStatement(String sql) throws SQLException {
        return database.compileStatement(sql);
    }

    /**
     * Call begin, then setTransactionSuccessful, then endTransaction in a finally block; ending
     * without marking success rolls the work back.
     */
    public void beginTransaction() {
        database.beginTransaction();
    }

    public void setTransactionSuccessful() {
        database.setTransactionSuccessful();
    }

    public void endTransaction() {
        database.endTransaction();
    }

    public Cursor rawQuery(String sql, String[] selectionArgs) {
        try {
            // Callers must check for null and close the returned cursor.
            return database.rawQuery(sql, selectionArgs);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public Cursor rawQuery(String sql) {
        try {
            return database.rawQuery(sql, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public Cursor rawQueryArgs(String sql, String[] selectionArgs) {
        try {
            return database.rawQuery(sql, selectionArgs);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public Cursor rawQueryNoArgs(String sql) {
        try {
            return database.rawQuery(sql, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * With distinct set to true, duplicate rows are removed; limit is passed as text, such as
     * "10".
     */
    public Cursor queryDistinct(boolean distinct, String table, String[] columns, String selection, String[] selectionArgs, String groupBy, String having, String orderBy, String limit) {
        try {
            return database.query(distinct, table, columns, selection, selectionArgs, groupBy, having, orderBy, limit);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public Cursor query(String table, String[] columns, String selection, String[] selectionArgs, String groupBy, String having, String orderBy, String limit) {
        try {
            return database.query(table, columns, selection, selectionArgs, groupBy, having, orderBy, limit);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public Cursor queryGrouped(String table, String[] columns, String selection, String[] selectionArgs, String groupBy, String having, String orderBy) {
        try {
            return database.query(table, columns, selection, selectionArgs, groupBy, having, orderBy);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public Cursor queryOrdered(String table, String[] columns, String selection, String[] selectionArgs, String orderBy) {
        try {
            // Group, having and limit are left out, so all matching rows come back in orderBy
            // order.
            return database.query(table, columns, selection, selectionArgs, null, null, orderBy, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public void execSQL(String sql) throws SQLException {
        database.execSQL(sql);
    }

    public long insert(String table, ContentValues values) {
        try {
            // SQLiteDatabase.insert returns -1 when an insert fails, while a caught exception
            // gives 0 here, so treat both as no row inserted.
            return database.insert(table, null, values);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    public long insertWithNullColumn(String table, String nullColumnHack, ContentValues values) {
        try {
            return database.insert(table, nullColumnHack, values);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Returns the number of rows changed; a null whereClause updates every row.
     */
    public int update(String table, ContentValues values, String whereClause, String[] whereArgs) {
        try {
            return database.update(table, values, whereClause, whereArgs);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * A null whereClause deletes every row. The result is the count of deleted rows, or 0 on an
     * exception.
     */
    public int delete(String table, String whereClause, String[] whereArgs) {
        try {
            return database.delete(table, whereClause, whereArgs);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }
}
