/*
 * Single event banner with a position and a fixed view type of 10.
 */
package com.ralvadex.news.model.autoshow;

public class AutoShowEventBanner extends AutoShowCommonFiled implements IAutoShowData{
    public int position;
    @Override
    public int getViewType() {
        return 10;
    }
}
