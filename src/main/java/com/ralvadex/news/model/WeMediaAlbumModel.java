/*
 * Data holder for an album-style article: its ids, title, publish time, author, one related car
 * series, an ordered list of WeMediaAlbumBean pictures and share data.
 */
package com.ralvadex.news.model;

import java.util.List;

public class WeMediaAlbumModel {

    public String id; //	资讯的id
    public String uniqueId;
    public String title;
    public String publishTime;
    public UserInfo user;
    public RelatedBrandBean relatedBrand;
    public List<WeMediaAlbumBean> albums;
    public ShareData shareData;

    public static class RelatedBrandBean {

        public String serialId;//	车系id
        public String showName;//	车型名
        public String priceReferRange;//	指导价格
        public int saleStatus; //	　销售状态
    }
}
