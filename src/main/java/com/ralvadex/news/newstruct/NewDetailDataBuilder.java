/*
 * Converts an article's ordered list of Card records into the INewDetailData items a detail list
 * shows, handling one card at a time and choosing the item kind by card.type. Text cards become
 * styled LText through DetailTextStyler, and image cards go through CardImages and may yield
 * several bands. One shared allImages list collects every image URL, so each image item can index
 * into the article's full gallery. Some card types yield nothing, and a remind card writes into
 * the NewsDetailModel instead of the result. Screen-size helpers are included, and their pixel
 * constants are computed once at class load.
 */
package com.ralvadex.news.newstruct;

import presenter2.FontSizeConfig;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.WindowManager;

import com.ralvadex.libcommon.LibCommonInit;
import com.ralvadex.libcommon.tools.CollectionUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.news.analytics.EventNameMapper;
import com.ralvadex.news.model.UserInfo;
import com.ralvadex.news.model.cardmodel.Card;
import com.ralvadex.news.model.cardmodel.INewDetailData;
import com.ralvadex.news.model.cardmodel.NewsDetailModel;
import com.ralvadex.news.model.conetentmodel.DetialInqueryImageCar;
import com.ralvadex.news.model.conetentmodel.LImage;
import com.ralvadex.news.model.conetentmodel.LLegend;
import com.ralvadex.news.model.conetentmodel.LLine;
import com.ralvadex.news.model.conetentmodel.LOrderedList;
import com.ralvadex.news.model.conetentmodel.LTableNew;
import com.ralvadex.news.model.conetentmodel.LText;
import com.ralvadex.news.model.conetentmodel.LVideo;
import com.ralvadex.news.model.conetentmodel.Statement;

import java.util.ArrayList;
import java.util.List;

/**
 * 新闻详情数据转换类
 */
public class NewDetailDataBuilder {

    /**
     * Values compared against card.type in buildDetailData; types 5, 13 and 16 are matched only so
     * that nothing is added for them.
     */
    public static final int TYPE_TEXT = 1;
    public static final int TYPE_IMAGE = 2;
    public static final int TYPE_RELATED_CAR = 3;
    public static final int TYPE_ORDERED_LIST = 4;
    public static final int TYPE_SKIPPED = 5;
    public static final int TYPE_LINE = 6;
    public static final int TYPE_TABLE = 7;
    public static final int TYPE_VIDEO = 8;
    public static final int TYPE_REMIND = 9;
    public static final int TYPE_LEGEND = 10;
    public static final int TYPE_CAR_SERIAL = 11;
    public static final int TYPE_CAR_ALBUM = 12;
    public static final int TYPE_RESERVED_13 = 13;
    public static final int TYPE_PLAIN_TEXT = 14;
    public static final int TYPE_STATEMENT = 15;
    public static final int TYPE_DIVIDER = 16;
    public static final int TYPE_IMAGE_TAG = 17;
    public static final int TYPE_INQUIRY_CAR = 18;


    public static final int GAP_5DP;
    public static final int GAP_10DP;
    public static final int GAP_DEFAULT;
    public static final int MARGIN_20DP;
    public static final int PADDING_20DP;
    private static int cachedValue;

    static {
        // Runs when the class is first used, so the context from LibCommonInit should already be
        // set; otherwise the metrics come from ResourceUtils. GAP_DEFAULT equals the 5dp value,
        // and the two 20dp values go through ResourceUtils rather than dpToPx.
        GAP_5DP = dpToPx(5);
        GAP_10DP = dpToPx(10);
        GAP_DEFAULT = GAP_5DP;
        MARGIN_20DP = ResourceUtils.dpToPx(20);
        PADDING_20DP = ResourceUtils.dpToPx(20);
    }

    /**
     * Screen width minus the 20dp margin and 20dp padding, read from current metrics on each call.
     * At 1080 px wide and density 3, this is 1080 - 60 - 60 = 960 px.
     */
    public static int getContentWidth() {
        int contentW = getScreenWidth() - MARGIN_20DP - PADDING_20DP;
        return contentW;
    }

    public static List<INewDetailData> buildDetailData(List<Card> cardList, UserInfo userInfo, boolean isUseThemeColor) {
        return buildDetailData(null, cardList, userInfo, isUseThemeColor);
    }

    /**
     * The overloads default newsModel to null and isUseThemeColor to true.
     */
    public static List<INewDetailData> buildDetailData(List<Card> cardList, UserInfo userInfo) {
        return buildDetailData(cardList, userInfo, true);
    }

    public static List<INewDetailData> buildDetailData(NewsDetailModel newsModel, List<Card> cardList, UserInfo userInfo) {
        return buildDetailData(newsModel, cardList, userInfo, true);
    }

    /**
     * Returns null, not an empty list, for a null or empty card list. Cards are handled in list
     * order, so items appear in card order and allImages positions follow the order of the image
     * cards.
     */
    public static List<INewDetailData> buildDetailData(NewsDetailModel newsModel, List<Card> cardList, UserInfo userInfo, boolean isUseThemeColor) {
        if (cardList == null || cardList.isEmpty()) {
            return null;
        }
        List<INewDetailData> result = new ArrayList<>();
        ArrayList<String> allImages = new ArrayList<>();
        Card card = null;
        int size = cardList.size();
        for (int index = 0; index < size; index++) {
            // An exception from any one card, such as a null card or a bad style, is printed and
            // that card is skipped. Items already built stay in the result, and the loop goes on.
            try {
                card = cardList.get(index);
                if (card.type == TYPE_TEXT || card.type == TYPE_PLAIN_TEXT) {
                    LText text = new LText();
                    text.slpAd = card.slpAd;
                    // Without a model, news id "" and content type 0 go to the click spans.
                    text.text = DetailTextStyler.buildStyledText(card, isUseThemeColor, newsModel == null ? "" : newsModel.newsId, newsModel == null ? 0 : newsModel.contentType, card.slpAd);
                    text.gravity = card.getGravity();
                    addData(result, text);
                } else if (card.type == TYPE_IMAGE) {
                    List<LImage> splitItems;
                    if (newsModel != null) {
                        // With a model, the reftype of image items is the name EventNameMapper
                        // gives for the content type; without one, both id and type are empty
                        // strings.
                        splitItems = CardImages.splitCardImages(card, allImages, newsModel.newsId, EventNameMapper.getTypeName(newsModel.contentType));
                    } else {
                        splitItems = CardImages.splitCardImages(card, allImages);
                    }
                    if (!CollectionUtils.isEmpty(splitItems)) {
                        result.addAll(splitItems);
                    }
                } else if (card.type == TYPE_ORDERED_LIST) {
                    addData(result, LOrderedList.from(card));
                } else if (card.type == TYPE_SKIPPED) {
                } else if (card.type == TYPE_TABLE) {
                    addData(result, LTableNew.from(card, newsModel == null ? "" : newsModel.newsId, newsModel == null ? 0 : newsModel.contentType));
                } else if (card.type == TYPE_LINE) {
                    addData(result, LLine.from(card));
                } else if (card.type == TYPE_VIDEO) {
                    addData(result, LVideo.from(card));
                } else if (card.type == TYPE_REMIND) {
                    // A remind card sets newsModel.remind instead of adding an item; without a
                    // model it is dropped.
                    if (newsModel != null) {
                        newsModel.remind = card.content;
                    }
                } else if (card.type == TYPE_LEGEND) {
                    addData(result, LLegend.from(card));
                } else if (card.type == TYPE_CAR_SERIAL) {
                    // The card's prebuilt object is added as is, even when null.
                    addData(result, card.carSerialData);
                } else if(card.type == TYPE_CAR_ALBUM) {
                    addData(result, card.carAlbumData);
                } else if (card.type == TYPE_RESERVED_13) {
                } else if (card.type == TYPE_STATEMENT) {
                    Statement statment = new Statement();
                    statment.mContent = card.content;
                    addData(result, statment);
                } else if (card.type == TYPE_DIVIDER) {
                } else if (card.type == TYPE_IMAGE_TAG) {
                    addData(result, card.imageTag);
                } else if (card.type == TYPE_INQUIRY_CAR) {
                    // The inquiry item wraps the same imageTag object that an IMAGE_TAG card adds
                    // directly.
                    DetialInqueryImageCar imageCar = new DetialInqueryImageCar();
                    imageCar.setData(card.imageTag);
                    addData(result, imageCar);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * Adds data, null included; a failing add is printed rather than thrown.
     */
    private static void addData(List<INewDetailData> result, INewDetailData data) {
        try {
            result.add(data);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static int getScreenWidth() {
        DisplayMetrics displayMetrics = getDisplayMetrics();
        return displayMetrics.widthPixels;
    }


    /**
     * The result is truncated toward zero: 5dp at density 2.75 is 13.75 and becomes 13.
     */
    public static int dpToPx(float dp) {
        DisplayMetrics displayMetrics = getDisplayMetrics();
        int pxValue = (int) TypedValue.applyDimension(TypedValue.
                COMPLEX_UNIT_DIP, dp, displayMetrics);
        return pxValue;
    }

    /**
     * Reads the default display's metrics through the window service. If anything throws, such as
     * when no context is set yet, ResourceUtils' metrics are used instead.
     */
    private static DisplayMetrics getDisplayMetrics() {
        DisplayMetrics displayMetrics;
        try {
            displayMetrics = new DisplayMetrics();
            WindowManager wm = (WindowManager) LibCommonInit.getContext().getSystemService(Context.WINDOW_SERVICE);
            wm.getDefaultDisplay().getMetrics(displayMetrics);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            displayMetrics = ResourceUtils.getDisplayMetrics();
        }
        return displayMetrics;
    }

    public static int getTopInset() {
        return getStatusBarHeight();
    }

    /**
     * Value comes directly from FontSizeConfig.getFontSize(); getTopInset returns the same.
     */
    public static int getStatusBarHeight() {
        int statusBarHeight = FontSizeConfig.getFontSize();
        return statusBarHeight;
    }
}
