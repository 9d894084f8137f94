/*
 * Maps one information search result, including its author, answer data, counts, media links,
 * rating and share data. It reports itself to exposure tracking through its own id, type and title
 * fields. Several fields come in pairs for different roles, such as user and answerUser, or
 * forumId and forumName.
 */
package com.ralvadex.search.bean;

/**
 * <br>
 * PackageName：com.ralvadex.search.bean<br>
 * Usage：搜索资讯 image视频 的资讯文章的数据结构<br>
 */

public class SearchInformationBean extends BaseBeanSearch implements ExposureItem{

    public int haveShortVideo;//是否有小视频
    public String firstFrame;//小视频首帧
    public int styleId;
    public SearchResultUserBean answerUser;
    public int answerResolved;
    public String title;
    public long answerId;
    public String forumName;
    public String[] coverImgs;
    public SearchResultInfromationLinkData linkData;
    public int commentCount;
    public boolean answerSignGood;
    public String purchasePrice;
    public long forumId;
    public int rating;
    /**
     * The id is already a long, so getId returns it with no conversion or parsing.
     */
    public long id;
    public String serialName;
    public SearchResultImage detailData;
    public String content;
    public String mp4link;
    public String fuelValue;
    public String publishTime;
    public int type;
    public String serialId;
    public SearchResultInfromationShareData shareData;
    public int visitCount;
    public int status;
    public int postType;
    public int isDaily;
    public String duration;
    public int supportCount;
    public int supportStatus;
    public int carType;
    public int imgCount;//头图数目
    public int videoType;//视频类型
    public SearchResultUserBean user;

    @Override
    public long getId() {
        return id;
    }

    /**
     * The item type is the raw type field from the result, passed through with no mapping. This
     * differs from the master and serial cards, which return an enum key.
     */
    @Override
    public int getItemType() {
        return type;
    }

    @Override
    public String getTitle() {
        return title;
    }

    /**
     * Returns null, so an information item reports no ctrgn value. The master and serial cards
     * return fixed tags instead.
     */
    @Override
    public String getCtrgn() {
        return null;
    }
}
