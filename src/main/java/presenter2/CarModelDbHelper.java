/*
 * Opens the local database named carmodel at version 2 and builds its schema from model classes.
 * onCreate passes each model class to createTable, which reads the class's @Table name and @Column
 * fields by reflection and runs one create statement. Upgrades from any version except 1, and
 * every downgrade, drop a fixed list of table names and rebuild through onCreate, which discards
 * the cached rows.
 */
package presenter2;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import com.ralvadex.carmodel.database.model.CarParamValue;
import com.ralvadex.carmodel.database.model.CarSummary;
import com.ralvadex.carmodel.database.model.ComCarParamValueModel;
import com.ralvadex.carmodel.database.model.Master;
import com.ralvadex.carmodel.database.model.Serial;
import com.ralvadex.carmodel.database.model.SeriesCollectModel;
import com.ralvadex.carmodel.database.model.SeriesHistoryModel;
import com.ralvadex.libcommon.dao.annotation.Column;
import com.ralvadex.libcommon.dao.annotation.Table;
import com.ralvadex.libcommon.dao.model.CachedModel;
import com.drarono.library.ylog.LogUtils;

import java.lang.reflect.Field;

public class CarModelDbHelper extends SQLiteOpenHelper {

    private String TAG = "DBOpenHelper";

    private static final String DB_NAME = "carmodel";

    /**
     * Raising this makes the platform call onUpgrade on the next open; a stored version above it
     * triggers onDowngrade.
     */
    public static final int DB_VERSION = 2;

    public CarModelDbHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        createTable(sqLiteDatabase, Master.class);
        createTable(sqLiteDatabase, Serial.class);
        createTable(sqLiteDatabase, CarSummary.class);
        createTable(sqLiteDatabase, CarParamValue.class);
        createTable(sqLiteDatabase, ComCarParamValueModel.class);
        createTable(sqLiteDatabase, SeriesHistoryModel.class);
        createTable(sqLiteDatabase, SeriesCollectModel.class);
    }

    /**
     * These literal names are what gets dropped. A new model class must be listed both here and in
     * onCreate; otherwise its old table survives, and the create if not exists statement keeps the
     * old schema.
     */
    private void dropAllTables(SQLiteDatabase sqLiteDatabase) {
        dropTable(sqLiteDatabase, "brand");
        dropTable(sqLiteDatabase, "Serial");
        dropTable(sqLiteDatabase, "brandType");
        dropTable(sqLiteDatabase, "car_detail");
        dropTable(sqLiteDatabase, "comp_carparam");
        dropTable(sqLiteDatabase, "series_history");
        dropTable(sqLiteDatabase, "series_collect");
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
        // Coming from version 1, the existing tables are kept untouched.
        if (oldVersion != 1) {
            dropAllTables(sqLiteDatabase);
            onCreate(sqLiteDatabase);
        }
    }

    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        dropAllTables(db);
        onCreate(db);
    }

    private void createTable(SQLiteDatabase sqLiteDatabase, Class<? extends CachedModel> clazz) {
        createTableWithFlags(sqLiteDatabase, clazz, false, false);
    }

    private void createTableWithFlags(SQLiteDatabase sqLiteDatabase, Class<? extends CachedModel> clazz, boolean ifNotExists, boolean backupOldData) {
        String tableName = getTableName(clazz);
        LogUtils.log(TAG, tableName + "");
        if (!TextUtils.isEmpty(tableName)) {
            StringBuilder builder = new StringBuilder();
            builder.append("create table if not exists ");
            builder.append(tableName);
            builder.append("(");
            builder.append("_id");
            builder.append(" integer primary key ");
            builder.append(",");
            builder.append("updateTime");
            builder.append(" varchar");
            // getDeclaredFields sees only fields declared in this class, not inherited ones.
            // Fields without @Column, or with an empty column name, are skipped.
            Field[] fields = clazz.getDeclaredFields();
            if (fields != null && fields.length > 0) {
                int fieldCount = fields.length;
                for (int i = 0; i < fieldCount; i++) {
                    Column columnField = fields[i].getAnnotation(Column.class);
                    if (columnField != null) {
                        String columnName = columnField.name();
                        if (!TextUtils.isEmpty(columnName)) {
                            builder.append(",");
                            builder.append(columnName);
                            builder.append(" ");
                            builder.append(columnField.type());
                        }
                    }
                }
                builder.append(" )");
            }
            sqLiteDatabase.execSQL(builder.toString());
        }
    }

    /**
     * Adds a varchar column. A failing statement, such as one for a column that already exists, is
     * printed and ignored.
     */
    private void addColumn(SQLiteDatabase sqLiteDatabase, String tableName, String column) {
        try {
            String sql = "alter table " + tableName + " add column " + column + " " + "varchar";
            sqLiteDatabase.execSQL(sql);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void dropTable(SQLiteDatabase sqLiteDatabase, String table) {
        if (!TextUtils.isEmpty(table)) {
            sqLiteDatabase.execSQL("drop table if exists " + table);
        }
    }

    private String getTableName(Class<? extends CachedModel> clazz) {
        String tableName = null;
        Table tableAnnotation = clazz.getAnnotation(Table.class);
        if (tableAnnotation != null) {
            tableName = tableAnnotation.name();
        }
        return tableName;
    }

}
