/*
 * Represents one brand row of the brand table and converts it between an Android Cursor and
 * ContentValues, reading and writing the same seven column constants in both directions. Groupable
 * grouping uses the initial column, and letters is an in-memory value outside those columns.
 */
package com.ralvadex.carmodel.database.model;

import android.content.ContentValues;
import android.database.Cursor;

import com.ralvadex.libcommon.dao.annotation.Column;
import com.ralvadex.libcommon.dao.annotation.Table;
import com.ralvadex.libcommon.dao.model.CV;
import com.ralvadex.libcommon.dao.model.CachedModel;
import com.ralvadex.libcommon.dao.model.Groupable;

import java.io.Serializable;

@Table(name = "brand")
public class Master extends CachedModel implements Groupable, Serializable {
    public static final String TABLE_NAME = "brand";
    public static final String NAME = "name";
    public static final String INITIAL = "initial";
    public static final String LOGO_URL = "logoUrl";
    public static final String UV = "uv";
    public static final String MASTERID = "masterId";
    public static final String SALESTATUS = "saleStatus";
    public static final String WEIGHT = "weight";
    @Column(name = "name")
    public String name;
    @Column(name = "initial")
    public String initial;
    @Column(name = "logoUrl")
    public String logoUrl;
    @Column(name = "masterId")
    public String masterId;
    /**
     * uv, saleStatus and weight are declared integer columns but held as Strings, so comparing
     * them as text misorders numbers: "10" sorts before "9".
     */
    @Column(name = "uv", type = "integer")
    public String uv;
    @Column(name = "saleStatus", type = "integer")
    public String saleStatus;
    @Column(name = "weight", type = "integer")
    public String weight;
    /**
     * letters has no column annotation and is neither read by the Cursor constructor nor written
     * by getContentValues.
     */
    private String letters;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLetters() {
        return letters;
    }

    public void setLetters(String letter) {
        this.letters = letter;
    }

    public Master() {

    }

    /**
     * The cursor must already sit on a row holding every one of these columns; getColumnIndex
     * returns -1 when a name is missing.
     */
    public Master(Cursor cursor) {
        super(cursor);
        name = cursor.getString(cursor.getColumnIndex(Master.NAME));
        initial = cursor.getString(cursor.getColumnIndex(Master.INITIAL));
        logoUrl = cursor.getString(cursor.getColumnIndex(Master.LOGO_URL));
        masterId = cursor.getString(cursor.getColumnIndex(Master.MASTERID));
        uv = cursor.getString(cursor.getColumnIndex(Master.UV));
        saleStatus = cursor.getString(cursor.getColumnIndex(Master.SALESTATUS));
        weight = cursor.getString(cursor.getColumnIndex(Master.WEIGHT));
    }

    @Override
    public ContentValues getContentValues() {
        CV cv = new CV();
        cv.put(Master.NAME, name);
        cv.put(Master.INITIAL, initial);
        cv.put(Master.LOGO_URL, logoUrl);
        cv.put(Master.MASTERID, masterId);
        cv.put(Master.UV, uv);
        cv.put(Master.SALESTATUS, saleStatus);
        cv.put(Master.WEIGHT, weight);
        return cv.get();
    }

    /**
     * Groups by initial, so brands sharing an initial value fall into one group; a null initial is
     * returned unchanged.
     */
    @Override
    public String getGroupName() {
        return initial;
    }

    /**
     * Labels logoUrl as coverPhoto and uv as pv, so log text shows those words rather than the
     * field names.
     */
    @Override
    public String toString() {
        return "Master [" +
                "name = " + name +
                ", initial = " + initial +
                ", coverPhoto = " + logoUrl +
                ", masterId= " + masterId +
                ", pv = " + uv +
                ", salestatus = " + saleStatus +
                ", weight = " + weight +
                "]";
    }
}
