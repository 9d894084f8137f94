/*
 * Header block whose JSON keys mainImage and image map onto headerImage and adImage; its view type
 * is 1.
 */
package com.ralvadex.news.model.autoshow;

import com.google.gson.annotations.SerializedName;

public class AutoHeaderModel extends BaseMoreAndList {

    @SerializedName("mainImage")
    public String headerImage; //主广告图

    @SerializedName("image")
    public String adImage;

    public String url;

    @Override
    public int getViewType() {
        return 1;
    }
}
