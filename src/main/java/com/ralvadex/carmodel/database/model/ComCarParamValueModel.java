package com.ralvadex.carmodel.database.model;

import com.ralvadex.libcommon.dao.annotation.Column;
import com.ralvadex.libcommon.dao.annotation.Table;
import com.ralvadex.libcommon.dao.model.CachedModel;

@Table(O000000o = "comp_carparam")
public class ComCarParamValueModel extends CachedModel {
    public static final String TABLE_COM_CAR = "comp_carparam";
    public static final String CAR_COM_KEY = "key";
    public static final String CAR_COM_CARID = "carid";
    @Column(O000000o = "key")
    private String key;
    @Column(O000000o = "carid")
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
