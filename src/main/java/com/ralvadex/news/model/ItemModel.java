package com.ralvadex.news.model;

import com.drarono.ssp.ad.bean.AdBean;

/**
 * One picture entry of a city tab's banner, tools or topic rows. An entry built from an ad carries
 * only adBean.
 */
public class ItemModel implements NewsToolsModel {
    public String id;
    public String title;
    public String image;
    public String url;
    public AdBean adBean;

    @Override
    public String getImage() {
        return image;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public String getUrl() {
        return url;
    }
}
