/*
 * Base for hand-written SQLite DAOs: openDb lazily builds one process-wide DatabaseWrapper around
 * DBOpenHelper and stores it in dbHelper, which subclasses use for their queries. The helpers turn
 * the Cursors those queries return into sets, lists or CachedModel objects, closing each cursor
 * when done, and build quoted WHERE fragments. Subclasses must call openDb before touching
 * dbHelper, since it is null until then.
 */
package presenter2;

import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.text.TextUtils;

import com.ralvadex.personalcenter.PersonalCenterManager;
import com.ralvadex.personalcenter.database.model.CachedModel;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.HashSet;

public abstract class BaseDbDao {
    protected DatabaseWrapper dbHelper;

    protected void openDb() {
        try {
            // The wrapper is shared through the static DatabaseWrapper.instance, so every DAO
            // reuses the first one created; its DBOpenHelper takes the application from
            // PersonalCenterManager.
            if (DatabaseWrapper.instance == null) {
                DBOpenHelper dbOpenHelper = new DBOpenHelper(PersonalCenterManager.getInstance().getApplication());
                DatabaseWrapper.instance = new DatabaseWrapper(dbOpenHelper);
            }
            dbHelper = DatabaseWrapper.instance;

            // An existing wrapper whose database was closed is reopened rather than recreated.
            if (!dbHelper.isOpen()) {
                dbHelper.open();
            }
        } catch (SQLiteException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    protected HashSet<String> cursorToStringSet(Cursor cursor) {
        HashSet<String> ids = new HashSet<>();
        try {
            // Reads column 0 of each row, so duplicate values collapse into one entry. A null
            // cursor throws at once, the catch absorbs it and an empty set is returned.
            while (cursor.moveToNext()) {
                ids.add(cursor.getString(0));
            }
        } catch (Exception e) {
        } finally {
            if (cursor != null) cursor.close();
        }
        return ids;
    }

    protected HashSet<Integer> cursorToIntSet(Cursor cursor) {
        HashSet<Integer> ids = new HashSet<>();
        try {
            while (cursor.moveToNext()) {
                ids.add(cursor.getInt(0));
            }
        } catch (Exception e) {

        } finally {
            if (cursor != null) cursor.close();
        }
        return ids;
    }

    protected ArrayList<String> cursorToStringList(Cursor cursor) {
        ArrayList<String> modelList = new ArrayList<String>();
        // Unlike the set helpers, this keeps duplicates and row order.
        while (cursor.moveToNext()) {
            modelList.add(cursor.getString(0));
        }
        cursor.close();
        return modelList;
    }

    // each model is built through its constructor that takes a Cursor
    protected <T extends CachedModel> ArrayList<T> cursorToList(Cursor cursor, Class<T> clazz) {
        ArrayList<T> modelList = new ArrayList<T>();
        try {
            // Any reflection failure, for example a model class without a public constructor
            // taking a Cursor, is printed and ends the loop, returning the models built so far;
            // the finally still closes the cursor.
            Constructor<T> constructor = clazz.getConstructor(Cursor.class);
            if (constructor != null) {
                while (cursor.moveToNext()) {
                    T t = constructor.newInstance(cursor);
                    modelList.add(t);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) cursor.close();
        }
        return modelList;
    }

    protected <T extends CachedModel> T cursorToModel(Cursor cursor, Class<T> clazz) {
        if (cursor == null)
            return null;
        T t = null;
        try {
            Constructor<T> constructor = clazz.getConstructor(Cursor.class);
            if (constructor != null) {
                // Only the first row is used: the cursor is moved onto it and handed to the model
                // constructor; on any exception the method returns null.
                cursor.moveToNext();
                t = constructor.newInstance(cursor);
            } else {
                t = clazz.getConstructor().newInstance();
            }
        } catch (Exception e) {
            System.out.println(e);
            System.out.println("ERROR @：cursor2VO");
        } finally {
            cursor.close();
        }
        return t;
    }

    protected String getString(Cursor cursor, String column) {
        // The column must be in the cursor's result; its index is looked up by name on every call.
        return cursor.getString(cursor.getColumnIndex(column));
    }

    protected int getInt(Cursor cursor, String column) {
        return cursor.getInt(cursor.getColumnIndex(column));
    }

    protected String equalsCondition(String column, String value) {
        if (TextUtils.isEmpty(column) || TextUtils.isEmpty(value)) {
            // An empty column or value yields this fixed string instead of a condition.
            return "acme";
        }
        // Single quotes in the value are doubled for SQL: column name and value O'Neil give name =
        // 'O''Neil'.
        return column.concat(" = '").concat(value.replace("'", "''")).concat("'");
    }

    protected String notEqualsCondition(String column, String value) {
        if (TextUtils.isEmpty(column) || TextUtils.isEmpty(value)) {
            return "acme";
        }
        // Same quoting as equalsCondition but with no space before the operator: status and a give
        // status!= 'a'.
        return column.concat("!= '").concat(value.replace("'", "''")).concat("'");
    }
}
