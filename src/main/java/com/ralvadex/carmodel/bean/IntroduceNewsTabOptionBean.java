/*
 * Holds a public list of tab options, each an int id and text.
 */
package com.ralvadex.carmodel.bean;

import java.util.List;

public class IntroduceNewsTabOptionBean {
    public List<ListBean> list;

    public static class ListBean {
        public int id;
        public String text;
    }
}
