/*
 * Head of a news tab: focus banners, the shouYeTongLan and backGroundPicture beans, and a list of
 * TangDouBean tabs.
 */
package com.ralvadex.news.model;

import java.util.List;

public class NewTabHeadModel {

    public List<IndexHeaderBannerBean> focusList;
    public TangDouBean shouYeTongLan;
    public TangDouBean backGroundPicture;
    public List<TangDouBean> tabList;
}
