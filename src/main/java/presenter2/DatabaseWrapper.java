/*
 * Wraps the writable SQLiteDatabase obtained from DBOpenHelper and forwards queries, inserts,
 * updates, deletes and transactions to it. BaseDbDao creates one instance, keeps it in the static
 * instance field and calls open when isOpen reports false. The query and write methods catch
 * exceptions, print them and return null or 0, so callers must check the result; compileStatement,
 * execSQL and the transaction methods let exceptions through.
 */
package presenter2;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

public class DatabaseWrapper {
    public static final String TAG = "adr";

    private DBOpenHelper helper;
    private SQLiteDatabase database;

    /**
     * Shared wrapper set and read by BaseDbDao.openDb; null until the first DAO opens the
     * database.
     */
    public static DatabaseWrapper instance;

    public DatabaseWrapper(DBOpenHelper dbOpenHelper) {
        helper = dbOpenHelper;
        // getWritableDatabase creates or upgrades the database through DBOpenHelper on first use,
        // so constructing the wrapper can run onCreate or onUpgrade.
        database = helper.getWritableDatabase();
    }

    public DatabaseWrapper(DBOpenHelper dbOpenHelper, Context context) {
        helper = dbOpenHelper;
        database = helper.getWritableDatabase();
    }

    public void close() {
        // Closing the helper closes the database; isOpen then returns false and open obtains a
        // fresh handle.
        helper.close();
    }

    public SQLiteDatabase openDatabase() {
        try {
            // On SQLException null is returned and the previous database reference is kept.
            database = helper.getWritableDatabase();
        } catch (SQLException e) {
            e.printStackTrace();
            return null;
        }
        return database;
    }

    public void open() {
        openDatabase();
    }

    public boolean isOpen() {
        if (database == null) {
            return false;
        }
        return database.isOpen();
    }

    public SQLiteStatement compileStatement(String sql) throws SQLException {
        return database.compileStatement(sql);
    }

    /**
     * Calls must run in the order begin, setTransactionSuccessful, endTransaction; ending without
     * marking success rolls the transaction back.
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

    /**
     * A failing query returns null instead of a Cursor, which cursorToModel turns into a null
     * model and the set helpers into an empty set.
     */
    public Cursor rawQuery(String sql, String[] selectionArgs) {
        try {
            return database.rawQuery(sql, selectionArgs);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Both rawQuery2 overloads behave the same as the matching rawQuery.
     */
    public Cursor rawQuery2(String sql) {
        try {
            return database.rawQuery(sql, null);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public Cursor rawQuery2(String sql, String[] selectionArgs) {
        try {
            return database.rawQuery(sql, selectionArgs);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public Cursor rawQuery(String sql) {
        try {
            return database.rawQuery(sql, null);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }


    public Cursor query(boolean distinct, String table, String[] columns, String selection, String[] selectionArgs, String groupBy, String having, String orderBy, String limit) {
        try {
            return database.query(distinct, table, columns, selection, selectionArgs, groupBy, having, orderBy, limit);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public Cursor query(String table, String[] columns, String selection, String[] selectionArgs, String groupBy, String having, String orderBy, String limit) {
        try {
            return database.query(table, columns, selection, selectionArgs, groupBy, having, orderBy, limit);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public Cursor query(String table, String[] columns, String selection, String[] selectionArgs, String groupBy, String having, String orderBy) {
        try {
            return database.query(table, columns, selection, selectionArgs, groupBy, having, orderBy);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public Cursor query(String table, String[] columns, String selection, String[] selectionArgs, String orderBy) {
        try {
            // groupBy, having and limit are passed as null.
            return database.query(table, columns, selection, selectionArgs, null, null, orderBy, null);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }


    public void execSQL(String sql) throws SQLException {
        database.execSQL(sql);
    }

    public long insert(String table, ContentValues values) {
        try {
            // An exception yields 0, while a failed insert that SQLiteDatabase reports without
            // throwing comes back as -1.
            return database.insert(table, null, values);
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public long insert(String table, String nulColumnHack, ContentValues values) {
        try {
            return database.insert(table, nulColumnHack, values);
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }


    public int update(String table, ContentValues values, String whereClause, String[] whereArgs) {
        try {
            // Returns the number of rows changed; 0 also covers a caught exception.
            return database.update(table, values, whereClause, whereArgs);
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public int delete(String table, String whereClause, String[] whereArgs) {
        try {
            // Returns the number of rows deleted, with 0 also covering a caught exception; a null
            // whereClause deletes every row.
            return database.delete(table, whereClause, whereArgs);
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

}
