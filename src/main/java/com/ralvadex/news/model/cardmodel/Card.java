/*
 * Deserialized content block of an article detail page. It extends the text item with a type code
 * and one optional payload field for each kind of block: image, video, ordered list, car data,
 * news, album, table, auto-show data or vote.
 */
package com.ralvadex.news.model.cardmodel;

import com.ralvadex.news.model.conetentmodel.AlbumData;
import com.ralvadex.news.model.conetentmodel.DetialImageCar;
import com.ralvadex.news.model.conetentmodel.DetialNewsAutoShow;
import com.ralvadex.news.model.conetentmodel.ReavlantContentNews;
import com.ralvadex.news.model.conetentmodel.RelevantContentCar;

import java.util.List;

public class Card extends CardBaseTextItem {

    /**
     * CardBaseTextItem.TYPE_IMAGE
     * CardBaseTextItem.TYPE_TEXT
     */
    public int type;
    public int slpAd;
    public ImageData imgData;
    public CardVideo videoData;
    public List<CardOrderedListData> listData;
    public DetialImageCar imageTag;
    public RelevantContentCar carSerialData;
    public List<ReavlantContentNews.News> newsData;
    public AlbumData carAlbumData;
    public NewCardTable tableData;
    public DetialNewsAutoShow autoShowData;
    public CardVote voteData;
}
