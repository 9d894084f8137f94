/*
 * Stores and reads car brands (Master rows) in the brand table through one lazily created
 * instance. saveMasters replaces every brand row except those with initial '1' and adds a
 * synthetic hot-brands entry. getMasters and getHotMasters then read the table with QueryBuilder
 * conditions on logoUrl, initial and saleStatus. Each method calls initHelper first, because
 * saveMasters closes the shared manager at its end.
 */
package presenter2;

import android.content.ContentValues;
import android.database.Cursor;
import android.text.TextUtils;

import com.ralvadex.carmodel.database.model.Master;
import com.ralvadex.libcommon.tools.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Brand Database
 * 品牌对象数据库
 */
public class BrandDao extends BaseDao4 {
    /**
     * The Holder class is loaded on the first call, so the instance is created lazily and only
     * once.
     */
    public static BrandDao getInstance() {
        return Holder.INSTANCE;
    }

    private BrandDao() {
    }

    public void clearBrands() {
        initHelper();
        // A null selection deletes every row in the brand table.
        dbHelper.delete("brand", (String) null, (String[]) null);
    }

    /**
     * 保存品牌集合
     */
    synchronized public void saveMasters(List<Master> masters) {
        if (CollectionUtils.isEmpty(masters)) {
            return;
        }
        initHelper();
        // A synthetic entry with initial '#' and name 热门品牌 is appended to the caller's list. The
        // list passed in therefore grows by one, and the table holds this entry after each save.
        Master master = new Master();
        master.initial = "#";
        master.uv = "0";
        master.masterId = "0";
        master.name = "热门品牌";
        master.logoUrl = "http";
        master.saleStatus = "1";
        masters.add(master);
        // Rows whose initial is '1' survive the refresh; all other rows are deleted before the new
        // list is inserted.
        String where = "initial" + "!= '1'";
        dbHelper.delete("brand", where, (String[]) null);
        dbHelper.beginTransaction();
        for (Master item : masters) {
            ContentValues values = item.getContentValues();
            dbHelper.insert("brand", values);
        }
        dbHelper.endTransaction();
        dbHelper.close();
    }

    public Master getMaster(String masterId) {
        initHelper();
        Master master = null;
        QueryBuilder builder = new QueryBuilder();
        // initHelper has already run even when this returns null for an empty id.
        if (TextUtils.isEmpty(masterId)) {
            return null;
        }
        builder.addEquals("masterId", masterId);
        try {
            Cursor cursor = dbHelper.query(false, "brand", null, builder.toString(), null, null, null, null, null);
            ArrayList<Master> masters = readModelList(cursor, Master.class);
            // An empty result makes get(0) throw, and the catch turns that into a null return.
            master = masters.get(0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return master;
    }


    /**
     * 读取品牌列表
     */
    public ArrayList<Master> getMasters(boolean hot, boolean cancelled) {
        initHelper();
        ArrayList<Master> masters = new ArrayList<>();
        try {
            QueryBuilder builder = new QueryBuilder();
            builder.addCondition("logoUrl", null, false);
            builder.addCondition("initial", "1", false);
            // hot adds a condition on initial '#', the value of the synthetic entry that
            // saveMasters stores.
            if (hot) {
                builder.addCondition("initial", "#", false);
            }
            if (!cancelled) {
                builder.addCondition("saleStatus", "-1", false);
            }
            Cursor cursor = dbHelper.query("brand", null, builder.toString(), null, null, null, null);
            masters = readModelList(cursor, Master.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return masters;
    }

    public ArrayList<Master> getHotMasters() {
        initHelper();
        ArrayList<Master> masters = new ArrayList<>();
        QueryBuilder builder = new QueryBuilder();
        builder.addCondition("logoUrl", null, false);
        builder.addCondition("initial", "1", false);
        builder.addCondition("initial", "#", false);
        builder.addCondition("saleStatus", "0", false);
        // Unlike getMasters there is no try block here, so a query failure reaches the caller.
        Cursor cursor = dbHelper.query("brand", null, builder.toString(), null, null, null, null);
        masters = readModelList(cursor, Master.class);
        return masters;
    }

    private static class Holder {
        public static final BrandDao INSTANCE = new BrandDao();
    }
}
