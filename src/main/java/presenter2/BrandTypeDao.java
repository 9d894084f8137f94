/*
 * Caches the car summaries of each series in the brandType table and keeps per-car comparison
 * flags on the same rows. The save methods ask getCarIdSet which carIds the series already holds,
 * update those rows and insert the rest, after filling in a missing series name or image from
 * SerialDao2. The compare methods set or clear the compare, compare_sel and compare_time columns
 * by carId, and the compare queries read them back ordered by compare_time. Every public method
 * except countBySeries calls initHelper first, since several methods close the shared manager when
 * they finish.
 */
package presenter2;

import android.content.ContentValues;
import android.database.Cursor;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.ralvadex.carmodel.database.model.CarSummary;
import com.ralvadex.carmodel.database.model.Serial;
import com.ralvadex.carmodel.utils.DateUtils2;
import com.ralvadex.libcommon.tools.CollectionUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

/**
 * Brand Type(Car Year) Database
 */
public class BrandTypeDao extends BaseDao4 {
    private String TAG = "BrandTypeDao";


    /**
     * Holder idiom: the instance is created on the first call and only once.
     */
    public static BrandTypeDao getInstance() {
        return Holder.INSTANCE;
    }

    private BrandTypeDao() {

    }

    /**
     * Saves the cars of a series: cars already stored are updated, the others are inserted.
     * 有数据更新没有就插入
     */
    public void saveCars(List<CarSummary> cars, String seriesId, @Nullable String seriesName, @Nullable String seriesImage) {
        if (CollectionUtils.isEmpty(cars)) {
            return;
        }
        initHelper();
        // One query collects the stored carIds of this series up front, so each car below needs
        // only a set lookup to choose between update and insert.
        HashSet<String> carIds = getCarIdSet(seriesId);
        // If either the name or the image is missing, both are replaced from the stored Serial.
        // When no Serial is found, the given values, possibly null, are written as they are.
        if (TextUtils.isEmpty(seriesName) || TextUtils.isEmpty(seriesImage)) {
            Serial tempSerial = SerialDao2.getInstance().findSerialById(seriesId);
            if (tempSerial != null) {
                seriesName = tempSerial.serialName;
                seriesImage = tempSerial.picture;
            }
        }
        for (CarSummary carSummary : cars) {
            // Null entries are skipped rather than stored.
            if (carSummary == null) {
                continue;
            }
            if (carIds.contains(carSummary.getCarId())) {
                String where = "carId = ? and seriesId = ? ";
                String[] whereArgs = new String[]{String.valueOf(carSummary.getCarId()), String.valueOf(seriesId)};
                // The update matches both carId and seriesId, so a row for the same car under
                // another series is left untouched.
                dbHelper.update("brandType", buildCarValues(carSummary, seriesId, seriesName, seriesImage), where, whereArgs);
            } else {
                dbHelper.insert("brandType", buildCarValues(carSummary, seriesId, seriesName, seriesImage));
            }
        }
    }

    /**
     * Single-car form of saveCars, with the same update-or-insert rule and series name fallback.
     */
    public void saveCar(CarSummary car, String seriesId, @Nullable String seriesName, @Nullable String seriesImage) {
        if (car == null) {
            return;
        }
        initHelper();
        HashSet<String> carIds = getCarIdSet(seriesId);
        if (TextUtils.isEmpty(seriesName) || TextUtils.isEmpty(seriesImage)) {
            Serial tempSerial = SerialDao2.getInstance().findSerialById(seriesId);
            if (tempSerial != null) {
                seriesName = tempSerial.serialName;
                seriesImage = tempSerial.picture;
            }
        }
        if (carIds.contains(car.getCarId())) {
            String where = "carId = ? and seriesId = ? ";
            String[] whereArgs = new String[]{String.valueOf(car.getCarId()), String.valueOf(seriesId)};
            dbHelper.update("brandType", buildCarValues(car, seriesId, seriesName, seriesImage), where, whereArgs);
        } else {
            dbHelper.insert("brandType", buildCarValues(car, seriesId, seriesName, seriesImage));
        }
    }

    /**
     * Saves the car as saveCar does, then marks it for comparison. selected true stores
     * compare_sel '1' and false stores an empty string; the selection queries test for '1'.
     */
    public void saveCarAndCompare(CarSummary car, String seriesId, @Nullable String seriesName, @Nullable String seriesImage, boolean selected) {
        if (car == null) {
            return;
        }
        initHelper();
        HashSet<String> carIds = getCarIdSet(seriesId);
        if (TextUtils.isEmpty(seriesName) || TextUtils.isEmpty(seriesImage)) {
            Serial tempSerial = SerialDao2.getInstance().findSerialById(seriesId);
            if (tempSerial != null) {
                seriesName = tempSerial.serialName;
                seriesImage = tempSerial.picture;
            }
        }
        String carId = car.getCarId();
        if (carIds.contains(carId)) {
            String where = "carId = ? and seriesId = ? ";
            String[] whereArgs = new String[]{String.valueOf(car.getCarId()), String.valueOf(seriesId)};
            dbHelper.update("brandType", buildCarValues(car, seriesId, seriesName, seriesImage), where, whereArgs);
        } else {
            dbHelper.insert("brandType", buildCarValues(car, seriesId, seriesName, seriesImage));
        }
        ContentValues values = new ContentValues();
        values.put("compare", "1");
        values.put("compare_time", DateUtils2.getCurrentDateTime());
        values.put("compare_sel", selected ? "1" : "");

        // This update matches carId alone, so every stored row with that carId, in any series,
        // gets the compare flags.
        String where = "carId = ?";
        dbHelper.update("brandType", values, where, new String[]{String.valueOf(carId)});
    }

    /**
     * 查询单车型对象
     * Query single CarSummary by carId
     */
    public CarSummary getCar(String carId) {
        initHelper();
        String where = "carId = ?";
        Cursor cursor = null;
        CarSummary carSummary = null;
        try {
            cursor = dbHelper.query("brandType", null, where, new String[]{String.valueOf(carId)}, null);
            // Only the first matching row is used; null is returned when no row matches or reading
            // throws.
            if (cursor != null && cursor.moveToNext()) {
                carSummary = new CarSummary(cursor);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return carSummary;
    }


    /**
     * 查询车系下所有车型
     */
    public HashMap<String, CarSummary> getCarMapBySeries(String serialId) {
        initHelper();
        dbHelper.beginTransaction();
        QueryBuilder builder = new QueryBuilder();
        builder.addEquals("seriesId", serialId);
        // The same seriesId filter plus name condition is used by the map, list and id-set queries
        // of this class, so they all see the same rows of a series.
        builder.addCondition("name", "", false);
        HashMap<String, CarSummary> stringCarSummaryHashMap = toCarMap(dbHelper.query("brandType", null, builder.toString(), null, null, null, null));
        dbHelper.endTransaction();
        dbHelper.close();
        return stringCarSummaryHashMap;
    }

    /**
     * 车型转车型map  key 为车型ID value为车型对象
     */
    private HashMap<String, CarSummary> toCarMap(Cursor cursor) {
        // Keyed by carId: if two rows share a carId, the later row replaces the earlier one. A
        // null cursor gives an empty map.
        HashMap<String, CarSummary> map = new HashMap<>();
        try {
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    CarSummary item = new CarSummary(cursor);
                    map.put(item.getCarId(), item);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return map;
    }

    /**
     * 根据seriesId从缓存中获取车型，按传入的顺序排序
     */
    public ArrayList<CarSummary> getCarsBySeriesSorted(String seriesId, String order, String limit) {
        initHelper();
        ArrayList<CarSummary> list = null;
        try {
            dbHelper.beginTransaction();
            QueryBuilder builder = new QueryBuilder();
            builder.addEquals("seriesId", seriesId);
            builder.addCondition("name", "", false);
            // order and limit are passed to the query as its ordering and row limit, for example
            // order "CarYearType desc" with limit "10".
            Cursor cursor = dbHelper.query("brandType", null, builder.toString(), null, null, null, order, limit);
            list = toCarList(cursor);
            cursor.close();
            dbHelper.endTransaction();
        } catch (Exception e) {
            e.printStackTrace();
            // If the failure comes after toCarList, the list already read is returned as is;
            // otherwise an empty list replaces null.
            if (CollectionUtils.isEmpty(list)) {
                list = new ArrayList<>();
            }
        } finally {
            // close runs on every path, so the next DAO call must reopen the manager through
            // initHelper.
            dbHelper.close();
        }
        return list;
    }

    /**
     * 查询车系下正常车型集合
     */
    public ArrayList<CarSummary> getSellingCars(String serialId) {
        initHelper();
        ArrayList<CarSummary> list = null;
        try {
            dbHelper.beginTransaction();
            QueryBuilder builder = new QueryBuilder();
            builder.addEquals("seriesId", serialId);
            builder.addCondition("name", "", false);
            // The extra SaleState condition with 停销 is the only difference from the query in
            // getCarsBySeriesSorted, apart from order and limit.
            builder.addCondition("SaleState", "停销", false);
            String sql = builder.toString();
            Cursor cursor = dbHelper.query("brandType", null, sql, null, null, null, null, null);
            list = toCarList(cursor);
            cursor.close();
            dbHelper.endTransaction();
        } catch (Exception e) {
            e.printStackTrace();
            if (CollectionUtils.isEmpty(list)) {
                list = new ArrayList<>();
            }
        } finally {
            dbHelper.close();
        }
        return list;
    }

    /**
     * Makes the same flag update as the tail of saveCarAndCompare; unlike unmarkCompare, it
     * neither opens a transaction nor closes the manager.
     */
    public void markCompare(String carId, boolean selected) {
        initHelper();
        ContentValues values = new ContentValues();
        values.put("compare", "1");
        values.put("compare_time", DateUtils2.getCurrentDateTime());
        values.put("compare_sel", selected ? "1" : "");

        String where = "carId = ?";
        dbHelper.update("brandType", values, where, new String[]{String.valueOf(carId)});
    }

    public void unmarkCompare(String carId) {
        initHelper();
        dbHelper.beginTransaction();

        ContentValues cv = new ContentValues();
        // Clearing writes empty strings, so the '1' tests in the compare queries no longer match
        // this car.
        cv.put("compare", "");
        cv.put("compare_sel", "");
        cv.put("compare_time", "");

        String where = "carId = ?";
        dbHelper.update("brandType", cv, where, new String[]{String.valueOf(carId)});
        dbHelper.endTransaction();
        dbHelper.close();
    }

    public void clearCompare() {
        initHelper();
        dbHelper.beginTransaction();
        ContentValues values = new ContentValues();
        values.put("compare", "");
        values.put("compare_sel", "");
        values.put("compare_time", "");

        // With a null where clause, the compare columns are cleared on every row of the table.
        dbHelper.update("brandType", values, null, null);
        dbHelper.endTransaction();
        dbHelper.close();
    }

    public void setCompareSelected(String carId, boolean selected) {
        initHelper();
        dbHelper.beginTransaction();

        ContentValues cv = new ContentValues();
        // Only compare_sel changes; compare and compare_time keep their values.
        cv.put("compare_sel", selected ? "1" : "");

        String where = "carId = ?";
        dbHelper.update("brandType", cv, where, new String[]{String.valueOf(carId)});
        dbHelper.endTransaction();
        dbHelper.close();
    }

    public ArrayList<CarSummary> getCompareCars(boolean selected) {
        initHelper();
        // The SQL is assembled only from fixed text chosen by the flag, and rows come back with
        // the largest compare_time first.
        String sql = "select * from brandType where " + (selected ? "compare_sel = '1'" : "compare = '1'") + " order by compare_time desc ";
        Cursor cursor = dbHelper.rawQuery(sql, null);
        if (cursor != null) {
            ArrayList<CarSummary> list = toCarList(cursor);
            cursor.close();
            return list;
        }
        return new ArrayList<>();
    }

    /**
     * Count the number of compared cars.
     */
    public int countCompareCars(boolean compareSel) {
        initHelper();
        // count(*) is given the alias count so that getColumnIndex can find it by name.
        String sql = "select count(*) count from brandType where " + (compareSel ? "compare_sel = '1'" : "compare = '1'");
        Cursor cursor = dbHelper.rawQuery(sql, null);
        if (cursor == null) {
            return 0;
        }
        // An aggregate query returns one row even when no car matches, so moveToNext lands on it
        // and the count is 0.
        cursor.moveToNext();
        int index = cursor.getColumnIndex("count");
        int count = cursor.getInt(index);
        cursor.close();
        return count;
    }

    public ArrayList<String> getCompareCarIds(boolean compareSel) {
        ArrayList<String> compareCarIds = new ArrayList<>();
        initHelper();
        // Whole rows are read through CarSummary just to collect their carIds, kept in descending
        // compare_time order.
        String sql = "select * from brandType where " + (compareSel ? "compare_sel = '1'" : "compare = '1'") + " order by compare_time desc ";
        Cursor cursor = dbHelper.rawQuery(sql, null);
        if (cursor == null) {
            return compareCarIds;
        } else {
            ArrayList<CarSummary> compareCars = toCarList(cursor);
            cursor.close();
            int size = compareCars.size();
            for (int j = 0; j < size; j++) {
                compareCarIds.add(compareCars.get(j).getCarId());
            }
            return compareCarIds;
        }
    }

    /**
     * 获取已经加入对比集合的carId
     */
    public ArrayList<String> getCompareCarIdsBySeries(boolean compareSel, String serialId) {
        ArrayList<String> compareCarIdList = new ArrayList<>();
        initHelper();
        // With compareSel true, both the series condition and its argument are dropped, so the
        // result covers selected cars of every series. With false, serialId is bound as the query
        // parameter.
        String sql = "select * from brandType where " + (compareSel ? "compare_sel = '1'" : "compare = '1' and seriesId = ?") + " order by compare_time desc ";
        String[] selectionArgs = compareSel ? null : new String[]{String.valueOf(serialId)};
        Cursor cursor = dbHelper.rawQuery(sql, selectionArgs);
        if (cursor == null) {
            return compareCarIdList;
        } else {
            ArrayList<CarSummary> compareCars = toCarList(cursor);
            cursor.close();
            int size = compareCars.size();
            for (int j = 0; j < size; j++) {
                compareCarIdList.add(compareCars.get(j).getCarId());
            }
            return compareCarIdList;
        }
    }

    /**
     * Starts from the car's own ContentValues and overwrites seriesId, Series_Name and
     * series_image, so the series data given by the caller wins over anything the car carried.
     */
    private ContentValues buildCarValues(CarSummary car, String seriesId, String serialName, String picture) {
        ContentValues values = car.getContentValues();
        values.put("seriesId", seriesId);
        values.put("Series_Name", serialName);
        values.put("series_image", picture);
        return values;
    }

    /**
     * Does not close the cursor; every caller closes it after this returns.
     */
    private ArrayList<CarSummary> toCarList(Cursor cursor) {
        ArrayList<CarSummary> list = new ArrayList<>();
        while (cursor.moveToNext()) {
            list.add(new CarSummary(cursor));
        }
        return list;
    }

    /**
     * 根据seriesId查询本地缓存数据中,符合当前条件的所有车型汇总成CarIdSet
     */
    private HashSet<String> getCarIdSet(String seriesId) {
        // Does not call initHelper; every caller runs it before this. Only carId is selected,
        // which readStringSet reads as column 0 before closing the cursor.
        QueryBuilder builder = new QueryBuilder();
        builder.addEquals("seriesId", seriesId);
        builder.addCondition("name", "", false);
        String[] columns = new String[]{"carId"};
        Cursor query = dbHelper.query("brandType", columns, builder.toString(), null, null);
        return readStringSet(query);
    }

    /**
     * 删除seriesId相关车型
     */
    public int countBySeries(String seriesId) {
        // Deletes every brandType row of the series and returns the row count that dbHelper.delete
        // reports. It skips initHelper, so dbHelper must already be set and open.
        QueryBuilder builder = new QueryBuilder();
        builder.addEquals("seriesId", seriesId);
        return dbHelper.delete("brandType", builder.toString(), (String[]) null);
    }

    /**
     * 查询所有车型,CarId--Name的map集合
     */
    public HashMap<String, String> getCarIdNameMap(String serialId) {
        initHelper();
        try {
            QueryBuilder builder = new QueryBuilder();
            builder.addEquals("seriesId", serialId);
            builder.addCondition("name", "", false);
            Cursor cursor = dbHelper.query("brandType", null, builder.toString(), null, null, null, null);
            if (cursor != null) {
                // The inner finally closes the cursor even if building the map throws; the outer
                // catch then leads to an empty map.
                try {
                    return toCarIdNameMap(cursor);
                } finally {
                    cursor.close();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new HashMap<>();
    }

    private String getCarYearName(Cursor cursor) {
        String result = "";
        while (cursor.moveToNext()) {
            int index = cursor.getColumnIndex("CarYearType");
            CharSequence carYearType = cursor.getString(index);
            int nameIndex = cursor.getColumnIndex("name");
            CharSequence name = cursor.getString(nameIndex);
            result = carYearType + "款 " + name;
        }
        return result;
    }

    private HashMap<String, String> toCarIdNameMap(Cursor cursor) {
        HashMap<String, String> idNameMap = new HashMap<>();
        // Columns are looked up by name for each row; a repeated carId keeps the last name read.
        while (cursor.moveToNext()) {
            int index = cursor.getColumnIndex("carId");
            String carId = cursor.getString(index);
            int nameIndex = cursor.getColumnIndex("name");
            String carName = cursor.getString(nameIndex);
            idNameMap.put(carId, carName);
        }
        return idNameMap;
    }

    private static class Holder {
        public static final BrandTypeDao INSTANCE = new BrandTypeDao();
    }
}
