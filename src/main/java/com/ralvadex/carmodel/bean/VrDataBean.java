/*
 * Holds a schema string, an album id and a list of entries, each with a URL, an untyped info
 * object and an int num.
 */
package com.ralvadex.carmodel.bean;

import java.util.List;

public class VrDataBean {

    public String schema;
    public int albumId;
    public List<ListBean> list;

    public static class ListBean {

        public String url;
        public Object info;
        public int num;
    }
}
