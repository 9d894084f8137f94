/*
 * Plain public-field holder for an update notice, nested two levels: draronoFast holds a temp,
 * whose draronoFast holds the MjbUpdate fields.
 */
package com.drarono.autofast.model;

public class UpdataBean {


    public temp draronoFast;

    public static class temp{
        public MjbUpdate draronoFast;
    }

    public  static class MjbUpdate{
        public String title;
        public String content;
        public String url;
        public String botton;
        public boolean isforce;

    }
}
