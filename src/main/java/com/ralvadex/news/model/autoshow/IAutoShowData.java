package com.ralvadex.news.model.autoshow;

/**
 * Implementations in this package return values from 0 to 17.
 */
public interface IAutoShowData {

    /**
     * 获取不同资讯类型的 viewtype
     *
     * @return view type
     */
    int getViewType();
}
