/*
 * Gives data-access subclasses a shared database handle and helpers that turn query cursors into
 * sets, lists or model objects, and build quoted SQL conditions. open must run before any query,
 * because it lazily creates the process-wide DatabaseManager.instance and stores it in manager.
 * The helpers that walk a cursor close it once done, while readString and readInt leave it open
 * for the caller's loop.
 */
package presenter2;

import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.ralvadex.shortvideo.ShortVideoSdk;
import com.ralvadex.shortvideo.database.model.CachedModel;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.HashSet;

public abstract class BaseDao3 {

    protected DatabaseManager manager;

    /**
     * Errors while creating or opening are printed and swallowed, so manager can stay null if the
     * helper cannot be built.
     */
    protected void open() {
        try {
            if (DatabaseManager.instance == null) {
                DbOpenHelper2 helper = new DbOpenHelper2(ShortVideoSdk.getInstance().getApplication());
                DatabaseManager.instance = new DatabaseManager(helper);
            }
            this.manager = DatabaseManager.instance;
            if (!this.manager.isOpen()) {
                this.manager.open();
            }
        } catch (SQLiteException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Collects the first column of every row into a set, so duplicate values collapse; a read
     * error ends the loop silently and keeps what was gathered.
     */
    protected HashSet<String> readStringSet(Cursor c) {
        HashSet<String> set = new HashSet<>();
        try {
            while (c.moveToNext()) {
                set.add(c.getString(0));
            }
        } catch (Exception e) {
        } finally {
            if (c != null) {
                c.close();
            }
        }
        return set;
    }

    /**
     * Integer version of readStringSet; the cursor must be non-null here because it is closed
     * without a check.
     */
    protected HashSet<Integer> readIntSet(Cursor c) {
        HashSet<Integer> set = new HashSet<>();
        try {
            while (c.moveToNext()) {
                set.add(c.getInt(0));
            }
        } catch (Exception e) {

        } finally {
            c.close();
        }
        return set;
    }

    /**
     * Keeps row order and duplicates; nothing is caught here, so a read error reaches the caller.
     */
    protected ArrayList<String> readStringList(Cursor cursor) {
        ArrayList<String> list = new ArrayList<>();
        while (cursor.moveToNext()) {
            list.add(cursor.getString(0));
        }
        cursor.close();
        return list;
    }

    /**
     * Builds one model per row through the model's public constructor that takes a Cursor, so each
     * model class must declare one; if it is missing or throws, the rows built so far are returned
     * and the cursor is still closed.
     */
    @NonNull
    protected <T extends CachedModel> ArrayList<T> readList(Cursor c, Class<T> cla) {
        ArrayList<T> list = new ArrayList<>();
        try {
            Constructor<T> constructor = cla.getConstructor(new Class[]{Cursor.class});
            if (constructor != null) {
                while (c.moveToNext()) {
                    list.add(constructor.newInstance(new Object[]{c}));
                }
            }
            return list;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (c != null) {
                c.close();
            }
        }
        return list;
    }

    /**
     * Reads only the first row by advancing once and handing the cursor to the model's Cursor
     * constructor. A null cursor gives null, and on any failure null comes back because obj is
     * assigned only after construction succeeds.
     */
    protected <T extends CachedModel> T readOne(Cursor cursor, Class<T> cla) {
        if (cursor == null) {
            return null;
        }
        CachedModel obj = null;
        try {
            Constructor<T> constructor = cla.getConstructor(new Class[]{Cursor.class});
            if (constructor != null) {
                cursor.moveToNext();
                obj = (CachedModel) constructor.newInstance(new Object[]{cursor});
            } else {
                obj = (CachedModel) cla.getConstructor(new Class[0]).newInstance(new Object[0]);
            }
            return (T) obj;
        } catch (Exception e) {
            System.out.println(e);
            System.out.println("ERROR @：cursor2VO");
            return (T) obj;
        } finally {
            cursor.close();
        }
    }

    protected String readString(Cursor cursor, String columnName) {
        return cursor.getString(cursor.getColumnIndex(columnName));
    }

    protected int readInt(Cursor cursor, String columnName) {
        return cursor.getInt(cursor.getColumnIndex(columnName));
    }

    /**
     * Builds columnName = 'value' for use in a where string; doubling quotes turns O'Neil into
     * 'O''Neil'. An empty column or value yields the fixed literal instead of a condition.
     */
    protected String equalsClause(String columnName, String value) {
        if (TextUtils.isEmpty(columnName) || TextUtils.isEmpty(value)) {
            return "acme";
        }
        // 单引号转义，避免拼接出的条件被截断
        return columnName.concat(" = '").concat(value.replace("'", "''")).concat("'");
    }

    /**
     * Same quoting and empty-input rule as equalsClause, with a != test.
     */
    protected String notEqualsClause(String columnName, String value) {
        if (TextUtils.isEmpty(columnName) || TextUtils.isEmpty(value)) {
            return "acme";
        }
        return columnName.concat("!= '").concat(value.replace("'", "''")).concat("'");
    }
}
