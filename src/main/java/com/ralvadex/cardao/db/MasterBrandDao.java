/*
 * Maps MasterBrand objects to rows of the MasterBrand table and back. The column order is fixed by
 * the ordinals 0 to 10 in Properties. Statement parameters use ordinal plus one, and cursor
 * columns use ordinal plus offset, so all three places must change together. masterId is the row
 * key, which the base DAO reads and writes through readKey, getKey, hasKey and
 * updateKeyAfterInsert. createTable and dropTable are static so DaoMaster can run them without an
 * instance.
 */
package com.ralvadex.cardao.db;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.ralvadex.cardao.bean.MasterBrand;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

/**
 * DAO for table "MasterBrand".
*/
public class MasterBrandDao extends AbstractDao<MasterBrand, Long> {

    public static final String TABLENAME = "MasterBrand";

    /**
     * Properties of entity MasterBrand, one per column.
    */
    public static class Properties {
        /**
         * Arguments are ordinal, Java type, property name, key flag and column name; only MasterId
         * is marked as the key.
         */
        public final static Property MasterId = new Property(0, Long.class, "masterId", true, "masterId");
        public final static Property MasterName = new Property(1, String.class, "masterName", false, "masterName");
        public final static Property LogoUrl = new Property(2, String.class, "logoUrl", false, "logoUrl");
        public final static Property Initial = new Property(3, String.class, "initial", false, "initial");
        /**
         * Primitive int, so the column is NOT NULL and it is always bound, never skipped as null.
         */
        public final static Property Weight = new Property(4, int.class, "weight", false, "weight");
        public final static Property Spell = new Property(5, String.class, "spell", false, "spell");
        public final static Property SaleStatus = new Property(6, Integer.class, "saleStatus", false, "saleStatus");
        public final static Property Ver = new Property(7, Integer.class, "ver", false, "ver");
        public final static Property Sort = new Property(8, Integer.class, "sort", false, "sort");
        public final static Property IsGrandBrand = new Property(9, Integer.class, "isGrandBrand", false, "isGrandBrand");
        /**
         * The constant name differs from its property and column name: queries refer to
         * Properties.NewEnergy while the SQL uses isNewEnergy.
         */
        public final static Property NewEnergy = new Property(10, Integer.class, "isNewEnergy", false, "isNewEnergy");
    }


    public MasterBrandDao(DaoConfig config) {
        super(config);
    }
    
    public MasterBrandDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The trailing space keeps the keywords apart from the quoted table name.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // INTEGER PRIMARY KEY makes masterId an alias of SQLite's rowid, so inserting a row with a
        // null masterId lets SQLite pick the key.
        db.execSQL("CREATE TABLE " + constraint + "\"MasterBrand\" (" +
                "\"masterId\" INTEGER PRIMARY KEY ," + // 0: masterId
                "\"masterName\" TEXT," + // 1: masterName
                "\"logoUrl\" TEXT," + // 2: logoUrl
                "\"initial\" TEXT," + // 3: initial
                "\"weight\" INTEGER NOT NULL ," + // 4: weight
                "\"spell\" TEXT," + // 5: spell
                "\"saleStatus\" INTEGER," + // 6: saleStatus
                "\"ver\" INTEGER," + // 7: ver
                "\"sort\" INTEGER," + // 8: sort
                "\"isGrandBrand\" INTEGER," + // 9: isGrandBrand
                "\"isNewEnergy\" INTEGER);"); // 10: isNewEnergy
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MasterBrand\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, MasterBrand entity) {
        // Statements are reused between entities; clearing first makes every null field below bind
        // as NULL instead of keeping the previous entity's value.
        stmt.clearBindings();
 
        // A null key stays unbound, so the insert stores NULL and SQLite assigns the next rowid.
        Long masterId = entity.getMasterId();
        if (masterId != null) {
            stmt.bindLong(1, masterId);
        }
 
        String masterName = entity.getMasterName();
        if (masterName != null) {
            stmt.bindString(2, masterName);
        }
 
        String logoUrl = entity.getLogoUrl();
        if (logoUrl != null) {
            stmt.bindString(3, logoUrl);
        }
 
        String initial = entity.getInitial();
        if (initial != null) {
            stmt.bindString(4, initial);
        }
        // No null check is needed because getWeight yields a primitive.
        stmt.bindLong(5, entity.getWeight());
 
        String spell = entity.getSpell();
        if (spell != null) {
            stmt.bindString(6, spell);
        }
 
        Integer saleStatus = entity.getSaleStatus();
        if (saleStatus != null) {
            stmt.bindLong(7, saleStatus);
        }
 
        Integer ver = entity.getVer();
        if (ver != null) {
            stmt.bindLong(8, ver);
        }
 
        Integer sort = entity.getSort();
        if (sort != null) {
            stmt.bindLong(9, sort);
        }
 
        Integer isGrandBrand = entity.getIsGrandBrand();
        if (isGrandBrand != null) {
            stmt.bindLong(10, isGrandBrand);
        }
 
        Integer isNewEnergy = entity.getIsNewEnergy();
        if (isNewEnergy != null) {
            stmt.bindLong(11, isNewEnergy);
        }
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, MasterBrand entity) {
        // Mirror of the method above for the platform statement type; any column change must be
        // made in both.
        stmt.clearBindings();
 
        Long masterId = entity.getMasterId();
        if (masterId != null) {
            stmt.bindLong(1, masterId);
        }
 
        String masterName = entity.getMasterName();
        if (masterName != null) {
            stmt.bindString(2, masterName);
        }
 
        String logoUrl = entity.getLogoUrl();
        if (logoUrl != null) {
            stmt.bindString(3, logoUrl);
        }
 
        String initial = entity.getInitial();
        if (initial != null) {
            stmt.bindString(4, initial);
        }
        stmt.bindLong(5, entity.getWeight());
 
        String spell = entity.getSpell();
        if (spell != null) {
            stmt.bindString(6, spell);
        }
 
        Integer saleStatus = entity.getSaleStatus();
        if (saleStatus != null) {
            stmt.bindLong(7, saleStatus);
        }
 
        Integer ver = entity.getVer();
        if (ver != null) {
            stmt.bindLong(8, ver);
        }
 
        Integer sort = entity.getSort();
        if (sort != null) {
            stmt.bindLong(9, sort);
        }
 
        Integer isGrandBrand = entity.getIsGrandBrand();
        if (isGrandBrand != null) {
            stmt.bindLong(10, isGrandBrand);
        }
 
        Integer isNewEnergy = entity.getIsNewEnergy();
        if (isNewEnergy != null) {
            stmt.bindLong(11, isNewEnergy);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor, for example 0 for a plain
        // query on this table.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public MasterBrand readEntity(Cursor cursor, int offset) {
        // Arguments follow the constructor's parameter order, which must match the ordinals; with
        // offset 3, for example, weight is read from cursor column 7.
        MasterBrand entity = new MasterBrand( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // masterId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // masterName
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // logoUrl
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // initial
            cursor.getInt(offset + 4), // weight
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // spell
            cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6), // saleStatus
            cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7), // ver
            cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8), // sort
            cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9), // isGrandBrand
            cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10) // isNewEnergy
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, MasterBrand entity, int offset) {
        // Refreshes an existing object in place, so an instance already held by the identity scope
        // keeps its identity while taking on the current column values.
        entity.setMasterId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setMasterName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setLogoUrl(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setInitial(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        // No isNull check, matching the NOT NULL column and the primitive setter.
        entity.setWeight(cursor.getInt(offset + 4));
        entity.setSpell(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setSaleStatus(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
        entity.setVer(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
        entity.setSort(cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8));
        entity.setIsGrandBrand(cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9));
        entity.setIsNewEnergy(cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(MasterBrand entity, long rowId) {
        // Because masterId aliases rowid, the row id is the key: if SQLite assigns 42, then
        // masterId becomes 42 and 42 is returned.
        entity.setMasterId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(MasterBrand entity) {
        // A null entity yields a null key here, while hasKey below dereferences the entity without
        // a check.
        if(entity != null) {
            return entity.getMasterId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(MasterBrand entity) {
        return entity.getMasterId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets the base class issue UPDATE statements for this entity.
        return true;
    }
    
}
