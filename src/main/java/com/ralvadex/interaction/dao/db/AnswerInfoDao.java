/*
 * Maps Book entities to rows of the AnswerInfo SQLite table for greenDAO. createTable and
 * dropTable manage the schema, the two bindValues methods write an entity's 18 values into a
 * statement, and the readEntity methods build or refresh an entity from a cursor row. Columns and
 * entity accessors are paired only by position, so column questionId holds getName, content holds
 * getTitle, and so on. The Properties ordinals, the CREATE TABLE column order, the bind indexes
 * and the cursor offsets must all stay in step. The pics list is stored as one text column through
 * picsConverter.
 */
package com.ralvadex.interaction.dao.db;

import presenter2.Book;
import presenter2.Section;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "AnswerInfo".
 */
public class AnswerInfoDao extends AbstractDao<Book, Long> {

    /**
     * Must match the quoted table name used in createTable and dropTable.
     */
    public static final String TABLENAME = "AnswerInfo";

    /**
     * Properties of entity Book.
     */
    public static class Properties {
        /**
         * Each Property takes ordinal, Java type, field name, primary-key flag and column name.
         * The ordinal equals the column's position in createTable and its cursor offset in
         * readEntity. The bind index is ordinal + 1 because SQLite parameters start at 1. answerId
         * is the only key.
         */
        public final static Property answerId = new Property(0, Long.class, "answerId", true, "answerId");
        public final static Property questionId = new Property(1, String.class, "questionId", false, "questionId");
        public final static Property content = new Property(2, String.class, "content", false, "content");
        public final static Property uzan = new Property(3, Integer.class, "uzan", false, "uzan");
        /**
         * A primitive boolean type here, as with isBestAnswer and signGood, pairs with a NOT NULL
         * column that is always bound as 1 or 0.
         */
        public final static Property isZan = new Property(4, boolean.class, "isZan", false, "isZan");
        public final static Property ucomment = new Property(5, Integer.class, "ucomment", false, "ucomment");
        public final static Property veryfyStatus = new Property(6, Integer.class, "veryfyStatus", false, "veryfyStatus");
        public final static Property veryfyMessage = new Property(7, String.class, "veryfyMessage", false, "veryfyMessage");
        public final static Property isBestAnswer = new Property(8, boolean.class, "isBestAnswer", false, "isBestAnswer");
        public final static Property createTime = new Property(9, String.class, "createTime", false, "createTime");
        public final static Property updateTime = new Property(10, String.class, "updateTime", false, "updateTime");
        public final static Property insertDbTime = new Property(11, Long.class, "insertDbTime", false, "insertDbTime");
        public final static Property uid = new Property(12, Integer.class, "uid", false, "uid");
        public final static Property username = new Property(13, String.class, "username", false, "username");
        public final static Property showname = new Property(14, String.class, "showname", false, "showname");
        public final static Property avatarpath = new Property(15, String.class, "avatarpath", false, "avatarpath");
        public final static Property pics = new Property(16, String.class, "pics", false, "pics");
        public final static Property signGood = new Property(17, boolean.class, "signGood", false, "signGood");
    }

    /**
     * Turns the entity's List<Section> into the text stored in pics (format) and back (parse);
     * both bindValues methods and both readEntity methods share this one instance.
     */
    private final Section.SectionListConverter picsConverter = new Section.SectionListConverter();

    public AnswerInfoDao(DaoConfig config) {
        super(config);
    }

    public AnswerInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, a second call leaves an existing table alone.
        // DaoMaster.OpenHelper.onCreate passes false, so a table that is already present makes the
        // statement fail.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // answerId is declared INTEGER PRIMARY KEY, which SQLite treats as the rowid. Binding no
        // value on insert therefore lets the database choose the id that updateKeyAfterInsert
        // copies back.
        db.execSQL("CREATE TABLE " + constraint + "\"AnswerInfo\" (" + //
                "\"answerId\" INTEGER PRIMARY KEY ," + // 0: answerId
                "\"questionId\" TEXT," + // 1: questionId
                "\"content\" TEXT," + // 2: content
                "\"uzan\" INTEGER," + // 3: uzan
                "\"isZan\" INTEGER NOT NULL ," + // 4: isZan
                "\"ucomment\" INTEGER," + // 5: ucomment
                "\"veryfyStatus\" INTEGER," + // 6: veryfyStatus
                "\"veryfyMessage\" TEXT," + // 7: veryfyMessage
                "\"isBestAnswer\" INTEGER NOT NULL ," + // 8: isBestAnswer
                "\"createTime\" TEXT," + // 9: createTime
                "\"updateTime\" TEXT," + // 10: updateTime
                "\"insertDbTime\" INTEGER," + // 11: insertDbTime
                "\"uid\" INTEGER," + // 12: uid
                "\"username\" TEXT," + // 13: username
                "\"showname\" TEXT," + // 14: showname
                "\"avatarpath\" TEXT," + // 15: avatarpath
                "\"pics\" TEXT," + // 16: pics
                "\"signGood\" INTEGER NOT NULL );"); // 17: signGood
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // IF EXISTS keeps the drop from failing when the table was never created; DevOpenHelper
        // passes true.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"AnswerInfo\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Book entity) {
        // Statements are reused across entities, and every nullable value below is skipped when
        // null. Clearing first makes a skipped parameter NULL instead of the previous entity's
        // value.
        stmt.clearBindings();
 
        // A null id leaves parameter 1 NULL, so SQLite assigns the key on insert.
        Long answerId = entity.getId();
        if (answerId != null) {
            stmt.bindLong(1, answerId);
        }
 
        String questionId = entity.getName();
        if (questionId != null) {
            stmt.bindString(2, questionId);
        }
 
        String content = entity.getTitle();
        if (content != null) {
            stmt.bindString(3, content);
        }
 
        // Integer values go through bindLong; for example, getPages() of 5 binds 5 at index 4,
        // column uzan.
        Integer uzan = entity.getPages();
        if (uzan != null) {
            stmt.bindLong(4, uzan);
        }
        // Booleans are always bound, never skipped: true becomes 1 and false 0 in the NOT NULL
        // column isZan.
        stmt.bindLong(5, entity.isVisible() ? 1L: 0L);
 
        Integer ucomment = entity.getSortOrder();
        if (ucomment != null) {
            stmt.bindLong(6, ucomment);
        }
 
        Integer veryfyStatus = entity.getWidth();
        if (veryfyStatus != null) {
            stmt.bindLong(7, veryfyStatus);
        }
 
        String veryfyMessage = entity.getCoverUrl();
        if (veryfyMessage != null) {
            stmt.bindString(8, veryfyMessage);
        }
        stmt.bindLong(9, entity.isLocked() ? 1L: 0L);
 
        String createTime = entity.getAuthor();
        if (createTime != null) {
            stmt.bindString(10, createTime);
        }
 
        String updateTime = entity.getDescription();
        if (updateTime != null) {
            stmt.bindString(11, updateTime);
        }
 
        Long insertDbTime = entity.getCreatedAt();
        if (insertDbTime != null) {
            stmt.bindLong(12, insertDbTime);
        }
 
        Integer uid = entity.getHeight();
        if (uid != null) {
            stmt.bindLong(13, uid);
        }
 
        String username = entity.getPath();
        if (username != null) {
            stmt.bindString(14, username);
        }
 
        String showname = entity.getHash();
        if (showname != null) {
            stmt.bindString(15, showname);
        }
 
        String avatarpath = entity.getMimeType();
        if (avatarpath != null) {
            stmt.bindString(16, avatarpath);
        }
 
        // picsConverter.format flattens the list into one string at index 17. A null list leaves
        // the column NULL, which readEntity turns back into a null list.
        List<Section> pics = entity.getItems();
        if (pics != null) {
            stmt.bindString(17, picsConverter.format(pics));
        }
        // Index 18 is the last of the 18 columns, signGood, fed from isDeleted.
        stmt.bindLong(18, entity.isDeleted() ? 1L: 0L);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Book entity) {
        // Same mapping as the DatabaseStatement overload, for paths that hand over a raw Android
        // SQLiteStatement. A change to one overload must be mirrored in the other, or the two
        // write paths will store different columns.
        stmt.clearBindings();
 
        Long answerId = entity.getId();
        if (answerId != null) {
            stmt.bindLong(1, answerId);
        }
 
        String questionId = entity.getName();
        if (questionId != null) {
            stmt.bindString(2, questionId);
        }
 
        String content = entity.getTitle();
        if (content != null) {
            stmt.bindString(3, content);
        }
 
        Integer uzan = entity.getPages();
        if (uzan != null) {
            stmt.bindLong(4, uzan);
        }
        stmt.bindLong(5, entity.isVisible() ? 1L: 0L);
 
        Integer ucomment = entity.getSortOrder();
        if (ucomment != null) {
            stmt.bindLong(6, ucomment);
        }
 
        Integer veryfyStatus = entity.getWidth();
        if (veryfyStatus != null) {
            stmt.bindLong(7, veryfyStatus);
        }
 
        String veryfyMessage = entity.getCoverUrl();
        if (veryfyMessage != null) {
            stmt.bindString(8, veryfyMessage);
        }
        stmt.bindLong(9, entity.isLocked() ? 1L: 0L);
 
        String createTime = entity.getAuthor();
        if (createTime != null) {
            stmt.bindString(10, createTime);
        }
 
        String updateTime = entity.getDescription();
        if (updateTime != null) {
            stmt.bindString(11, updateTime);
        }
 
        Long insertDbTime = entity.getCreatedAt();
        if (insertDbTime != null) {
            stmt.bindLong(12, insertDbTime);
        }
 
        Integer uid = entity.getHeight();
        if (uid != null) {
            stmt.bindLong(13, uid);
        }
 
        String username = entity.getPath();
        if (username != null) {
            stmt.bindString(14, username);
        }
 
        String showname = entity.getHash();
        if (showname != null) {
            stmt.bindString(15, showname);
        }
 
        String avatarpath = entity.getMimeType();
        if (avatarpath != null) {
            stmt.bindString(16, avatarpath);
        }
 
        List<Section> pics = entity.getItems();
        if (pics != null) {
            stmt.bindString(17, picsConverter.format(pics));
        }
        stmt.bindLong(18, entity.isDeleted() ? 1L: 0L);
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column. offset is where this entity's columns start in the cursor
        // row, 0 for a plain query of this table.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public Book readEntity(Cursor cursor, int offset) {
        // Arguments are passed positionally in column order; with offset 3, answerId is read from
        // column 3 and signGood from column 20. A nullable column that holds SQL NULL becomes
        // null, while the boolean columns treat any nonzero value as true.
        Book entity = new Book( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // answerId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // questionId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // content
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // uzan
            cursor.getShort(offset + 4) != 0, // isZan
            cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // ucomment
            cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6), // veryfyStatus
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // veryfyMessage
            cursor.getShort(offset + 8) != 0, // isBestAnswer
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // createTime
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // updateTime
            cursor.isNull(offset + 11) ? null : cursor.getLong(offset + 11), // insertDbTime
            cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12), // uid
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // username
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // showname
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // avatarpath
            cursor.isNull(offset + 16) ? null : picsConverter.parse(cursor.getString(offset + 16)), // pics
            cursor.getShort(offset + 17) != 0 // signGood
        );
        return entity;
    }
     
    /**
     * Refreshes an existing Book in place. Every field is overwritten from the row, nulls
     * included, so changes to the object that are not yet stored are lost.
     */
    @Override
    public void readEntity(Cursor cursor, Book entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTitle(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPages(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setVisible(cursor.getShort(offset + 4) != 0);
        entity.setSortOrder(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setWidth(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
        entity.setCoverUrl(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setLocked(cursor.getShort(offset + 8) != 0);
        entity.setAuthor(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setDescription(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setCreatedAt(cursor.isNull(offset + 11) ? null : cursor.getLong(offset + 11));
        entity.setHeight(cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12));
        entity.setPath(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setHash(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setMimeType(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        // A NULL pics column sets the item list to null; otherwise picsConverter.parse rebuilds
        // the list from the stored text.
        entity.setItems(cursor.isNull(offset + 16) ? null : picsConverter.parse(cursor.getString(offset + 16)));
        entity.setDeleted(cursor.getShort(offset + 17) != 0);
     }
    
    /**
     * Receives the rowid from an insert. Because answerId is the rowid alias, that value is the
     * key, and storing it on the entity lets later updates and deletes address the row.
     */
    @Override
    protected final Long updateKeyAfterInsert(Book entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(Book entity) {
        // A null entity yields null rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Book entity) {
        // True once the entity carries an id, set either by the caller or by updateKeyAfterInsert.
        // The entity itself is dereferenced, so it must not be null.
        return entity.getId() != null;
    }

}
