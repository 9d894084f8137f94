/*
 * Maps a numeric item type, plus the calling widget's item type and module fields, to a
 * NewsItemView implementation class, then builds an instance of it. createView asks
 * resolveViewClass, which routes to one of three switch tables (grid, legacy or general item)
 * based on the caller, and each table falls back to ItemViewDefault. The chosen class is built
 * through its single-Context constructor and wrapped in a java.lang.reflect.Proxy that forwards
 * interface calls to that instance. hasView runs the same routing with no caller, so only the
 * general table decides.
 */
package com.ralvadex.news.widget.item;

import android.content.Context;
import android.text.TextUtils;

import com.ralvadex.news.widget.ChoiceTopicItemView;
import com.ralvadex.news.widget.HeaderTangdouView;
import com.ralvadex.news.widget.IndexHeaderBannerView;
import com.ralvadex.news.widget.autoshow.ItemViewAutoBannerStyle;
import com.ralvadex.news.widget.colum.ItemTradeCarFlagshipAdView;
import com.ralvadex.news.widget.recommend.ItemViewAutoShowFocusBannerView;
import com.ralvadex.news.widget.recommend.TabColumnBannerView;
import com.ralvadex.news.widget.recommend.TabVideoLiveBannerView;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import static com.ralvadex.news.widget.item.NewsItemView.*;

public class ItemViewFactory2 {

    /**
     * The resolved class needs a public constructor taking only a Context, or getConstructor
     * throws NoSuchMethodException out of createView. The result is the proxy, not the view. It
     * implements only the interfaces the class names in its own implements clause, because
     * getInterfaces skips superclass interfaces, so each resolved class must list NewsItemView
     * there. Callers reach the real View through getView.
     */
    @SuppressWarnings("unchecked")
    public static <T extends NewsItemView> T createView(int type, Context context, final NewsItemWidget caller) throws Exception {
        Class viewClass = resolveViewClass(type, caller);
        final Object target = viewClass.getConstructor(Context.class).newInstance(context);
        // 通过动态代理把接口方法调用转发给实际的视图实例
        return (T) Proxy.newProxyInstance(viewClass.getClassLoader(), viewClass.getInterfaces(), new InvocationHandler() {
            @Override
            public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                // Proxies also route equals, hashCode and toString through this handler, so those
                // run on the wrapped view too.
                return method.invoke(target, args);
            }
        });
    }

    /**
     * Picks a table by caller.getItemType(): 1113 and 1116 use the grid table and 1114 the legacy
     * table. 1101 uses the grid table only when the module param is "1" and the module name is
     * "24". Everything else, including a null caller and 1101 with another module name, falls to
     * resolveItemClass. Example: TYPE_VIDEO (2) under caller 1113 gives ItemGridVideoView, while
     * under caller 1006 it reaches the general table and gives ItemTabVideoVideoView.
     */
    private static Class resolveViewClass(int type, final NewsItemWidget caller) {
        if (caller != null && caller.getItemType() == 1113) {
            return resolveGridClass(type, caller);
        } else if (caller != null && caller.getItemType() == 1116) {
            return resolveGridClass(type, caller);
        } else if (caller != null && caller.getItemType() == 1114) {
            return resolveLegacyClass(type);
        } else if (caller != null && caller.getItemType() == 1101
                && TextUtils.equals(caller.getModuleParam(), "1")) {
            if (TextUtils.equals(caller.getModuleName(), "24")) {
                return resolveGridClass(type, caller);
            }
        }

        return resolveItemClass(type, caller);
    }

    private static Class resolveQualityClass(int type) {
        switch (type) {
            case NewsItemView.TYPE_QUALITY_PROGRAM:
                return ItemQualityArticleProgramView.class;
            default:
                return ItemQualityArticleView.class;
        }
    }

    /**
     * Only six types get dedicated views here. TYPE_SCHEMA maps to ItemLiveShortVideoView rather
     * than the general table's ItemViewSchema, and every other type, including article and video,
     * gets ItemViewDefault.
     */
    private static Class resolveLegacyClass(int type) {
        switch (type) {
            case NewsItemView.TYPE_RECOMM_USER_LIVE:
                return YcRecommendUserView.class;
            case TYPE_NEW_LIVE: // 直播视频
                return ItemGridLiveView.class;

            case TYPE_SCHEMA: // 短视频
                return ItemLiveShortVideoView.class;

            case TYPE_MORE_LIVE:
                return ItemMoreLiveView.class;

            case TYPE_INDICATOR_BAR:
                return ItemViewIndicatorBar.class;

            case TYPE_AUTO_BANNER:
                return ItemViewAutoBannerStyle.class;

            default:
                return ItemViewDefault.class;
        }
    }

    /**
     * Article and album-article share ItemGridNewsView. Types missing here, such as
     * TYPE_AUTO_BANNER, get ItemViewDefault even though the general table handles them, because a
     * grid caller never falls through to resolveItemClass.
     */
    private static Class resolveGridClass(int type, NewsItemWidget caller) {
        switch (type) {
            case TYPE_VIDEO: // 视频
                return ItemGridVideoView.class;

            case NewsItemView.TYPE_ALBUM_ARTICLE: // 图集文章
            case NewsItemView.TYPE_ARTICLE: // 文章
                return ItemGridNewsView.class;

            case NewsItemView.TYPE_RECOMM_USER_LIVE:
                return YcRecommendUserView.class;

            case NewsItemView.TYPE_TAB_COLUMN_ITEM:
                return TabColumnItemView.class;

            case NewsItemView.TYPE_COLUMN_BANNER:
                return TabColumnBannerView.class;

            case NewsItemView.TYPE_CHOICE_TOPIC://精选话题
                return ChoiceTopicItemView.class;

            default:
                return ItemViewDefault.class;
        }
    }

    /**
     * Most types map to one class. Several pick a variant from caller.getItemType(), and a null
     * caller always takes the last return of that case. Within one case the caller checks compare
     * distinct numbers, so their order does not change the result.
     */
    private static Class resolveItemClass(int type, NewsItemWidget caller) {
        switch (type) {
            case NewsItemView.TYPE_SPECIAL:
                return ItemViewSpecial.class;
            case NewsItemView.TYPE_SCHEMA:
                return ItemViewSchema.class;

            case TYPE_REVIEW: // 评测
                return ItemViewReview.class;

            case TYPE_QA: // 问答
                return ItemViewQA.class;

            // 社区
            case TYPE_COMMUNITY:
                return ItemViewCommunity.class;

            // 车集
            case TYPE_CAR_ALBUM:
                return ItemViewCarAlbum.class;

            case TYPE_SHORT_VIDEO_LIST:
                return ItemViewShortVideoList.class;

            case TYPE_VIDEO_COLLECTION: // 合辑视频
                // Caller 1108 gets the collection view, and any other caller, or none, gets the
                // plain video view.
                if (caller != null && caller.getItemType() == 1108) {
                    return ItemViewVideoCollection.class;
                }
                return ItemViewVideo.class;

            case NewsItemView.TYPE_SHORT_VIDEO:  //短视频
                return ItemViewShortVideo.class;

            case TYPE_ARTICLE_PLAIN:
                // Caller 1104 selects the news-list variant. The same 1104 rule recurs for the
                // picture, video, album-article, article, dynamic and voice-review types.
                if (caller != null && caller.getItemType() == 1104) {
                    return ItemNewsViewArticle.class;
                }
                return ItemViewArticle.class;

            case TYPE_PICTURE_ARTICLE: // 图集
                if (caller != null && caller.getItemType() == 1104) {
                    return ItemNewsAlbumView.class;
                }
                return ItemViewPictureArticle.class;

            case TYPE_TEMP_CAR_MODEL:
                return ItemViewTempCarModel.class;

            case TYPE_TANGDOU:// 汤豆
                return ItemViewTangDou.class;

            case TYPE_VIDEO_INSTRUCT:
                return ItemVideoInstruct.class;

            case TYPE_VIDEO: // 视频
                // TYPE_VIDEO under 1006 gives ItemTabVideoVideoView, under 1104 ItemNewsVideoView,
                // under 1108 ItemViewVideoCollection, and under anything else ItemViewVideo.
                if (caller != null && caller.getItemType() == 1006) {
                    return ItemTabVideoVideoView.class;
                }
                if (caller != null && caller.getItemType() == 1104) {
                    return ItemNewsVideoView.class;
                }
                if (caller != null && caller.getItemType() == 1108) {
                    return ItemViewVideoCollection.class;
                }
                return ItemViewVideo.class;

            case TYPE_NEW_LIVE: // 直播视频
                return ItemViewNewLiveView.class;

            case TYPE_ALBUM:
                return ItemViewAlbum.class;

            case TYPE_ALBUM_ARTICLE:// 图集文章
                if (caller != null && caller.getItemType() == 1104) {
                    return ItemNewsAlbumView.class;
                }
                // Caller 1117 gives the plain ItemViewArticle for both album-article and article,
                // while other callers get ItemViewArticle3 here and ItemViewArticle1 for
                // TYPE_ARTICLE.
                if (caller != null && caller.getItemType() == 1117) {
                    return ItemViewArticle.class;
                }
                return ItemViewArticle3.class;

            case TYPE_ARTICLE: // 文章
                if (caller != null && caller.getItemType() == 1104) {
                    return ItemNewsViewArticle.class;
                }
                if (caller != null && caller.getItemType() == 1117) {
                    return ItemViewArticle.class;
                }
                return ItemViewArticle1.class;

            case TYPE_RECOMM_USER:
                return ItemRecommUserView.class;

            case TYPE_RECOMM_CAR:
                return ItemRecommCarView.class;

            case TYPE_RECOMM_ATTENTION_USER:
                return ItemRecommAttentionUserView.class;

            case TYPE_AD_TRIPLE_IMAGE: // 三图
                return ItemViewAdTripleImage.class;

            case TYPE_AD_VIDEO: // 视频
                return ItemViewAdVideo.class;

            case TYPE_AD_BIG_IMAGE: // 大图
                return ItemViewAdBigImage.class;

            case TYPE_AD_RIGHT_IMAGE: // 右图
                return ItemViewAdRightImage.class;

            case TYPE_AD_HOLLOW:
                return ItemViewHollowAdView.class;

            case TYPE_CAR_MODEL: //车型列表
                return ItemViewCarModel.class;

            case TYPE_COLUMN_SINGLE:
                return ItemViewColumnSingle.class;

            case TYPE_TITLE: // 标题
                return ItemViewTitle.class;

            case TYPE_YICHEHAO_HEADER:
                return TabYichehaoHeaderItemView.class;
            case TYPE_MORE_LIVE:
                return ItemMoreLiveView.class;
            case TYPE_EMPTY:
                return ItemViewEmptyView.class;
            case TYPE_RECOMM_USER_LIVE:
                return YcRecommendUserView.class;
            case TYPE_VIDEO_LIVE_BANNER:
                return TabVideoLiveBannerView.class;
            case TYPE_BUSINESS_HEADER:
                return TabBusinessHeaderItemView.class;

            case TYPE_INQUIRY: // 询底价
                return ItemViewInquiryView.class;

            case TYPE_COLUMN:
                return ItemViewColumn.class;

            case TYPE_TAB_COLUMN_ITEM:
                return TabColumnItemView.class;

            case TYPE_REFRESH_BAR:
                return ItemViewRefreshBar.class;

            case TYPE_COLUMN_BANNER:
                return TabColumnBannerView.class;

            case TYPE_CITY_BAR:
                return ItemViewCityBar.class;

            case TYPE_TOPIC:
                return ItemTopicView.class;

            case TYPE_TOPIC_LIST:
                return ItemTopicListView.class;

            case TYPE_HOT_TOPIC:
                return ItemHotTopicList.class;

            case TYPE_DYNAMIC:
                if (caller != null && caller.getItemType() == 1104) {
                    return ItemNewsDynamicView.class;
                }
                return ItemViewDynamic.class;

            case TYPE_TOPIC_GROUP:
                return TopicGroupView.class;

            case TYPE_FOCUS_BANNER:
                return ItemViewAutoShowFocusBannerView.class;
            case TYPE_NAKED_CAR_PRICE:
                return ItemNakedCarPriceView.class;

            case TYPE_CARS_PK:
                return ItemViewCarsPk.class;

            case TYPE_INDICATOR_BAR:
                return ItemViewIndicatorBar.class;

            case TYPE_LOGIN:
                return ItemViewLogin.class;

            case TYPE_NAKED_PRICE_THREE_IMG:
                return ItemNakedCarPriceThreeImg.class;

            case TYPE_AUTO_BANNER:
                // Each flag is 0 or 1, and only a non-zero value matters: caller 1001, or caller
                // 1101 with module name "73", gets IndexHeaderBannerView. Caller 1101 with module
                // "24" and param "1" never gets here, because resolveViewClass sends it to the
                // grid table.
                int mainTab = caller != null && caller.getItemType() == 1001 ? 1 : 0;
                int cityBar = caller != null && caller.getItemType() == 1101 && TextUtils.equals(caller.getModuleName(), "73") ? 1 : 0;
                if (mainTab != 0 || cityBar != 0) {
                    return IndexHeaderBannerView.class;
                }
                return ItemViewAutoBannerStyle.class;

            case TYPE_TANGDOU_HEADER:
                return HeaderTangdouView.class;

            // TYPE_PLACEHOLDER is -1, the only negative key in this switch.
            case TYPE_PLACEHOLDER:
                return ItemPlaceholderForVideoTab.class;

            case TYPE_TRADE_FLAGSHIP_AD:
                return ItemTradeCarFlagshipAdView.class;

            case TYPE_ATTENTION_USER:
                return ItemAttentionUserView.class;

            case TYPE_VOICE_REVIEW:
                if (caller != null && caller.getItemType() == 1104) {
                    return ItemNewsVoiceReview.class;
                }
                return ItemViewVoiceReview.class;

            case TYPE_QUALITY_PROGRAM:
                return ItemQualityArticleProgramView.class;
            default:
                return ItemViewDefault.class;
        }
    }

    /**
     * With a null caller only resolveItemClass decides, so a type mapped only in the grid or
     * legacy table counts as missing. Example: TYPE_CHOICE_TOPIC (1015) returns false here
     * although a grid caller gets ChoiceTopicItemView, and TYPE_DEFAULT (0) also returns false.
     */
    public static boolean hasView(int type) {
        Class clazz = resolveViewClass(type, null);
        return clazz != null && !clazz.equals(ItemViewDefault.class);
    }

}
