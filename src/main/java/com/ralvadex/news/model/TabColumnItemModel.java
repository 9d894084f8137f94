/*
 * Groups three lists: focus banners, ProgramListBean entries and RecommendUserBean entries.
 */
package com.ralvadex.news.model;

import java.util.List;

public class TabColumnItemModel {
    public List<TabColumnBannerBean> focusList;
    public List<ProgramListBean> programList;
    public List<RecommendUserBean> userList;
}
