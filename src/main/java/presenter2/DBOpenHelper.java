/*
 * Opens the SQLite database "autoeasy" at version 80 and creates its tables from annotated model
 * classes. onCreate builds the CheckViolationInfo table from the class's @Table name and @Column
 * fields. Every upgrade or downgrade drops the table named CheckViolationInfo and runs onCreate
 * again.
 */
package presenter2;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import com.ralvadex.libcommon.tools.LogUtils;
import com.ralvadex.personalcenter.database.annotation.Column;
import com.ralvadex.personalcenter.database.annotation.Table;
import com.ralvadex.personalcenter.database.model.CachedModel;
import com.ralvadex.personalcenter.database.model.CheckViolationInfo;

import java.lang.reflect.Field;

public class DBOpenHelper extends SQLiteOpenHelper {
    private String TAG = "DBOpenHelper";
    /**
     * SQLiteOpenHelper compares this with the version stored in the database file and calls
     * onUpgrade or onDowngrade when they differ.
     */
    public static final int DATABASE_VERSION = 80;
    private static final String DATABASE_NAME = "autoeasy";

    public DBOpenHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        createTable(db, CheckViolationInfo.class);
    }

    private void dropCheckViolationTable(SQLiteDatabase db) {
        dropTable(db, "CheckViolationInfo");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Version 1 gets an extra drop and create before the common path; the drop uses "if
        // exists" and the create "if not exists", so the repeat does not fail.
        if (oldVersion == 1) {
            dropCheckViolationTable(db);
            onCreate(db);
        }
        dropCheckViolationTable(db);
        onCreate(db);
    }

    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        dropCheckViolationTable(db);
        onCreate(db);
    }

    private void createTable(SQLiteDatabase db, Class<? extends CachedModel> entityClass) {
        createTable(db, entityClass, false, false);
    }

    // builds the table from the @Table name and the @Column fields of the model
    private void createTable(SQLiteDatabase db, Class<? extends CachedModel> entityClass, boolean elseTab, boolean isFile) {
        String tabName = getTableName(entityClass);
        LogUtils.d(TAG, "" + tabName);
        // A class without @Table gets a null name, so nothing is created.
        if (!TextUtils.isEmpty(tabName)) {
            // The statement starts with _id integer primary key and updateTime varchar, then adds
            // one name-and-type pair per @Column field with a non-empty name: a field annotated
            // with name plate and type varchar adds ",plate varchar".
            StringBuilder sql = new StringBuilder("create table if not exists ");
            sql.append(tabName);
            sql.append("(");
            sql.append("_id").append(" integer primary key ");
            sql.append(",");
            sql.append("updateTime").append(" varchar");
            // getDeclaredFields covers only fields declared on this class, not inherited ones.
            Field[] fields = entityClass.getDeclaredFields();
            if (fields != null && fields.length > 0) {
                for (Field field : fields) {
                    Column column = field.getAnnotation(Column.class);
                    if (column != null) {
                        String columnName = column.name();
                        if (!TextUtils.isEmpty(columnName)) {
                            sql.append(",");
                            sql.append(columnName).append(" ").append(column.type());
                        }
                    }
                }
                sql.append(" )");
            }
            String createTableSql = sql.toString();
            db.execSQL(createTableSql);
        }
    }

    private void addColumn(SQLiteDatabase db, String paramString1, String paramString2) {
        try {
            // Every added column is typed varchar; errors, such as a column that already exists,
            // are printed and ignored.
            String str = "alter table " + paramString1 + " add column " + paramString2 + " varchar";
            db.execSQL(str);
            return;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void dropTable(SQLiteDatabase db, String paramString) {
        // The drop uses "if exists", so a missing table is not an error.
        if (!TextUtils.isEmpty(paramString)) {
            db.execSQL("drop table if exists " + paramString);
        }
    }

    private String getTableName(Class<? extends CachedModel> entityClass) {
        Table table = entityClass.getAnnotation(Table.class);
        if (table != null) {
            return table.name();
        }
        return null;
    }

}
