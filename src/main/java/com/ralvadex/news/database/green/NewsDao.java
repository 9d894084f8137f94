/*
 * Maps News objects to rows of the NEWS table and back for the greenDAO base DAO. The Properties
 * ordinals, the CREATE TABLE column order, the 1-based bind indexes in both bindValues overloads
 * and the cursor offsets in both readEntity methods all follow one 21-column order, so a column
 * added or moved must change in all of them together. List, ShareData and UserInfo fields are
 * stored as JSON text through the four converter fields and parsed back on read. The text id is
 * the primary key, so rows are keyed by News.getId() rather than by the SQLite row id.
 */
package com.ralvadex.news.database.green;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.ralvadex.lib.player.bean.VideoQuality;
import com.ralvadex.news.model.News;
import com.ralvadex.news.model.ShareData;
import com.ralvadex.news.model.UserInfo;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

/**
 * DAO for table "NEWS".
*/
public class NewsDao extends AbstractDao<News, String> {

    /**
     * Must match the quoted NEWS name used in createTable and dropTable.
     */
    public static final String TABLENAME = "NEWS";

    /**
     * Properties of entity News.
    */
    public static class Properties {
        /**
         * Each Property holds ordinal, Java type, field name, primary-key flag and column name;
         * the ordinal equals the cursor offset used in readEntity and is one less than the bind
         * index, e.g. title is ordinal 1, read at offset + 1 and bound at index 2. Only id is
         * flagged as primary key.
         */
        public final static Property id = new Property(0, String.class, "id", true, "ID");
        public final static Property title = new Property(1, String.class, "title", false, "TITLE");
        public final static Property coverImgs = new Property(2, String.class, "coverImgs", false, "COVER_IMGS");
        /**
         * int and long properties become INTEGER NOT NULL columns and are always bound, so a News
         * holding default zeros stores 0 rather than NULL.
         */
        public final static Property type = new Property(3, int.class, "type", false, "TYPE");
        public final static Property publishMode = new Property(4, int.class, "publishMode", false, "PUBLISH_MODE");
        public final static Property imgCount = new Property(5, int.class, "imgCount", false, "IMG_COUNT");
        public final static Property commentCount = new Property(6, int.class, "commentCount", false, "COMMENT_COUNT");
        public final static Property supportCount = new Property(7, int.class, "supportCount", false, "SUPPORT_COUNT");
        public final static Property supportStatus = new Property(8, int.class, "supportStatus", false, "SUPPORT_STATUS");
        public final static Property visitCount = new Property(9, int.class, "visitCount", false, "VISIT_COUNT");
        public final static Property mp4Link = new Property(10, String.class, "mp4Link", false, "MP4_LINK");
        public final static Property resource = new Property(11, String.class, "resource", false, "RESOURCE");
        public final static Property duration = new Property(12, String.class, "duration", false, "DURATION");
        public final static Property newsDetail = new Property(13, String.class, "newsDetail", false, "NEWS_DETAIL");
        public final static Property description = new Property(14, String.class, "description", false, "DESCRIPTION");
        public final static Property shareData = new Property(15, String.class, "shareData", false, "SHARE_DATA");
        public final static Property user = new Property(16, String.class, "user", false, "USER");
        public final static Property tabId = new Property(17, String.class, "tabId", false, "TAB_ID");
        public final static Property imageWidth = new Property(18, int.class, "imageWidth", false, "IMAGE_WIDTH");
        public final static Property imageHeight = new Property(19, int.class, "imageHeight", false, "IMAGE_HEIGHT");
        /**
         * dataCreateTime is the only long column; it is read with getLong so values beyond the int
         * range survive the round trip.
         */
        public final static Property dataCreateTime = new Property(20, long.class, "dataCreateTime", false, "DATA_CREATE_TIME");
    }

    /**
     * One converter instance per DAO, shared by both bindValues overloads and both readEntity
     * methods; each converter call builds a fresh Gson, so these fields carry no per-row state.
     */
    private final StringListConverter coverImgsConverter = new StringListConverter();
    private final VideoQualityListConverter resourceConverter = new VideoQualityListConverter();
    private final ShareDataConverter shareDataConverter = new ShareDataConverter();
    private final UserInfoConverter userConverter = new UserInfoConverter();

    public NewsDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Used by DaoSession, which passes its own cloned configuration so this DAO works inside that
     * session's identity scope.
     */
    public NewsDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // IF NOT EXISTS turns a repeat call on an existing table into a no-op instead of an SQL
        // error; NewsDaoMaster's onCreate passes false because the table is new there.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order here is the order readEntity reads, ID at offset 0 through DATA_CREATE_TIME
        // at offset 20. ID is TEXT PRIMARY KEY NOT NULL, so SQLite rejects inserting a News whose
        // id is null.
        db.execSQL("CREATE TABLE " + constraint + "\"NEWS\" (" +
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"TITLE\" TEXT," + // 1: title
                "\"COVER_IMGS\" TEXT," + // 2: coverImgs
                "\"TYPE\" INTEGER NOT NULL ," + // 3: type
                "\"PUBLISH_MODE\" INTEGER NOT NULL ," + // 4: publishMode
                "\"IMG_COUNT\" INTEGER NOT NULL ," + // 5: imgCount
                "\"COMMENT_COUNT\" INTEGER NOT NULL ," + // 6: commentCount
                "\"SUPPORT_COUNT\" INTEGER NOT NULL ," + // 7: supportCount
                "\"SUPPORT_STATUS\" INTEGER NOT NULL ," + // 8: supportStatus
                "\"VISIT_COUNT\" INTEGER NOT NULL ," + // 9: visitCount
                "\"MP4_LINK\" TEXT," + // 10: mp4Link
                "\"RESOURCE\" TEXT," + // 11: resource
                "\"DURATION\" TEXT," + // 12: duration
                "\"NEWS_DETAIL\" TEXT," + // 13: newsDetail
                "\"DESCRIPTION\" TEXT," + // 14: description
                "\"SHARE_DATA\" TEXT," + // 15: shareData
                "\"USER\" TEXT," + // 16: user
                "\"TAB_ID\" TEXT," + // 17: tabId
                "\"IMAGE_WIDTH\" INTEGER NOT NULL ," + // 18: imageWidth
                "\"IMAGE_HEIGHT\" INTEGER NOT NULL ," + // 19: imageHeight
                "\"DATA_CREATE_TIME\" INTEGER NOT NULL );"); // 20: dataCreateTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true a missing table is not an error, which onUpgrade relies on when the
        // table may not be there.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"NEWS\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, News entity) {
        // Clearing first matters because nullable fields are bound only when non-null: a skipped
        // index then holds NULL instead of a value left from the previous entity bound to this
        // reused statement.
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            // Bind indexes are 1-based, one above the Properties ordinal.
            stmt.bindString(1, id);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }
 
        List<String> coverImgs = entity.getCoverImgs();
        if (coverImgs != null) {
            // The list is stored as a JSON array string such as ["x","y"]; an empty list becomes
            // [] and so stays distinct from a null list, which leaves the column NULL.
            stmt.bindString(3, coverImgsConverter.toJsonString(coverImgs));
        }
        // Primitive fields have no null case and are always bound, matching their NOT NULL
        // columns.
        stmt.bindLong(4, entity.getType());
        stmt.bindLong(5, entity.getPublishMode());
        stmt.bindLong(6, entity.getImgCount());
        stmt.bindLong(7, entity.getCommentCount());
        stmt.bindLong(8, entity.getSupportCount());
        stmt.bindLong(9, entity.getSupportStatus());
        stmt.bindLong(10, entity.getVisitCount());
 
        String mp4Link = entity.getMp4Link();
        if (mp4Link != null) {
            stmt.bindString(11, mp4Link);
        }
 
        List<VideoQuality> resource = entity.getResource();
        if (resource != null) {
            // VideoQuality entries are written as a JSON array of objects using Gson's field
            // mapping.
            stmt.bindString(12, resourceConverter.toJsonString(resource));
        }
 
        String duration = entity.getDuration();
        if (duration != null) {
            stmt.bindString(13, duration);
        }
 
        String newsDetail = entity.getNewsDetail();
        if (newsDetail != null) {
            stmt.bindString(14, newsDetail);
        }
 
        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(15, description);
        }
 
        ShareData shareData = entity.getShareData();
        if (shareData != null) {
            stmt.bindString(16, shareDataConverter.toJsonString(shareData));
        }
 
        UserInfo user = entity.getUser();
        if (user != null) {
            stmt.bindString(17, userConverter.toJsonString(user));
        }
 
        String tabId = entity.getTabId();
        if (tabId != null) {
            stmt.bindString(18, tabId);
        }
        stmt.bindLong(19, entity.getImageWidth());
        stmt.bindLong(20, entity.getImageHeight());
        // The last index is 21 because there are 21 columns; a new column would take index 22 here
        // and offset + 21 in readEntity.
        stmt.bindLong(21, entity.getDataCreateTime());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, News entity) {
        // Same binding as the DatabaseStatement overload above, for a raw Android SQLiteStatement;
        // both must stay identical in order and null handling.
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }
 
        List<String> coverImgs = entity.getCoverImgs();
        if (coverImgs != null) {
            stmt.bindString(3, coverImgsConverter.toJsonString(coverImgs));
        }
        stmt.bindLong(4, entity.getType());
        stmt.bindLong(5, entity.getPublishMode());
        stmt.bindLong(6, entity.getImgCount());
        stmt.bindLong(7, entity.getCommentCount());
        stmt.bindLong(8, entity.getSupportCount());
        stmt.bindLong(9, entity.getSupportStatus());
        stmt.bindLong(10, entity.getVisitCount());
 
        String mp4Link = entity.getMp4Link();
        if (mp4Link != null) {
            stmt.bindString(11, mp4Link);
        }
 
        List<VideoQuality> resource = entity.getResource();
        if (resource != null) {
            stmt.bindString(12, resourceConverter.toJsonString(resource));
        }
 
        String duration = entity.getDuration();
        if (duration != null) {
            stmt.bindString(13, duration);
        }
 
        String newsDetail = entity.getNewsDetail();
        if (newsDetail != null) {
            stmt.bindString(14, newsDetail);
        }
 
        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(15, description);
        }
 
        ShareData shareData = entity.getShareData();
        if (shareData != null) {
            stmt.bindString(16, shareDataConverter.toJsonString(shareData));
        }
 
        UserInfo user = entity.getUser();
        if (user != null) {
            stmt.bindString(17, userConverter.toJsonString(user));
        }
 
        String tabId = entity.getTabId();
        if (tabId != null) {
            stmt.bindString(18, tabId);
        }
        stmt.bindLong(19, entity.getImageWidth());
        stmt.bindLong(20, entity.getImageHeight());
        stmt.bindLong(21, entity.getDataCreateTime());
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is the ID column at the row's offset; a NULL value there gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public News readEntity(Cursor cursor, int offset) {
        // Builds a new News through its all-fields constructor, whose argument order must match
        // the column order. offset is where this entity's first column sits in the cursor row:
        // with offset 0, title comes from column 1 and dataCreateTime from column 20. Text and
        // JSON columns are checked for NULL first, so a NULL coverImgs yields a null list rather
        // than a parse of null text; integer columns are NOT NULL and are read directly.
        News entity = new News(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // title
            cursor.isNull(offset + 2) ? null : coverImgsConverter.parseList(cursor.getString(offset + 2)), // coverImgs
            cursor.getInt(offset + 3), // type
            cursor.getInt(offset + 4), // publishMode
            cursor.getInt(offset + 5), // imgCount
            cursor.getInt(offset + 6), // commentCount
            cursor.getInt(offset + 7), // supportCount
            cursor.getInt(offset + 8), // supportStatus
            cursor.getInt(offset + 9), // visitCount
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // mp4Link
            cursor.isNull(offset + 11) ? null : resourceConverter.parseList(cursor.getString(offset + 11)), // resource
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // duration
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // newsDetail
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // description
            cursor.isNull(offset + 15) ? null : shareDataConverter.parseShareData(cursor.getString(offset + 15)), // shareData
            cursor.isNull(offset + 16) ? null : userConverter.parseUserInfo(cursor.getString(offset + 16)), // user
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // tabId
            cursor.getInt(offset + 18), // imageWidth
            cursor.getInt(offset + 19), // imageHeight
            cursor.getLong(offset + 20) // dataCreateTime
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, News entity, int offset) {
        // Refills an existing News in place with the same offsets and null checks as the
        // constructor form, so the caller's object reference stays valid.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setTitle(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCoverImgs(cursor.isNull(offset + 2) ? null : coverImgsConverter.parseList(cursor.getString(offset + 2)));
        entity.setType(cursor.getInt(offset + 3));
        entity.setPublishMode(cursor.getInt(offset + 4));
        entity.setImgCount(cursor.getInt(offset + 5));
        entity.setCommentCount(cursor.getInt(offset + 6));
        entity.setSupportCount(cursor.getInt(offset + 7));
        entity.setSupportStatus(cursor.getInt(offset + 8));
        entity.setVisitCount(cursor.getInt(offset + 9));
        entity.setMp4Link(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setResource(cursor.isNull(offset + 11) ? null : resourceConverter.parseList(cursor.getString(offset + 11)));
        entity.setDuration(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setNewsDetail(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setDescription(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setShareData(cursor.isNull(offset + 15) ? null : shareDataConverter.parseShareData(cursor.getString(offset + 15)));
        entity.setUser(cursor.isNull(offset + 16) ? null : userConverter.parseUserInfo(cursor.getString(offset + 16)));
        entity.setTabId(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setImageWidth(cursor.getInt(offset + 18));
        entity.setImageHeight(cursor.getInt(offset + 19));
        entity.setDataCreateTime(cursor.getLong(offset + 20));
     }
    
    @Override
    protected final String updateKeyAfterInsert(News entity, long rowId) {
        // The key is the entity's own text id, not the SQLite rowId, so the rowId argument is not
        // used.
        return entity.getId();
    }
    
    @Override
    public String getKey(News entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override    
    public boolean hasKey(News entity) {
        // Unlike getKey, this dereferences entity directly, so passing null throws
        // NullPointerException.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true tells the base DAO that loaded News objects may be refreshed and updated
        // in place.
        return true;
    }

}
