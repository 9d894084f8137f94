/*
 * Feed item holding TabColumnBannerBean entries; it reports view type 1009.
 */
package com.ralvadex.news.model;

import java.util.List;

public class TabColumnBannerModel extends INewsData{
    public List<TabColumnBannerBean> mList;

    @Override
    public int getViewType() {
        return 1009;
    }
}
