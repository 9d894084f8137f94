/*
 * Caches car series rows in the Serial table through the database helper inherited from BaseDao4,
 * exposed as one lazily created instance. Each method that uses dbHelper calls initHelper first,
 * and the synchronized methods share the instance lock, so their database work does not
 * interleave. replaceSerials swaps all series of one brand. updateSerialFromCard merges card
 * fields into the stored row and passes it to saveSerial, which updates or inserts depending on
 * hasSerial. querySerials reads a brand's series filtered by sale status.
 */
package presenter2;

import android.content.ContentValues;
import android.database.Cursor;
import android.text.TextUtils;

import com.ralvadex.carmodel.database.model.CarTypeCard;
import com.ralvadex.carmodel.database.model.Serial;
import com.ralvadex.libcommon.tools.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 车系缓存数据
 *
 */
public class SerialDao2 extends BaseDao4 {

    private static final String TAG = "SeriesDao";

    public static SerialDao2 getInstance() {
        return SerialDao2.SingletonHolder.INSTANCE;
    }

    /**
     * The JVM initializes this holder class on its first access from getInstance, so the instance
     * is created lazily without explicit locking.
     */
    private static class SingletonHolder {
        public static final SerialDao2 INSTANCE = new SerialDao2();
    }

    private SerialDao2() {
    }

    public synchronized void replaceSerials(String masterId, List<Serial> serialList) {
        // An empty list or brand id returns at once, so passing an empty list never clears a
        // brand's rows.
        if (CollectionUtils.isEmpty(serialList) || TextUtils.isEmpty(masterId)) {
            return;
        }
        initHelper();
        // If an insert throws, the exception is printed and swallowed. The brand's old rows are
        // already deleted, and only the serials inserted before the failure remain.
        try {
            String whereClause = buildEqualsCondition("masterID", masterId);
            dbHelper.delete("Serial", whereClause, null);
            for (Serial serial : serialList) {
                // Each row's masterID is overwritten with the argument, so the rows land under the
                // brand just deleted.
                ContentValues cv = buildContentValues(serial, masterId);
                dbHelper.insert("Serial", cv);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Upsert keyed on SerialID. hasSerial locks the same instance, and Java locks are reentrant,
     * so the check and the write happen under one lock hold. A null serial throws at
     * serial.serialId.
     */
    public synchronized void saveSerial(Serial serial) {
        initHelper();
        if (hasSerial(serial.serialId)) {
            String whereClause = "SerialID=? ";
            dbHelper.update("Serial", serial.getContentValues(), whereClause,
                    new String[]{String.valueOf(serial.serialId)});
        } else {
            dbHelper.insert("Serial", serial.getContentValues());
        }
    }


    /**
     * 根据CarTypeCard更新车系数据
     */
    public void updateSerialFromCard(CarTypeCard carTypeCard) {
        String serialId = carTypeCard.getCsID();
        Serial serial = findSerialById(serialId);
        if (serial == null) {
            serial = new Serial();
            serial.serialId = serialId;
            serial.serialName = carTypeCard.getCsName();
        }

        if (!TextUtils.isEmpty(carTypeCard.getGuidePriceRange())) {
            serial.dealerPrice = carTypeCard.getGuidePriceRange();
        }
        if (!TextUtils.isEmpty(carTypeCard.getReferencePriceRange())) {
            serial.referencePriceRange = carTypeCard.getReferencePriceRange();
        }
        if (!TextUtils.isEmpty(carTypeCard.getCoverImg())) {
            serial.coverImg = carTypeCard.getCoverImg();
        }
        if (!TextUtils.isEmpty(carTypeCard.getImgCount())) {
            serial.imgCount = carTypeCard.getImgCount();
        }
        if (!TextUtils.isEmpty(carTypeCard.getCountry())) {
            serial.Country = carTypeCard.getCountry();
        }
        if (!TextUtils.isEmpty(carTypeCard.getOil())) {
            serial.OfficialFuel = carTypeCard.getOil();
        }
        if (!TextUtils.isEmpty(carTypeCard.getCarType())) {
            serial.Level = carTypeCard.getCarType();
        }
        if (!TextUtils.isEmpty(carTypeCard.getShareUrl())) {
            serial.shareUrl = carTypeCard.getShareUrl();
        }
        if (!TextUtils.isEmpty(carTypeCard.getSerialLink())) {
            serial.serialLink = carTypeCard.getSerialLink();
        }
        // The white cover image fills both picture and coverImageUrl.
        if (!TextUtils.isEmpty(carTypeCard.getWhiteCoverImg())) {
            serial.picture = carTypeCard.getWhiteCoverImg();
        }
        if (!TextUtils.isEmpty(carTypeCard.getWhiteCoverImg())) {
            serial.coverImageUrl = carTypeCard.getWhiteCoverImg();
        }
        if (!TextUtils.isEmpty(carTypeCard.getMasterd())) {
            serial.masterID = carTypeCard.getMasterd();
        }

        serial.saleStatus = carTypeCard.getSaleStatus() + "";
        if (!TextUtils.isEmpty(carTypeCard.getLastCarTimeToMarketText())) {
            serial.lastCarTimeToMarketText = carTypeCard.getLastCarTimeToMarketText();
        }
        serial.newSaleStatus = carTypeCard.getNewSaleStatus() + "";
        saveSerial(serial);
    }

    private ContentValues buildContentValues(Serial serial, String masterId) {
        ContentValues cv = serial.getContentValues();
        cv.put("masterID", masterId);
        return cv;
    }

    /**
     * 根据品牌获取车系集合
     *
     * @param masterId
     * @param isFlag    是否包含 saleStatus 为 -1 的车系
     * @param isInsteam 是否包含 saleStatus 为 0 的车系
     */
    public synchronized ArrayList<Serial> querySerials(String masterId, boolean isFlag, boolean isInsteam) {
        initHelper();
        StringBuilder sql = new StringBuilder();
        sql.append("SELECT * FROM ").append("Serial")
                .append(" where ")
                .append("masterID")
                .append(" = ? ").append("and ")
                .append("BrandName").append(" != ''")
                .append(" and ")
                .append("SerialID")
                .append(" != ''")
                .append(" and ( ");
        if (isFlag) {
            sql.append("saleStatus")
                    .append(" = '1' ")
                    .append("or ")
                    .append("saleStatus")
                    .append(" = '-1' ");

            if (isInsteam) {
                sql.append("or ")
                        .append("saleStatus")
                        .append(" = '0' ");
            }
        } else {
            sql.append("saleStatus")
                    .append(" = '1' ");
            if (isInsteam) {
                sql.append("or ")
                        .append("saleStatus")
                        .append(" = '0' ");
            }
        }
        sql.append(")");
        Cursor cursor = null;
        // masterId is bound as a query parameter; String.valueOf turns a null id into the text
        // null.
        cursor = dbHelper.rawQuery(sql.toString(), new String[]{String.valueOf(masterId)});
        return readModelList(cursor, Serial.class);
    }

    /**
     * 判断缓存是否包含某一车系
     *
     * @param serialId
     */
    public synchronized boolean hasSerial(String serialId) {
        initHelper();
        int result = 0;
        String whereClause = "SerialID=?";
        Cursor cursor = dbHelper.query("Serial", null, whereClause,
                new String[]{String.valueOf(serialId)}, null);
        // A null cursor counts as no match, and the cursor is closed before returning.
        if (cursor != null) {
            result = cursor.getCount();
        }
        if (cursor != null) {
            cursor.close();
        }
        return result > 0;
    }


    /**
     * Returns the first matching row, or null if there is none. A query error is printed and also
     * yields null, and the cursor is closed whenever one was obtained.
     */
    public synchronized Serial findSerialById(String serialId) {
        initHelper();

        Serial result = null;
        String whereClause = "SerialID=?";

        Cursor cursor = null;
        try {
            cursor = dbHelper.query("Serial", null, whereClause,
                    new String[]{String.valueOf(serialId)}, null);
            if (cursor.moveToFirst()) {
                result = new Serial(cursor);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return result;
    }
}
