/*
 * Maps Serial entities to and from the "Serial" table for greenDAO. Properties lists the 18
 * columns with the same indexes that createTable, values, bindValues and readEntity use, so the
 * four must change together. Writing goes through values, which yields one slot per column for
 * either bindValues overload. Reading fills a Serial column by column from a cursor, keyed by
 * serialId, and attachEntity hands each attached entity this DAO's session.
 */
package com.ralvadex.cardao.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.ralvadex.cardao.bean.Serial;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "Serial".
 */
public class SerialDao extends AbstractDao<Serial, Long> {

    public static final String TABLENAME = "Serial";

    /**
     * Properties of entity Serial, one per column, in the column order of createTable.
     */
    public static class Properties {
        /**
         * Index 0 and the only primary key; its true flag marks the key column that readKey and
         * getKey use.
         */
        public final static Property SerialId = new Property(0, Long.class, "serialId", true, "serialId");
        public final static Property Ver = new Property(1, Integer.class, "ver", false, "ver");
        public final static Property Sort = new Property(2, Integer.class, "sort", false, "sort");
        public final static Property BrandId = new Property(3, Integer.class, "brandId", false, "brandId");
        public final static Property BrandName = new Property(4, String.class, "brandName", false, "brandName");
        public final static Property MasterId = new Property(5, Long.class, "masterId", false, "masterId");
        public final static Property MasterName = new Property(6, String.class, "masterName", false, "masterName");
        public final static Property SerialName = new Property(7, String.class, "serialName", false, "serialName");
        public final static Property Initial = new Property(8, String.class, "initial", false, "initial");
        public final static Property SaleStatus = new Property(9, String.class, "saleStatus", false, "saleStatus");
        public final static Property ReferPrice = new Property(10, String.class, "referPrice", false, "referPrice");
        public final static Property ModelTagsStatic = new Property(11, String.class, "modelTagsStatic", false, "modelTagsStatic");
        /**
         * The only boolean and the only NOT NULL column, stored as INTEGER 1 or 0.
         */
        public final static Property ArEnabled = new Property(12, boolean.class, "arStatus", false, "arStatus");
        public final static Property CarNum = new Property(13, String.class, "carNum", false, "carNum");
        public final static Property AllSpell = new Property(14, String.class, "allSpell", false, "allSpell");
        public final static Property IsGrandBrand = new Property(15, Integer.class, "isGrandBrand", false, "isGrandBrand");
        public final static Property NewEnergy = new Property(16, Integer.class, "isNewEnergy", false, "isNewEnergy");
        public final static Property WhiteImg = new Property(17, String.class, "whiteImg", false, "whiteImg");
    }

    /**
     * Set only by the two-argument constructor; after the one-argument constructor it stays null,
     * and attachEntity hands that null on.
     */
    private DaoSession daoSession;

    public SerialDao(DaoConfig config) {
        super(config);
    }

    public SerialDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // MigrationHelper passes false here, so the table must not exist yet.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"Serial\" (" +
                "\"serialId\" INTEGER PRIMARY KEY ," + // 0: serialId
                "\"ver\" INTEGER," + // 1: ver
                "\"sort\" INTEGER," + // 2: sort
                "\"brandId\" INTEGER," + // 3: brandId
                "\"brandName\" TEXT," + // 4: brandName
                "\"masterId\" INTEGER," + // 5: masterId
                "\"masterName\" TEXT," + // 6: masterName
                "\"serialName\" TEXT," + // 7: serialName
                "\"initial\" TEXT," + // 8: initial
                "\"saleStatus\" TEXT," + // 9: saleStatus
                "\"referPrice\" TEXT," + // 10: referPrice
                "\"modelTagsStatic\" TEXT," + // 11: modelTagsStatic
                "\"arStatus\" INTEGER NOT NULL ," + // 12: arStatus
                "\"carNum\" TEXT," + // 13: carNum
                "\"allSpell\" TEXT," + // 14: allSpell
                "\"isGrandBrand\" INTEGER," + // 15: isGrandBrand
                "\"isNewEnergy\" INTEGER," + // 16: isNewEnergy
                "\"whiteImg\" TEXT);"); // 17: whiteImg
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"Serial\"";
        // With ifExists false, dropping a table that does not exist makes execSQL fail.
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Serial entity) {
        // Clearing first leaves every slot that the loop skips for a null value bound to NULL,
        // rather than to the previous entity's value.
        stmt.clearBindings();
        Object[] values = values(entity);
        for (int i = 0; i < values.length; i++) {
            if (values[i] instanceof String) {
                // SQLite parameters count from 1, so value i goes to slot i + 1; e.g. brandName at
                // index 4 binds to slot 5.
                stmt.bindString(i + 1, (String) values[i]);
            } else if (values[i] != null) {
                // Every other non-null value is a Number here: Integer and Long columns and the
                // arStatus 1L/0L all bind as long; e.g. ver 3 binds as 3L.
                stmt.bindLong(i + 1, ((Number) values[i]).longValue());
            }
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Serial entity) {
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
    private static Object[] values(Serial entity) {
        // The order must match Properties; arStatus becomes 1L or 0L because its column is NOT
        // NULL and cannot be left unbound.
        return new Object[]{entity.getSerialId(), entity.getVer(), entity.getSort(), entity.getBrandId(),
                entity.getBrandName(), entity.getMasterId(), entity.getMasterName(), entity.getSerialName(),
                entity.getInitial(), entity.getSaleStatus(), entity.getReferPrice(), entity.getModelTagsStatic(),
                entity.getArStatus() ? 1L : 0L, entity.getCarNum(), entity.getAllSpell(), entity.getIsGrandBrand(),
                entity.getIsNewEnergy(), entity.getWhiteImg()};
    }

    @Override
    protected final void attachEntity(Serial entity) {
        super.attachEntity(entity);
        // Lets the entity resolve its SerialImg and delete, refresh or update itself.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the cursor column where this entity's columns start, so the key sits at offset
        // + 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public Serial readEntity(Cursor cursor, int offset) {
        // Builds an empty Serial and lets the three-argument readEntity fill it, so both share one
        // column mapping.
        Serial entity = new Serial();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Serial entity, int offset) {
        // Each nullable column is checked with isNull first, because getLong and getInt cannot
        // return null; e.g. with offset 0, a NULL in column 3 leaves brandId null.
        entity.setSerialId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setVer(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setSort(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setBrandId(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setBrandName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setMasterId(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
        entity.setMasterName(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setSerialName(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setInitial(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setSaleStatus(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setReferPrice(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setModelTagsStatic(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        // No isNull check here: the column is NOT NULL, and any non-zero value reads as true.
        entity.setArStatus(cursor.getShort(offset + 12) != 0);
        entity.setCarNum(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setAllSpell(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setIsGrandBrand(cursor.isNull(offset + 15) ? null : cursor.getInt(offset + 15));
        entity.setIsNewEnergy(cursor.isNull(offset + 16) ? null : cursor.getInt(offset + 16));
        entity.setWhiteImg(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
    }

    @Override
    protected final Long updateKeyAfterInsert(Serial entity, long rowId) {
        // serialId is an INTEGER PRIMARY KEY, which SQLite uses as the rowid, so the row id of the
        // insert is the key.
        entity.setSerialId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(Serial entity) {
        // Returns null for a null entity and for one not yet inserted.
        return entity != null ? entity.getSerialId() : null;
    }

    @Override
    public boolean hasKey(Serial entity) {
        // A null serialId means the row has no key yet; SQLite picks one on insert and
        // updateKeyAfterInsert stores it.
        return entity.getSerialId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
