/*
 * Holds the current search keyword, its type and the history array in one shared instance reached
 * through getInstance.
 */
package com.ralvadex.search.finals;

import com.ralvadex.search.utils.StringUtils;

public class SearchKeyword {

    private String keyword;
    private String type;
    private String[] history;

    public static SearchKeyword getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public void setKeywordAndType(String keyword, String type) {
        this.keyword = keyword;
        this.type = type;
    }


    public String getKeyword() {
        // Returns "" rather than null; showEmpty in SearchAllResultFragment puts it straight into
        // its message.
        return StringUtils.nullToEmpty(keyword);
    }

    public String getType() {
        return StringUtils.nullToEmpty(type);
    }

    public void setHistory(String[] keywords) {
        history = keywords;
    }

    public String[] getHistory() {
        // An unset history gives a fresh empty array; a set one is returned as the same array
        // reference.
        return history == null ? new String[0] : history;
    }

    private static class InstanceHolder {
        private static final SearchKeyword INSTANCE = new SearchKeyword();
    }
}
