/*
 * Feed card listing recommended users with a divider flag and a kind; getViewType always returns
 * 46.
 */
package com.ralvadex.news.model;

import java.util.List;

public class RecommendUserModel extends INewsData {
    public List<RecommendUser> userList;
    public boolean isShowLine;//是否有分割线
    public int type;// 1 车评人推荐  2 回答奖励推荐

    @Override
    public int getViewType() {
        return 46;
    }
}
