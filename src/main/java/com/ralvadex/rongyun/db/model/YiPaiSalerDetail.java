/*
 * Maps one row of yipai_saler_detail to fifteen public fields and back. The cursor constructor
 * reads each column through the CachedModel helpers, so a column missing from the cursor gives 0
 * or null instead of an error. getContentValues writes all fifteen fields under the same names.
 * Field names, @Column names and the literals here match exactly, case included, so a new column
 * has to be added in all three places.
 */
package com.ralvadex.rongyun.db.model;

import android.content.ContentValues;
import android.database.Cursor;

import com.ralvadex.rongyun.db.annotation.Column;
import com.ralvadex.rongyun.db.annotation.Table;

import presenter2.ContentValuesBuilder;

/**
 * A sales consultant met in a chat, kept by IM user id so that the chat and its notifications can
 * show the consultant's name and portrait.
 */
@Table(name = "yipai_saler_detail")
public class YiPaiSalerDetail extends CachedModel {
    @Column(name = "SCId", type = "integer")
    public int SCId;
    @Column(name = "SCName")
    public String SCName;
    @Column(name = "SCGender", type = "integer")
    public int SCGender;
    @Column(name = "SCMobile")
    public String SCMobile;
    @Column(name = "SCPic")
    public String SCPic;
    @Column(name = "SCJobLevel", type = "integer")
    public int SCJobLevel;
    @Column(name = "SCH5Url")
    public String SCH5Url;
    @Column(name = "VendorId", type = "integer")
    public int VendorId;
    @Column(name = "VendorName")
    public String VendorName;
    @Column(name = "VendorBizMode", type = "integer")
    public int VendorBizMode;
    @Column(name = "VendorAdr")
    public String VendorAdr;
    @Column(name = "masterId", type = "integer")
    public int masterId;
    /**
     * Kept as an int, while RongImHelper stores the current IM user id as a String under
     * im_userid, so comparing the two needs a conversion.
     */
    @Column(name = "imUserID", type = "integer")
    public int imUserID;
    @Column(name = "isim", type = "integer")
    public int isim;
    @Column(name = "scScore", type = "integer")
    public int scScore;

    public YiPaiSalerDetail() {
    }

    /**
     * Each int field falls back to 0 when its column is missing, so a stored 0 cannot be told
     * apart from an absent column.
     */
    public YiPaiSalerDetail(Cursor cursor) {
        super(cursor);
        SCId = getInt(cursor, "SCId");
        SCName = getString(cursor, "SCName");
        SCGender = getInt(cursor, "SCGender");
        SCMobile = getString(cursor, "SCMobile");
        SCPic = getString(cursor, "SCPic");
        SCJobLevel = getInt(cursor, "SCJobLevel");
        SCH5Url = getString(cursor, "SCH5Url");
        VendorId = getInt(cursor, "VendorId");
        VendorName = getString(cursor, "VendorName");
        VendorBizMode = getInt(cursor, "VendorBizMode");
        VendorAdr = getString(cursor, "VendorAdr");
        masterId = getInt(cursor, "masterId");
        imUserID = getInt(cursor, "imUserID");
        isim = getInt(cursor, "isim");
        scScore = getInt(cursor, "scScore");
    }

    /**
     * Every field is written, including ints still at 0, so an update with these values overwrites
     * all fifteen columns.
     */
    @Override
    public ContentValues getContentValues() {
        ContentValuesBuilder builder = new ContentValuesBuilder();
        builder.put("SCId", SCId);
        builder.put("SCName", SCName);
        builder.put("SCGender", SCGender);
        builder.put("SCMobile", SCMobile);
        builder.put("SCPic", SCPic);
        builder.put("SCJobLevel", SCJobLevel);
        builder.put("SCH5Url", SCH5Url);
        builder.put("VendorId", VendorId);
        builder.put("VendorName", VendorName);
        builder.put("VendorBizMode", VendorBizMode);
        builder.put("VendorAdr", VendorAdr);
        builder.put("masterId", masterId);
        builder.put("imUserID", imUserID);
        builder.put("isim", isim);
        builder.put("scScore", scScore);
        return builder.getValues();
    }
}
