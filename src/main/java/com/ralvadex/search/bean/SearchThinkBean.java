/*
 * Holds one suggestion entry: its id, its type, its name, and a separate display string showname.
 */
package com.ralvadex.search.bean;

/**
 * <br>
 * PackageName：com.ralvadex.search.bean<br>
 * Usage：联想词的bean<br>
 */

public class SearchThinkBean extends BaseBeanSearch {

    public int id;
    public int type;
    public String name;
    public String showname;
}
