/*
 * Serializable home tab whose string id and weight are parsed to ints on every access. Two beans
 * are equal when their parsed ids and values match, which the contains and indexOf lookups in
 * TabConfig rely on. isAllEquals compares all seven fields instead, and compareTo orders tabs by
 * weight, highest first.
 */
package com.ralvadex.news.model;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.ralvadex.libcommon.tools.StringUtils;
import com.ralvadex.libcommon.widgets.navigation.TabData;
import com.ralvadex.news.untils.SafeParseUtils;

import java.io.Serializable;

public class TabBean implements TabData, Serializable ,Comparable<TabBean>{

    public String name = "";
    public String value = "";
    public String id;
    public String weight;
    public String abListTest;
    public String tabImage;
    public String url;

    public int getId() {
        return SafeParseUtils.parseInt(id);
    }

    public int getWeight(){
        return SafeParseUtils.parseInt(weight);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        TabBean tabBean = (TabBean) o;

        if (getId() != tabBean.getId()) return false;
        // A null or empty value on either bean is replaced by "" in place before comparing, so
        // null and "" count as equal.
        if (TextUtils.isEmpty(value)){
            value = "";
        }
        if (TextUtils.isEmpty(tabBean.value)){
            tabBean.value = "";
        }
        return value.equals(tabBean.value);

    }

    @Override
    public int hashCode() {
        // Agrees with equals: a null value and "" both add 0 to the hash.
        int result = getId();
        result = 31 * result + (value != null ? value.hashCode() : 0);
        return result;
    }

    @Override
    public String getTabName() {
        return name;
    }

    @Override
    public String getImgUrl() {
        return tabImage;
    }


    public boolean isAllEquals(TabBean tabBean){
        if (tabBean == null) return false;

        boolean sameId = tabBean.getId() == getId();
        boolean sameValue = StringUtils.isEqual(tabBean.value,value);
        boolean sameName = StringUtils.isEqual(tabBean.name,name);
        boolean sameWeight = tabBean.getWeight() == getWeight();
        boolean sameTabImage = StringUtils.isEqual(tabBean.tabImage,tabImage);
        boolean sameUrl = StringUtils.isEqual(tabBean.url,url);
        boolean sameAbListTest = StringUtils.isEqual(tabBean.abListTest,abListTest);

        return sameId && sameValue && sameName && sameWeight && sameTabImage && sameUrl && sameAbListTest;
    }

    @Override
    public int compareTo(@NonNull TabBean o) {
        if (o != null) {
            // Descending by weight: weights 5 and 3 give 3 - 5 = -2, so the weight-5 tab sorts
            // first.
            return o.getWeight() - getWeight();
        }
        return 0;
    }
}
