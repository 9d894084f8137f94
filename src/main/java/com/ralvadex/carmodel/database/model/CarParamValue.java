/*
 * Maps a car_detail row to two text columns, key and carid, through column annotations.
 * TABLE_NAME, CARID and KEY repeat those same strings as constants, so renaming a column means
 * changing the annotation and the constant together.
 */
package com.ralvadex.carmodel.database.model;

import com.ralvadex.libcommon.dao.annotation.Column;
import com.ralvadex.libcommon.dao.annotation.Table;
import com.ralvadex.libcommon.dao.model.CachedModel;

@Table(name = "car_detail")
public class CarParamValue extends CachedModel {
    public static final String TABLE_NAME = "car_detail";
    public static final String CARID = "carid";
    public static final String KEY = "key";
    @Column(name = "key")
    private String key;
    @Column(name = "carid")
    private String carid;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setCarid(String carid) {
        this.carid = carid;
    }

    public String getCarid() {
        return carid;
    }
}
