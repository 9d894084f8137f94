/*
 * Gathers every section a full search results page can show: spelling correction, forum card,
 * series and brand cards, articles, photos, users, related series, used cars, video instructions,
 * cars and a car filter. Any section that is not filled stays null.
 */
package com.ralvadex.search.bean;

import java.util.ArrayList;

/**
 * PackageName：com.ralvadex.search.bean<br>
 * Usage：页面bean<br>
 */

public class SearchResultBean extends BaseBeanSearch {
    public String correctionWord;

    public ForumInfoCardVo forumData;

    public String[] words;

    public SearchSerialBean serialData;
    public SearchMasterBean masterData;

    /**
     * The list fields are typed as ArrayList rather than List, so any value assigned to them must
     * be an ArrayList.
     */
    public ArrayList<SearchInformationBean> informationData;
    public ArrayList<SearchResultImage> photoData;

    public SearchResultCarImage photoCard;

    public ArrayList<SearchResultUserBean> userData;

    public ArrayList<SearchCarBean> relateSerials;

    public ArrayList<UsedCarBean> masterUsedCarList;

    public SearchVideoInstruction videoInstructions;

    public SearchYchUserBean ychUserData;

    public ArrayList<SearchCarBean> carData;

    public SearchCarFilter carFilter;
}
