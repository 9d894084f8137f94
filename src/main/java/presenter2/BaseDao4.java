/*
 * Base for the DAO singletons: gives each one a single shared DbManager and helpers that turn
 * cursors into sets, lists and model objects. Subclasses call initHelper before each database
 * operation, because many of their methods close the shared manager when they finish and the next
 * call must reopen it. Each cursor reader closes the cursor it is given, so callers must not use
 * that cursor again. The two condition builders return raw SQL fragments with single quotes
 * doubled inside the value.
 */
package presenter2;

import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.ralvadex.carmodel.CarModelManager;
import com.ralvadex.libcommon.dao.model.CachedModel;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.HashSet;

/**
 * Base class of the DAOs: opens the shared database and reads cursors.
 * 操作数据库基操作部分
 */
abstract public class BaseDao4 {
    /**
     * Set to the process-wide DbManager.instance once initHelper succeeds; it stays null if setup
     * throws before the assignment.
     */
    protected DbManager dbHelper;

    /**
     * Creates the shared DbManager on first use and reopens it when an earlier operation closed
     * it. Any exception is printed and swallowed, so callers go on with whatever dbHelper held
     * before.
     */
    protected void initHelper() {
        try {
            if (DbManager.instance == null) {
                CarModelDbHelper genericOpenHelper = new CarModelDbHelper(CarModelManager.getInstance().getApplication());
                DbManager.instance = new DbManager(genericOpenHelper);
            }
            dbHelper = DbManager.instance;
            if (!dbHelper.isOpen()) {
                dbHelper.open();
            }
        } catch (SQLiteException exception) {
            exception.printStackTrace();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * 查询DB，以String形式构建集合
     */
    protected HashSet<String> readStringSet(Cursor cursor) {
        // Reads only column 0 of each row, so the query should select the wanted column first.
        // Equal values collapse into one entry, and a read error ends the loop silently, returning
        // the values gathered so far.
        HashSet<String> result = new HashSet<>();
        try {
            while (cursor.moveToNext()) {
                String value = cursor.getString(0);
                result.add(value);
            }
        } catch (Exception e) {

        } finally {

            if (cursor != null) {
                cursor.close();
            }
        }
        return result;
    }

    protected HashSet<Integer> readIntSet(Cursor cursor) {
        // Same pattern as readStringSet for an integer column 0; the cursor is closed even when
        // reading fails.
        HashSet<Integer> result = new HashSet<>();
        try {
            while (cursor.moveToNext()) {
                int value = cursor.getInt(0);
                result.add(value);
            }
        } catch (Exception e) {

        } finally {
            cursor.close();
        }
        return result;
    }

    protected ArrayList<String> readStringList(Cursor cursor) {
        // Keeps row order and duplicates, unlike the set readers; nothing here catches errors, so
        // an exception while reading reaches the caller.
        ArrayList<String> result = new ArrayList<>();
        while (cursor.moveToNext()) {
            String value = cursor.getString(0);
            result.add(value);
        }
        cursor.close();
        return result;
    }

    /**
     * Reads every row of the cursor as a model built by its Cursor constructor, then closes the cursor.
     */
    @NonNull
    protected <T extends CachedModel> ArrayList<T> readModelList(Cursor cursor, Class<T> clazz) {
        // A failure part way through leaves the rows built so far in the list, so the result is
        // never null.
        ArrayList<T> result = new ArrayList<>();
        try {
            // getConstructor only finds a public constructor taking a Cursor; if the model class
            // lacks one, the exception is caught and the list stays empty.
            Constructor<T> constructor = clazz.getConstructor(Cursor.class);
            if (constructor != null) {
                while (cursor.moveToNext()) {
                    result.add(constructor.newInstance(cursor));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return result;
    }

    protected <T extends CachedModel> T readModel(Cursor cursor, Class<T> clazz) {
        // Builds at most one model, from the first row: it returns null for a null cursor or when
        // construction throws, and otherwise closes the cursor.
        if (cursor == null) {
            return null;
        }
        T obj = null;
        try {
            Constructor<T> constructor = clazz.getConstructor(Cursor.class);
            if (constructor != null) {
                cursor.moveToNext();
                obj = constructor.newInstance(cursor);
            } else {
                Constructor<T> cons = clazz.getConstructor();
                obj = cons.newInstance();
            }
        } catch (Exception e) {
            System.out.println(e);
            System.out.println("ERROR @：cursor2VO");
        } finally {
            cursor.close();
        }
        return obj;
    }

    protected String readString(Cursor cursor, String number) {
        // The column is looked up by name on each call, so the cursor may hold the columns in any
        // order.
        int id = cursor.getColumnIndex(number);
        return cursor.getString(id);
    }

    protected int readInt(Cursor cursor, String number) {
        int id = cursor.getColumnIndex(number);
        int value = cursor.getInt(id);
        return value;
    }

    /**
     * 等式条件
     */
    protected String buildEqualsCondition(String number, String id) {
        String condition;
        // If either argument is null or empty, no comparison is built and the fixed fallback
        // string is returned instead.
        if (TextUtils.isEmpty(number) || TextUtils.isEmpty(id)) {
            condition = "drarono";
        } else {
            StringBuilder builder = new StringBuilder();
            builder.append(number);
            builder.append(" = '");
            // Doubling single quotes keeps the value inside the literal: ("name", "O'Neil")
            // becomes name = 'O''Neil'.
            builder.append(id.replace("'", "''"));
            builder.append("'");
            condition = builder.toString();
        }
        return condition;
    }

    /**
     * 不等式条件
     */

    protected String buildNotEqualsCondition(String number, String id) {
        String condition;
        if (TextUtils.isEmpty(number) || TextUtils.isEmpty(id)) {
            condition = "drarono";
        } else {
            StringBuilder builder = new StringBuilder();
            builder.append(number);
            // No space goes before the operator: ("initial", "1") gives initial!= '1', which
            // SQLite parses the same way.
            builder.append("!= '");
            builder.append(id.replace("'", "''"));
            builder.append("'");
            condition = builder.toString();
        }
        return condition;
    }

}
