/*
 * Maps Car entities to and from the "Car" SQLite table for greenDAO's AbstractDao. The static
 * createTable and dropTable methods manage the schema, bindValues copies an entity's fields into
 * an insert or update statement, and readEntity and readKey rebuild entities from cursor rows.
 * Column order is fixed in four places that must agree: the Properties ordinals, the CREATE TABLE
 * column list, the 1-based bind positions (ordinal + 1) and the cursor reads (offset + ordinal).
 * The two list fields, carTags and params, are stored as TEXT through converter instances held by
 * each DAO. The key is carId, which is filled with the SQLite row id after an insert.
 */
package com.ralvadex.cardao.db;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.ralvadex.cardao.bean.Car;
import com.ralvadex.cardao.bean.CarTag;
import com.ralvadex.cardao.bean.Param;

import java.util.List;

import org.greenrobot.greendao.Property;

/**
 * DAO for table "Car".
 */
public class CarDao extends org.greenrobot.greendao.AbstractDao<Car, Long> {

    /**
     * Must match the quoted table name written into createTable and dropTable.
     */
    public static final String TABLENAME = "Car";

    /**
     * Properties of entity Car.
     */
    public static class Properties {
        /**
         * The Property arguments are the ordinal, the Java type, the property name, the
         * primary-key flag and the column name. carId is the only property with the flag set to
         * true. Each ordinal must equal that column's position in createTable and its offset in
         * readEntity.
         */
        public final static Property carId = new Property(0, Long.class, "carId", true, "carId");
        public final static Property serialId = new Property(1, Long.class, "serialId", false, "serialId");
        public final static Property carName = new Property(2, String.class, "carName", false, "carName");
        public final static Property year = new Property(3, Integer.class, "year", false, "year");
        public final static Property filterKey = new Property(4, String.class, "filterKey", false, "filterKey");
        public final static Property saleStatus = new Property(5, String.class, "saleStatus", false, "saleStatus");
        public final static Property groupName = new Property(6, String.class, "groupName", false, "groupName");
        public final static Property referPrice = new Property(7, String.class, "referPrice", false, "referPrice");
        public final static Property tranAndGearNum = new Property(8, String.class, "tranAndGearNum", false, "tranAndGearNum");
        public final static Property gearbox = new Property(9, String.class, "gearbox", false, "gearbox");
        public final static Property gearNum = new Property(10, String.class, "gearNum", false, "gearNum");
        /**
         * Declared as String because the column is TEXT, even though the entity holds a List that
         * the converters turn into and out of that text.
         */
        public final static Property carTags = new Property(11, String.class, "carTags", false, "carTags");
        public final static Property params = new Property(12, String.class, "params", false, "params");
        public final static Property sort = new Property(13, Integer.class, "sort", false, "sort");
        public final static Property ver = new Property(14, Integer.class, "ver", false, "ver");
    }

    /**
     * The same converter instance serializes on bind and parses on read, so its text format must
     * round-trip, or the lists will come back changed.
     */
    private final CarTag.CarTagListConverter carTagsConverter = new CarTag.CarTagListConverter();
    private final Param.ParamListConverter paramsConverter = new Param.ParamListConverter();


    public CarDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * This overload also passes the session to the superclass.
     */
    public CarDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The trailing space matters: with ifNotExists true, the statement reads CREATE TABLE IF
        // NOT EXISTS "Car" (...; with false, it reads CREATE TABLE "Car" (...
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // carId is an INTEGER PRIMARY KEY, which SQLite treats as an alias of the rowid; this is
        // what lets updateKeyAfterInsert copy the insert's row id into carId. Adding a column here
        // also needs a new Property, new bind calls in both bindValues methods and new reads in
        // both readEntity methods.
        db.execSQL("CREATE TABLE " + constraint + "\"Car\" (" +
                "\"carId\" INTEGER PRIMARY KEY ," + // 0: carId
                "\"serialId\" INTEGER," + // 1: serialId
                "\"carName\" TEXT," + // 2: carName
                "\"year\" INTEGER," + // 3: year
                "\"filterKey\" TEXT," + // 4: filterKey
                "\"saleStatus\" TEXT," + // 5: saleStatus
                "\"groupName\" TEXT," + // 6: groupName
                "\"referPrice\" TEXT," + // 7: referPrice
                "\"tranAndGearNum\" TEXT," + // 8: tranAndGearNum
                "\"gearbox\" TEXT," + // 9: gearbox
                "\"gearNum\" TEXT," + // 10: gearNum
                "\"carTags\" TEXT," + // 11: carTags
                "\"params\" TEXT," + // 12: params
                "\"sort\" INTEGER," + // 13: sort
                "\"ver\" INTEGER);"); // 14: ver
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // For example, ifExists true yields DROP TABLE IF EXISTS "Car".
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"Car\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Car entity) {
        // Statements are reused between entities. Clearing first makes each skipped null field
        // bind as NULL; without it, the field would keep the previous entity's value.
        stmt.clearBindings();
 
        Long carId = entity.getCarId();
        // When carId is null it stays unbound, so it becomes NULL, and on insert SQLite assigns a
        // new row id for the primary key.
        if (carId != null) {
            stmt.bindLong(1, carId);
        }
 
        Long serialId = entity.getSerialId();
        if (serialId != null) {
            stmt.bindLong(2, serialId);
        }
 
        String carName = entity.getCarName();
        if (carName != null) {
            stmt.bindString(3, carName);
        }
 
        Integer year = entity.getYear();
        if (year != null) {
            // bindLong widens the Integer; readEntity reads it back with getInt.
            stmt.bindLong(4, year);
        }
 
        String filterKey = entity.getFilterKey();
        if (filterKey != null) {
            stmt.bindString(5, filterKey);
        }
 
        String saleStatus = entity.getSaleStatus();
        if (saleStatus != null) {
            stmt.bindString(6, saleStatus);
        }
 
        String groupName = entity.getGroupName();
        if (groupName != null) {
            stmt.bindString(7, groupName);
        }
 
        String referPrice = entity.getReferPrice();
        if (referPrice != null) {
            stmt.bindString(8, referPrice);
        }
 
        String tranAndGearNum = entity.getTranAndGearNum();
        if (tranAndGearNum != null) {
            stmt.bindString(9, tranAndGearNum);
        }
 
        String gearbox = entity.getGearbox();
        if (gearbox != null) {
            stmt.bindString(10, gearbox);
        }
 
        String gearNum = entity.getGearNum();
        if (gearNum != null) {
            stmt.bindString(11, gearNum);
        }
 
        // Only a null list is skipped and stored as NULL; an empty list is still passed to the
        // converter and stored as whatever text it returns.
        List<CarTag> carTags = entity.getCarTags();
        if (carTags != null) {
            stmt.bindString(12, carTagsConverter.convertToDatabaseValue(carTags));
        }
 
        List<Param> params = entity.getParams();
        if (params != null) {
            stmt.bindString(13, paramsConverter.convertToDatabaseValue(params));
        }
 
        Integer sort = entity.getSort();
        if (sort != null) {
            stmt.bindLong(14, sort);
        }
 
        // Property ordinal 14 binds at position 15, showing the ordinal + 1 rule.
        Integer ver = entity.getVer();
        if (ver != null) {
            stmt.bindLong(15, ver);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Car entity) {
        // This overload works on Android's native SQLiteStatement. It repeats the same positions
        // and null handling as the DatabaseStatement version, so both must be changed together.
        stmt.clearBindings();
 
        Long carId = entity.getCarId();
        if (carId != null) {
            stmt.bindLong(1, carId);
        }
 
        Long serialId = entity.getSerialId();
        if (serialId != null) {
            stmt.bindLong(2, serialId);
        }
 
        String carName = entity.getCarName();
        if (carName != null) {
            stmt.bindString(3, carName);
        }
 
        Integer year = entity.getYear();
        if (year != null) {
            stmt.bindLong(4, year);
        }
 
        String filterKey = entity.getFilterKey();
        if (filterKey != null) {
            stmt.bindString(5, filterKey);
        }
 
        String saleStatus = entity.getSaleStatus();
        if (saleStatus != null) {
            stmt.bindString(6, saleStatus);
        }
 
        String groupName = entity.getGroupName();
        if (groupName != null) {
            stmt.bindString(7, groupName);
        }
 
        String referPrice = entity.getReferPrice();
        if (referPrice != null) {
            stmt.bindString(8, referPrice);
        }
 
        String tranAndGearNum = entity.getTranAndGearNum();
        if (tranAndGearNum != null) {
            stmt.bindString(9, tranAndGearNum);
        }
 
        String gearbox = entity.getGearbox();
        if (gearbox != null) {
            stmt.bindString(10, gearbox);
        }
 
        String gearNum = entity.getGearNum();
        if (gearNum != null) {
            stmt.bindString(11, gearNum);
        }
 
        List<CarTag> carTags = entity.getCarTags();
        if (carTags != null) {
            stmt.bindString(12, carTagsConverter.convertToDatabaseValue(carTags));
        }
 
        List<Param> params = entity.getParams();
        if (params != null) {
            stmt.bindString(13, paramsConverter.convertToDatabaseValue(params));
        }
 
        Integer sort = entity.getSort();
        if (sort != null) {
            stmt.bindLong(14, sort);
        }
 
        Integer ver = entity.getVer();
        if (ver != null) {
            stmt.bindLong(15, ver);
        }
    }

    @Override
    protected final Long updateKeyAfterInsert(Car entity, long rowId) {
        // Writes the row id into the entity so the inserted object carries its key afterwards.
        // This matches the stored carId because the column aliases the rowid.
        entity.setCarId(rowId);
        return rowId;
    }
    
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the cursor index of this entity's first column, so the key is read at offset +
        // 0. A NULL value gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    
 
    @Override
    public Car readEntity(Cursor cursor, int offset) {
        // Each argument reads column offset + ordinal and maps SQL NULL to a Java null. With
        // offset 0, ver is read at 14; with offset 3, carName is read at 5. The constructor's
        // argument order must match the Properties ordinals.
        Car entity = new Car(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // carId
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // serialId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // carName
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // year
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // filterKey
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // saleStatus
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // groupName
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // referPrice
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // tranAndGearNum
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // gearbox
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // gearNum
            cursor.isNull(offset + 11) ? null : carTagsConverter.convertToEntityProperty(cursor.getString(offset + 11)), // carTags
            cursor.isNull(offset + 12) ? null : paramsConverter.convertToEntityProperty(cursor.getString(offset + 12)), // params
            cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13), // sort
            cursor.isNull(offset + 14) ? null : cursor.getInt(offset + 14) // ver
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, Car entity, int offset) {
        // Overwrites every field of an existing entity in place, setting a field to null wherever
        // its column is NULL, using the same offsets as the constructor-based version.
        entity.setCarId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setSerialId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setCarName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setYear(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setFilterKey(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setSaleStatus(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setGroupName(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setReferPrice(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setTranAndGearNum(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setGearbox(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setGearNum(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        // The converters are only called for non-NULL text, so they never receive a null string
        // from here.
        entity.setCarTags(cursor.isNull(offset + 11) ? null : carTagsConverter.convertToEntityProperty(cursor.getString(offset + 11)));
        entity.setParams(cursor.isNull(offset + 12) ? null : paramsConverter.convertToEntityProperty(cursor.getString(offset + 12)));
        entity.setSort(cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13));
        entity.setVer(cursor.isNull(offset + 14) ? null : cursor.getInt(offset + 14));
     }
 
    @Override
    public Long getKey(Car entity) {
        // A null entity gives a null key instead of throwing.
        if(entity != null) {
            return entity.getCarId();
        } else {
            return null;
        }
    }
 
    @Override
    public boolean hasKey(Car entity) {
        // A Car whose carId is still null counts as having no key, which is the state before
        // insert.
        return entity.getCarId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true marks Car entities as updatable through this DAO.
        return true;
    }

}
