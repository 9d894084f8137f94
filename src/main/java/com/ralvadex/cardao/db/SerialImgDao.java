/*
 * Maps SerialImg entities to and from the "SerialImg" table for greenDAO, with each row keyed by
 * the serial's id in the serialId column. Properties, createTable, values and both readEntity
 * methods share one column order of six, so they must change together. Both bindValues overloads
 * bind through values. Unlike SerialDao, this DAO hands no session to its entities.
 */
package com.ralvadex.cardao.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.ralvadex.cardao.bean.SerialImg;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "SerialImg", keyed by the serial's id.
 */
public class SerialImgDao extends AbstractDao<SerialImg, Long> {

    public static final String TABLENAME = "SerialImg";

    /**
     * Properties of entity SerialImg, one per column, in the column order of createTable.
     */
    public static class Properties {
        /**
         * The Java name Id maps to the serialId property and column, the only primary key.
         */
        public final static Property Id = new Property(0, Long.class, "serialId", true, "serialId");
        public final static Property ImgsNum = new Property(1, Integer.class, "imgsNum", false, "imgsNum");
        public final static Property CoverImg = new Property(2, String.class, "coverImg", false, "coverImg");
        public final static Property WhiteImg = new Property(3, String.class, "whiteImg", false, "whiteImg");
        public final static Property VrImg = new Property(4, String.class, "vrImg", false, "vrImg");
        public final static Property Ver = new Property(5, Integer.class, "ver", false, "ver");
    }

    public SerialImgDao(DaoConfig config) {
        super(config);
    }

    public SerialImgDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // No column is NOT NULL, so MigrationHelper's addRequired adds nothing when this table is
        // migrated.
        db.execSQL("CREATE TABLE " + constraint + "\"SerialImg\" (" +
                "\"serialId\" INTEGER PRIMARY KEY ," + // 0: serialId
                "\"imgsNum\" INTEGER," + // 1: imgsNum
                "\"coverImg\" TEXT," + // 2: coverImg
                "\"whiteImg\" TEXT," + // 3: whiteImg
                "\"vrImg\" TEXT," + // 4: vrImg
                "\"ver\" INTEGER);"); // 5: ver
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SerialImg\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SerialImg entity) {
        // Clearing first keeps skipped null values as NULL instead of the previous entity's
        // values; slots count from 1, so ver at index 5 binds to slot 6.
        stmt.clearBindings();
        Object[] values = values(entity);
        for (int i = 0; i < values.length; i++) {
            if (values[i] instanceof String) {
                stmt.bindString(i + 1, (String) values[i]);
            } else if (values[i] != null) {
                // Only Long and Integer values reach here, and both bind as long.
                stmt.bindLong(i + 1, ((Number) values[i]).longValue());
            }
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SerialImg entity) {
        // Binds exactly like the DatabaseStatement overload above.
        stmt.clearBindings();
        Object[] values = values(entity);
        for (int i = 0; i < values.length; i++) {
            if (values[i] instanceof String) {
                stmt.bindString(i + 1, (String) values[i]);
            } else if (values[i] != null) {
                stmt.bindLong(i + 1, ((Number) values[i]).longValue());
            }
        }
    }

    /** The column values in property order; null ones stay unbound (NULL). */
    private static Object[] values(SerialImg entity) {
        // The order must match Properties: serialId, imgsNum, coverImg, whiteImg, vrImg, ver.
        return new Object[]{entity.getSerialId(), entity.getImgsNum(), entity.getCoverImg(), entity.getWhiteImg(),
                entity.getVrImg(), entity.getVer()};
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor, so the key is at offset + 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public SerialImg readEntity(Cursor cursor, int offset) {
        // Passes the six values to the SerialImg constructor in column order, with isNull checks
        // because getLong and getInt cannot return null.
        return new SerialImg(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // serialId
                cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // imgsNum
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // coverImg
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // whiteImg
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // vrImg
                cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5) // ver
        );
    }

    @Override
    public void readEntity(Cursor cursor, SerialImg entity, int offset) {
        // Fills an existing entity with the same mapping as the constructor call above; e.g. with
        // offset 2, coverImg is read from cursor column 4.
        entity.setSerialId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setImgsNum(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setCoverImg(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setWhiteImg(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setVrImg(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setVer(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
    }

    @Override
    protected final Long updateKeyAfterInsert(SerialImg entity, long rowId) {
        // serialId is an INTEGER PRIMARY KEY, SQLite's rowid, so an insert without a key gets the
        // new row id here.
        entity.setSerialId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(SerialImg entity) {
        // Null for a null entity or for one without a serialId.
        return entity != null ? entity.getSerialId() : null;
    }

    @Override
    public boolean hasKey(SerialImg entity) {
        // A null serialId leaves the choice of key to SQLite on insert.
        return entity.getSerialId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
