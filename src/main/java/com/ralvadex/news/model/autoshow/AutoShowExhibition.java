/*
 * List block of common entries that always reports view type 4.
 */
package com.ralvadex.news.model.autoshow;

public class AutoShowExhibition extends BaseMoreAndList<AutoShowCommonFiled> implements IAutoShowData{
    @Override
    public int getViewType() {
        return 4;
    }
}
