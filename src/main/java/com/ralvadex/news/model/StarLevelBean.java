/*
 * Serializable star rating with its list of label strings.
 */
package com.ralvadex.news.model;

import java.io.Serializable;
import java.util.List;

public class StarLevelBean implements Serializable {
    public int star;
    public List<String> labels;
}
