/*
 * Gives the UI one block of search words, with a title, a kind (HOT or HISTORY) and an update
 * status.
 */
package com.ralvadex.search.bean;

/**
 * <br>
 * PackageName：com.ralvadex.search.bean<br>
 * Usage：为UI提供实体类<br>
 */

public class SearchWordBean {

    public static final int HOT = 1;
    public static final int HISTORY = 2;

    public String title;
    /**
     * Both type and status start at 0, which matches none of the constants, until they are set.
     */
    @WordType
    private int type;
    @Status
    private int status;
    public String[] words;

    /**
     * The status values reuse 1 and 2 from HOT and HISTORY, so a bare 1 or 2 only has meaning next
     * to the field it came from.
     */
    public static final int ADD = 1;
    public static final int UPDATE = 2;
    public static final int NO_UPDATE = 3;

    public void setType(@WordType int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public void setStatus(@Status int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }
}
