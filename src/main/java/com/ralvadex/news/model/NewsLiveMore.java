/*
 * Feed entry with no fields whose only role is to report view type 1014.
 */
package com.ralvadex.news.model;

import java.io.Serializable;

/**
 * Description: 更多直播<br>
 */
public class NewsLiveMore extends INewsData implements Serializable {

    @Override
    public int getViewType() {
        return 1014;
    }
}
