/*
 * Feed entry of view type 13 holding a background string, a TangDouBean list and an isWhite int,
 * each behind a plain getter and setter.
 */
package com.ralvadex.news.model;

import java.util.List;

public class TangDouModel extends INewsData {
    private String tangdouBg;
    private List<TangDouBean> tangDouBean;
    /**
     * Kept as an int, not a boolean, and the class does no checking of its value.
     */
    private int isWhite;

    public String getTangdouBg() {
        return tangdouBg;
    }

    public void setTangdouBg(String tangdouBg) {
        this.tangdouBg = tangdouBg;
    }

    public List<TangDouBean> getTangDouBean() {
        return tangDouBean;
    }

    public void setTangDouBean(List<TangDouBean> tangDouBean) {
        this.tangDouBean = tangDouBean;
    }

    @Override
    public int getViewType() {
        return 13;
    }

    public int getIsWhite() {
        return isWhite;
    }

    public void setIsWhite(int isWhite) {
        this.isWhite = isWhite;
    }
}
