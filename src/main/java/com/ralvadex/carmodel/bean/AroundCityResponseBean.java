/*
 * Wraps a list of CommonCityBean entries; the list is stored and returned as given and may be
 * null.
 */
package com.ralvadex.carmodel.bean;

import com.ralvadex.libcommon.locate.model.CommonCityBean;

import java.util.List;

public class AroundCityResponseBean {
    private List<CommonCityBean> list;

    public List<CommonCityBean> getList() {
        return list;
    }

    public void setList(List<CommonCityBean> list) {
        this.list = list;
    }
}
