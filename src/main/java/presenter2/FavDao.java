/*
 * Keeps a local SQLite table of favourited series ids through the inherited dbHelper, with a sync
 * flag and a soft-delete flag on each row. Saving replaces any existing row for the same id.
 * markDeleted hides a row without removing it, and isFav, isFavSynced and getFavs treat rows with
 * is_delete 1 as absent. Each method that touches dbHelper calls openDb() first, either directly
 * or through saveFav and clearFavs. The single instance is created lazily by the holder class.
 */
package presenter2;

import android.content.ContentValues;
import android.database.Cursor;
import android.text.TextUtils;

import com.ralvadex.libcommon.tools.CollectionUtils;
import com.ralvadex.personalcenter.database.model.FavData;

import java.util.Iterator;
import java.util.List;

/**
 * @description 收藏的车系
 */
public class FavDao extends BaseDbDao {
    private FavDao() {
        super();
    }

    public static FavDao getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * Initialization-on-demand holder: the JVM creates INSTANCE once, on the first getInstance()
     * call, without explicit locking.
     */
    private static class SingletonHolder {
        public static final FavDao INSTANCE = new FavDao();
    }

    private static final String TABLE_FAV = "fav_id";

    /**
     * 保存车系收藏
     *
     * @param seriesid 车系id
     * @param isSync   是否已经同步
     */
    public void saveFav(String seriesid, int isSync) {
        openDb();
        // existsFav also matches soft-deleted rows. Saving an id that was marked deleted therefore
        // replaces it with a live row (is_delete 0) instead of adding a second row.
        if (existsFav(seriesid)) {
            deleteFav(seriesid);
        }

        FavData favData = new FavData(seriesid);
        favData.setIsSync(isSync);
        favData.setIsDelete(0);
        dbHelper.insert(TABLE_FAV, favData.getContentValues());
    }

    public void saveFavData(FavData favData) {
        saveFav(favData.getSerialID(), favData.getIsSync());
    }

    public void saveFavList(List<String> serialIds) {
        if (CollectionUtils.isEmpty(serialIds)) {
            return;
        }
        // The table is emptied before the loop, so the given list becomes the whole set of
        // favourites, each stored with is_sync 1.
        FavDao.getInstance().clearFavs();
        // The inserts are grouped between beginTransaction and endTransaction, and the transaction
        // is marked successful only after the loop finishes.
        dbHelper.beginTransaction();
        for (String sid : serialIds) {
            saveFav(sid, 1);
        }
        dbHelper.setTransactionSuccessful();
        dbHelper.endTransaction();
    }

    /**
     * 删除某个收藏的车系
     *
     * @param seriesid 车系id
     */
    public void deleteFav(String seriesid) {
        openDb();
        String where = equalsCondition("seriesid", seriesid);
        dbHelper.delete(TABLE_FAV, where, null);
    }

    public void clearFavs() {
        openDb();
        // A null where clause removes every row, including soft-deleted ones.
        dbHelper.delete(TABLE_FAV, null, null);
    }

    public void markSynced(String seriesID) {
        openDb();
        ContentValues values = new ContentValues();
        // Only is_sync is changed; the row's other columns are left as they are.
        values.put("is_sync", 1);
        WhereClauseBuilder wc = new WhereClauseBuilder();
        wc.appendEquals("seriesid", seriesID);
        dbHelper.update(TABLE_FAV, values, wc.toString(), null);
    }

    public void markDeleted(String seriesID) {
        openDb();
        ContentValues values = new ContentValues();
        // Soft delete: the row stays but is_delete becomes 1. isFav and getFavs then treat it as
        // absent, while existsFav still finds it.
        values.put("is_delete", 1);
        WhereClauseBuilder wc = new WhereClauseBuilder();
        wc.appendEquals("seriesid", seriesID);
        dbHelper.update(TABLE_FAV, values, wc.toString(), null);
    }

    private boolean existsFav(String seriesid) {

        // Returns true for any row with this id, whatever its delete flag. An empty or null id
        // returns false without querying.
        if (TextUtils.isEmpty(seriesid)) {
            return false;
        }

        openDb();
        WhereClauseBuilder wc = new WhereClauseBuilder();
        wc.appendEquals("seriesid", seriesid);
        Cursor cursor = dbHelper.query(TABLE_FAV, null, wc.toString(), null, null);

        boolean exists = false;
        if (cursor != null && cursor.getCount() > 0 && cursor.moveToNext()) {
            exists = true;
        }
        if (cursor != null) {
            cursor.close();
        }
        return exists;
    }

    public boolean isFav(String seriesid) {
        if (TextUtils.isEmpty(seriesid)) {
            return false;
        }

        openDb();
        WhereClauseBuilder wc = new WhereClauseBuilder();
        wc.appendEquals("seriesid", seriesid);
        Cursor cursor = dbHelper.query(TABLE_FAV, null, wc.toString(), null, null);

        boolean exists = false;
        // Only the first matching row is read, and a row with is_delete 1 counts as not
        // favourited.
        if (cursor != null && cursor.moveToNext()) {
            FavData favData = new FavData(cursor);
            exists = favData.getIsDelete() != 1;
        }

        if (cursor != null) {
            cursor.close();
        }
        return exists;
    }

    public boolean isFavSynced(String seriesid) {
        if (TextUtils.isEmpty(seriesid)) {
            return false;
        }

        openDb();
        WhereClauseBuilder wc = new WhereClauseBuilder();
        wc.appendEquals("seriesid", seriesid);
        Cursor cursor = dbHelper.query(TABLE_FAV, null, wc.toString(), null, null);

        boolean exists = false;
        if (cursor != null && cursor.moveToNext()) {
            FavData favData = new FavData(cursor);
            // Needs both a live row and is_sync 1. For example, is_delete 0 with is_sync 0 returns
            // false.
            exists = favData.getIsDelete() != 1 && favData.getIsSync() == 1;
        }

        if (cursor != null) {
            cursor.close();
        }
        return exists;
    }

    public List<FavData> getFavs() {
        openDb();
        Cursor cursor = dbHelper.query(TABLE_FAV, null, null, null, null);
        List<FavData> favDatas = cursorToList(cursor, FavData.class);

        // Soft-deleted rows are dropped from the loaded list in memory rather than in the query.
        // The iterator's remove avoids a ConcurrentModificationException.
        Iterator<FavData> iterator = favDatas.iterator();
        while (iterator.hasNext()) {
            FavData favData = iterator.next();
            if (favData.getIsDelete() == 1) {
                iterator.remove();
            }
        }
        return favDatas;
    }
}
