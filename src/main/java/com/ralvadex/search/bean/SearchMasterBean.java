/*
 * Describes a brand card with its logo, sale count and grouped serial lists. It reports itself to
 * exposure tracking as the brand type.
 */
package com.ralvadex.search.bean;

import com.ralvadex.search.finals.DTypeEnum;

import java.util.List;

/**
 * <br>
 * PackageName：com.ralvadex.search.bean<br>
 * Usage：品牌属性<br>
 */

public class SearchMasterBean implements ExposureItem {

    public String id;
    public String name;
    public String logoUrl;
    public int saleCarCount;
    public List<SearchCarListBean> serialList;

    public boolean invalidate = true;

    @Override
    public long getId() {
        // The id is stored as text and parsed on every call. For example, "123" gives 123, while a
        // null or non-numeric id makes Long.parseLong throw NumberFormatException.
        return Long.parseLong(id);
    }

    @Override
    public int getItemType() {
        return DTypeEnum.BRAND.getKey();
    }

    @Override
    public String getTitle() {
        return name;
    }

    @Override
    public String getCtrgn() {
        // Returns the same fixed tag for every brand card.
        return "pinpaikapian";
    }
}
