/*
 * List block reporting view type 5, a value shared with two other blocks; its items add nothing to
 * the common fields.
 */
package com.ralvadex.news.model.autoshow;

public class AutoShowHighEndAccess extends BaseMoreAndList<AutoShowHighEndAccess.AutoShowHighEndAccessItem>implements IAutoShowData{
    @Override
    public int getViewType() {
        return 5;
    }

    public class AutoShowHighEndAccessItem extends AutoShowCommonFiled{

    }
}
