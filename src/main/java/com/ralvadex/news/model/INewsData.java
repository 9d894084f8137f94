/*
 * Base of feed news models: each subclass supplies its own view type, while the group type
 * defaults to 1.
 */
package com.ralvadex.news.model;

/**
 * @Desc 新资讯，模型接口做的处理
 */
public abstract class  INewsData implements IGroupNewsData {

    public abstract int getViewType();
    @Override
    public int getViewGroupType() {
        return 1;
    }

}
