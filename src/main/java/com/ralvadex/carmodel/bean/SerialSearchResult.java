/*
 * One search hit: an int id plus a name and a separate display name.
 */
package com.ralvadex.carmodel.bean;

public class SerialSearchResult {
    public int id;
    public String name;
    public String showname;
}
