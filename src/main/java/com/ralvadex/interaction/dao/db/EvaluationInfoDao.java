/*
 * greenDAO maps Volume entities to the EvaluationInfo table through this class. bindValues writes
 * seven plain columns from Volume fields plus the whole entity as JSON, and readEntity rebuilds an
 * entity only from that JSON and the _id key. The plain columns therefore serve queries but are
 * not read back here, so stored field values come back only through DATA. The column order in
 * createTable, the Properties ordinals and the bind indexes (ordinal + 1) must stay in step.
 */
package com.ralvadex.interaction.dao.db;

import presenter2.Volume;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.InstanceCreator;

import java.lang.reflect.Type;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "EvaluationInfo". The columns that queries filter and sort on are kept apart; the
 * whole entity is stored as JSON in DATA.
 */
public class EvaluationInfoDao extends AbstractDao<Volume, Long> {

    public static final String TABLENAME = "EvaluationInfo";

    /**
     * Each Property links a Volume field to a column, e.g. field title to OWNER_ID and copies to
     * STATUS; the ordinal is the column's position in a full row.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property OwnerId = new Property(1, String.class, "title", false, "OWNER_ID");
        public final static Property CarId = new Property(2, String.class, "subtitle", false, "CAR_ID");
        public final static Property Content = new Property(3, String.class, "author", false, "CONTENT");
        public final static Property Status = new Property(4, Integer.class, "copies", false, "STATUS");
        public final static Property SortKey = new Property(5, Integer.class, "size", false, "SORT_KEY");
        public final static Property CreateTime = new Property(6, String.class, "description", false, "CREATE_TIME");
        public final static Property Data = new Property(7, String.class, "data", false, "DATA");
    }

    private final Gson gson = new Gson();

    public EvaluationInfoDao(DaoConfig config) {
        super(config);
    }

    public EvaluationInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"EvaluationInfo\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," +
                "\"OWNER_ID\" TEXT," +
                "\"CAR_ID\" TEXT," +
                "\"CONTENT\" TEXT," +
                "\"STATUS\" INTEGER," +
                "\"SORT_KEY\" INTEGER," +
                "\"CREATE_TIME\" TEXT," +
                "\"DATA\" TEXT);");
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"EvaluationInfo\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Volume entity) {
        // Clearing first makes each skipped null field bind NULL; a null id leaves _id NULL on
        // insert, so SQLite assigns the row id.
        stmt.clearBindings();
        if (entity.id != null) {
            stmt.bindLong(1, entity.id);
        }
        if (entity.title != null) {
            stmt.bindString(2, entity.title);
        }
        if (entity.subtitle != null) {
            stmt.bindString(3, entity.subtitle);
        }
        if (entity.author != null) {
            stmt.bindString(4, entity.author);
        }
        if (entity.copies != null) {
            stmt.bindLong(5, entity.copies);
        }
        if (entity.size != null) {
            stmt.bindLong(6, entity.size);
        }
        if (entity.description != null) {
            stmt.bindString(7, entity.description);
        }
        // Gson leaves null fields out of the JSON by default, so DATA carries only the fields that
        // are set; any id it holds is replaced by the row key on read.
        stmt.bindString(8, gson.toJson(entity));
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Volume entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public Volume readEntity(Cursor cursor, int offset) {
        Volume entity = new Volume();
        readEntity(cursor, entity, offset);
        return entity;
    }

    /**
     * Fills the given instance from the JSON in DATA, then takes the key from the row.
     */
    @Override
    public void readEntity(Cursor cursor, final Volume entity, int offset) {
        // offset + 7 is DATA's position (Data ordinal 7). When DATA is NULL the entity's fields
        // stay as they were, except id.
        if (!cursor.isNull(offset + 7)) {
            // The InstanceCreator hands Gson the caller's entity, so fromJson fills that object in
            // place and its return value can be ignored; a new GsonBuilder is built per row
            // because the creator captures that entity.
            new GsonBuilder().registerTypeAdapter(Volume.class, new InstanceCreator<Volume>() {
                @Override
                public Volume createInstance(Type type) {
                    return entity;
                }
            }).create().fromJson(cursor.getString(offset + 7), Volume.class);
        }
        // Set after the JSON so the row's _id wins over any id stored in DATA.
        entity.id = readKey(cursor, offset);
    }

    @Override
    protected final Long updateKeyAfterInsert(Volume entity, long rowId) {
        // _id is an INTEGER PRIMARY KEY, so SQLite's row id is the key itself.
        entity.id = rowId;
        return rowId;
    }

    @Override
    public Long getKey(Volume entity) {
        return entity != null ? entity.id : null;
    }

    @Override
    public boolean hasKey(Volume entity) {
        return entity.id != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
