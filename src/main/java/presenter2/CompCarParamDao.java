/*
 * Keeps a parameter-comparison row per car in comp_carparam, holding a key, the carid and an
 * update month. The key comes from the paramKey field, so setParamKey must run before
 * saveCarParam; otherwise the row is stored with a null key. Each write reopens the shared manager
 * through initHelper, wraps the change in a transaction and closes the manager again.
 */
package presenter2;

import android.content.ContentValues;
import android.database.Cursor;

import com.ralvadex.carmodel.database.model.CarParamValue;
import com.ralvadex.carmodel.utils.DateUtils2;

/**
 * 精准比较车型参数
 *
 */
public class CompCarParamDao extends BaseDao4 {
    private static final String TAG = "CompCarParamDao";

    /**
     * Created eagerly; paramKey on this single instance is shared by all callers.
     */
    private static final CompCarParamDao INSTANCE = new CompCarParamDao();

    private String paramKey;

    public static CompCarParamDao getInstance() {
        return INSTANCE;
    }

    private CompCarParamDao() {

    }

    public void setParamKey(String paramKey) {
        this.paramKey = paramKey;
    }

    /**
     * Deletes the car's rows, inserts a single fresh row with the current paramKey, then stamps
     * updateTime on it. Each of the three calls opens and closes the manager separately.
     */
    public void removeCarParams(String carId) {
        deleteCarParamRow(carId);
        saveCarParam(carId);
        updateCarParamTime(carId);
    }

    public void saveCarParam(String carId) {
        initHelper();
        dbHelper.beginTransaction();
        ContentValues cv = buildKeyValues(carId);
        dbHelper.insert("comp_carparam", "", cv);
        dbHelper.endTransaction();
        dbHelper.close();
    }

    public void updateCarParamTime(String carId) {
        initHelper();
        dbHelper.beginTransaction();
        ContentValues values = buildTimeValues();
        String whereCase = " carid = ?";
        dbHelper.update("comp_carparam", values, whereCase, new String[]{String.valueOf(carId)});
        dbHelper.endTransaction();
        dbHelper.close();
    }

    /**
     * 查询精准车型对比
     */
    public CarParamValue getCarParam(String carId) {
        initHelper();
        String whereCase = " carid = ?";
        Cursor cursor = dbHelper.query("comp_carparam", null, whereCase, new String[]{String.valueOf(carId)}, null, null, null);
        // Never null: when no row matches, the returned CarParamValue has none of its fields set.
        CarParamValue value = toCarParamValue(cursor);
        cursor.close();
        return value;
    }

    public void deleteCarParamRow(String carId) {
        initHelper();
        dbHelper.beginTransaction();
        String whereCase = " carid = ?";
        dbHelper.delete("comp_carparam", whereCase, new String[]{String.valueOf(carId)});
        dbHelper.endTransaction();
        dbHelper.close();
    }

    private ContentValues buildKeyValues(String carId) {
        ContentValues values = new ContentValues();
        values.put("key", paramKey);
        values.put("carid", carId);
        return values;
    }

    private ContentValues buildTimeValues() {
        ContentValues values = new ContentValues();
        // Stores the value of DateUtils2.getCurrentMonth() rather than a full time stamp.
        values.put("updateTime", DateUtils2.getCurrentMonth());
        return values;
    }

    private CarParamValue toCarParamValue(Cursor cursor) {
        CarParamValue value = new CarParamValue();
        // Only the first row is read; any further rows for the same carid are ignored.
        if (cursor.moveToFirst()) {
            value.setKey(cursor.getString(cursor.getColumnIndex("key")));
            value.setCarid(cursor.getString(cursor.getColumnIndex("carid")));
            value.setUpdateTime(cursor.getString(cursor.getColumnIndex("updateTime")));
        }
        return value;
    }

}
