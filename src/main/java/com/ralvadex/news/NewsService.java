/*
 * Exposes the news module's screens and fragments to other modules through a router: each
 * @ServiceMethod key lets a caller invoke the matching method by name with named parameters. Each
 * method builds a fragment, starts an activity, forwards a call on a fragment it was handed, posts
 * an EventBus event, or passes the call on to the personal.core service. One NewsIndexFragment is
 * created in init and kept in a field. That field is returned as the main tab controller and
 * receives publish-button, refresh-callback, refresh and focus-tab calls, so init has to run
 * before any of them. The methods that take a fragment check its runtime type first and do nothing
 * when it does not match, which includes null.
 */
package com.ralvadex.news;

import presenter2.Consumer;
import presenter2.PlayerManager;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;

import com.ralvadex.libcommon.BPBaseFragment;
import com.ralvadex.libcommon.MainTabController;
import com.ralvadex.libcommon.services.IModuleService;
import com.ralvadex.libcommon.tools.Router2;
import com.ralvadex.live.activity.LivePusherActivity;
import com.ralvadex.live.activity.LivePusherActivityVertial;
import com.ralvadex.news.activity.CarVideoMergeActivity;
import com.ralvadex.news.activity.MyLiveActivity;
import com.ralvadex.news.activity.NewsDetialActivity;
import com.ralvadex.news.activity.RecommendUserActivity;
import com.ralvadex.news.activity.TopicDetailActivity;
import com.ralvadex.news.activity.TopicListNewActivity;
import com.ralvadex.news.activity.VideoDetailActivity;
import com.ralvadex.news.activity.VideoPlayActivity;
import com.ralvadex.news.activity.WatchLiveActivity;
import com.ralvadex.news.activity.WeMediaAlbumActivity;
import com.ralvadex.news.fragment.AllNewsFragment;
import com.ralvadex.news.fragment.ArticlePrintFragment;
import com.ralvadex.news.fragment.CarModelAutoFragment;
import com.ralvadex.news.fragment.CarModelNewsFragment;
import com.ralvadex.news.fragment.CollectionArticlesFragment;
import com.ralvadex.news.fragment.LiveVideoFragment;
import com.ralvadex.news.fragment.VideoGuideAtlasFragment;
import com.ralvadex.news.fragment.VideoGuideSummaryFragment;
import com.ralvadex.news.fragment.VideoPrintFragment;
import com.ralvadex.news.model.event.FavEvent;
import com.ralvadex.news.model.event.NewsEvent;
import com.ralvadex.news.model.event.TabRefreshEvent;
import com.sudi.route.annotation.ModuleService;
import com.sudi.route.annotation.Parameter;
import com.sudi.route.annotation.ServiceMethod;
import com.drarono.router.Router;

import io.reactivex.Observable;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

@ModuleService(value = "ralvadex://draronoApp/news.core")
public class NewsService implements IModuleService, com.ralvadex.libcommon.services.NewsService {
    /**
     * Stays null until init runs, then is shared by getMainTabController,
     * setPublishButtonVisibility, onHomeTabChangeEvent, callHomeFragmentRefresh and
     * isShowFocusTab.
     */
    NewsIndexFragment indexFragment;

    @Override
    public boolean isAvailiable() {
        // Returns true unconditionally, because nothing in this class makes availability depend on
        // state.
        return true;
    }

    @Override
    public void init(Application application) {
        // The null check keeps a repeated init from replacing the fragment, so a controller
        // already handed out by getMainTabController stays the one that receives later calls.
        if (indexFragment == null) {
            indexFragment = new NewsIndexFragment();
        }
    }

    /**
     * Builds a new fragment on every call and caches nothing, so two calls with the same userId
     * give two separate instances.
     */
    @ServiceMethod(value = "getPersonalAllNewsFragment")
    public Fragment getPersonalAllNewsFragment(@Parameter(value = "userId") int userId) {
        return AllNewsFragment.newInstance(userId);
    }

    @ServiceMethod(value = "setPersonalAllNewsFragment")
    public void setPersonalAllNewsFragment(@Parameter(value = "fragment") Fragment fragment, @Parameter(value = "userId") int userId) {
        // Only an AllNewsFragment gets the new userId; any other fragment is ignored, and so is
        // null, since instanceof is false for null.
        if (fragment instanceof AllNewsFragment) {
            ((AllNewsFragment) fragment).setUserId(userId);
        }
    }

    /**
     * Same type guard as setPersonalAllNewsFragment, so a fragment from another module is left
     * untouched.
     */
    @ServiceMethod(value = "refreshPersonalAllNewsFragment")
    public void refreshPersonalAllNewsFragment(@Parameter(value = "fragment") Fragment fragment) {
        if (fragment instanceof AllNewsFragment) {
            ((AllNewsFragment) fragment).refresh();
        }
    }

    @ServiceMethod(value = "getCarModelNewsFragment")
    public Fragment getCarModelNewsFragment(@Parameter(value = "serialId") String serialId, @Parameter(value = "cacheControl") boolean cacheControl) {
        return CarModelNewsFragment.newInstance(serialId, cacheControl);
    }

    /**
     * The arguments reach startDetail in a different order from this signature (newsId, then type,
     * then clickType), so keep that order if the parameters change.
     */
    @ServiceMethod(value = "openNewsDetailActivity")
    public void openNewsDetailActivity(@Parameter(value = "context") Context context, @Parameter(value = "type") int type, @Parameter(value = "from") int from, @Parameter(value = "newsId") String newsId, @Parameter(value = "clickType") int clickType) {
        NewsDetialActivity.startDetail(context, newsId, type, clickType);
    }

    /**
     * startWithUser takes the values in its own order: from, videoId, videoType, clickType,
     * userId, and type last.
     */
    @ServiceMethod(value = "openVideoDetailActivity")
    public void openVideoDetailActivity(@Parameter(value = "context") Context context, @Parameter(value = "from") int from, @Parameter(value = "videoType") int videoType, @Parameter(value = "type") int type, @Parameter(value = "videoId") String videoId, @Parameter(value = "clickType") int clickType, @Parameter(value = "userId") int userId) {
        VideoDetailActivity.startWithUser(context, from, videoId, videoType, clickType, userId, type);
    }

    /**
     * The context is cast to Activity, so a caller passing an application or service Context gets
     * a ClassCastException here. The Observable is returned as built by VideoDetailActivity, so
     * the caller decides what to do with the emitted Intent.
     */
    @ServiceMethod(value = "openVideoDetailActivityFromService")
    public Observable<Intent> openVideoDetailActivityFromService(@Parameter(value = "context") Context context, @Parameter(value = "from") int from, @Parameter(value = "videoId") String videoId, @Parameter(value = "videoType") int videoType, @Parameter(value = "type") int type, @Parameter(value = "clickType") int clickType, @Parameter(value = "userId") int userId, @Parameter(value = "videoSeek") int videoSeek) {
        return VideoDetailActivity.createIntentObservable((Activity) context, from, videoId, videoType, clickType, userId, videoSeek, type);
    }

    @ServiceMethod(value = "openLiveDetailActivity")
    public void openLiveDetailActivity(@Parameter(value = "context") Context context, @Parameter(value = "from") int from, @Parameter(value = "liveId") String liveId) {
        // Concatenating with "" turns a null liveId into the four-character string "null" instead
        // of passing null on.
        WatchLiveActivity.start(context, "" + liveId, from);
    }

    @ServiceMethod(value = "openMediaAlbumActivity")
    public void openMediaAlbumActivity(@Parameter(value = "context") Context context, @Parameter(value = "from") int from, @Parameter(value = "albumId") String albumId) {
        WeMediaAlbumActivity.start(context, albumId);
    }

    /**
     * Forwards the call to personal.core under the same method name, re-adding each argument under
     * the same key it arrived with.
     */
    @ServiceMethod(value = "openPersonalHomepageActivity")
    public void openPersonalHomepageActivity(@Parameter(value = "context") Context context, @Parameter(value = "from") int from, @Parameter(value = "userId") int userId) {
        Router.callMethod().setServicePath("ralvadex://draronoApp/personal.core").setMethodValue("openPersonalHomepageActivity").addMethodParams("context", context).addMethodParams("from", from).addMethodParams("userId", userId).execute();
    }

    @ServiceMethod(value = "openLivePusherActivity")
    public void openLivePusherActivity(@Parameter(value = "context") Context context, @Parameter(value = "liveId") String liveId, @Parameter(value = "pushurl") String pushUrl, @Parameter(value = "totalvisit") String totalVisit, @Parameter(value = "begintime") String beginTime, @Parameter(value = "likes") String likes, @Parameter(value = "title") String title, @Parameter(value = "relativetime") String relativeTime, @Parameter(value = "status") String status, @Parameter(value = "liveOverBgUrl") String liveOverBgUrl, @Parameter(value = "screenType") int screenType) {
        // A screenType of 1 opens LivePusherActivityVertial; any other value, for example 0 or 2,
        // opens LivePusherActivity. Both receive the same ten string arguments in the same order.
        if (screenType == 1) {
            LivePusherActivityVertial.start(context, liveId, pushUrl, totalVisit, beginTime, likes, title, relativeTime, status, liveOverBgUrl);
        } else {
            LivePusherActivity.start(context, liveId, pushUrl, totalVisit, beginTime, likes, title, relativeTime, status, liveOverBgUrl);
        }
    }

    @ServiceMethod(value = "setPublishButtonVisibility")
    public void setPublishButtonVisibility(@Parameter(value = "visible") boolean visible) {
        // Does nothing if init has not yet created indexFragment, so an early call drops the
        // visibility change rather than failing.
        if (indexFragment != null) {
            indexFragment.updateLoginPublish(visible);
        }
    }

    @Override
    public MainTabController getMainTabController() {
        // Returns null when called before init.
        return indexFragment;
    }

    @ServiceMethod(value = "refreshComplete")
    public void refreshComplete(@Parameter(value = "from") String from) {
        // Only "smallVideo" and "questionanswer" stay inside this module as a TabRefreshEvent; any
        // other value, null included, goes to personal.core. Calling equals on the literals keeps
        // a null from from throwing.
        if ("smallVideo".equals(from) || "questionanswer".equals(from)) {
            EventBus.getDefault().post(new TabRefreshEvent(from));
        } else {
            Router.callMethod().setServicePath("ralvadex://draronoApp/personal.core").setMethodValue("refreshComplete").addMethodParams("from", from).execute();
        }
    }

    @ServiceMethod(value = "openRecommendUserActivity")
    public void openRecommendUserActivity(@Parameter(value = "key-context") Context context) {
        RecommendUserActivity.start(context);
    }

    @ServiceMethod(value = "openVideoPlayActivity")
    public void openVideoPlayActivity(@Parameter(value = "context") Context context, @Parameter(value = "url") String url) {
        VideoPlayActivity.start(context, url);
    }

    @ServiceMethod(value = "openTopicDetailActivity")
    public void openTopicDetailActivity(@Parameter(value = "context") Context context, @Parameter(value = "topicId") String topicId) {
        TopicDetailActivity.start(context, topicId);
    }

    @ServiceMethod(value = "openPointCpActivity")
    public void openPointCpActivity(@Parameter(value = "context") Context context, @Parameter(value = "id") long id, @Parameter(value = "serialId") String serialId, @Parameter(value = "collectionId") String collectionId) {
        // The last argument to startByCollection is always 1 on this path.
        CarVideoMergeActivity.startByCollection(context, id, serialId, collectionId, 1);
    }

    @ServiceMethod(value = "getVideoGuideSummaryFragment")
    public Fragment getVideoGuideSummaryFragment(@Parameter(value = "id") String id, @Parameter(value = "cacheControl") boolean cacheControl) {
        return VideoGuideSummaryFragment.newInstance(id, cacheControl);
    }

    @ServiceMethod(value = "processVideoGuideSummaryInitData")
    public void processVideoGuideSummaryInitData(@Parameter(value = "key_fragment") Fragment fragment) {
        // Loads data only for a VideoGuideSummaryFragment; other fragments are ignored.
        if (fragment instanceof VideoGuideSummaryFragment) {
            ((VideoGuideSummaryFragment) fragment).loadData();
        }
    }

    @ServiceMethod(value = "onVideoGuideSummarySelected")
    public void onVideoGuideSummarySelected(@Parameter(value = "key_fragment") Fragment fragment) {
        // Lets the owning screen refresh the visible rows when this page is selected; fragments of
        // other types are ignored.
        if (fragment instanceof VideoGuideSummaryFragment) {
            ((VideoGuideSummaryFragment) fragment).refreshVisibleHolders();
        }
    }

    @ServiceMethod(value = "getVideoGuideAtlasFragment")
    public Fragment getVideoGuideAtlasFragment(@Parameter(value = "id") String id) {
        // Unlike getVideoGuideSummaryFragment, this factory takes no cacheControl flag.
        return VideoGuideAtlasFragment.newInstance(id);
    }

    @ServiceMethod(value = "onVideoGuideAtlasSelected")
    public void onVideoGuideAtlasSelected(@Parameter(value = "key_fragment") Fragment fragment) {
        // Same type guard as onVideoGuideSummarySelected, but for the atlas fragment.
        if (fragment instanceof VideoGuideAtlasFragment) {
            ((VideoGuideAtlasFragment) fragment).refreshVisibleHolders();
        }
    }

    @ServiceMethod(value = "onUpdateFavCarState")
    public void onUpdateFavCarState(@Parameter(value = "serialId") String serialId, @Parameter(value = "state") int state) {
        // Posts a FavCarEvent built from serialId and state to the default EventBus; whichever
        // subscribers are registered handle it, and this class keeps no copy.
        EventBus.getDefault().post(new FavEvent.FavCarEvent(serialId, state));
    }

    @ServiceMethod(value = "onCarModelNewsDialogOpen")
    public void onCarModelNewsDialogOpen(@Parameter(value = "key_fragment") BPBaseFragment fragment) {
        // Takes a BPBaseFragment rather than a plain Fragment, and only a CarModelNewsFragment
        // reacts.
        if (fragment != null && (fragment instanceof CarModelNewsFragment)) {
            ((CarModelNewsFragment) fragment).onDialogOpen();
        }
    }

    @ServiceMethod(value = "processCarModelNewsFragmentInitData")
    public void processCarModelNewsFragmentInitData(@Parameter(value = "key_fragment") Fragment fragment) {
        // Runs the fragment's initial-data processing only for a CarModelNewsFragment.
        if (fragment instanceof CarModelNewsFragment) {
            ((CarModelNewsFragment) fragment).processInitData();
        }
    }

    @ServiceMethod(value = "getCollectionArticlesFragment")
    public CollectionArticlesFragment getCollectionArticlesFragment() {
        // Returns the concrete CollectionArticlesFragment type rather than Fragment.
        return CollectionArticlesFragment.newInstance();
    }

    @ServiceMethod(value = "getFootPrintNewsFragment")
    public Fragment getFootPrintNewsFragment() {
        return ArticlePrintFragment.newInstance();
    }

    @ServiceMethod(value = "getCarModelAutoFragment")
    public CarModelAutoFragment getCarModelAutoFragment(@Parameter(value = "serialId") String serialId) {
        // Uses the one-argument newInstance; getCarModelVideoFragment builds the same class with a
        // cacheControl flag as well.
        return CarModelAutoFragment.newInstance(serialId);
    }

    @ServiceMethod(value = "onVideoCarModelSelected")
    public void onVideoCarModelSelected(@Parameter(value = "fragment") Fragment fragment) {
        // Marks a CarModelAutoFragment as selected; onVideoCarModelUnSelected is the matching call
        // for when it leaves selection.
        if (fragment != null && (fragment instanceof CarModelAutoFragment)) {
            ((CarModelAutoFragment) fragment).onSelected();
        }
    }

    @ServiceMethod(value = "getFootPrintVideoFragment")
    public Fragment getFootPrintVideoFragment() {
        // Each call builds a fresh instance.
        return VideoPrintFragment.newInstance();
    }

    @ServiceMethod(value = "getFootPrintLiveVideoFragment")
    public Fragment getFootPrintLiveVideoFragment() {
        // Each call builds a fresh instance.
        return LiveVideoFragment.newInstance();
    }

    @ServiceMethod(value = "onVideoPlayKeyDownEvent")
    public void onVideoPlayKeyDownEvent(@Parameter(value = "keyCode") int keyCode, @Parameter(value = "event") KeyEvent keyEvent) {
        // 4 is the back key
        if (keyCode == 4) {
            // Any exception from PlayerManager is caught and printed, so a back-key event never
            // passes a player failure back to the caller.
            try {
                PlayerManager.getInstance().isCompleted();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @ServiceMethod(value = "onFootPrintSelected")
    public void onFootPrintSelected(@Parameter(value = "fragment") Fragment fragment) {
    }

    @ServiceMethod(value = "onHomeTabChangeEvent")
    public void onHomeTabChangeEvent(@Parameter(value = "consumer") Consumer<Boolean> consumer) {
        // indexFragment is used without a null check, so this must run after init. The consumer
        // replaces whatever callback the index fragment held before.
        indexFragment.setRefreshCallback(consumer);
    }

    @ServiceMethod(value = "callHomeFragmentRefresh")
    public void callHomeFragmentRefresh(@Parameter(value = "isNeedRefresh") Boolean isNeedRefresh) {
        // Needs init to have run first, for the same reason as onHomeTabChangeEvent; the Boolean
        // is handed over as received, null included.
        indexFragment.onRefreshRequested(isNeedRefresh);
    }

    @ServiceMethod(value = "openMyLiveActivity")
    public void openMyLiveActivity(@Parameter(value = "context") Context context) {
        MyLiveActivity.start(context);
    }

    @ServiceMethod(value = "openCarVideoMergeActivity")
    public void openCarVideoMergeActivity(@Parameter(value = "context") Context context, @Parameter(value = "id") long id, @Parameter(value = "serialId") String serialId, @Parameter(value = "imgUrl") String imgUrl, @Parameter(value = "type") int type, @Parameter(value = "from") int from) {
        // Passes null in the second position of startWithVideoIds, so this path supplies no video
        // ids and relies on id, serialId, imgUrl, type and from.
        CarVideoMergeActivity.startWithVideoIds(context, id, null, serialId, imgUrl, type, from);
    }

    @ServiceMethod(value = "openTopicListNewActivity")
    public void openTopicListNewActivity(@Parameter(value = "context") Context context, @Parameter(value = "id") String id, @Parameter(value = "from") int from) {
        // Only the id reaches TopicListNewActivity.
        TopicListNewActivity.start(context, id);
    }

    @ServiceMethod(value = "onVideoCarModelUnSelected")
    public void onVideoCarModelUnSelected(@Parameter(value = "fragment") Fragment fragment) {
        // Mirrors onVideoCarModelSelected, calling onUnselected for the same fragment type.
        if (fragment != null && (fragment instanceof CarModelAutoFragment)) {
            ((CarModelAutoFragment) fragment).onUnselected();
        }
    }

    @ServiceMethod(value = "getCarModelVideoFragment")
    public CarModelAutoFragment getCarModelVideoFragment(@Parameter(value = "id") String id, @Parameter(value = "cacheControl") boolean cacheControl) {
        // Builds a CarModelAutoFragment with the cacheControl flag, unlike
        // getCarModelAutoFragment.
        return CarModelAutoFragment.newInstance(id, cacheControl);
    }

    @ServiceMethod(value = "processCarModelVideoInitData")
    public void processCarModelVideoInitData(@Parameter(value = "fragment") Fragment fragment) {
        // Runs initial-data processing only for a CarModelAutoFragment, the same way
        // processCarModelNewsFragmentInitData does for news.
        if (fragment instanceof CarModelAutoFragment) {
            ((CarModelAutoFragment) fragment).processInitData();
        }
    }

    @ServiceMethod(value = "publishDynamicInfoToList")
    public void publishDynamicInfoToList(@Parameter(value = "context") Context context, @Parameter(value = "id") String id, @Parameter(value = "title") String title, @Parameter(value = "list") List<String> list) {
        // Fills a DynamicInfo from the three values; the list is stored by reference, so later
        // changes by the caller show up in the event.
        NewsEvent.DynamicInfo dynamicInfo = new NewsEvent.DynamicInfo();
        dynamicInfo.id = id;
        dynamicInfo.list = list;
        dynamicInfo.title = title;
        // Uses post, not postSticky, so only subscribers already registered at this moment receive
        // the event; it is posted before the navigation below starts the target screen.
        EventBus.getDefault().post(dynamicInfo);
        Router2.build("ralvadex.yicheapp://drarono.app/main?tab=news&id=11").go(context);
    }

    @ServiceMethod(value = "isShowFocusTab")
    public boolean isShowFocusTab() {
        // Reports false before init instead of throwing; afterwards it asks the index fragment
        // whether it has a focus tab.
        return indexFragment == null ? false : indexFragment.hasFocusTab();
    }

    @Override
    public void release() {
    }
}
