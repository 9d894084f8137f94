/*
 * Opens the local news database and builds its tables from annotated model classes. On first
 * creation, each class from getCachedModelClasses gets a table named by its Table annotation. The
 * table starts with a fixed _id key and an updateTime column, followed by one column for each
 * field marked with Column. Upgrades rebuild only the read status table, and only when coming from
 * version 2.
 */
package presenter2;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import com.ralvadex.news.database.annotation.Column;
import com.ralvadex.news.database.annotation.Table;
import com.ralvadex.news.model.database.CachedModel;
import com.ralvadex.news.model.database.EmojiHistoryModel;
import com.ralvadex.news.model.database.NewsReadStatusModel;

import java.lang.reflect.Field;

public class NewsDbHelper extends SQLiteOpenHelper {

    private static final String DB_NAME = "autoeasy_news";
    /**
     * Raising this number makes onUpgrade run on existing installs, with their old version number
     * passed in.
     */
    private static final int DB_VERSION = 4;

    public NewsDbHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        Class<? extends CachedModel>[] cs = getCachedModelClasses();
        if (cs == null || cs.length <= 0) {
            return;
        }
        for (Class<? extends CachedModel> c : cs) {
            createTable(db, c);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Only version 2 databases are migrated. Dropping and recreating news_read_status discards
        // its rows, and upgrades from any other version leave the tables as they are.
        if (oldVersion == 2){
            dropTable(db,"news_read_status");
            createTable(db, NewsReadStatusModel.class);
        }
    }

    private void dropAllTables(SQLiteDatabase db) {
        dropTable(db, "emoji_history_model");
        dropTable(db, "news_read_status");
    }

    private void createTable(SQLiteDatabase db, Class<? extends CachedModel> c) {
        String tableName = getTableName(c);
        // A class without a Table annotation gets no table.
        if (TextUtils.isEmpty(tableName)) {
            return;
        }
        StringBuilder builder = new StringBuilder();
        builder
                .append("create table if not exists ")
                .append(tableName)
                .append("(")
                .append("_id")
                .append(" integer primary key")
                .append(",")
                .append("updateTime")
                .append(" varchar");

        // getDeclaredFields reads only the class's own fields, so Column fields inherited from a
        // parent class do not become columns.
        Field[] fields = c.getDeclaredFields();
        if (fields != null && fields.length > 0) {
            for (Field field : fields) {
                Column column = field.getAnnotation(Column.class);
                if (column != null) {
                    String columnName = column.value();
                    if (!TextUtils.isEmpty(columnName)) {
                        // For example, a field marked with column name title and type text adds
                        // ",title text", which gives "create table if not exists t(_id integer
                        // primary key,updateTime varchar,title text )" for a table named t.
                        builder
                                .append(",")
                                .append(columnName)
                                .append(" ")
                                .append(column.type());
                    }
                }
            }
            builder
                    .append(" )");
        }
        db.execSQL(builder.toString());
    }

    private String getTableName(Class<? extends CachedModel> c) {
        Table table = c.getAnnotation(Table.class);
        return table == null ? null : table.value();
    }

    private void addColumn(SQLiteDatabase db, String table, String column) {
        db.execSQL("alter table " + table + " add column " + column + " varchar");
    }

    private void dropTable(SQLiteDatabase db, String tableName) {
        if (TextUtils.isEmpty(tableName)) {
            return;
        }
        db.execSQL("drop table if exists " + tableName);
    }

    public Class<? extends CachedModel>[] getCachedModelClasses() {
        return new Class[]{
                EmojiHistoryModel.class,
                NewsReadStatusModel.class
        };
    }
}
