/*
 * Small video section holding header entries, video items, a title and a more link.
 */
package com.ralvadex.news.model.autoshow;

import java.util.List;

public class AutoShowSmallVideo {
    public List<AutoShowCommonFiled> htList;
    public List<AutoShowSmallVideoItem> list;
    public String title;
    public String moreUrl;
}
