/*
 * Creates and migrates the local SQLite file, building each table from the annotations on a
 * CachedModel class: @Table gives the name and each @Column field adds a column. onCreate builds
 * the three model tables, and onUpgrade picks a path by the old schema version. onDowngrade drops
 * and rebuilds everything. dropAllTables uses literal table names, so they must match the @Table
 * names for a rebuild to start from empty tables.
 */
package presenter2;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import com.ralvadex.libcommon.tools.LogUtils;
import com.ralvadex.rongyun.db.annotation.Column;
import com.ralvadex.rongyun.db.annotation.Table;
import com.ralvadex.rongyun.db.model.CachedModel;
import com.ralvadex.rongyun.db.model.ChatUserModel;
import com.ralvadex.rongyun.db.model.GroupChatIntroModel;
import com.ralvadex.rongyun.db.model.YiPaiSalerDetail;

import java.lang.reflect.Field;

public class DbOpenHelper extends SQLiteOpenHelper {
    private static final String DB_NAME = "autoeasy";
    public static final int OLD_VERSION = 79;
    /**
     * Raising this runs onUpgrade on existing databases.
     */
    private final static int VERSION = 107;
    private String TAG = "DBOpenHelper";

    public DbOpenHelper(Context context) {
        super(context, DB_NAME, null, VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        createTable(db, YiPaiSalerDetail.class);
        createTable(db, GroupChatIntroModel.class);
        createTable(db, ChatUserModel.class);
    }

    private void dropAllTables(SQLiteDatabase db) {
        dropTable(db, "yipai_saler_detail");
        dropTable(db, "group_chat_intro");
        dropTable(db, "chat_user");
    }

    /**
     * Each case ends with break, so there is no fall-through. From 72, only the
     * GroupChatIntroModel and ChatUserModel tables are created, and any existing YiPaiSalerDetail
     * rows stay in place. From 52, all three are created. Any other old version, e.g. 80, loses
     * all cached rows through drop and recreate.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        switch (oldVersion) {
            case 72:
                createTable(db, GroupChatIntroModel.class);
                createTable(db, ChatUserModel.class);
                break;
            case 52:
                createTable(db, YiPaiSalerDetail.class);
                createTable(db, GroupChatIntroModel.class);
                createTable(db, ChatUserModel.class);
                break;
            default:
                dropAllTables(db);
                onCreate(db);
                break;
        }
    }

    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        dropAllTables(db);
        onCreate(db);
    }

    private void createTable(SQLiteDatabase db, Class<? extends CachedModel> type) {
        createTable(db, type, false, false);
    }

    /**
     * Every table gets _id integer primary key and updateTime varchar, the column ValuesBuilder
     * fills. Only fields declared on the class itself are scanned. E.g. a table t with one field
     * annotated name user_id, type varchar, yields create table if not exists t(_id integer
     * primary key ,updateTime varchar,user_id varchar ). With no table name, nothing is executed.
     */
    private void createTable(SQLiteDatabase db, Class<? extends CachedModel> type, boolean dropFrist, boolean insertData) {
        String tableName = getTableName(type);
        LogUtils.log(TAG, tableName + "");

        if (!TextUtils.isEmpty(tableName)) {
            // 创建表
            StringBuilder builder = new StringBuilder();

            builder.append("create table if not exists ");
            builder.append(tableName);
            builder.append("(");

            builder.append("_id");
            builder.append(" integer primary key ");
            builder.append(",");

            builder.append("updateTime");
            builder.append(" varchar");

            // one column per annotated field, typed as the annotation declares
            Field[] fields = type.getDeclaredFields();
            if (fields != null && fields.length > 0) {

                for (Field field : fields) {
                    Column column = field.getAnnotation(Column.class);
                    if (column != null) {
                        String columName = column.name();
                        if (!TextUtils.isEmpty(columName)) {
                            builder.append(",");
                            builder.append(columName);
                            builder.append(" ");
                            builder.append(column.type());
                        }
                    }
                }
                builder.append(" )");
            }
            db.execSQL(builder.toString());
        }
    }

    /**
     * Adds a varchar column. Failures, such as an existing column, are printed and ignored.
     */
    private void addColumn(SQLiteDatabase db, String table, String newColumn) {
        try {
            db.execSQL("alter table " + table + " add column " + newColumn + " varchar");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void dropTable(SQLiteDatabase db, String tablename) {
        if (!TextUtils.isEmpty(tablename)) {
            StringBuilder drop = new StringBuilder("drop table if exists ");
            drop.append(tablename);
            db.execSQL(drop.toString());
        }
    }

    private String getTableName(Class<? extends CachedModel> type) {
        Table table = type.getAnnotation(Table.class);
        if (table != null) {
            return table.name();
        } else {
            return null;
        }
    }
}
