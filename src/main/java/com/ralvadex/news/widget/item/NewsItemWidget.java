/*
 * Holds the per-item settings and click handlers for one news feed list. The owning list sets the
 * position offsets, channel, car and module fields and registers listener callbacks, and item
 * views then call in when tapped. Taps go to video, detail, share, profile or ad screens through
 * navigator and router helpers. They also mark the news read and send click analytics, with a
 * position derived from position, leftOffset, listPosition and headerOffset. Praise, follow,
 * inquiry and recommended-user calls start network requests and report results back through the
 * registered listeners. Most dispatch methods do nothing when their listener is null.
 */
package com.ralvadex.news.widget.item;

import presenter2.AdTracker;
import presenter2.Consumer;
import presenter2.EventId;
import presenter2.EventTracker2;
import presenter2.ResponseCallback;
import presenter2.CallbackDefaults;
import presenter2.NewsRequests;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ralvadex.carmodel.utils.video.ListVideoPlayManager;
import com.ralvadex.libcommon.net.RxHttp;
import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.libcommon.tools.AdRouter;
import com.ralvadex.libcommon.tools.CollectionUtils;
import com.ralvadex.libcommon.tools.NetworkUtils;
import com.ralvadex.libcommon.tools.ToastUtils;
import com.ralvadex.libcommon.widgets.dialog.DialogBuilder;
import com.ralvadex.libcommon.widgets.dialog.DialogButton;
import com.ralvadex.libcommon.widgets.dialog.DialogClickListener;
import com.ralvadex.news.R;
import com.ralvadex.news.activity.ContinuousPlayActivity;
import com.ralvadex.news.activity.VideoDetailActivity;
import com.ralvadex.news.activity.VideoPlayActivity;
import com.ralvadex.news.analytics.EventNameMapper;
import com.ralvadex.news.analytics.EventParamsBuilder;
import com.ralvadex.news.analytics.NewsEventTracker;
import com.ralvadex.news.model.FollowResultModel;
import com.ralvadex.news.model.InquiryModel;
import com.ralvadex.news.model.LiveChildTabModel;
import com.ralvadex.news.model.News;
import com.ralvadex.news.model.NewsResConfig;
import com.ralvadex.news.model.PariseModel;
import com.ralvadex.news.model.RecommendUser;
import com.ralvadex.news.model.RecommendUserModel;
import com.ralvadex.news.model.TopicGroupBean;
import com.ralvadex.news.model.UserInfo;
import com.ralvadex.news.net.AdSDKManager;
import com.ralvadex.news.untils.CommonUtils;
import com.ralvadex.news.untils.NewsNavigator;
import com.ralvadex.news.untils.NewsPageManager;
import com.ralvadex.news.untils.NewsShareHelper;
import com.ralvadex.news.untils.NewsTools;
import com.google.gson.Gson;
import com.drarono.bundleforbundle.event.AppEventBus;
import com.drarono.ssp.ad.bean.AdBean;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class NewsItemWidget {

    /**
     * Item type codes compared against itemType. This class's own logic branches only on 1001,
     * 1002, 1006 and 1106; the rest are just published values.
     */
    public static final int ITEM_TYPE_1 = 1;

    //<editor-fold defaultstate="collapsed" desc="Item Type">
    public static final int ITEM_TYPE_1001 = 1001;
    public static final int ITEM_TYPE_1003 = 1003;
    public static final int ITEM_TYPE_1002 = 1002;
    public static final int ITEM_TYPE_1004 = 1004;
    public static final int ITEM_TYPE_1005 = 1005;
    public static final int ITEM_TYPE_1006 = 1006;
    public static final int ITEM_TYPE_1008 = 1008;
    public static final int ITEM_TYPE_1007 = 1007;
    public static final int ITEM_TYPE_1009 = 1009;
    public static final int ITEM_TYPE_1100 = 1100;
    public static final int ITEM_TYPE_1105 = 1105;
    public static final int ITEM_TYPE_1102 = 1102;
    public static final int ITEM_TYPE_1101 = 1101;
    public static final int ITEM_TYPE_1103 = 1103;
    public static final int ITEM_TYPE_1104 = 1104;
    public static final int ITEM_TYPE_1107 = 1107;
    public static final int ITEM_TYPE_1106 = 1106;
    public static final int ITEM_TYPE_1108 = 1108;
    public static final int ITEM_TYPE_1109 = 1109;
    public static final int ITEM_TYPE_1111 = 1111;

    public static final int ITEM_TYPE_1110 = 1110;
    public static final int ITEM_TYPE_1112 = 1112;
    public static final int ITEM_TYPE_1113 = 1113;
    public static final int ITEM_TYPE_1116 = 1116;
    public static final int ITEM_TYPE_1117 = 1117;
    public static final int ITEM_TYPE_1114 = 1114;
    public static final int ITEM_TYPE_1115 = 1115;
    //</editor-fold>
    private String modelName;
    private List<String> tags;
    private int sectionType;
    private String channelName;
    private String carId;
    private String source;
    private int count;
    /**
     * When greater than zero, this is subtracted from the computed event position in
     * openNewsByType and trackExposure. trackRecommend always subtracts it.
     */
    private int headerOffset;
    /**
     * Passed to NewsTools.getEventPosition with position and listPosition. For ITEM_TYPE_1001
     * items with a positive headerOffset, it is also subtracted from listPosition before that
     * call.
     */
    private int leftOffset;
    /**
     * Base list index fed into every list-derived event position, together with the item's own
     * position and leftOffset.
     */
    private int listPosition;
    private int sourceIndex;
    /**
     * Set only through the constructor, so it cannot change after construction. Besides driving
     * branches, it is passed to navigators and trackers as the caller's item type.
     */
    private int itemType;
    /**
     * When true, onItemClick sends the car-model video event with the raw position and modelName
     * instead of the video-cover event.
     */
    private boolean flag;
    private LiveChildTabModel liveChildTab;
    private String moduleName;
    private String moduleParam;
    private List<News> newsList;
    private String subtitle;
    /**
     * Receives the optimistic praise update from praiseNews and every follow outcome from
     * requestFollow.
     */
    public FollowListener followListener;
    private LoginListener loginListener;
    private NewsActionListener newsActionListener;
    private AdListener adListener;
    private TopicListener topicListener;
    private RecommendUserListener recommendUserListener;
    /**
     * openNews requires it, and it is handed to the dislike menu and to shareFeedItem; stopVideo
     * forwards to it.
     */
    private VideoStateListener videoStateListener;
    private LiveChildTabListener liveChildTabListener;

    /**
     * Leaves itemType at 0, so none of the item-type branches below match for widgets built this
     * way.
     */
    public NewsItemWidget() {
    }

    public NewsItemWidget(int type) {
        this.itemType = type;
    }

    public int getItemType() {
        return itemType;
    }

    public void setLeftOffset(int leftOffset) {
        this.leftOffset = leftOffset;
    }

    public int getLeftOffset() {
        return leftOffset;
    }

    public int getListPosition() {
        return listPosition;
    }

    public void setListPosition(int listPosition) {
        this.listPosition = listPosition;
    }

    /**
     * Shows the dislike menu rather than a detail page. It does nothing until a VideoStateListener
     * is set, because the menu is handed that listener. The uid falls back to 0 when the news has
     * no user, the menu title is looked up from the page manager by itemType, and the context must
     * be an Activity because it is cast.
     */
    public void openNews(final News news, final Context context) {
        if (videoStateListener == null) return;

        int uid = news.user != null ? news.user.uid : 0;
        String title = NewsPageManager.getInstance().getTitle(itemType);

        NewsShareHelper.showDislikeMenu(news.id, news.type, uid, title, (Activity) context, videoStateListener, news);
    }

    public void stopVideo() {
        if (videoStateListener != null) {
            videoStateListener.onVideoStop();
        }
    }

    public int getHeaderOffset() {
        return headerOffset;
    }

    public void setHeaderOffset(int headerOffset) {
        this.headerOffset = headerOffset;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public void setSourceIndex(int index) {
        this.sourceIndex = index;
    }

    public int getSourceIndex() {
        return this.sourceIndex;
    }

    public List<String> getTags() {
        return this.tags;
    }

    public void setSectionType(int sectionType) {
        this.sectionType = sectionType;
    }

    public int getSectionType() {
        return this.sectionType;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public String getChannelName() {
        return this.channelName;
    }

    public void setCarId(String carId) {
        this.carId = carId;
    }

    public String getCarId() {
        return this.carId;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setNewsList(List<News> newsList) {
        this.newsList = newsList;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public int getCount() {
        return this.count;
    }

    public List<News> getNewsList() {
        return newsList;
    }

    public String getModuleParam() {
        return moduleParam;
    }

    public void setModuleParam(String moduleParam) {
        this.moduleParam = moduleParam;
    }

    public String getModuleName() {
        return moduleName;
    }

    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }

    public LiveChildTabModel getLiveChildTab() {
        return liveChildTab;
    }

    public void setLiveChildTab(LiveChildTabModel liveChildTab) {
        this.liveChildTab = liveChildTab;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * Returns this so the owning list can chain listener setup, as setNewsActionListener,
     * setTopicListener and setLiveChildTabListener also do.
     */
    public NewsItemWidget setVideoStateListener(VideoStateListener videoStateListener) {
        this.videoStateListener = videoStateListener;

        return this;
    }

    public NewsItemWidget setNewsActionListener(NewsActionListener newsActionListener) {
        this.newsActionListener = newsActionListener;

        return this;
    }

    public void setRecommendUserListener(RecommendUserListener recommendUserListener) {
        this.recommendUserListener = recommendUserListener;
    }

    public void setLoginListener(LoginListener loginListener) {
        this.loginListener = loginListener;
    }

    //广告
    public void dispatchAdEvent(int action, int index, int status) {
        if (adListener != null) adListener.onAdEvent(action, index, status);
    }

    public void dispatchTopAd(NewsResConfig.TopAdBean adBean) {
        if (adListener != null) adListener.onTopAdClick(adBean);
    }

    public void dispatchAdReset() {
        if (adListener != null) adListener.onAdReset();
    }


    public void dispatchTopic(TopicGroupBean topic) {
        if (topicListener != null) topicListener.onTopicSelected(topic);
    }

    public NewsItemWidget setTopicListener(TopicListener topicListener) {
        this.topicListener = topicListener;

        return this;
    }

    public void setFollowListener(FollowListener followListener) {
        this.followListener = followListener;
    }

    /**
     * Items of ITEM_TYPE_1002 never open a profile, and news without a user is ignored. Otherwise
     * the personal homepage is opened for the user's uid, with 0 as the second argument.
     */
    public void openUserProfile(Context context, int position, News news) {
        if (itemType == ITEM_TYPE_1002) {
            return;
        }

        if (news.user == null) {
            return;
        }

        NewsNavigator.openPersonalHomepage(context, 0, news.user.uid);
    }

    /**
     * Reduces followType to 0 or 1: 0 stays 0 and any other value becomes 1. requestFollow treats
     * 0 as a follow and anything else as an unfollow, so a stored followType of 2 produces an
     * unfollow request.
     */
    public void followUser(int position, News news) {
        if (news.user == null) {
            return;
        }
        requestFollow(news.user.uid, news.user.followType == 0 ? 0 : 1, position);
    }

    public boolean shouldIntercept() {
        return false;
    }

    /**
     * A null ad is ignored. Type 3 ads play their video in VideoPlayActivity without an impression
     * report. Other types report an impression and then open the ad URL through AdRouter.
     */
    public void clickAd(Context context, AdBean adBean, int position) {
        if (adBean == null) return;


        if (adBean.getType() == 3) {
            VideoPlayActivity.start(context, adBean.getVideoUrl());
        } else {
            AdTracker.getInstance().reportImpression(adBean);
            AdRouter.open((Activity) context, adBean.getUrl(), adBean);
        }
        // The click event's position is the ad's SDK slot index, not its list position.
        // ITEM_TYPE_1106 items add the car and model fields and use the car-model labels; all
        // other items use the feed labels.
        if (itemType == ITEM_TYPE_1106) {

            EventParamsBuilder.create()
                    .setReftype("car_model")
                    .setCrgn(carId)
                    .setRefid(modelName)
                    .setCtitle("ad_chexing_content")
                    .setCpos(AdSDKManager.getSlotIndex(adBean))
                    .setDtype("ad_chexing")
                    .setCid(adBean.getCreativeId())
                    .sendClick();
        } else {
            EventParamsBuilder.create()
                    .setCtitle("ad_xinxiliu_content")
                    .setCpos(AdSDKManager.getSlotIndex(adBean))
                    .setDtype("ad_xinxiliu")
                    .setCid(adBean.getCreativeId())
                    .sendClick();
        }
    }

    /**
     * Unlike clickAd, type 3 ads play inline in the given parent through playAdVideo. The click
     * event is sent even when playAdVideo stops early for lack of network, and its position is the
     * list-derived event position.
     */
    public void showAdVideo(Context context, AdBean adBean, final int position, ViewGroup parent) {
        if (adBean == null) return;
        if (adBean.getType() == 3) {
            playAdVideo(adBean, position, parent, ListVideoPlayManager.Position.TOUTIAO_SHIPIN);
        } else {
            AdTracker.getInstance().reportImpression(adBean);
            AdRouter.open((Activity) context, adBean.getUrl(), adBean);
        }

        EventParamsBuilder.create()
                .setCtitle("ad_xinxiliu_content")
                .setCpos(NewsTools.getEventPosition(position, leftOffset, listPosition))
                .setDtype("ad_xinxiliu")
                .setCid(adBean.getCreativeId())
                .sendClick();
    }

    /**
     * Sends the inquiry answer and phone and subscribes directly. The success consumer only reads
     * isSuccess, and the error consumer has an empty body, so nothing in this widget or its
     * listeners changes in response.
     */
    @SuppressLint("CheckResult")
    public void submitInquiry(String questionId, String answer, String phone) {
        new NewsRequests().submitInquiry(questionId, answer, phone).
                subscribe(new Consumer<HttpResult<InquiryModel>>() {
                    @Override
                    public void accept(HttpResult<InquiryModel> inquiryModelHttpResult) throws Exception {
                        onResult(inquiryModelHttpResult);
                    }

                    public void onResult(HttpResult<InquiryModel> result) throws Exception {
                        result.isSuccess();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        onError(throwable);
                    }

                    public void onError(Throwable e) throws Exception {

                    }
                });
    }

    /**
     * Unlike clickAd, there is no null check and no video branch. Every call reports an impression
     * and opens the ad URL, then sends the title-click event with the same 1106 split as clickAd.
     */
    public void clickAdTitle(Context context, AdBean adBean, int position) {
        AdTracker.getInstance().reportImpression(adBean);
        AdRouter.open((Activity) context, adBean.getUrl(), adBean);

        if (itemType == ITEM_TYPE_1106) {

            EventParamsBuilder.create()
                    .setReftype("car_model")
                    .setCrgn(carId)
                    .setRefid(modelName)
                    .setCtitle("ad_chexing_title")
                    .setCpos(AdSDKManager.getSlotIndex(adBean))
                    .setDtype("ad_chexing")
                    .setCid(adBean.getCreativeId())
                    .sendClick();
        } else {
            EventParamsBuilder.create()
                    .setCtitle("ad_xinxiliu_title")
                    .setCpos(AdSDKManager.getSlotIndex(adBean))
                    .setDtype("ad_xinxiliu")
                    .setCid(adBean.getCreativeId())
                    .sendClick();
        }
    }

    /**
     * With a hot image, its Boolean tag picks the action: false plays the video inline, and true
     * treats the tap as a like. Without a NewsActionListener, that path returns before anything
     * happens, including marking the news read. Without the image, the video detail screen opens
     * and resumes from news.mCurrentProgress.
     */
    public void onItemClick(Context context, int position, News news, ImageView colImagehot,
                            int tid, ViewGroup videoDetail) {
        if (colImagehot != null) {
            // The image's tag must hold a non-null Boolean whenever an image is passed, because it
            // is unboxed here.
            boolean tag = (Boolean) colImagehot.getTag();

            if (newsActionListener == null) {
                return;
            }
            if (!tag) {
                // Only the play path checks connectivity; the like path proceeds offline.
                if (!NetworkUtils.isNetworkAvailable()) {
                    CommonUtils.showNoNetDialog(context);

                    return;
                }
                newsActionListener.onNewsPlay(news, videoDetail, false, position);
                // The car-model event takes the raw position and modelName, while the cover event
                // takes the offset-adjusted event position. flag chooses between them.
                if (isFlag()) {
                    NewsEventTracker.trackCarModelVideo(news.type, news.id, position, modelName, news.rc_para);
                } else
                    NewsEventTracker.trackVideoCover(news.type, news.id, NewsTools.getEventPosition(position, leftOffset, listPosition), news.rc_para);
            } else {
                newsActionListener.onNewsLike(news, colImagehot, itemType);
                NewsEventTracker.trackNewsClickDetail(news, NewsTools.getEventPosition(position, leftOffset, listPosition), itemType, channelName, carId, modelName, source, "");
            }

            NewsPageManager.getInstance().markRead(news.id, news.type);
        } else {

            VideoDetailActivity.start(context, 0, news.id, news.type, tid, news.mCurrentProgress);
            NewsPageManager.getInstance().markRead(news.id, news.type);
            NewsEventTracker.trackNewsClickDetail(news, NewsTools.getEventPosition(position, leftOffset, listPosition), itemType, channelName, carId, modelName, source, "");
        }
    }

    /**
     * Routes by news.type. Types 2, 4, 37 and 45 go to video screens. Type 33 passes 3 in the
     * item-type slot for ITEM_TYPE_1002 items and 5 for all others. Types 20 and 21 with a
     * non-empty newsDetail open the inline detail, type 43 opens the partner detail, and
     * everything else uses the generic opener. Every branch then marks the news read and sends a
     * click event.
     */
    public void openNewsByType(Context context, int position, News news, ImageView colImagehot, int tid, String special) {
        int newsType = news.type;

        switch (newsType) {
            case 2:
            case 4:
            case 37:
            case 45:
                if (colImagehot != null) {
                    Boolean tag = (Boolean) colImagehot.getTag();
                    // A false tag starts continuous play from the image, and a true tag opens the
                    // single video detail.
                    if (!tag) {
                        ContinuousPlayActivity.startFromNews(context, colImagehot, news, itemType);
                    } else {
                        VideoDetailActivity.startFromNews(context, colImagehot, news, itemType);
                    }
                } else {
                    // Without an image, the VIDEO_DETAIL event is recorded and the detail screen
                    // opens at progress 0, with itemType as its source.
                    EventTracker2.getInstance().record(EventId.VIDEO_DETAIL);
                    VideoDetailActivity.start(context, itemType, news.id, news.type, tid, 0);
                }
                break;
            case 33:
                NewsNavigator.openNewsByType(context, news.type, itemType == ITEM_TYPE_1002 ? 3 : 5, news.id, tid, news);
                break;
            default:
                // If a specialised opener throws anything, the generic opener gets one more
                // attempt with the same arguments, so a bad detail payload still lands on a page.
                try {
                    if ((news.type == 20 || news.type == 21) && !TextUtils.isEmpty(news.newsDetail)) {
                        NewsNavigator.openNewsDetail(context, itemType, tid, news);
                    } else if (news.type == 43) {
                        NewsNavigator.openNewsPartnerDetail(context, itemType, tid, news);
                    } else {
                        NewsNavigator.openNewsByType(context, news.type, itemType, news.id, tid, news);
                    }
                } catch (Throwable throwable) {
                    NewsNavigator.openNewsByType(context, news.type, itemType, news.id, tid, news);
                }

        }
        NewsPageManager.getInstance().markRead(news.id, news.type);
        // With a header, the header rows are removed from the event position. Example: for
        // ITEM_TYPE_1001 with headerOffset 2, leftOffset 1 and listPosition 5, getEventPosition
        // receives listPosition 4 and the result is then reduced by 2. Other types pass
        // listPosition 5 and still subtract 2.
        if (headerOffset > 0) {
            if (getItemType() == ITEM_TYPE_1001) {
                NewsEventTracker.trackNewsClickDetail(news, NewsTools.getEventPosition(position, leftOffset, listPosition - leftOffset) - headerOffset, itemType, channelName, carId, modelName, source, special);
            } else {
                NewsEventTracker.trackNewsClickDetail(news, NewsTools.getEventPosition(position, leftOffset, listPosition) - headerOffset, itemType, channelName, carId, modelName, source, special);
            }
        } else
            NewsEventTracker.trackNewsClickDetail(news, NewsTools.getEventPosition(position, leftOffset, listPosition), itemType, channelName, carId, modelName, source, special);
    }

    /**
     * Repeats the read-marking and position logic at the end of openNewsByType without navigating.
     * Any change to the offset arithmetic has to be made in both places to keep the positions
     * equal.
     */
    public void trackExposure(Context context, int position, News news, String special) {
        NewsPageManager.getInstance().markRead(news.id, news.type);
        if (headerOffset > 0) {
            if (getItemType() == ITEM_TYPE_1001) {
                NewsEventTracker.trackNewsClickDetail(news, NewsTools.getEventPosition(position, leftOffset, listPosition - leftOffset) - headerOffset, itemType, channelName, carId, modelName, source, special);
            } else {
                NewsEventTracker.trackNewsClickDetail(news, NewsTools.getEventPosition(position, leftOffset, listPosition) - headerOffset, itemType, channelName, carId, modelName, source, special);
            }
        } else
            NewsEventTracker.trackNewsClickDetail(news, NewsTools.getEventPosition(position, leftOffset, listPosition), itemType, channelName, carId, modelName, source, special);
    }

    public void onItemClickDefault(Context context, int position, News news, ImageView colImagehot, int tid) {
        // The special-topic label comes from the news type and is sent as the last field of the
        // click event.
        String specialTopicName = EventNameMapper.getSpecialTopicName(news.type);

        openNewsByType(context, position, news, colImagehot, tid, specialTopicName);
    }

    /**
     * Each of these four methods casts the context to an Activity and calls a different
     * NewsNavigator share variant with this item's type. Only openNewsWithAd also passes the video
     * state listener.
     */
    public void openNewsWithActivity(final Context context, News mNews) {
        NewsNavigator.shareNews((Activity) context, itemType, mNews);
    }

    public void openNewsAlt(Context context, int position, News news) {
        NewsNavigator.shareNewsWithResult((Activity) context, itemType, news);
    }

    public void openNewsWithAd(Context context, int position, News news) {
        NewsNavigator.shareFeedItem((Activity) context, itemType, news, videoStateListener);
    }

    public void openNewsCover(Context context, int position, News news) {
        NewsNavigator.shareFeedItemDefault((Activity) context, itemType, news);
    }

    /**
     * Toggles praise for the news rather than only tracking it. The uid is sent as text, with "0"
     * when the news has no user.
     */
    public void trackNewsClick(int position, News news) {
        if (news == null) {
            return;
        }

        praiseNews(news.type, news, position, "" + (news.user == null ? 0 : news.user.uid));
    }

    /**
     * 打开组图
     */
    public void openPhotoGallery(Context context, int position, int type, News mNews) {
        // Type 34 opens the image viewer over coverImgs, which must be an ArrayList at runtime
        // because of the raw cast. Every other type opens the detail or generic page with 0 for
        // both the item type and tid, using the same try/fallback as openNewsByType.
        if (34 == mNews.type) {
            NewsNavigator.shareImages((Activity) context,
                    (ArrayList) mNews.coverImgs, type, "", "");
        } else {
            try {
                if (mNews.type == 20 || mNews.type == 21) {
                    if (!TextUtils.isEmpty(mNews.newsDetail)) {
                        NewsNavigator.openNewsDetail(context, 0, 0, mNews);
                    } else {
                        NewsNavigator.openNewsByType(context, mNews.type, 0, mNews.id, 0, mNews);
                    }
                } else {
                    NewsNavigator.openNewsByType(context, mNews.type, 0, mNews.id, 0, mNews);
                }
            } catch (Throwable throwable) {
                NewsNavigator.openNewsByType(context, mNews.type, 0, mNews.id, 0, mNews);
            }
        }
    }

    public void requestRecommendUsers() {
        // Fetches recommended users with the fixed argument "0".
        NewsRequests presenter = new NewsRequests();
        RxHttp.newRequest(presenter.fetchRecommendUsers("0"))
                .setCache(new ResponseCallback<HttpResult<List<RecommendUser>>>() {
                    @Override
                    public void onSuccess(String id, HttpResult<List<RecommendUser>> result) {
                        onResult(id, result);
                    }

                    public void onResult(@NonNull String id, HttpResult<List<RecommendUser>> result) {
                        // The listener is called only for a non-null result with a non-empty user
                        // list. Empty results and errors change nothing.
                        if (result != null && !CollectionUtils.isEmpty(result.data)) {
                            if (recommendUserListener != null) {
                                RecommendUserModel model = new RecommendUserModel();
                                model.userList = result.data;

                                recommendUserListener.onRecommendUsers(model);
                            }
                        }

                    }

                    @Override
                    public void onError(String id, Throwable error) {

                    }

                    @Override
                    public boolean isActive() {
                        // Delivery is gated on CallbackDefaults.canReceive, so a callback that is
                        // no longer active skips onSuccess and onError.
                        return CallbackDefaults.canReceive(this);
                    }
                }).execute();
    }

    @SuppressLint("CheckResult")
    public void praiseNews(int type, News news, final int position, final String uid) {
        if (news == null) {
            return;
        }

        final int status = news.supportStatus;
        if (followListener != null) {
            followListener.onSupportChanged(true, status == 0 ? 1 : 0, position);
        }

        NewsRequests presenter = new NewsRequests();
        RxHttp.newRequest(presenter.praiseObject("" + news.id, "" + news.type,
                "" + (status == 0 ? 1 : 0), uid))
                .setCache(new ResponseCallback<HttpResult<PariseModel>>() {
                    @Override
                    public void onSuccess(String id, HttpResult<PariseModel> result) {
                        onResult(id, result);
                    }

                    public void onResult(@NonNull String id, HttpResult<PariseModel> result) {

                    }

                    @Override
                    public void onError(String id, Throwable error) {

                    }

                    @Override
                    public boolean isActive() {
                        return CallbackDefaults.canReceive(this);
                    }
                }).execute();
    }

    @SuppressLint("CheckResult")
    public void requestFollow(int uid, int followType, final int position) {
        // A followType of 0 means a follow request, and anything else means an unfollow. The
        // original value is kept so that failures can report it back unchanged.
        boolean isFollowAction = followType == 0;
        final int followAction = followType;

        new NewsRequests().followUser("" + uid, isFollowAction,
                new ResponseCallback<HttpResult<FollowResultModel>>() {
                    @Override
                    public void onSuccess(String id, HttpResult<FollowResultModel> result) {
                        onResult(id, result);
                    }

                    public void onResult(@NonNull String id, HttpResult<FollowResultModel> result) {
                        // Only status 1 counts as success, and it passes on the server's
                        // attentionType. The success branch reads result.data, so a success
                        // response must carry data.
                        if (result.status == 1) {
                            if (followListener != null) {
                                followListener.onFollowChanged(true, position, result.data.attentionType);
                            }
                        } else {
                            if (followListener != null) {
                                followListener.onFollowChanged(false, position, followAction);
                            }
                            // A non-success status still broadcasts the uid and the server's
                            // attentionType (or the original followType when no data comes back)
                            // as JSON on event 1006, after the listener has been told of the failure.
                            UserInfo userInfo = new UserInfo();
                            userInfo.uid = uid;
                            userInfo.followType = result.data != null ? result.data.attentionType : followAction;
                            String showId = new Gson().toJson(userInfo);
                            AppEventBus.getInstance().post(1006, showId);
                        }
                    }

                    @Override
                    public void onError(String id, Throwable error) {
                        // On a transport error, the listener gets the original followType so the
                        // item can restore its previous state.
                        if (followListener != null) {
                            followListener.onFollowChanged(false, position, followAction);
                        }

                        // Shows a different failure toast for unfollow and for follow.
                        if (!isFollowAction) {
                            ToastUtils.show("取消关注失败");
                        } else {
                            ToastUtils.show("关注失败");
                        }
                    }

                    @Override
                    public boolean isActive() {
                        return CallbackDefaults.canReceive(this);
                    }
                });
    }

    /**
     * With no network, the no-network dialog is shown and nothing plays. ITEM_TYPE_1006 items hand
     * playback to newsActionListener, which must then be set. On Wi-Fi, or when the page manager
     * reports the feed as disabled, playback starts at once. On any other connection, the
     * confirmation dialog is shown first.
     */
    public void playAdVideo(final AdBean adBean, final int position, final ViewGroup parent, final ListVideoPlayManager.Position playPosition) {
        if (NetworkUtils.getNetworkType(parent.getContext()) == 0) {
            CommonUtils.showNoNetDialog(parent.getContext());
            return;
        }
        if (itemType == ITEM_TYPE_1006) {
            newsActionListener.onAdPlay(adBean, parent, position);
            return;
        }

        if (NetworkUtils.isWifi() || NewsPageManager.getInstance().isFeedDisabled()) {
            ListVideoPlayManager.getInstance().playWithCallback(ListVideoPlayManager.VideoType.YC, parent, adBean.getVideoUrl(), position, playPosition, true);
        } else if (NetworkUtils.getNetworkType(parent.getContext()) != 0) {
            showRemindDialog(adBean, position, parent, playPosition);
        }
    }

    /**
     * Asks for confirmation before playing on a non-Wi-Fi connection. Cancel only dismisses.
     * Confirm sets full-screen mode 11, then resumes the player if it already has progress, or
     * otherwise runs playAdVideo again through all its checks.
     */
    private void showRemindDialog(final AdBean adBean, final int position, final ViewGroup parent, final ListVideoPlayManager.Position playPosition) {
        final Context context = parent.getContext();
        Dialog dialog = DialogBuilder.create()
                .message(context.getString(R.string.news_video_start_remend_content))
                .buttons(new DialogButton() {
                    @Override
                    public String text() {
                        return context.getString(R.string.news_video_start_remend_cancel);
                    }

                    @Override
                    public DialogClickListener clickListener() {
                        return new DialogClickListener() {
                            @Override
                            public void onClick(Dialog dialog) {
                                dialog.dismiss();
                            }
                        };
                    }
                }, new DialogButton() {
                    @Override
                    public String text() {
                        return context.getString(R.string.news_video_start_remend_enter);
                    }

                    @Override
                    public DialogClickListener clickListener() {
                        return new DialogClickListener() {
                            @Override
                            public void onClick(Dialog dialog) {
                                dialog.dismiss();
                                NewsPageManager.getInstance().setFullScreenMode(11);
                                if (ListVideoPlayManager.getInstance().getProgressPercent() > 0) {
                                    ListVideoPlayManager.getInstance().resume();
                                } else {
                                    playAdVideo(adBean, position, parent, playPosition);
                                }
                            }
                        };
                    }
                }).build((Activity) context);
        // The dialog cannot be cancelled, so the user must pick one of the two buttons to close
        // it.
        dialog.setCancelable(false);
        dialog.show();
    }


    public void trackRecommend(@NonNull News news, int position) {
        // The default sequence is the list-derived event position minus headerOffset. A non-empty
        // news.position replaces it.
        String seq = "" + (NewsTools.getEventPosition(position, leftOffset, listPosition) - headerOffset);
        String rcPara = "";
        if (news.rc_para != null) {
            rcPara = new Gson().toJson(news.rc_para);
        }

        if (news != null && !TextUtils.isEmpty(news.position)) {
            seq = news.position;
        }

        // Style is 1 when rc_para is null (the JSON stays empty), 2 when rc_para is present, and 3
        // whenever stick is true. Example: rc_para set and stick false gives 2, and stick true
        // gives 3.
        int styletype = TextUtils.isEmpty(rcPara) ? 1 : 2;
        styletype = news.stick ? 3 : styletype;
        NewsEventTracker.trackCarModelClick(news.serialId, seq, rcPara, styletype + "");
    }

    /**
     * The context must be an Activity. If the navigator returns no observable, nothing happens.
     * Each emitted Intent calls onLoginSuccess when a LoginListener is set, and errors are
     * absorbed by the empty consumer.
     */
    public void checkLogin(final Context context) {
        Observable<Intent> subscribable = NewsNavigator.requestLoginResult((Activity) context);
        if (subscribable != null) {
            subscribable.subscribe(new Consumer<Intent>() {

                @Override
                public void accept(Intent o) throws Exception {
                    onResult(o);
                }

                public void onResult(Intent o) throws Exception {
                    if (loginListener != null) {
                        loginListener.onLoginSuccess();
                    }
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    onError(throwable);
                }

                public void onError(Throwable e) throws Exception {

                }
            });
        }
    }

    public LiveChildTabListener getLiveChildTabListener() {
        return liveChildTabListener;
    }

    public NewsItemWidget setLiveChildTabListener(LiveChildTabListener liveChildTabListener) {
        this.liveChildTabListener = liveChildTabListener;

        return this;
    }

    /**
     * The force flag reaches the listener as isSelectByClick. Without a listener, the call is
     * dropped.
     */
    public void notifyLiveChildTab(int position, LiveChildTabModel.LiveChildTabBean childTabBean, boolean force) {
        if (liveChildTabListener != null) {
            liveChildTabListener.onLiveChildTabSelected(position, childTabBean, force);
        }
    }

    public interface AdListener {
        void onAdEvent(int action, int index, int status);

        void onTopAdClick(NewsResConfig.TopAdBean adBean);

        void onAdReset();
    }

    /**
     * This class always passes false for isContinue, and it passes itemType as itemActionType.
     */
    public interface NewsActionListener {
        void onNewsPlay(News news, ViewGroup itemView, boolean isContinue, int position);

        void onNewsLike(News news, ImageView supportImgView, int itemActionType);

        void onAdPlay(AdBean adBean, ViewGroup adVideoView, int position);
    }

    /**
     * onSupportChanged is only ever called from praiseNews, with isSuccess true, before the
     * request. onFollowChanged receives the server's attentionType on success and the original
     * followType on failure.
     */
    public interface FollowListener {
        void onSupportChanged(boolean isSuccess, int status, int position);

        void onFollowChanged(boolean isSuccess, int position, int followType);
    }

    public interface TopicListener {
        void onTopicSelected(TopicGroupBean topic);
    }

    public interface RecommendUserListener {
        void onRecommendUsers(RecommendUserModel recommendUserModel);
    }

    public interface LoginListener {
        void onLoginSuccess();
    }

    /**
     * This class calls only onVideoStop directly. The listener object is also handed to the
     * dislike menu and to the feed share helper.
     */
    public interface VideoStateListener {
        void onVideoStop();

        void onVideoStart(News news);
    }

    /**
     * This class invokes only onLiveChildTabSelected, through notifyLiveChildTab.
     */
    public interface LiveChildTabListener {
        void onLiveChildTabSelected(int position, LiveChildTabModel.LiveChildTabBean childTabBean, boolean isSelectByClick);

        void onLiveChildTabTitle(int position, String title);
    }
}
