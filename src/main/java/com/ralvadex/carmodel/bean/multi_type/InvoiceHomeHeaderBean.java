/*
 * Holds the header's list of CoverBean entries, each made of four Strings with accessors and no
 * logic. The fields that are filled decide how an entry reads; the class itself does not tell the
 * two kinds apart.
 */
package com.ralvadex.carmodel.bean.multi_type;

import java.util.List;

/**
 * The head of the invoice home: the covered series.
 */
public class InvoiceHomeHeaderBean {
    private List<CoverBean> cover;

    public List<CoverBean> getCover() {
        return cover;
    }

    public void setCover(List<CoverBean> cover) {
        this.cover = cover;
    }

    /**
     * One covered series (name, picture, brand) or figure (name, value).
     */
    public static class CoverBean {
        private String name;
        /**
         * value is a String even when it holds a number, so any formatting or parsing falls to the
         * caller.
         */
        private String value;
        private String pic;
        /**
         * brandId is a String, so compare it with equals and parse it before any numeric use.
         */
        private String brandId;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public String getBrandId() {
            return brandId;
        }

        public void setBrandId(String brandId) {
            this.brandId = brandId;
        }
    }
}
