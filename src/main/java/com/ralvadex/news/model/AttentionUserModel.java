/*
 * Feed card of recommended users, rendered as view type 1020 when type is 1 and as 1019 for any
 * other value.
 */
package com.ralvadex.news.model;

import java.util.List;

public class AttentionUserModel extends INewsData {

    public int type;
    public List<RecommendUser> userList;

    @Override
    public int getViewType() {
        return type == 1 ? 1020 : 1019;
    }
}
