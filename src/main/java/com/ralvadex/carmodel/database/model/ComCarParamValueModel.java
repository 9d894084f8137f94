/*
 * Holds the same key and carid pair as CarParamValue but maps it to the comp_carparam table.
 * TABLE_COM_CAR, CAR_COM_KEY and CAR_COM_CARID repeat the annotation strings, so renaming a column
 * means editing both places.
 */
package com.ralvadex.carmodel.database.model;

import com.ralvadex.libcommon.dao.annotation.Column;
import com.ralvadex.libcommon.dao.annotation.Table;
import com.ralvadex.libcommon.dao.model.CachedModel;

@Table(name = "comp_carparam")
public class ComCarParamValueModel extends CachedModel {
    public static final String TABLE_COM_CAR = "comp_carparam";
    public static final String CAR_COM_KEY = "key";
    public static final String CAR_COM_CARID = "carid";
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
