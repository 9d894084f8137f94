/*
 * greenDAO maps Catalog entities to the QuestionInfo table through this class. bindValues writes
 * brand, code, createdAt and updatedAt into their own columns and the whole entity as JSON into
 * DATA, while readEntity rebuilds the entity from DATA and the _id key alone. Those four columns
 * serve queries only; field values come back on read only through the JSON. createTable's column
 * order, the Properties ordinals and the bind indexes (ordinal + 1) must agree.
 */
package com.ralvadex.interaction.dao.db;

import presenter2.Catalog;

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
 * DAO for table "QuestionInfo". The columns that queries filter and sort on are kept apart; the
 * whole entity is stored as JSON in DATA.
 */
public class QuestionInfoDao extends AbstractDao<Catalog, Long> {

    public static final String TABLENAME = "QuestionInfo";

    /**
     * Field brand is stored in BRAND_ID, code in CONTENT, createdAt in CREATE_TIME and updatedAt
     * in UPDATE_TIME; ordinals give column positions within a full row.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property BrandId = new Property(1, String.class, "brand", false, "BRAND_ID");
        public final static Property Content = new Property(2, String.class, "code", false, "CONTENT");
        public final static Property CreateTime = new Property(3, String.class, "createdAt", false, "CREATE_TIME");
        public final static Property UpdateTime = new Property(4, String.class, "updatedAt", false, "UPDATE_TIME");
        public final static Property Data = new Property(5, String.class, "data", false, "DATA");
    }

    private final Gson gson = new Gson();

    public QuestionInfoDao(DaoConfig config) {
        super(config);
    }

    public QuestionInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"QuestionInfo\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," +
                "\"BRAND_ID\" TEXT," +
                "\"CONTENT\" TEXT," +
                "\"CREATE_TIME\" TEXT," +
                "\"UPDATE_TIME\" TEXT," +
                "\"DATA\" TEXT);");
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"QuestionInfo\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Catalog entity) {
        // Clearing first makes each skipped null field bind NULL; a null id lets SQLite assign the
        // row id on insert.
        stmt.clearBindings();
        if (entity.id != null) {
            stmt.bindLong(1, entity.id);
        }
        if (entity.brand != null) {
            stmt.bindString(2, entity.brand);
        }
        if (entity.code != null) {
            stmt.bindString(3, entity.code);
        }
        if (entity.createdAt != null) {
            stmt.bindString(4, entity.createdAt);
        }
        if (entity.updatedAt != null) {
            stmt.bindString(5, entity.updatedAt);
        }
        // Gson omits null fields by default, so the JSON carries only the fields that are set; a
        // stored id is replaced by _id when read.
        stmt.bindString(6, gson.toJson(entity));
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Catalog entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public Catalog readEntity(Cursor cursor, int offset) {
        Catalog entity = new Catalog();
        readEntity(cursor, entity, offset);
        return entity;
    }

    /**
     * Fills the given instance from the JSON in DATA, then takes the key from the row.
     */
    @Override
    public void readEntity(Cursor cursor, final Catalog entity, int offset) {
        // offset + 5 is DATA (Data ordinal 5); when it is NULL only id is set on the entity.
        if (!cursor.isNull(offset + 5)) {
            // Returning the caller's entity from the InstanceCreator makes fromJson fill it in
            // place; the builder is rebuilt per row because the creator captures that entity.
            new GsonBuilder().registerTypeAdapter(Catalog.class, new InstanceCreator<Catalog>() {
                @Override
                public Catalog createInstance(Type type) {
                    return entity;
                }
            }).create().fromJson(cursor.getString(offset + 5), Catalog.class);
        }
        // Runs after the JSON so the row key replaces any id the JSON held.
        entity.id = readKey(cursor, offset);
    }

    @Override
    protected final Long updateKeyAfterInsert(Catalog entity, long rowId) {
        // The row id that SQLite returns is _id itself, since _id is an INTEGER PRIMARY KEY.
        entity.id = rowId;
        return rowId;
    }

    @Override
    public Long getKey(Catalog entity) {
        return entity != null ? entity.id : null;
    }

    @Override
    public boolean hasKey(Catalog entity) {
        return entity.id != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
