/*
 * Describes filter configuration pages: each ConfigBean holds a page number and its options, each
 * option holds detail values, and a detail can nest further details through detailList. All fields
 * are public and are only assigned by constructors or directly, with no validation.
 */
package com.ralvadex.carmodel.bean;

import java.util.List;

public class ConfigBean {
    public int page;
    public List<CarOptionBean> optionList;


    public ConfigBean() {
    }

    public ConfigBean(int page, List<CarOptionBean> optionList) {
        this.page = page;
        this.optionList = optionList;
    }

    /**
     * One option group, identified by key, with a tip, two boolean flags and a split string that
     * are stored with no logic here.
     */
    public static class CarOptionBean {
        public String key;
        public String tip;
        public boolean isOnly;
        public String spliteStr;
        public boolean inMore;
        public List<CarOptionDetailBean> optionDetailBeans;

        public CarOptionBean() {
        }

        /**
         * Fills every field; the no-argument constructor instead leaves the strings and the list
         * null and the flags false.
         */
        public CarOptionBean(String key, String tip, boolean isOnly, String spliteStr, boolean inMore, List<CarOptionDetailBean> optionDetailBeans) {
            this.key = key;
            this.tip = tip;
            this.isOnly = isOnly;
            this.spliteStr = spliteStr;
            this.inMore = inMore;
            this.optionDetailBeans = optionDetailBeans;
        }
    }

    public static class CarOptionDetailBean {
        public String value;
        public String tip;
        public String logoUrl;
        public String initial;
        public String tipAll;
        public boolean isSetelect;
        public boolean other;
        public int le; //0 以上 相等 1 以上 2
        public boolean isAll;
        /**
         * Holds nested details of the same type, so options can form a tree; nothing here limits
         * its depth.
         */
        public List<CarOptionDetailBean> detailList;
        public String allDesc;

        public CarOptionDetailBean() {
        }

        /**
         * Does not set isAll, detailList or allDesc, so they stay false or null until they are
         * assigned directly.
         */
        public CarOptionDetailBean(String value, String tip, String logoUrl, String initial, String tipAll, boolean isSetelect, boolean other, int le) {
            this.value = value;
            this.tip = tip;
            this.logoUrl = logoUrl;
            this.initial = initial;
            this.tipAll = tipAll;
            this.isSetelect = isSetelect;
            this.other = other;
            this.le = le;
        }
    }
}
