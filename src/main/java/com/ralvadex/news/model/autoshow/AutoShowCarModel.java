/*
 * Popular car list block with view type 3; each item adds a name to the common fields.
 */
package com.ralvadex.news.model.autoshow;

/**
 * 热门车型
 */
public class AutoShowCarModel extends BaseMoreAndList<AutoShowCarModel.AutoShowCarModelItem> implements IAutoShowData{

    @Override
    public int getViewType() {
        return 3;
    }

    public class AutoShowCarModelItem extends AutoShowCommonFiled{
        public String name;
    }
}
