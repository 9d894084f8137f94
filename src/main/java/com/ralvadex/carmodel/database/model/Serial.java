/*
 * Maps a car series to the Serial table. Each column name is a string constant used in three
 * places: the @Column annotation on its field, the Cursor constructor that reads a row back, and
 * getContentValues, which writes the row. Rows come in through the Cursor constructor and leave
 * through getContentValues, while the base CachedModel supplies updateTime and its UPDATETIME
 * column. Some fields have setters whose names differ from the field; the rest are public and set
 * directly.
 */
package com.ralvadex.carmodel.database.model;

import android.content.ContentValues;
import android.database.Cursor;

import com.ralvadex.libcommon.dao.annotation.Column;
import com.ralvadex.libcommon.dao.annotation.Table;
import com.ralvadex.libcommon.dao.model.CV;
import com.ralvadex.libcommon.dao.model.CachedModel;

import java.io.Serializable;

/**
 * A car series as the local car tables keep it: its names, brand, sale state, prices and pictures,
 * filled from the series card or the series list of a brand.
 */
@Table(name = "Serial")
public class Serial extends CachedModel implements Serializable {
    /**
     * Each constant feeds the field annotation, the read in the Cursor constructor and the put in
     * getContentValues, so renaming or adding a column means touching all three.
     */
    public static final String SERIALID = "SerialID";
    public static final String SERIALNAME = "SerialName";
    public static final String BRANDNAME = "BrandName";
    public static final String FULLSPELLING = "FullSpelling";
    public static final String INITIAL = "Initial";
    public static final String MASTERID = "masterID";
    public static final String SALESTATUS = "saleStatus";
    public static final String NEWSALESTATUS = "newSaleStatus";
    public static final String PICTURE = "Picture";
    public static final String DEALERPRICE = "DealerPrice";
    public static final String REFERENCEPRICERANGE = "ReferencePriceRange";
    public static final String COVERIMG = "CoverImg";
    public static final String COVERIMAGEURL = "CoverImageUrl";
    public static final String IMGCOUNT = "ImgCount";
    public static final String COUNTRY = "Country";
    public static final String OFFICIALFUEL = "OfficialFuel";
    public static final String LEVEL = "Level";
    public static final String SHAREURL = "ShareUrl";
    public static final String SERIALLINK = "SerialLink";
    public static final String LASTCARTIMETOMARKETTEXT = "LastCarTimeToMarketText";

    @Column(name = SERIALID)
    public String serialId;
    @Column(name = SERIALNAME)
    public String serialName;
    @Column(name = BRANDNAME)
    public String brandName;
    @Column(name = FULLSPELLING)
    public String fullSpelling;
    @Column(name = INITIAL)
    public String initial;
    @Column(name = MASTERID)
    public String masterID;
    @Column(name = SALESTATUS)
    public String saleStatus;
    @Column(name = NEWSALESTATUS)
    public String newSaleStatus;
    @Column(name = PICTURE)
    public String picture;
    @Column(name = DEALERPRICE)
    public String dealerPrice;
    @Column(name = REFERENCEPRICERANGE)
    public String referencePriceRange;
    @Column(name = COVERIMG)
    public String coverImg;
    @Column(name = COVERIMAGEURL)
    public String coverImageUrl;
    @Column(name = IMGCOUNT)
    public String imgCount;
    /**
     * These three fields start with a capital letter, unlike the rest; their columns are still
     * matched through COUNTRY, OFFICIALFUEL and LEVEL.
     */
    @Column(name = COUNTRY)
    public String Country;
    @Column(name = OFFICIALFUEL)
    public String OfficialFuel;
    @Column(name = LEVEL)
    public String Level;
    @Column(name = SHAREURL)
    public String shareUrl;
    @Column(name = SERIALLINK)
    public String serialLink;
    @Column(name = LASTCARTIMETOMARKETTEXT)
    public String lastCarTimeToMarketText;

    /**
     * Leaves every field null, for callers that fill it through setters or public fields.
     */
    public Serial() {
    }

    /**
     * Reads the cursor's current row; a column the row lacks stays null.
     */
    public Serial(Cursor cursor) {
        // The cursor goes to the CachedModel constructor first, then each series column is read by
        // name from the same current row.
        super(cursor);
        serialId = read(cursor, SERIALID);
        serialName = read(cursor, SERIALNAME);
        brandName = read(cursor, BRANDNAME);
        fullSpelling = read(cursor, FULLSPELLING);
        initial = read(cursor, INITIAL);
        masterID = read(cursor, MASTERID);
        saleStatus = read(cursor, SALESTATUS);
        newSaleStatus = read(cursor, NEWSALESTATUS);
        picture = read(cursor, PICTURE);
        dealerPrice = read(cursor, DEALERPRICE);
        referencePriceRange = read(cursor, REFERENCEPRICERANGE);
        coverImg = read(cursor, COVERIMG);
        coverImageUrl = read(cursor, COVERIMAGEURL);
        imgCount = read(cursor, IMGCOUNT);
        Country = read(cursor, COUNTRY);
        OfficialFuel = read(cursor, OFFICIALFUEL);
        Level = read(cursor, LEVEL);
        shareUrl = read(cursor, SHAREURL);
        serialLink = read(cursor, SERIALLINK);
        lastCarTimeToMarketText = read(cursor, LASTCARTIMETOMARKETTEXT);
    }

    /**
     * Cursor.getColumnIndex gives -1 for a column the query did not select, and the check turns
     * that into null rather than calling getString with -1. For example, a cursor that selects
     * only SerialID and SerialName yields a Serial with those two fields set and the other
     * eighteen null.
     */
    private static String read(Cursor cursor, String column) {
        int index = cursor.getColumnIndex(column);
        return index == -1 ? null : cursor.getString(index);
    }

    public void setSerialID(String serialId) {
        this.serialId = serialId;
    }

    // The series' name as the selector hands it over (CarModelConverter.toSerial).
    public void setAliasName(String aliasName) {
        this.serialName = aliasName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public void setFullSpelling(String fullSpelling) {
        this.fullSpelling = fullSpelling;
    }

    public void setInitial(String initial) {
        this.initial = initial;
    }

    public void setMasterID(String masterID) {
        this.masterID = masterID;
    }

    /**
     * Writes saleStatus only; newSaleStatus has no setter and is set through its public field.
     */
    public void setSaleState(String saleStatus) {
        this.saleStatus = saleStatus;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public void setDealerPrice(String dealerPrice) {
        this.dealerPrice = dealerPrice;
    }

    /**
     * Puts every series column under the same constants the constructor reads, then UPDATETIME
     * from the base class, so writing and reading a row use the same column names.
     */
    @Override
    public ContentValues getContentValues() {
        CV cv = new CV();
        cv.put(SERIALID, serialId);
        cv.put(SERIALNAME, serialName);
        cv.put(BRANDNAME, brandName);
        cv.put(FULLSPELLING, fullSpelling);
        cv.put(INITIAL, initial);
        cv.put(MASTERID, masterID);
        cv.put(SALESTATUS, saleStatus);
        cv.put(NEWSALESTATUS, newSaleStatus);
        cv.put(PICTURE, picture);
        cv.put(DEALERPRICE, dealerPrice);
        cv.put(REFERENCEPRICERANGE, referencePriceRange);
        cv.put(COVERIMG, coverImg);
        cv.put(COVERIMAGEURL, coverImageUrl);
        cv.put(IMGCOUNT, imgCount);
        cv.put(COUNTRY, Country);
        cv.put(OFFICIALFUEL, OfficialFuel);
        cv.put(LEVEL, Level);
        cv.put(SHAREURL, shareUrl);
        cv.put(SERIALLINK, serialLink);
        cv.put(LASTCARTIMETOMARKETTEXT, lastCarTimeToMarketText);
        cv.put(UPDATETIME, updateTime);
        return cv.get();
    }

    /**
     * The market tag of a series (new, soon).
     */
    public static class CarMarketBean implements Serializable {
        public int type;
        public String value;
    }
}
