/*
 * Feed card of News banners that uses view type 1012, the same as IndexHeaderBannersModel.
 */
package com.ralvadex.news.model;

import java.util.List;

public class LiveTabTopBannerModel extends INewsData {
    public List<News> list;

    @Override
    public int getViewType() {
        return 1012;
    }
}
