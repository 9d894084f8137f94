/*
 * Keeps the local list of collected car series in the series_collect table. Each row has an issync
 * text flag, "0" or "1", telling whether it has reached the cloud. Saving deletes any row with the
 * same seriesid and inserts a new one, which gets a higher _id. Because getRecent and getAll sort
 * by _id descending, the most recently saved series come first. Membership checks load every
 * seriesid into a set, costing one query per call.
 */
package presenter2;

import android.content.ContentValues;
import android.database.Cursor;

import com.ralvadex.libcommon.tools.CollectionUtils;
import com.ralvadex.libcommon.tools.LogUtils;
import com.ralvadex.personalcenter.database.model.SeriesCollectModel;

import java.util.HashSet;
import java.util.List;

public class SeriesCollectDao extends BaseDbDao {

    private static String TAG = "SeriesCollectDao";

    public static SeriesCollectDao getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private static class SingletonHolder {
        public static final SeriesCollectDao INSTANCE = new SeriesCollectDao();
    }

    private SeriesCollectDao() {
        // Opens the database when the singleton is built; the methods still call openDb() again
        // before their own queries.
        openDb();
    }

    private static final String TABLE_COLLECT = "series_collect";

    /**
     * 保存车系收藏
     *
     * @param collectedSerial 车系对象
     * @param isCloudSynced   当前是否已经同步到云端
     */
    public void saveCollect(SeriesCollectModel collectedSerial, String isCloudSynced) {
        if (collectedSerial == null) {
            return;
        }

        // Delete-then-insert moves an existing series to the newest _id instead of updating it in
        // place.
        if (isCollectedModel(collectedSerial)) {
            String clause = equalsCondition("seriesid", collectedSerial.getSerialID());
            dbHelper.delete(TABLE_COLLECT, clause, null);
        }

        dbHelper.insert(TABLE_COLLECT, buildValues(collectedSerial, isCloudSynced));
    }

    public void saveCollectIfAbsent(SeriesCollectModel collectedSerial, String isCloudSynced) {
        // Unlike saveCollect, an existing row is left untouched here, so it keeps its position and
        // its sync flag.
        if (collectedSerial == null || isCollectedModel(collectedSerial)) {
            return;
        }

        dbHelper.insert(TABLE_COLLECT, buildValues(collectedSerial, isCloudSynced));
    }

    public boolean isCollected(String seriesid) {
        // Loads every stored seriesid into a set and tests membership, so each call runs one query
        // over the whole column.
        HashSet<String> ids = getCollectedIds();
        return ids.contains(seriesid);
    }

    public boolean isCollectedModel(SeriesCollectModel s) {
        return isCollected(s.getSerialID());
    }

    private ContentValues buildValues(SeriesCollectModel s, String isSync) {
        // Starts from the model's own column values and puts issync on top, replacing any issync
        // value already in them.
        ContentValues serialColumnValues = s.getContentValues();
        serialColumnValues.put("issync", isSync);
        return serialColumnValues;
    }

    public void clearCollects() {
        openDb();
        dbHelper.delete(TABLE_COLLECT, null, null);
    }

    public void deleteCollect(String serialID) {
        openDb();
        String clause = equalsCondition("seriesid", serialID);
        dbHelper.delete(TABLE_COLLECT, clause, null);
    }

    public void deleteUnknownSeries() {
        openDb();
        // Removes rows whose seriesid is the text 0 and logs whether any were deleted. A count of
        // zero is logged at error level.
        int delete = dbHelper.delete(TABLE_COLLECT, equalsCondition("seriesid",
                "0"), null);
        if (delete > 0) {
            LogUtils.d(TAG, " delete  car type sync success ");
        } else {
            LogUtils.e(TAG, " delete  car type sync fail ");
        }

    }

    public List<SeriesCollectModel> getUnsynced() {
        openDb();
        Cursor cursor = dbHelper.query(TABLE_COLLECT, null,
                equalsCondition("issync", "0"), null, null);
        return cursorToList(cursor, SeriesCollectModel.class);
    }

    public List<SeriesCollectModel> getRecent(int count) {
        openDb();
        // The limit is passed as text. getRecent(5) returns the five rows with the highest _id,
        // newest first.
        Cursor cursor = dbHelper.query(false, TABLE_COLLECT, null, null,
                null, null, null, "_id DESC", String.valueOf(count));
        return cursorToList(cursor, SeriesCollectModel.class);
    }

    public List<SeriesCollectModel> getAll() {
        openDb();
        Cursor cursor = dbHelper.query(false, TABLE_COLLECT, null, null,
                null, null, null, "_id DESC", null);
        return cursorToList(cursor, SeriesCollectModel.class);
    }

    private HashSet<String> getCollectedIds() {
        openDb();
        Cursor cursor = dbHelper.query(TABLE_COLLECT,
                new String[]{"seriesid"}, null, null, null);
        return cursorToStringSet(cursor);
    }

    public void saveCollectList(List<SeriesCollectModel> serialList, String isCloudSynced) {
        if (CollectionUtils.isEmpty(serialList)) {
            return;
        }
        openDb();
        // The table is emptied before the transaction starts, and the inserts that follow are
        // committed together.
        dbHelper.delete(TABLE_COLLECT, null, null); // clear all
        dbHelper.beginTransaction();
        for (SeriesCollectModel s : serialList) {
            dbHelper.insert(TABLE_COLLECT, buildValues(s, isCloudSynced));
        }
        dbHelper.setTransactionSuccessful();
        dbHelper.endTransaction();
    }

    public void saveCollectListReversed(List<SeriesCollectModel> serialList, String isCloudSynced) {
        if (CollectionUtils.isEmpty(serialList)) {
            return;
        }
        openDb();
        // Walks from the end, so the list's first element is saved last. With the list [A, B, C],
        // the inserts run C, then B, then A; A gets the highest _id and getAll returns A, B, C.
        // Each save goes through saveCollect, so existing rows are replaced rather than
        // duplicated.
        for (int i = serialList.size() - 1; i >= 0; i--) {
            SeriesCollectModel s = serialList.get(i);
            saveCollect(s, isCloudSynced);
        }
    }

    public void markAllSynced() {
        openDb();
        ContentValues values = new ContentValues();
        values.put("issync", "1");
        // With no where clause, every row is flagged as synced, including rows that were never
        // sent.
        dbHelper.update(TABLE_COLLECT, values, null, null);
    }
}
