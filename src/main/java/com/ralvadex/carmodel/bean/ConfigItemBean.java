/*
 * Filter item with four name strings and chainable setters. Equality and hashing depend only on
 * filterName, so items can act as keys in sets and maps.
 */
package com.ralvadex.carmodel.bean;

public class ConfigItemBean {
    public String showName;
    public String filterName;
    public String titleName;
    public String popName;

    /**
     * Each setter returns this, for example new ConfigItemBean().setShowName(a).setFilterName(b).
     */
    public ConfigItemBean setShowName(String showName) {
        this.showName = showName;
        return this;
    }

    public ConfigItemBean setPopName(String popName) {
        this.popName = popName;
        return this;
    }

    public ConfigItemBean setFilterName(String filterName) {
        this.filterName = filterName;
        return this;
    }

    public ConfigItemBean setTitleName(String titleName) {
        this.titleName = titleName;
        return this;
    }

    public ConfigItemBean() {
    }

    public ConfigItemBean(String filterName) {
        this.filterName = filterName;
    }

    public ConfigItemBean(String showName, String filterName) {
        this.showName = showName;
        this.filterName = filterName;
    }

    /**
     * Only filterName decides equality: two items with different showName values but the same
     * filterName are equal, and so are two items with null filterName. getClass makes a subclass
     * instance unequal to a plain ConfigItemBean.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ConfigItemBean that = (ConfigItemBean) o;

        return filterName != null ? filterName.equals(that.filterName) : that.filterName == null;

    }

    @Override
    public int hashCode() {
        // Matches equals: a null filterName hashes to 0, so equal items always share a hash, as
        // hash sets and maps require.
        return filterName != null ? filterName.hashCode() : 0;
    }
}
