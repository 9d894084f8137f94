/*
 * Holds a paged result of rating rows: a total count, a page count and the list of rows.
 */
package com.ralvadex.carmodel.bean;

import java.util.ArrayList;

public class CarAppraiseSearchBean {
    public int count;
    public int totalPage;
    public ArrayList<AppraiseRankBean> list;

    /**
     * One row: series, brand and master ids, an image, and rating, tags, author count and price
     * range as text.
     */
    public static class AppraiseRankBean {
        public String serialName;
        public String thumbImg;
        public int brandId;
        public int masterId;
        public int serialId;
        public String rating;
        public String modelTags;
        public String authorCount;
        public String referPriceRange;
    }
}
