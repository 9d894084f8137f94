package com.ralvadex.search.bean;

/**
 * The "look more" row under a serial card; tab tells which page the row opens (1 all styles).
 */
public class SearchLookMoreBean {
    public String serialName;
    public String serialId;
    public String srh_type;
    public String srh_keyword;
    private String title;
    private int tab;

    public SearchLookMoreBean(String serialName, String serialId, String srh_type, String srh_keyword) {
        this.serialName = serialName;
        this.serialId = serialId;
        this.srh_type = srh_type;
        this.srh_keyword = srh_keyword;
    }

    public void setTabAndTitle(String title, int tab) {
        this.title = title;
        this.tab = tab;
    }

    public String getTitle() {
        return title;
    }

    public int getTab() {
        return tab;
    }
}
