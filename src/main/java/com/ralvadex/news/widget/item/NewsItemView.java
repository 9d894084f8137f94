/*
 * Declares the numeric item-type codes that select a row view, plus the two calls every row view
 * implements: bindData to fill itself from a model and getView to hand back the Android view.
 */
package com.ralvadex.news.widget.item;

import android.view.View;

import com.ralvadex.news.model.INewsData;

public interface NewsItemView<T extends INewsData> {

    /**
     * These codes are the case labels in ItemViewFactory2's switch tables, so the ones used there
     * must stay distinct. Codes with no case, such as TYPE_DEFAULT, the reserved codes and
     * TYPE_BANNER_STYLE, resolve to ItemViewDefault.
     */
    int TYPE_DEFAULT = 0;
    int TYPE_ALBUM = 3;
    int TYPE_FOCUS_BANNER = 7;
    int TYPE_RESERVED_6 = 6;
    int TYPE_RESERVED_9 = 9;
    int TYPE_ARTICLE = 14;
    int TYPE_RESERVED_11 = 11;
    int TYPE_TANGDOU = 13;
    int TYPE_SPECIAL = 16;
    int TYPE_ALBUM_ARTICLE = 15;
    int TYPE_SCHEMA = 17;
    int TYPE_AD_VIDEO = 30;
    int TYPE_AD_BIG_IMAGE = 32;
    int TYPE_AD_TRIPLE_IMAGE = 31;
    int TYPE_AD_RIGHT_IMAGE = 33;
    int TYPE_AD_HOLLOW = 34;
    int TYPE_CAR_MODEL = 37;
    int TYPE_REVIEW = 38;
    int TYPE_QA = 40;
    int TYPE_COLUMN_SINGLE = 43;
    int TYPE_COMMUNITY = 42;
    int TYPE_CAR_ALBUM = 44;
    int TYPE_VIDEO_INSTRUCT = 45;
    int TYPE_TITLE = 48;
    int TYPE_RECOMM_USER = 46;
    int TYPE_RECOMM_CAR = 47;
    int TYPE_BUSINESS_HEADER = 49;
    int TYPE_VIDEO_COLLECTION = 51;
    int TYPE_INQUIRY = 50;
    int TYPE_NAKED_CAR_PRICE = 52;
    int TYPE_LOGIN = 53;
    int TYPE_CARS_PK = 55;
    int TYPE_TEMP_CAR_MODEL = 54;
    int TYPE_NAKED_PRICE_THREE_IMG = 57;
    int TYPE_TOPIC_LIST = 58;

    int TYPE_PLACEHOLDER = -1;
    int TYPE_HOT_TOPIC = 59;
    int TYPE_TOPIC_GROUP = 1000;
    int TYPE_EMPTY = 1001;
    int TYPE_RECOMM_USER_LIVE = 1003;
    int TYPE_YICHEHAO_HEADER = 1002;
    int TYPE_VIDEO_LIVE_BANNER = 1004;
    int TYPE_COLUMN = 1006;
    int TYPE_ATTENTION_USER = 1019;
    int TYPE_TOPIC = 1011;
    int TYPE_REFRESH_BAR = 1008;
    int TYPE_TAB_COLUMN_ITEM = 1007;
    int TYPE_COLUMN_BANNER = 1009;
    int TYPE_CITY_BAR = 1010;
    int TYPE_INDICATOR_BAR = 1013;
    int TYPE_AUTO_BANNER = 1012;
    int TYPE_MORE_LIVE = 1014;
    int TYPE_CHOICE_TOPIC = 1015;
    int TYPE_TANGDOU_HEADER = 1016;
    int TYPE_QUALITY_PROGRAM = 1017;
    int TYPE_TRADE_FLAGSHIP_AD = 1018;
    int TYPE_RECOMM_ATTENTION_USER = 1020;
    int TYPE_DYNAMIC = 60;
    int TYPE_SHORT_VIDEO_LIST = 41;
    int TYPE_ARTICLE_PLAIN = 35;
    int TYPE_PICTURE_ARTICLE = 36;
    int TYPE_VOICE_REVIEW = 1;
    int TYPE_VIDEO = 2;
    int TYPE_SHORT_VIDEO = 4;
    int TYPE_NEW_LIVE = 5;
    int TYPE_RESERVED_8 = 8;
    int TYPE_RESERVED_10 = 10;
    int TYPE_BANNER_STYLE = 12;

    /**
     * Implementations in this package either cast model to their own model type or return early on
     * a model of another type.
     */
    void bindData(int index, T model, NewsItemWidget caller);

    /**
     * ItemViewFactory2 returns a proxy that is not itself a View, so this is how callers reach the
     * real view; implementations here return this.
     */
    View getView();
}
