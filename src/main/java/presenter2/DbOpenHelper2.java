/*
 * SQLiteOpenHelper for the local database at version 1; a version change in either direction runs
 * dropAllTables then onCreate. Reflection helpers build table statements from a model class's
 * Table and Column annotations, giving each table an integer primary key _id and a varchar
 * updateTime, the column ValuesBuilder2 stamps on every row.
 */
package presenter2;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import com.ralvadex.shortvideo.database.annotation.Column;
import com.ralvadex.shortvideo.database.annotation.Table;
import com.ralvadex.shortvideo.database.model.CachedModel;
import com.drarono.library.ylog.LogUtils;

import java.lang.reflect.Field;

public class DbOpenHelper2 extends SQLiteOpenHelper {
    private String tag;

    private static final String DATABASE_NAME = "autoeasy";
    public static final int DATABASE_VERSION = 1;

    public DbOpenHelper2(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        this.tag = "DBOpenHelper";
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        if (oldVersion == 1) {
            dropAllTables(db);
            onCreate(db);
        }
        dropAllTables(db);
        onCreate(db);
    }

    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        dropAllTables(db);
        onCreate(db);
    }

    private void dropAllTables(SQLiteDatabase db) {

    }

    private void createTable(SQLiteDatabase db, Class<? extends CachedModel> cla) {
        createTable(db, cla, false, false);
    }

    /**
     * Only fields declared on cla itself are read, and each one with a Column annotation and
     * non-empty name adds a name type pair. Example: Table(name="video") with a field
     * Column(name="vid", type="text") gives create table if not exists video(_id integer primary
     * key ,updateTime varchar,vid text ).
     */
    private void createTable(SQLiteDatabase db, Class<? extends CachedModel> cla, boolean reCreate, boolean noExits) {
        String tableName = getTableName(cla);
        LogUtils.d(this.tag, "" + tableName);
        // A class without the Table annotation gets a null name, so no statement runs.
        if (!TextUtils.isEmpty(tableName)) {
            StringBuilder createSql = new StringBuilder("create table if not exists ");
            createSql.append(tableName);
            createSql.append("(").append("_id").append(" integer primary key ").append(",").append("updateTime").append(" varchar");
            Field[] fields = cla.getDeclaredFields();
            if (fields != null && fields.length > 0) {
                for (Field f : fields) {
                    Column mColumn = f.getAnnotation(Column.class);
                    if (mColumn != null) {
                        String columnName = mColumn.name();
                        if (!TextUtils.isEmpty(columnName)) {
                            createSql.append(",").append(columnName).append(" ").append(mColumn.type());
                        }
                    }
                }
                createSql.append(" )");
            }
            db.execSQL(createSql.toString());
        }
    }

    /**
     * New columns are always varchar; a failure such as the column already existing is printed and
     * ignored rather than aborting the caller.
     */
    private void addColumn(SQLiteDatabase db, String tableName, String columnName) {
        try {
            db.execSQL("alter table " + tableName + " add column " + columnName + " varchar");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Empty or null names are skipped, and if exists keeps a missing table from raising an error.
     */
    private void dropTable(SQLiteDatabase db, String tableName) {
        if (!TextUtils.isEmpty(tableName)) {
            db.execSQL("drop table if exists " + tableName);
        }
    }

    private String getTableName(Class<? extends CachedModel> cla) {
        Table table = cla.getAnnotation(Table.class);
        if (table != null) {
            return table.name();
        }
        return null;
    }


}
