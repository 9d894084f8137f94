/*
 * Contract for a detail-page view that is bound to an INewDetailData item, plus the view type
 * codes and the two theme codes shared by implementations. setDataToView passes the theme together
 * with the data and a comment helper. setViewTheme switches the theme on its own, and getView
 * exposes the view.
 */
package com.ralvadex.news.model.cardmodel;

import android.view.View;

import com.ralvadex.news.widget.newsdetial.NewsCommentHelper;

public interface INewsDetailView<T extends INewDetailData> {
    /**
     * Codes are distinct ints that are not in declaration order: 5 is declared after 7, and 28, 31
     * and 29 sit among other values. Neither 6 nor 16 is assigned, and the ad codes are 1000 and
     * 1001.
     */
    int VIEW_TYPE_NEWS_DETAIL_CONTENT = 1;
    int VIEW_TYPE_DYNAMIC_INFO = 2;
    int VIEW_TYPE_RELEVANT_CAR = 3;
    int VIEW_TYPE_RECOMMEND_NEWS = 4;
    int VIEW_TYPE_VIDEO_DETAIL_DESCRIBE = 7;
    int VIEW_TYPE_COMMENT = 5;
    int VIEW_TYPE_OTHER_POINT_VIDEO = 8;
    int VIEW_TYPE_READ_ALL_ARTICLE = 9;
    int VIEW_TYPE_COMMENGT_EMPTY= 10;
    int VIEW_TYPE_EMPTY_VIEW = 28;
    int VIEW_TYPE_DYNAMICN_HEAD = 11;
    int VIEW_TYPE_RELEVANT_CAR_FOLD = 12;
    int VIEW_TYPE_COMMENT_TITLE = 13;
    int VIEW_TYPE_COMMENT_DIVIDER = 14;
    int VIEW_TYPE_RECOMM_NEWS = 15;
    int VIEW_TYPE_HIS_VIDEO = 17;
    int VIEW_TYPE_RELEVANT_NEW_FOLD = 18;//相关新闻折叠栏
    int VIEW_TYPE_RELEVANT_RECOMMEND_BAR = 19;//相关新闻推荐栏
    int VIEW_TYPE_EVALUATION = 31; // 「增值评论」
    // 「聊车」
    int VIEW_TYPE_CHAT = 20;
    int VIEW_TYPE_MESSAGE = 21;
    int VIEW_TYPE_PROGRAM = 22;
    int VIEW_TYPE_VIDEO_PROGRAM = 23;
    int VIEW_TYPE_SALE = 24;
    int VIEW_TYPE_RELEVANTCAR_MORE = 25;
    int VIEW_TYPE_INQUIRY_PRICE = 26;
    int VIEW_TYPE_RECOMM_CAR = 27;
    int VIEW_TYPE_TOPIC = 30;
    // 视频介绍界面
    int VIEW_TYPE_VIDEO_INSTRUCT = 29;
    int VIEW_TYPE_AD_IMAGE = 1000;
    int VIEW_TYPE_AD_IMAGE_TEXT = 1001;

    /**
     * Theme codes passed to setViewTheme and setDataToView: 0 is white and 1 is black.
     */
    int VIEW_TYPE_THEME_WHITE = 0;
    int VIEW_TYPE_THEME_BLACK = 1;

    View getView();

    void setViewTheme(int theme);

    void setDataToView(int theme, T data, NewsCommentHelper helper);
}
