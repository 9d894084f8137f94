package com.ralvadex.news.model.cardmodel;

import com.ralvadex.news.model.Program;
import com.ralvadex.news.model.ShareData;
import com.ralvadex.news.model.UserInfo;
import com.ralvadex.news.newstruct.NewDetailDataBuilder;

import java.util.List;

/**
 * An article's detail as the server answers it: the header fields and its content cards.
 * processData turns the cards into the detail list's items, which getTag then returns.
 */
public class NewsDetailModel {
    public String newsId;
    public int contentType;
    public String title;
    public String summary;
    public String publishTime;
    public String schema;
    public String relateSerialId;
    /**
     * Filled from the remind card while the cards are processed.
     */
    public String remind;
    public UserInfo user;
    public ShareData shareData;
    public Program program;
    public VendorModel vendor;
    public List<Card> content;
    /**
     * Set once the detail has been refreshed from the server.
     */
    public boolean isUpdate;

    private transient List<INewDetailData> tag;

    public void processData() {
        tag = NewDetailDataBuilder.buildDetailData(this, content, user);
    }

    public List<INewDetailData> getTag() {
        return tag;
    }
}
