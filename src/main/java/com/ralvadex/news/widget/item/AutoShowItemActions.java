/*
 * Handles taps and exposures for auto-show list items. Each click handler first opens its target
 * (a URI through Router2, an ad, a video screen or a news screen) and then sends a click event
 * built with EventParamsBuilder, while the track...Exposure methods send content events instead.
 * The mode field switches many handlers between fixed labels, used when mode equals MODE_MAIN_CAR,
 * and labels taken from the item or the caller otherwise, so setMode should be called before
 * clicks are handled. Positions arrive zero-based and are reported one-based, and openUrl is the
 * shared navigation step that skips empty links.
 */
package com.ralvadex.news.widget.item;

import presenter2.AdTracker;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.ralvadex.libcommon.tools.AdRouter;
import com.ralvadex.libcommon.tools.CollectionUtils;
import com.ralvadex.libcommon.tools.Router2;
import com.ralvadex.news.activity.NewsDetialActivity;
import com.ralvadex.news.activity.VideoDetailActivity;
import com.ralvadex.news.activity.VideoPlayActivity;
import com.ralvadex.news.activity.WeMediaAlbumActivity;
import com.ralvadex.news.analytics.EventNameMapper;
import com.ralvadex.news.analytics.EventParamsBuilder;
import com.ralvadex.news.model.autoshow.AutoShowCarModel;
import com.ralvadex.news.model.autoshow.AutoShowCommonFiled;
import com.ralvadex.news.model.autoshow.AutoShowExpertsVideo;
import com.ralvadex.news.model.autoshow.AutoShowHighEndAccess;
import com.ralvadex.news.model.autoshow.AutoShowNews;
import com.ralvadex.news.model.autoshow.AutoShowSmallVideoItem;
import com.ralvadex.news.model.autoshow.AutoShowTitleModel;
import com.ralvadex.news.model.autoshow.IAutoShowData;
import com.ralvadex.news.net.AdSDKManager;
import com.ralvadex.news.untils.NewsNavigator;
import com.ralvadex.news.untils.NewsPageManager;
import com.drarono.ssp.ad.bean.AdBean;

import java.util.Collection;
import java.util.List;

public class AutoShowItemActions {

    /**
     * Mode value that selects the fixed event labels; any other value, including the default 0,
     * uses the item's or the caller's own region labels.
     */
    public static final int MODE_MAIN_CAR = 1;
    /**
     * Cached index of the first item whose view type is 12; 0 also means not yet found, so the
     * list is scanned again while the field stays 0.
     */
    private int firstType12Index;
    private List<? extends IAutoShowData> items;
    private int mode;

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    /**
     * Scans items in order only when the list is non-empty and the cache is still 0, stopping at
     * the first view type 12. Example: view types [3, 12, 12] store and return 1, while a list
     * with no 12 leaves and returns 0, the same value a match at index 0 gives.
     */
    public int findFirstType12Index() {
        if (!CollectionUtils.isEmpty((Collection) getItems()) && firstType12Index == 0) {
            for (int i = 0; i < getItems().size(); i++) {
                if (getItems().get(i).getViewType() == 12) {
                    firstType12Index = i;
                    break;
                }
            }
        }
        return firstType12Index;
    }

    /**
     * Navigation runs before tracking, so the event is still sent when link is empty and openUrl
     * does nothing.
     */
    public void onAdTituClick(Context context, String link) {
        openUrl(context, link);
        if (mode == MODE_MAIN_CAR) {
            EventParamsBuilder.create()
                    .setCtitle("ad_tituguanggao")
                    .setDtype("ad_default")
                    .sendClick();
        } else {
            EventParamsBuilder.create()
                    .setCrgn("ad_titu")
                    .sendClick();
        }
    }

    public List<? extends IAutoShowData> getItems() {
        return items;
    }

    /**
     * A null filed returns before any navigation or event. In MAIN_CAR mode the region is a fixed
     * value set through setCtrgn; otherwise the region comes from filed.crgn through setCrgn.
     */
    public void onCarModelClick(Context context, AutoShowCommonFiled filed, int pos) {
        if (filed == null) return;
        openUrl(context, filed.url);
        if (mode == MODE_MAIN_CAR) {
            EventParamsBuilder.create()
                    .setCid(filed.id)
                    .setCtrgn("zhudache")
                    .setCpos(pos + 1)
                    .setDtype("car_model")
                    .sendClick();
        } else {
            EventParamsBuilder.create()
                    .setCid(filed.id)
                    .setCrgn(filed.crgn)
                    .setDtype("car_model")
                    .setCpos(pos + 1)
                    .sendClick();
        }
    }

    /**
     * Same as onCarModelClick, except that outside MAIN_CAR mode the region is the crgn argument
     * rather than the field on filed.
     */
    public void onCarModelClickWithCrgn(Context context, AutoShowCommonFiled filed, int pos, String crgn) {
        if (filed == null) return;
        openUrl(context, filed.url);
        if (mode == MODE_MAIN_CAR) {
            EventParamsBuilder.create()
                    .setCid(filed.id)
                    .setCtrgn("zhudache")
                    .setCpos(pos + 1)
                    .setDtype("car_model")
                    .sendClick();
        } else {
            EventParamsBuilder.create()
                    .setCid(filed.id)
                    .setCrgn(crgn)
                    .setDtype("car_model")
                    .setCpos(pos + 1)
                    .sendClick();
        }
    }

    /**
     * Sends the same fixed title in every mode; a pos of 0 is reported as 1.
     */
    public void onSmartParkingClick(Context context, String link, int pos) {
        openUrl(context, link);
        EventParamsBuilder.create()
                .setCtitle("zhinengzhanting")
                .setCpos(pos + 1)
                .sendClick();
    }

    /**
     * In MAIN_CAR mode the item's URL is reported as the title with a fixed region. Otherwise the
     * id is attached only when it is non-empty, and the caller's crgn is used as the region.
     */
    public void onHighEndAccessClick(Context context, AutoShowHighEndAccess.AutoShowHighEndAccessItem item, int pos, String crgn) {
        if (item == null) return;
        openUrl(context, item.url);
        if (mode == MODE_MAIN_CAR) {
            EventParamsBuilder.create()
                    .setCtitle(item.url)
                    .setCrgn("jiaodiantu")
                    .setCpos(pos + 1)
                    .sendClick();
        } else {
            EventParamsBuilder eventParamsBuilder = EventParamsBuilder.create();
            if (!TextUtils.isEmpty(item.id)) {
                eventParamsBuilder.setCid(item.id);
            }
            eventParamsBuilder.setCrgn(crgn).setCpos(pos + 1).sendClick();
        }
    }

    /**
     * Mirrors onHighEndAccessClick for an AutoShowCommonFiled, with the same null check and the
     * same split between modes.
     */
    public void onFocusPointClick(Context context, AutoShowCommonFiled filed, int pos, String crgn) {
        if (filed == null) return;
        openUrl(context, filed.url);
        if (mode == MODE_MAIN_CAR) {
            EventParamsBuilder.create()
                    .setCtitle(filed.url)
                    .setCrgn("jiaodiantu")
                    .setCpos(pos + 1)
                    .sendClick();
        } else {
            EventParamsBuilder eventParamsBuilder = EventParamsBuilder.create();
            if (!TextUtils.isEmpty(filed.id)) {
                eventParamsBuilder.setCid(filed.id);
            }
            eventParamsBuilder.setCrgn(crgn).setCpos(pos + 1).sendClick();
        }
    }

    /**
     * Empty or null URLs are skipped, so callers can pass optional links and still send their
     * event afterwards.
     */
    public void openUrl(Context context, String url) {
        if (!TextUtils.isEmpty(url)) {
            Router2.fromUri(url).go(context);
        }
    }

    /**
     * The link itself is reported as the title, even when it is empty and no navigation happened.
     */
    public void onUrlClick(Context context, String link, String crgn, int pos) {
        openUrl(context, link);
        EventParamsBuilder.create()
                .setCtitle(link)
                .setCrgn(crgn)
                .setCpos(pos + 1)
                .sendClick();
    }

    /**
     * Each label is added only when it is non-empty, and the position only when pos >= 0, so a
     * caller passes null or -1 to leave a field out. For example, pos 2 is sent as 3.
     */
    public void trackGenericClick(Context context, String link, String cid, String ctitle, String dtype, String crgn, int pos) {
        openUrl(context, link);
        EventParamsBuilder eventParamsBuilder = EventParamsBuilder.create();

        if (!TextUtils.isEmpty(cid)) {
            eventParamsBuilder.setCid(cid);
        }

        if (!TextUtils.isEmpty(ctitle)) {
            eventParamsBuilder.setCtitle(ctitle);
        }

        if (!TextUtils.isEmpty(dtype)) {
            eventParamsBuilder.setDtype(dtype);
        }

        if (!TextUtils.isEmpty(crgn)) {
            eventParamsBuilder.setCrgn(crgn);
        }

        if (pos >= 0) {
            eventParamsBuilder.setCpos(pos + 1);
        }

        eventParamsBuilder.sendClick();
    }

    /**
     * Ads of type 3 go straight to the video player with their video URL. Every other type records
     * an impression through AdTracker and opens through AdRouter; because context is cast to
     * Activity on that path, it must be an Activity there.
     */
    public void openAd(Context context, AdBean ad) {
        if (ad == null) {
            return;
        }
        if (ad.getType() == 3) { //视频广告
            VideoPlayActivity.start(context, ad.getVideoUrl());
        } else {
            AdTracker.getInstance().reportImpression(ad);
            AdRouter.open((Activity) context, ad.getUrl(), ad);
        }
    }

    /**
     * Opening comes first. A null ad skips the opening but still sends a click with an empty
     * creative id, and MAIN_CAR mode adds the ad_default type to the event.
     */
    public void onAdClick(Context context, AdBean ad, String ctitle, String crgn, int pos) {
        openAd(context, ad);

        EventParamsBuilder eventParamsBuilder = EventParamsBuilder.create();
        if (!TextUtils.isEmpty(ctitle)) {
            eventParamsBuilder.setCtitle(ctitle);
        }
        if (!TextUtils.isEmpty(crgn)) {
            eventParamsBuilder.setCrgn(crgn);
        }
        if (pos >= 0) {
            eventParamsBuilder.setCpos(pos + 1);
        }
        if (mode == MODE_MAIN_CAR) {
            eventParamsBuilder.setDtype("ad_default")
                    .setCid(ad == null ? "" : ad.getCreativeId())
                    .sendClick();
        } else {
            eventParamsBuilder.setCid(ad == null ? "" : ad.getCreativeId())
                    .sendClick();
        }
    }

    /**
     * Chooses the screen by type: 20 and 21 open the article detail, 23 the album page, and 2 and
     * 4 the video detail. Any other type opens nothing but is still marked read and tracked. The
     * event position is the one stored on the item, plus one.
     */
    public void onNewsClick(Context context, AutoShowNews autoShowNews) {
        if (autoShowNews == null) return;

        int type = autoShowNews.type;
        if (type == 21 || type == 20) {
            NewsDetialActivity.startDetail(context, autoShowNews.id, type, 0);
        } else if (type == 23) {
            WeMediaAlbumActivity.start(context, autoShowNews.id);
        } else if (type == 2 || type == 4) {
            VideoDetailActivity.start(context, 0, autoShowNews.id, type, 0, 0);
        }

        NewsPageManager.getInstance().markRead(autoShowNews.id, type);

        EventParamsBuilder.create()
                .setCid(autoShowNews.id)
                .setCpos(autoShowNews.position + 1)
                .setCrgn(autoShowNews.crgn)
                .setDtype(EventNameMapper.getTypeName(type))
                .sendClick();
    }

    /**
     * Always opens the video detail with the given id and type. Title and region are optional,
     * while the id, the position and the type name derived from type are always set.
     */
    public void onVideoClick(Context context, String id, int type, String ctitle, String crgn, int pos) {
        VideoDetailActivity.start(context, 0, id, type, 0, 0);

        EventParamsBuilder eventParamsBuilder = EventParamsBuilder.create();
        if (!TextUtils.isEmpty(ctitle)) {
            eventParamsBuilder.setCtitle(ctitle);
        }
        if (!TextUtils.isEmpty(crgn)) {
            eventParamsBuilder.setCrgn(crgn);
        }
        eventParamsBuilder.setCid(id)
                .setCpos(pos + 1)
                .setDtype(EventNameMapper.getTypeName(type))
                .sendClick();
    }

    /**
     * item must not be null, because its id is read before any check. MAIN_CAR mode reports a
     * fixed region and the plain video type; otherwise the event carries the item's region and the
     * type name mapped from its type.
     */
    public void onExpertVideoClick(Context context, int pos, AutoShowExpertsVideo.VideoItem item) {
        VideoDetailActivity.start(context, 0, item.id, item.type, 0, 0);
        if (mode == MODE_MAIN_CAR) {
            EventParamsBuilder.create()
                    .setCid(item.id)
                    .setCrgn("zhuanjiashipin")
                    .setCpos(pos + 1)
                    .setDtype("video")
                    .sendClick();
        } else {
            EventParamsBuilder.create()
                    .setCid(item.id)
                    .setCrgn(item.crgn)
                    .setCpos(pos + 1)
                    .setDtype(EventNameMapper.getTypeName(item.type))
                    .sendClick();
        }
    }

    /**
     * Returns early when the item or its user is missing, because the user's uid is both the
     * navigation target and the event id. Only the branch for modes other than MAIN_CAR reports a
     * position.
     */
    public void onExpertAvatarClick(Context context, AutoShowExpertsVideo.VideoItem item, final int cpos) {
        if (item == null || item.user == null) return;
        NewsNavigator.openPersonalHomepage(context, 0, item.user.uid);
        if (mode == MODE_MAIN_CAR) {
            EventParamsBuilder.create()
                    .setCid(item.user.uid)
                    .setCtitle("touxiang")
                    .setCrgn("zhuanjiashipin")
                    .setDtype("yichehao")
                    .sendClick();
        } else {
            EventParamsBuilder.create()
                    .setCid(item.user.uid)
                    .setCrgn(item.crgn)
                    .setCpos(cpos + 1)
                    .setDtype("yichehao")
                    .sendClick();
        }
    }


    /**
     * Opens the topic video detail at index within ids. The event reports pos rather than index,
     * so the list position and the position inside ids can differ.
     */
    public void onSmallVideoClick(Context context, final int pos, AutoShowSmallVideoItem item,
                                  int index, long[] ids) {
        NewsNavigator.startVideoDetailWithTopic(context, 0, item.topicId, index, 102, item.coverImg,
                0, ids);
        EventParamsBuilder.create().setCid(item.id).setCrgn("xiaoshipin")
                .setCpos(pos + 1).setDtype("small_video").sendClick();
    }

    public void onSmallVideoHuatiClick(Context context, String link, int pos) {
        openUrl(context, link);
        EventParamsBuilder.create().setCrgn("small_video_huati")
                .setCpos(pos + 1).sendClick();
    }

    /**
     * MAIN_CAR mode reports only the model's title; other modes report its region with the more
     * type.
     */
    public void onTitleMoreClick(Context context, AutoShowTitleModel model) {
        if (model == null) return;
        openUrl(context, model.moreUrl);
        if (mode == MODE_MAIN_CAR) {
            EventParamsBuilder.create().setCtitle(model.ctitle).sendClick();
        } else {
            EventParamsBuilder.create()
                    .setCrgn(model.crgn)
                    .setDtype("more")
                    .sendClick();
        }
    }

    /**
     * Sends a content (exposure) event using the ct-prefixed fields. An exception, such as one
     * caused by a null item, is printed rather than passed to the caller.
     */
    public void trackCarModelExposure(int pos, AutoShowCarModel.AutoShowCarModelItem item) {
        try {
            EventParamsBuilder.create()
                    .setCtid(item.id)
                    .setDtype("car_model")
                    .setCtrgn("zhudache")
                    .setCtpos(pos + 1)
                    .sendContent();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void trackSmartParkingExposure() {
        try {
            EventParamsBuilder.create()
                    .setCttitle("zhinengzhanting")
                    .sendContent();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * For an ad banner, the ad's pid is matched against the three auto-show banner positions to
     * give slot 1, 2 or 3, and an unmatched pid sends no slot. For example, an ad with the
     * BANNER_2 pid sends position 2 along with the ad labels. Non-ad items report their URL as the
     * title, and both paths share the same region.
     */
    public void trackFocusBannerExposure(AutoShowCommonFiled autoShowHighEndAccessItem) {
        try {
            EventParamsBuilder eventParamsBuilder = EventParamsBuilder.create();
            if (autoShowHighEndAccessItem.adBean != null) {
                int ctp = 0;
                if (autoShowHighEndAccessItem.adBean.getPid()
                        == AdSDKManager.Position.TAB_AUTOSHOW_BANNER_1.getPid()) {
                    ctp = 1;
                } else if (autoShowHighEndAccessItem.adBean.getPid()
                        == AdSDKManager.Position.TAB_AUTOSHOW_BANNER_2.getPid()) {
                    ctp = 2;
                } else if (autoShowHighEndAccessItem.adBean.getPid()
                        == AdSDKManager.Position.TAB_AUTOSHOW_BANNER_3.getPid()) {
                    ctp = 3;
                }
                if (ctp > 0) {
                    eventParamsBuilder.setCtpos(ctp);
                }
                eventParamsBuilder.setCttitle("ad_jiaodiantu")
                        .setDtype("ad_default");
            } else {
                eventParamsBuilder.setCttitle(autoShowHighEndAccessItem.url);
            }

            eventParamsBuilder.setCtrgn("jiaodiantu").sendContent();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void release() {
    }
}
