/*
 * An empty marker event whose type alone tells listeners to refresh.
 */
package com.ralvadex.news.model.event;

/**
 * 询价/试驾返回销售之家刷新
 */

public class UpdateInquiry {

    public UpdateInquiry() {
    }

}
