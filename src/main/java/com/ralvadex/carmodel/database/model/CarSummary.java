/*
 * Represents one car type row of the brandType table and converts it between an Android Cursor and
 * ContentValues. The Cursor constructor copies named columns into fields, and getContentValues
 * puts fields back under the column constants through a CV helper. Every column value is a String
 * except CarPV, which is an int. Groupable grouping uses the groupname value. The serial
 * reference, serialPicture and the comma-separated filterKey are not read by this class's Cursor
 * constructor and not written by getContentValues.
 */
package com.ralvadex.carmodel.database.model;

import android.content.ContentValues;
import android.database.Cursor;
import android.text.TextUtils;

import com.ralvadex.libcommon.dao.annotation.Column;
import com.ralvadex.libcommon.dao.annotation.Table;
import com.ralvadex.libcommon.dao.model.CV;
import com.ralvadex.libcommon.dao.model.CachedModel;
import com.ralvadex.libcommon.dao.model.Groupable;

import java.io.Serializable;

@Table(name = "brandType")
public class CarSummary extends CachedModel implements Groupable, Serializable {
    public static final String TABLE_NAME = "brandType";
    public static final String IS_SUPPORT = "IsSupport";
    public static final String CARID = "carId";
    public static final String CARNAME = "name";
    public static final String SERIESID = "seriesId";
    public static final String SERIES_IMAGE = "series_image";
    public static final String CAR_YEARTYPE = "CarYearType";
    public static final String AVERAGEPRICE = "AveragePrice";
    public static final String UNDERPAN_TRANSMISSIONTYPE = "UnderPanTransmissionType";
    public static final String CARIMG = "carImg";
    public static final String MINPRICE = "minPrice";
    public static final String SERIESNAME = "Series_Name";
    public static final String COMPARE = "compare";
    public static final String COMPARE_TIME = "compare_time";
    public static final String COMPARE_SEL = "compare_sel";
    public static final String GROUP_NAME = "groupname";
    public static final String YICHESHOPPING = "DraroNoShopping";
    public static final String SALESTATE = "SaleState";
    public static final String NEW_SALE_STATUS = "newSaleStatus";
    public static final String IMPORTTYPE = "ImportType";
    public static final String CARLINK = "CarLink";
    public static final String SUPPORTTYPE = "SupportType";
    public static final String MALL_PRICE = "MallPrice";
    public static final String CAR_PV = "CarPV";
    public static final String IS_TAX = "isTax";
    public static final String TAX_RELIEF = "taxRelief";
    public static final String SERIAL_PICTURE = "whiteImageUrl";

    /**
     * desc   :车型销售状态
     */
    public static final String SALE_STATUS_AVAILABLE = "在销";
    /**
     * These statuses are literal Chinese label text rather than numeric codes, so any comparison,
     * such as with equals, must match the exact characters.
     */
    public static final String SALE_STATUS_WAIT = "待销";
    public static final String SALE_STATUS_STOP = "停销";
    public static final String SALE_STATUS_WILL_GO_PUBLIC = "即将上市";
    public static final String SALE_STATUS_GO_PUBLIC_LATEST = "新上市";

    /**
     * 添加车型时的假数据
     */
    public static CarSummary FAKE_ADD_CAR_SUMMARY = new CarSummary();
    /**
     * carId is declared as an integer column yet held as a String: the Cursor constructor reads it
     * with getString and getContentValues passes the String on, so numeric ordering or arithmetic
     * needs parsing first.
     */
    @Column(name = "carId", type = "integer")
    private String carId;
    @Column(name = "IsSupport")
    private String isSupport;
    @Column(name = "name")
    private String name;
    @Column(name = "SaleState")
    private String saleState;
    /**
     * newSaleStatus is a String here, while CarTypeCard keeps a field of the same name as an int,
     * so moving a value between the two needs conversion.
     */
    @Column(name = "newSaleStatus")
    private String newSaleStatus;

    /**
     * serial has no column annotation and is neither read by this class's Cursor constructor nor
     * written by getContentValues; it holds whatever a caller assigns.
     */
    public Serial serial;

    /**
     * mSerierId is keyed by SERIESID, the text seriesId, in both directions and, like carId, is an
     * integer column held as text.
     */
    @Column(name = "seriesId", type = "integer")
    private String mSerierId;
    @Column(name = "Series_Name")
    private String mSeriesName;
    @Column(name = "CarYearType")
    private String year;
    @Column(name = "AveragePrice")
    private String referPrice;
    @Column(name = "UnderPanTransmissionType")
    private String trans;
    @Column(name = "carImg")
    private String carImg;
    @Column(name = "minPrice")
    private String minPrice;
    @Column(name = "compare")
    private String mCompare;
    @Column(name = "compare_time")
    private String mComparetime;
    @Column(name = "compare_sel")
    private String mCompareSel;
    @Column(name = "groupname")
    private String mGroupName;
    @Column(name = "series_image")
    private String mSeriesImage;
    @Column(name = "DraroNoShopping")
    private String mDraroNoShopping;
    @Column(name = "ImportType")
    private String importType;
    @Column(name = "CarLink")
    private String carLink;
    @Column(name = "SupportType")
    private String supportType;
    @Column(name = "MallPrice")
    private String mMallPrice;
    /**
     * CarPV is the only primitive column: the Cursor constructor reads it with getInt,
     * getContentValues boxes it with Integer.valueOf, and a new object starts at 0.
     */
    @Column(name = "CarPV")
    private int CarPV;
    @Column(name = "isTax")
    private String isTax;
    @Column(name = "taxRelief")
    private String taxRelief;
    /**
     * serialPicture carries a column annotation and is public, but this class's Cursor constructor
     * does not assign it and getContentValues does not write it.
     */
    @Column(name = "whiteImageUrl")
    public String serialPicture;

    /**
     * filterKey has no column, and addFilterKey builds it up as a comma-separated list.
     */
    private String filterKey;

    public String getFilterKey() {
        return filterKey;
    }

    /**
     * Returns this so calls can be chained; for example setFilterKey("a").addFilterKey("b") leaves
     * "a,b".
     */
    public CarSummary setFilterKey(String filterKey) {
        this.filterKey = filterKey;
        return this;
    }

    /**
     * Appends one key after a comma. For example, null plus "b" gives "b", "a" plus "b" gives
     * "a,b", and "" plus "b" gives "b". The comma is added only for a non-empty argument, so "a"
     * plus "" or null stays "a". null plus null stays null.
     */
    public CarSummary addFilterKey(String filterKey1) {
        // TextUtils.isEmpty treats a null and an empty argument alike, while the field is tested
        // by hand for null and zero length, so the same emptiness rule applies to both sides
        // before a comma is added.
        if (!TextUtils.isEmpty(filterKey1) && this.filterKey != null && this.filterKey.length() != 0) {
            this.filterKey = this.filterKey + ",";
        }
        // The ternary's null test matters because Java string concatenation turns null plus "b"
        // into "nullb"; a null field takes the argument itself instead.
        if (!TextUtils.isEmpty(filterKey1)) {
            this.filterKey = this.filterKey == null ? filterKey1 : this.filterKey + filterKey1;
        }
        return this;
    }

    public String getImportType() {
        return importType;
    }

    public String getCarLink() {
        return carLink;
    }

    public String getSupportType() {
        return supportType;
    }

    public void setImportType(String importType) {
        this.importType = importType;
    }

    public void setCarLink(String carLink) {
        this.carLink = carLink;
    }

    public void setSupportType(String supportType) {
        this.supportType = supportType;
    }

    public String getSaleState() {
        return saleState;
    }

    public void setSaleState(String saleState) {
        this.saleState = saleState;
    }

    public String getmDraroNoShopping() {
        return mDraroNoShopping;
    }

    public void setmDraroNoShopping(String draroNoShopping) {
        this.mDraroNoShopping = draroNoShopping;
    }

    public String getIsSupport() {
        return isSupport;
    }

    public void setIsSupport(String isSupport) {
        this.isSupport = isSupport;
    }

    /**
     * Leaves every String field null and CarPV at 0. FAKE_ADD_CAR_SUMMARY is built this way as one
     * static, non-final shared instance, so a setter called on it changes the object every holder
     * sees.
     */
    public CarSummary() {

    }

    /**
     * Sets only id, name, year and reference price, the last stored under the AveragePrice column;
     * all other fields stay at their defaults, so getContentValues passes nulls and 0 to CV for
     * them.
     */
    public CarSummary(String carId, String name, String year, String referPrice) {
        this.carId = carId;
        this.name = name;
        this.year = year;
        this.referPrice = referPrice;
    }

    public String getmGroupName() {
        return mGroupName;
    }

    public void setmGroupName(String mGroupName) {
        this.mGroupName = mGroupName;
    }

    /**
     * Reads one row, so the cursor must already be positioned on a row and must contain every
     * column named here; getColumnIndex returns -1 for a name that is absent.
     */
    public CarSummary(Cursor cursor) {
        super(cursor);
        carId = cursor.getString(cursor.getColumnIndex(CarSummary.CARID));
        name = cursor.getString(cursor.getColumnIndex(CarSummary.CARNAME));
        year = cursor.getString(cursor.getColumnIndex(CarSummary.CAR_YEARTYPE));
        // Field names differ from column names here: referPrice comes from AveragePrice and trans
        // from UnderPanTransmissionType, so queries must use the constant, not the field name.
        referPrice = cursor.getString(cursor.getColumnIndex(AVERAGEPRICE));
        trans = cursor.getString(cursor.getColumnIndex(UNDERPAN_TRANSMISSIONTYPE));
        carImg = cursor.getString(cursor.getColumnIndex(CARIMG));
        minPrice = cursor.getString(cursor.getColumnIndex(MINPRICE));
        mSerierId = cursor.getString(cursor.getColumnIndex(SERIESID));
        mSeriesName = cursor.getString(cursor.getColumnIndex(SERIESNAME));
        mCompare = cursor.getString(cursor.getColumnIndex(COMPARE));
        mComparetime = cursor.getString(cursor.getColumnIndex(COMPARE_TIME));
        mCompareSel = cursor.getString(cursor.getColumnIndex(COMPARE_SEL));
        mGroupName = cursor.getString(cursor.getColumnIndex(GROUP_NAME));
        mSeriesImage = cursor.getString(cursor.getColumnIndex(SERIES_IMAGE));
        isSupport = cursor.getString(cursor.getColumnIndex(IS_SUPPORT));
        // mDraroNoShopping is keyed by the constant YICHESHOPPING, whose string is
        // DraroNoShopping, in both this constructor and getContentValues.
        mDraroNoShopping = cursor.getString(cursor.getColumnIndex(YICHESHOPPING));
        saleState = cursor.getString(cursor.getColumnIndex(SALESTATE));
        // newSaleStatus and isTax pass through their setters instead of direct assignment; both
        // setters only store the value, so the result is the same.
        setNewSaleStatus(cursor.getString(cursor.getColumnIndex(CarSummary.NEW_SALE_STATUS)));
        importType = cursor.getString(cursor.getColumnIndex(CarSummary.IMPORTTYPE));
        carLink = cursor.getString(cursor.getColumnIndex(CarSummary.CARLINK));
        supportType = cursor.getString(cursor.getColumnIndex(CarSummary.SUPPORTTYPE));
        mMallPrice = cursor.getString(cursor.getColumnIndex(CarSummary.MALL_PRICE));
        CarPV = cursor.getInt(cursor.getColumnIndex(CarSummary.CAR_PV));
        setIsTax(cursor.getString(cursor.getColumnIndex(IS_TAX)));
        taxRelief = cursor.getString(cursor.getColumnIndex(TAX_RELIEF));
    }

    /**
     * Builds the values from the column constants, field by field, and returns what cv.get()
     * produces; a column added to the Cursor constructor must be added here separately to be
     * written.
     */
    @Override
    public ContentValues getContentValues() {
        CV cv = new CV();
        cv.put(CarSummary.CARID, carId);
        cv.put(CarSummary.CARNAME, name);
        cv.put(CarSummary.CAR_YEARTYPE, year);
        cv.put(CarSummary.AVERAGEPRICE, referPrice);
        cv.put(CarSummary.UNDERPAN_TRANSMISSIONTYPE, trans);
        cv.put(CarSummary.CARIMG, carImg);
        cv.put(CarSummary.MINPRICE, minPrice);
        cv.put(CarSummary.SERIESID, mSerierId);
        cv.put(CarSummary.SERIESNAME, mSeriesName);
        cv.put(CarSummary.COMPARE, mCompare);
        cv.put(CarSummary.COMPARE_TIME, mComparetime);
        cv.put(CarSummary.COMPARE_SEL, mCompareSel);
        cv.put(CarSummary.GROUP_NAME, mGroupName);
        cv.put(CarSummary.IS_SUPPORT, isSupport);
        cv.put(CarSummary.YICHESHOPPING, mDraroNoShopping);
        cv.put(CarSummary.SALESTATE, saleState);
        cv.put(CarSummary.NEW_SALE_STATUS, getNewSaleStatus());
        cv.put(CarSummary.IMPORTTYPE, importType);
        cv.put(CarSummary.CARLINK, carLink);
        cv.put(CarSummary.SUPPORTTYPE, supportType);
        cv.put(CarSummary.MALL_PRICE, mMallPrice);
        cv.put(CarSummary.CAR_PV, Integer.valueOf(CarPV));
        cv.put(CarSummary.IS_TAX, isTax);
        cv.put(CarSummary.TAX_RELIEF, taxRelief);
        return cv.get();
    }

    public String getmSeriesImage() {
        return mSeriesImage;
    }

    public void setmSeriesImage(String mSeriesImage) {
        this.mSeriesImage = mSeriesImage;
    }

    public String getReferPrice() {
        return referPrice;
    }

    public void setReferPrice(String referPrice) {
        this.referPrice = referPrice;
    }

    public String getCarId() {
        return carId;
    }

    public void setCarId(String carId) {
        this.carId = carId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public String getTrans() {
        return trans;
    }

    public void setTrans(String trans) {
        this.trans = trans;
    }

    public String getCarImg() {
        return carImg;
    }

    public void setCarImg(String carImg) {
        this.carImg = carImg;
    }

    public String getMinPrice() {
        return minPrice;
    }

    public void setMinPrice(String minPrice) {
        this.minPrice = minPrice;
    }

    public String getmSerierId() {
        return mSerierId;
    }

    public void setmSerierId(String mSerierId) {
        this.mSerierId = mSerierId;
    }

    public String getmSeriesName() {
        return mSeriesName;
    }

    public void setmSeriesName(String mSeriesName) {
        this.mSeriesName = mSeriesName;
    }

    public String getmCompare() {
        return mCompare;
    }

    public void setmCompare(String mCompare) {
        this.mCompare = mCompare;
    }

    public String getmComparetime() {
        return mComparetime;
    }

    public void setmComparetime(String mComparetime) {
        this.mComparetime = mComparetime;
    }

    public String getmCompareSel() {
        return mCompareSel;
    }

    public void setmCompareSel(String mCompareSel) {
        this.mCompareSel = mCompareSel;
    }

    /**
     * The Groupable key is the groupname column, the same value getmGroupName returns; a null
     * group name is returned unchanged.
     */
    @Override
    public String getGroupName() {
        return mGroupName;
    }

    public String getmMallPrice() {
        return mMallPrice;
    }

    public void setmMallPrice(String mMallPrice) {
        this.mMallPrice = mMallPrice;
    }

    public int getCarPV() {
        return CarPV;
    }

    public void setCarPV(int carPV) {
        CarPV = carPV;
    }

    public String getTaxRelief() {
        return taxRelief;
    }

    public void setTaxRelief(String taxRelief) {
        this.taxRelief = taxRelief;
    }

    public String getIsTax() {
        return isTax;
    }

    public void setIsTax(String isTax) {
        this.isTax = isTax;
    }

    public String getNewSaleStatus() {
        return newSaleStatus;
    }

    public void setNewSaleStatus(String newSaleStatus) {
        this.newSaleStatus = newSaleStatus;
    }
}
