/*
 * Holds the tab list for car-model news. id is an int field, so values in the sample such as 3 or
 * -6 must stay numeric to parse.
 */
package com.ralvadex.news.model;

import java.util.List;

public class CarModelNewsTabBean {

    /**
     * totalPage : 2
     * list : [{"text":"新车","id":"3"},{"text":"导购","id":"4"},{"text":"评测","id":"1"},{"text":"用车","id":"5"},{"text":"抽奖试驾","id":"-6"}]
     * pageIndex : 1
     * totalCount : 7
     */
    public List<ListBean> list;

    public static class ListBean {
        /**
         * text : 新车
         * id : 3
         */
        public int id; //对应列表接口请求的参数cateGroup
        public String text;

        /**
         * Explicit public no-argument constructor, so the nested bean can be created without
         * arguments.
         */
        public ListBean() {
        }

    }
}
