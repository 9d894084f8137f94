/*
 * Short video column block of common entries with view type 11.
 */
package com.ralvadex.news.model.autoshow;

public class AutoShowShortVideoColumn extends BaseMoreAndList<AutoShowCommonFiled>implements IAutoShowData{
    @Override
    public int getViewType() {
        return 11;
    }
}
