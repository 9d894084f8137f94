/*
 * Base class for the DAOs. openDatabase lazily builds the process-wide DbManager over a
 * DbOpenHelper and stores it in database. The other helpers turn a query Cursor into sets, lists
 * or model objects, or build quoted WHERE fragments. The conversion helpers advance with
 * moveToNext and close the cursor, so a cursor should be passed unread and not reused. Subclasses
 * call openDatabase before touching database, which stays null until a call succeeds.
 */
package presenter2;

import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.ralvadex.libcommon.LibCommonInit;
import com.ralvadex.rongyun.db.model.CachedModel;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.HashSet;

public abstract class BaseDao2 {

    protected DbManager database;

    /**
     * Creates DbManager.instance on first use with the application context, then reopens it if it
     * was closed. Exceptions are printed and swallowed, so if building the manager throws,
     * database keeps its previous value.
     */
    protected void openDatabase() {
        try {
            if (DbManager.instance == null) {
                DbOpenHelper mOpenHelper = new DbOpenHelper(LibCommonInit.getApplication());
                DbManager.instance = new DbManager(mOpenHelper);
            }
            database = DbManager.instance;
            if (!database.isOpen()) {
                database.open();
            }
        } catch (SQLiteException ex) {
            ex.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Collects column 0 of each remaining row, and duplicates collapse. If a read fails, the
     * values gathered so far are returned. The cursor is closed either way.
     */
    protected HashSet<String> cursorToStringSet(Cursor cursor) {
        HashSet<String> strSet = new HashSet<>();
        try {
            while (cursor.moveToNext()) {
                String str = cursor.getString(0);
                strSet.add(str);
            }
        } catch (Exception ex) {
            return strSet;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return strSet;
    }


    protected HashSet<Integer> cursorToIntSet(Cursor cursor) {
        HashSet<Integer> intSet = new HashSet<>();
        try {
            while (cursor.moveToNext()) {
                int str = cursor.getInt(0);
                intSet.add(str);
            }
        } catch (Exception ex) {
            return intSet;
        } finally {
            cursor.close();
        }
        return intSet;
    }

    /**
     * Keeps row order and duplicates, unlike the set helpers. Exceptions from the cursor reach the
     * caller.
     */
    protected ArrayList<String> cursorToStringList(Cursor cursor) {
        ArrayList<String> strSet = new ArrayList<>();

        while (cursor.moveToNext()) {
            String str = cursor.getString(0);
            strSet.add(str);
        }
        cursor.close();
        return strSet;
    }

    /**
     * Builds one T per row through T's public constructor taking a Cursor, which reads the current
     * row. Never returns null: on any failure, the models built so far are returned.
     */
    @NonNull
    protected <T extends CachedModel> ArrayList<T> cursorToModelList(Cursor cursor, Class<T> tClass) {
        ArrayList<T> resultModels = new ArrayList<>();
        try {
            Constructor constructor = tClass.getConstructor(Cursor.class);
            T t;
            if (constructor != null) {
                while (cursor.moveToNext()) {
                    t = (T) constructor.newInstance(cursor);
                    resultModels.add(t);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return resultModels;
    }

    /**
     * Moves to the first row and builds a single T from it. Returns null for a null cursor or when
     * lookup or construction throws.
     */
    protected <T extends CachedModel> T cursorToModel(Cursor cursor, Class<T> tClass) {
        T resultModel = null;
        if (cursor == null) {
            return null;
        }
        try {
            Constructor constructor = tClass.getConstructor(Cursor.class);
            if (constructor != null) {
                cursor.moveToNext();
                resultModel = (T) constructor.newInstance(cursor);
            } else {
                constructor = tClass.getConstructor();
                resultModel = (T) constructor.newInstance();
            }
        } catch (Exception ex) {
            System.out.println(ex);
            System.out.println("ERROR @：cursor2VO");
        } finally {
            cursor.close();
        }
        return resultModel;
    }

    /**
     * The column must be in the cursor's projection, since getColumnIndex gives -1 otherwise and
     * the read fails.
     */
    protected String getStringColumn(Cursor cursor, String colomn) {
        return cursor.getString(cursor.getColumnIndex(colomn));
    }

    protected int getIntColumn(Cursor cursor, String colomn) {
        return cursor.getInt(cursor.getColumnIndex(colomn));
    }

    /**
     * Doubles embedded single quotes, e.g. name and O'Neil give name = 'O''Neil'. If either
     * argument is empty, a constant string comes back instead of a comparison.
     */
    protected String equalsCondition(String column, String value) {
        if (TextUtils.isEmpty(column) || TextUtils.isEmpty(value)) {
            return "examplecorp";
        }

        return column.concat(" = '").concat(value.replace("'", "''")).concat("'");
    }

    /**
     * Same escaping as equalsCondition, e.g. status and a'b give status!= 'a''b'.
     */
    protected String notEqualsCondition(String column, String value) {
        if (TextUtils.isEmpty(column) || TextUtils.isEmpty(value)) {
            return "examplecorp";
        }

        return column.concat("!= '").concat(value.replace("'", "''")).concat("'");
    }
}
