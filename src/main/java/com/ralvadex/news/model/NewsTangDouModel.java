/*
 * Feed card holding a background image string, a list of TangDouBean items and an isWhite int, all
 * behind getters and setters. getViewType always returns 1016.
 */
package com.ralvadex.news.model;

import java.util.List;

public class NewsTangDouModel extends INewsData {
    private String tangdouBg;
    private List<TangDouBean> tangDouBean;
    private int isWhite;

    public String getTangdouBg() {
        return tangdouBg;
    }

    public void setTangdouBg(String tangdouBg) {
        this.tangdouBg = tangdouBg;
    }

    /**
     * Returns the stored list reference, which is null until setTangDouBean is called.
     */
    public List<TangDouBean> getTangDouBean() {
        return tangDouBean;
    }

    public void setTangDouBean(List<TangDouBean> tangDouBean) {
        this.tangDouBean = tangDouBean;
    }

    public int getIsWhite() {
        return isWhite;
    }

    public void setIsWhite(int isWhite) {
        this.isWhite = isWhite;
    }

    @Override
    public int getViewType() {
        return 1016;
    }
}
