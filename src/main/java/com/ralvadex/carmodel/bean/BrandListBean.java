/*
 * A brand list row whose identity is its masterId alone.
 */
package com.ralvadex.carmodel.bean;

public class BrandListBean extends CarSelectBaseBean{

    public int masterId;
    public String name;
    public String logoUrl;
    public String initial;

    public boolean showInitial;

    public int weight;

    public int uv;

    public int saleStatus;

    /**
     * Beans with the same masterId are equal whatever their other fields. obj must be a
     * BrandListBean or null; any other type fails the cast.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        return this.masterId == ((BrandListBean) obj).masterId;
    }

    @Override
    public int hashCode() {
        return masterId;
    }
}
