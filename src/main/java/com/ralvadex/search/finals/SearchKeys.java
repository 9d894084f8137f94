/*
 * String key names for search parameters; KEY equals the "key" entry that
 * SearchAllResultFragment.newInstance writes and its injector reads back.
 */
package com.ralvadex.search.finals;

public interface SearchKeys {

    String KEY = "key";
    String SEARCH_WORD = "searchWord";
    String SEARCH_TYPE = "searchType";
    String FORUM_ID = "forumId";
    String USED_CAR_KEY = "usedCarKey";
    String FORUM_NAME = "forumName";
    String TIME_TYPE = "timeType";
    String SORT_TYPE = "sortType";
    String SERIAL_ID = "serialId";
    String SRH_TYPE = "srh_type";  //搜索类型
    String SRH_KEYWORD = "srh_keyword"; //搜索关键字
    String SERIAL_NAME = "serialName";
    String REVIEW_DATA = "reviewData";
}
