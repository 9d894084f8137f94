/*
 * Single image ad entry built on the common fields, with view type 14.
 */
package com.ralvadex.news.model.autoshow;

public class AutoShowImageAd extends AutoShowCommonFiled implements IAutoShowData{
    @Override
    public int getViewType() {
        return 14;
    }
}
