/*
 * Pairs the short video column block with a list of small video items.
 */
package com.ralvadex.news.model.autoshow;

import java.util.List;

public class AutoShowSmallVideoModel {
    public AutoShowShortVideoColumn xspht;
    public List<AutoShowSmallVideoItem> xspList;

}
