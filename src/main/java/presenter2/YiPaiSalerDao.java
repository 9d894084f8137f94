/*
 * Caches YiPaiSalerDetail rows in yipai_saler_detail keyed by imUserID, using the shared DbManager
 * through BaseDao2. The singleton's constructor does not open the database; each method opens it
 * on use. saveDetail and findDetail are synchronized on the instance, and getAllDetails is not.
 */
package presenter2;

import android.database.Cursor;

import com.ralvadex.rongyun.db.model.YiPaiSalerDetail;

import java.util.ArrayList;
import java.util.List;

public class YiPaiSalerDao extends BaseDao2 {

    private static final String TAG = "akb";

    private static class Holder {
        public static final YiPaiSalerDao INSTANCE = new YiPaiSalerDao();
    }

    public static YiPaiSalerDao getInstance() {
        return Holder.INSTANCE;
    }

    private YiPaiSalerDao() {
    }

    /**
     * Replaces any row with the same imUserID by deleting and inserting inside one transaction. An
     * exception thrown outside the DbManager wrappers skips setTransactionSuccessful and rolls
     * back.
     */
    public synchronized void saveDetail(YiPaiSalerDetail detail) {
        if (detail == null) {
            return;
        }
        openDatabase();
        database.beginTransaction();
        try {
            String cause = "imUserID=?";
            database.delete("yipai_saler_detail", cause, new String[]{String.valueOf(detail.imUserID)});
            database.insert("yipai_saler_detail", detail.getContentValues());
            database.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Null when no row matches or the query produced no cursor.
     */
    public synchronized YiPaiSalerDetail findDetail(String imUserId) {
        openDatabase();
        YiPaiSalerDetail detail = null;
        String cause = "imUserID=?";
        Cursor cursor = database.query("yipai_saler_detail", null, cause, new String[]{String.valueOf(imUserId)}, null);
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    detail = new YiPaiSalerDetail(cursor);
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                cursor.close();
            }
        }
        return detail;
    }

    /**
     * Returns an empty list for an empty table. Returns null when anything throws, including a
     * null cursor from the query reaching cursorToList.
     */
    public List<YiPaiSalerDetail> getAllDetails(){
        List<YiPaiSalerDetail> details = null;
        openDatabase();
        try {
            Cursor c = database.query("yipai_saler_detail",null,null,null,null,null,null,null);
            details = cursorToList(c);
            c.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return details;
    }

    /**
     * Reads from the cursor's current position to the end and leaves closing to the caller.
     */
    private ArrayList<YiPaiSalerDetail> cursorToList(Cursor cursor){
        ArrayList<YiPaiSalerDetail> details = new ArrayList<>();
        while (cursor.moveToNext()){
            details.add(new YiPaiSalerDetail(cursor));
        }
        return details;
    }
}
