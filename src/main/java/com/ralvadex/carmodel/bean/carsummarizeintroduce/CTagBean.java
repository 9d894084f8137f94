/*
 * Holds one tag's id, feature code, name, content strings and a pos index.
 */
package com.ralvadex.carmodel.bean.carsummarizeintroduce;

import java.util.List;

public class CTagBean {

    public int cTagId;
    public int cTagFeature;
    public String cTagName;
    public List<String> cTagContent;
    public int pos;
}
