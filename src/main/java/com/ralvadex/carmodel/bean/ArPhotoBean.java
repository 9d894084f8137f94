/*
 * Holds an album id plus photo entries, each with a number, a URL and untyped info.
 */
package com.ralvadex.carmodel.bean;

import java.util.List;

public  class ArPhotoBean {

    public int albumId;

    public List<ListBean> list;

    public static class ListBean {
        public Object info;
        public int Num;
        public String Url;
    }
}
