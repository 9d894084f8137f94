/*
 * Section title row with a subtitle, a more link and crgn, reporting view type 2.
 */
package com.ralvadex.news.model.autoshow;

public class AutoShowTitleModel implements IAutoShowData{
    public String title;
    public String moreUrl;
    public String crgn;
    public String ctitle;

    @Override
    public int getViewType() {
        return 2;
    }
}
