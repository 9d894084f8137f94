/*
 * List block of common entries whose view type is fixed at 5.
 */
package com.ralvadex.news.model.autoshow;

public class AutoShowAutoBannerModel extends BaseMoreAndList<AutoShowCommonFiled> implements IAutoShowData{
    @Override
    public int getViewType() {
        return 5;
    }
}
