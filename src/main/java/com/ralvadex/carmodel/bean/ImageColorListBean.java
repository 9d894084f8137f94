/*
 * Carries four colour lists on top of what MultiTypeImageHeaderVrBean holds: colorList,
 * haltColorList, innerColorList and haltInnerColorList. Each getter returns a new empty ArrayList
 * when its field is null, so callers can iterate without a null check. Each setter stores whatever
 * it is given, including null.
 */
package com.ralvadex.carmodel.bean;

import com.ralvadex.carmodel.bean.multi_type.MultiTypeImageHeaderVrBean;

import java.util.ArrayList;
import java.util.List;

public class ImageColorListBean extends MultiTypeImageHeaderVrBean {
    private List<ColorListBean> colorList;
    private List<ColorListBean> haltColorList;
    private List<InnerColorListBean> innerColorList;
    private List<InnerColorListBean> haltInnerColorList;

    public List<ColorListBean> getColorList() {
        // A null field yields a new empty list that is not stored, so items added to that result
        // are lost; call setColorList first if the bean must keep them.
        if (colorList == null) {
            return new ArrayList<>();
        }
        return colorList;
    }

    public void setColorList(List<ColorListBean> colorList) {
        this.colorList = colorList;
    }

    public List<ColorListBean> getHaltColorList() {
        if (haltColorList == null) {
            return new ArrayList<>();
        }
        return haltColorList;
    }

    public void setHaltColorList(List<ColorListBean> haltColorList) {
        this.haltColorList = haltColorList;
    }

    public List<InnerColorListBean> getInnerColorList() {
        if (innerColorList == null) {
            return new ArrayList<>();
        }
        return innerColorList;
    }

    public void setInnerColorList(List<InnerColorListBean> innerColorList) {
        this.innerColorList = innerColorList;
    }

    public List<InnerColorListBean> getHaltInnerColorList() {
        if (haltInnerColorList == null) {
            return new ArrayList<>();
        }
        return haltInnerColorList;
    }

    public void setHaltInnerColorList(List<InnerColorListBean> haltInnerColorList) {
        this.haltInnerColorList = haltInnerColorList;
    }

    /**
     * ColorListBean and InnerColorListBean have the same three string fields but are distinct
     * types, so a list of one cannot be passed where the other is expected.
     */
    public static class ColorListBean {
        public String colorId;
        public String colorName;
        public String colorRgb;
    }

    public static class InnerColorListBean {
        public String colorId;
        public String colorName;
        public String colorRgb;
    }
}
