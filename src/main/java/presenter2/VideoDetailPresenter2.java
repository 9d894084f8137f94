/*
 * Presenter for a video detail screen. The constructor copies paging state and mode flags from the
 * shared VideoDetailHelper singleton. loadVideos shows the first batch, either fetched by id or
 * taken from a preloaded list. loadNextPage raises the shared page counter and hands off to one
 * loader, chosen by the first mode flag that is set. Each loader subscribes through RequestHelper,
 * returns early when view.isActive() is false, and passes page == 1 to showVideoList so the view
 * can tell a first page from a later one. Other methods fetch an ad video, a detail alert and a
 * praise ad image, and report play time.
 */
package presenter2;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.ralvadex.libcommon.LibCommonInit;
import com.ralvadex.libcommon.filecache.rxcache.data.CacheResult;
import com.ralvadex.libcommon.filecache.rxcache.data.ResultFrom;
import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.libcommon.tools.CollectionUtils;
import com.ralvadex.libcommon.tools.NetworkState;
import com.ralvadex.libcommon.tools.NetworkUtils;
import com.ralvadex.libcommon.tools.ScreenUtils;
import com.ralvadex.shortvideo.database.model.VideoData;
import com.ralvadex.shortvideo.datasource.BgmDataSource;
import com.ralvadex.shortvideo.datasource.VideoDataSource;
import com.ralvadex.shortvideo.datasource.VideoInteractionDataSource;
import com.ralvadex.shortvideo.finals.ShortVideoKeys;
import com.ralvadex.shortvideo.model.PriaseBean;
import com.ralvadex.shortvideo.model.VideoAdParam;
import com.ralvadex.shortvideo.model.VideoDataWithOperation;
import com.ralvadex.shortvideo.model.VideoDetAlertBean;
import com.ralvadex.shortvideo.model.VideoList;
import com.ralvadex.shortvideo.videodetail.VideoDetailContract;
import com.ralvadex.shortvideo.videodetail.VideoDetailHelper;
import com.google.gson.Gson;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

public class VideoDetailPresenter2 extends SafeDisposeBag {

    private final VideoDetailContract.DetailView view;
    private final VideoInteractionDataSource listRepository;
    private static final String PUB_ID = "YOUR_PUB_ID";
    private static final String APP_KEY = "YOUR_APP_KEY";
    private VideoDataSource dataSource;
    private BgmDataSource statRepository;
    private VideoDetailHelper config;
    /**
     * One-based page counter shared by every loader. loadNextPage raises it before the request is
     * built, so each callback compares against the value in effect when its response arrives.
     */
    private int page;
    private int pageSize;
    /**
     * Index of the video to open on. In playlist mode the first id response overwrites it with
     * where the target id landed.
     */
    private int position;
    private int listType;
    /**
     * Cursor for the popularity list: it is sent with each request and replaced by the dateTime of
     * every successful response.
     */
    private String dateTime;
    private boolean useIdList;
    /**
     * Playlist pages of ids; getIdsForPage reads page n at index n - 1.
     */
    private VideoIdPages.PageWindow idGroup;
    /**
     * The four mode flags below are tested in this order by loadNextPage, so when several are set
     * only the first one counts.
     */
    private boolean recommendMode;
    private boolean feedMode;
    private boolean topicMode;
    /**
     * Chooses id-based first loading in loadVideos and is also forwarded as the idList argument of
     * the feed request.
     */
    private boolean useIdArray;
    private boolean useCacheLoad;
    /**
     * Key for the cached list; when it is empty, loadCachedVideoList makes no request.
     */
    private String cacheKey;

    /**
     * Switched by setAutoPlay and checked first in tryAutoPlay.
     */
    private boolean autoPlayEnabled = true;

    public VideoDetailPresenter2(VideoDetailContract.DetailView view) {
        this.view = view;
        listRepository = new VideoInteractionDataSource();
        dataSource = new VideoDataSource();
        statRepository = BgmDataSource.getInstance();
        config = VideoDetailHelper.getInstance();
        page = config.getPageNumber();
        pageSize = config.getPageSize();
        position = config.getPosition();
        listType = config.getListType();
        dateTime = config.getDateTime();
        useIdList = config.isPlaybackMode();
        idGroup = config.getPageResult();
        recommendMode = config.isFeedLike();
        feedMode = config.isHotType();
        topicMode = config.isTopicType();
        useIdArray = config.isDisabled();
        useCacheLoad = config.isUserFavoriteType();
        // A helper page of 0 becomes 1, so the first load satisfies the page == 1 checks and
        // getIdsForPage reads index 0.
        if (page == 0) {
            page = 1;
        }
        cacheKey = config.getExtraInfo();
    }


    /**
     * Hands the starting video's id, as a string, to view.showError. A position outside the array
     * or list falls back to the first entry, e.g. position 5 with 3 ids shows ids[0]. In the list
     * branch, an empty list shows nothing.
     */
    public void showCurrentVideoId() {
        if (useIdArray) {
            long[] array = config.getVideoIds();
            if (position >= 0 && position < array.length) {
                view.showError("" + array[position]);
            } else {
                view.showError("" + array[0]);
            }
        } else {
            List<VideoData> array = config.getVideos();
            if (!CollectionUtils.isEmpty(array)) {
                if (position >= 0 && position < array.size()) {
                    view.showError("" + array.get(position).getId());
                } else {
                    view.showError("" + array.get(0).getId());
                }
            }
        }
    }

    //第一次加载视频数据，判断用哪种来源
    public void loadVideos() {
        // In id mode a request goes out only when the id array has entries; otherwise nothing
        // happens.
        if (useIdArray) {
            //加载指定Id的视频
            long[] array = config.getVideoIds();
            if (array != null && array.length > 0) {
                loadVideosByIds(array);
            }
        } else {
            List<VideoData> array = config.getVideos();
            if (!CollectionUtils.isEmpty(array)) {
                // Shows the preloaded list, starting at the helper's position, then clears the
                // list object the helper returned. If the helper hands back that same list again,
                // a second loadVideos finds it empty and calls refreshView.
                view.showVideoList(true, array, config.getPosition());
                array.clear();
            } else {
                view.refreshView();
            }
        }
    }

    //加载下一页的数据
    public void loadNextPage() {
        // The page is raised even if no branch matches, and in that case nothing is loaded for the
        // new page.
        ++page;
        if (recommendMode) {// 推荐
            loadFeedVideos(useIdArray);
        } else if (feedMode) {// 人气
            // Passes pageSize as the flag argument, 10 as the mode and the stored dateTime cursor.
            loadVideoListPage(listType, pageSize,10, dateTime);
        } else if (topicMode) {// 话题
            // Sends view.getListPosition() as the video id argument of the related-list request.
            loadRelatedVideos(view.getListPosition(), listType);
        } else if (useIdList) {// 全民吼车 播单
            // Past the last playlist page getIdsForPage returns null, and loadVideosByIds then
            // only calls showLoading(true).
            loadVideosByIds(getIdsForPage(page));
        } else if (useCacheLoad) {// 收藏 点赞 。的缓存
            loadCachedVideoList();
        }

    }

    private boolean isUpSlideGuideEnabled() {
        // Reads true when the preference has never been written.
        return BundlePrefs.getBoolean("shortvideo_key_video_show_up_slide_gesture", true);
    }

    private boolean isLeftSlideGuideEnabled() {
        return BundlePrefs.getBoolean("shortvideo_key_video_show_left_slide_gesture", true);
    }

    private boolean gestureTipEnabled = true;
    private int lastIndex = -1;
    private int lastPosition = -1;

    /**
     * At position 1 only the upward tip is considered; any other position considers both tips.
     * When the relevant tips are all off, gestureTipEnabled becomes false and later calls do
     * nothing. For example, at position 1 with the upward tip off, tips stop for good even if the
     * left tip is still on.
     */
    public void showGestureTip(int position) {
        if (gestureTipEnabled) {
            boolean needTip = isUpSlideGuideEnabled();
            boolean needLeftTip = isLeftSlideGuideEnabled();
            switch (position) {
                case 1:
                    if (needTip) {
                        view.showToggleResult(needTip, false);
                    } else {
                        gestureTipEnabled = false;
                    }
                    break;
                default:
                    if (!needTip && !needLeftTip) {
                        gestureTipEnabled = false;
                    } else {
                        view.showToggleResult(needTip, needLeftTip);
                    }
                    break;
            }
        }
    }

    private boolean isNetworkLimited() {
        // Limited means either no network at all or a mobile connection.
        return !NetworkUtils.isNetworkAvailable() || NetworkUtils.isMobileNetwork();
    }

    /**
     * 自动播放
     *
     * @return true success
     */
    public boolean tryAutoPlay() {
        // Autoplay needs the flag on, a network that is neither missing nor mobile, and
        // NetworkState reporting a connection. On success it dismisses the dialog and clears the
        // global ShortVideoKeys.enabled flag.
        if (autoPlayEnabled && !isNetworkLimited() && NetworkState.getInstance().isConnected()) {
            view.dismissDialog();
            ShortVideoKeys.enabled = false;
            return true;
        }
        return false;
    }

    public void setAutoPlay(boolean enable) {
        autoPlayEnabled = enable;
    }

    /**
     * Id at the starting position, recorded on the first page so the position can be found again
     * in the response order.
     */
    long targetVideoId = 0;

    /**
     * 加载指定Id的视频列表
     */
    public void loadVideosByIds(long... ids) {
        // A null id array makes no request; it only calls showLoading(true), and only while the
        // view is active.
        if (ids == null) {
            if (!view.isActive()) {
                return; // The view is not attached/active
            }
            // 刷新
            view.showLoading(true);
            return;
        }
        // Only the first page records a target, and only when position indexes into the array.
        if (page == 1 && position < ids.length) {
            targetVideoId = ids[position];
        }
        RequestHelper.subscribe(listRepository.getVideoListByIds(ids),
                new CallbackObserver<HttpResult<List<VideoData>>>(this) {
            @Override
            public void onResult(HttpResult<List<VideoData>> result) {
                if (!view.isActive()) {
                    return; // The view is not attached/active
                }
                // A failed, null or empty response leaves the view unchanged.
                if (result != null && result.isSuccess() && result.data != null && !CollectionUtils.isEmpty(result.data)) {
                    if (useIdList) {
                        //重新计算position
                        if (page == 1 && targetVideoId > 0) {
                            List<VideoData> videoList = result.data;
                            for (int i = 0; i < videoList.size(); i++) {
                                if (videoList.get(i).getId() == targetVideoId) {
                                    position = i;
                                    break;
                                }
                            }
                        }
                        view.showVideoList(page == 1, result.data, position);
                    } else {
                        // Outside playlist mode the list is always passed as a first page.
                        view.showVideoList(true, result.data, position);//刷新
                    }
                }
            }

            @Override
            public void onFailure(Throwable e) {
                if (!view.isActive()) {
                    return; // The view is not attached/active
                }
                view.refreshView();
            }
        });
    }

    /**
     * 拉取推荐或者携带视频id
     */
    public void loadFeedVideos(boolean idList) {

        // The request carries the current page and the city id, longitude and latitude from
        // LocationHelper.
        RequestHelper.subscribe(listRepository.getNearbyVideos(page, LocationHelper.getCityId(),
                LocationHelper.getLongitude(), LocationHelper.getLatitude(), idList),
                new CallbackObserver<HttpResult<VideoDataWithOperation>>(this) {
            @Override
            public void onResult(HttpResult<VideoDataWithOperation> result) {
                if (!view.isActive()) {
                    return; // The view is not attached/active
                }
                if (result != null && result.isSuccess() && result.data != null && !CollectionUtils.isEmpty(result.data.getList())) {
                    // A successful response with no videos calls showLoading(true), while a
                    // transport failure calls showLoading(false), so the view can tell the two
                    // apart.
                    view.showVideoList(page == 1, result.data.getList(), position);
                } else {
                    view.showLoading(true);
                }

            }

            @Override
            public void onFailure(Throwable e) {
                if (!view.isActive()) {
                    return; // The view is not attached/active
                }
                view.showLoading(false);

            }
        });
    }

    /**
     * 拉取人气
     */
    public void loadVideoListPage(int state, int flag, int mode, String dateTime) {
        RequestHelper.subscribe(listRepository.getVideoListByState(page, state, flag, mode, dateTime),
                new ResultObserver(this) {
            @Override
            public void handleSuccess(Object o) {
                // handleSuccess receives an untyped object and casts it to HttpResult before
                // handling it.
                handleResult((HttpResult) o);
            }

            public void handleResult(HttpResult<VideoList> result) {
                if (!view.isActive()) {
                    return; // The view is not attached/active
                }
                if (result != null && result.isSuccess() && result.data != null && !CollectionUtils.isEmpty(result.data.getList())) {
                    // Stores the response's cursor in the outer field, so the next loadNextPage
                    // sends it back.
                    VideoDetailPresenter2.this.dateTime = result.data.getDateTime();
                    view.showVideoList(page == 1, result.data.getList(), position);
                } else {
                    view.showLoading(true);
                }
            }

            @Override
            public void handleError(Throwable e) {
                if (!view.isActive()) {
                    return; // The view is not attached/active
                }
                view.showLoading(false);
            }
        });

    }

    public void loadRelatedVideos(long videoId, int type) {
        RequestHelper.subscribe(listRepository.getReleaseList(page, videoId, type),
                new CallbackObserver<HttpResult<VideoList>>(this) {
            @Override
            public void onResult(HttpResult<VideoList> result) {
                if (!view.isActive()) {
                    return; // The view is not attached/active
                }
                if (result != null && result.isSuccess() && result.data != null && !CollectionUtils.isEmpty(result.data.getList())) {
                    view.showVideoList(page == 1, result.data.getList(), position);
                } else {
                    view.showLoading(true);
                }
            }

            @Override
            public void onFailure(Throwable e) {
                if (!view.isActive()) {
                    return; // The view is not attached/active
                }
                view.showLoading(false);
            }
        });
    }

    /**
     * 拉取缓存数据
     */
    public void loadCachedVideoList() {
        // Without a cache key no request is made and showLoading(false) is called at once.
        if (TextUtils.isEmpty(cacheKey)) {
            if (view == null || !view.isActive()) {
                return;
            }
            view.showLoading(false);
        } else {
            dataSource.getSerialVideoListWithCache(cacheKey, page, new ResultObserver() {
                @Override
                public void handleSuccess(Object o) {
                    handleResult((CacheResult) o);
                }

                public void handleResult(CacheResult<HttpResult<VideoList>> data) {
                    if(!view.isActive()){
                        return; // The view is not attached/active
                    }
                    // Only results whose origin is Remote reach the view; results from any other
                    // origin are ignored here.
                    if (data.getFrom() == ResultFrom.Remote) {
                        HttpResult<VideoList> result = data.getData();
                        if (result != null && result.isSuccess() && result.data != null && !CollectionUtils.isEmpty(result.data.getList())) {
                            view.showVideoList(page == 1, result.data.getList(), position);
                        } else {
                            view.showLoading(true);
                        }
                    }
                }

                @Override
                public void handleError(Throwable e) {
                    if (!view.isActive()) {
                        return; // The view is not attached/active
                    }
                    view.showLoading(false);
                }
            });
        }
    }

    /*广告数据*/

    /**
     * 拉取动态广告数据
     */
    public void loadAdVideo(String dvid, String appver) {
        // The two slot ids are kept in this order; the Adsize entries below use pids.get(0) and
        // pids.get(1) in the same order.
        List<String> pids = new ArrayList<String>();
        pids.add("37080");
        pids.add("37703");
        VideoAdParam params = new VideoAdParam();
        params.pubid = PUB_ID;
        params.pids = pids;
        params.dvid = dvid;
        params.appver = appver;
        params.key = APP_KEY;
        params.ip = NetworkUtils.getIpAddress();
        // The token is the sign result over dvid, the app key, the publisher id and the current
        // time in milliseconds, in that order.
        params.token = SignUtils.sign(new String[]{dvid, APP_KEY, PUB_ID, System.currentTimeMillis() + ""});
        // Resolution is written as width*height, e.g. a 1080 by 1920 screen gives "1080*1920".
        params.res = ScreenUtils.getScreenWidth(LibCommonInit.getContext()) + "*" + ScreenUtils.getScreenHeight(LibCommonInit.getContext());
        // Adsize is an inner class, so a new outer VideoAdParam is built only to create it; only
        // the Adsize is kept.
        VideoAdParam.Adsize adsize = new VideoAdParam().new Adsize();
        adsize.pid = pids.get(0);
        adsize.adh = "0";
        adsize.adw = "0";
        adsize.areaId = LocationHelper.getAreaId();
        adsize.modelId = "0";
        adsize.brandId = "0";
        VideoAdParam.Adsize adsize2 = new VideoAdParam().new Adsize();
        adsize2.pid = pids.get(1);
        adsize2.adh = "0";
        adsize2.adw = "0";
        adsize2.areaId = LocationHelper.getAreaId();
        adsize2.modelId = "0";
        adsize2.brandId = "0";
        List<VideoAdParam.Adsize> val = new ArrayList<>();
        val.add(adsize);
        val.add(adsize2);
        params.adsize = val;
        // The whole parameter object is serialized with Gson and sent as one JSON string.
        String json1 = new Gson().toJson(params);


        RequestHelper.subscribe(listRepository.getVideosByTag(json1), new CallbackObserver<HttpResult<List<VideoData>>>(this) {
            @Override
            public void onResult(HttpResult<List<VideoData>> result) {
                if (result != null && result.isSuccess()) {
                    if (result.data != null && result.data.size() > 0) {
                        // Only the first returned video is used; it is marked as an ad before
                        // being handed to the view.
                        VideoData data = result.data.get(0);
                        data.setAd(true);
                        view.showVideo(data);
                    }
                }
            }

            @Override
            public void onFailure(Throwable e) {

            }
        });
    }


    /*视频详情页弹框*/

    /**
     * 弹框
     */
    public void loadDetailAlert() {
        // The alert is shown only when the request succeeds and carries data; failures are
        // silently ignored.
        RequestHelper.subscribe(listRepository.getVideoDetAlert(), new CallbackObserver<HttpResult<VideoDetAlertBean>>(this) {
            @Override
            public void onResult(HttpResult<VideoDetAlertBean> result) {
                if (!view.isActive()) {
                    return; // The view is not attached/active
                }
                if (result != null && result.isSuccess()) {
                    if (result.data != null) {
                        view.showAlert(result.data);
                    }

                }
            }

            @Override
            public void onFailure(Throwable e) {

            }
        });
    }

    /* 点赞广告图片 */
    public void loadSupportAdImage() {
        RequestHelper.subscribe(listRepository.getPraiseInfo(), new CallbackObserver<HttpResult<PriaseBean>>() {
            @Override
            public void onResult(HttpResult<PriaseBean> result) {
                // bitmap stays null when the result failed or any link in the data chain is null,
                // and showBitmap is still called with that null while the view is active.
                Bitmap bitmap = null;
                if (result != null && result.data != null && result.data.draronoPlus != null &&
                        result.data.draronoPlus.supportad != null
                        && result.isSuccess()) {
                    // The download runs synchronously inside onResult, before the view-active
                    // check.
                    bitmap = downloadBitmap(result.data.draronoPlus.supportad.smallVideoAdImageUrl);
                }
                if (!view.isActive()) {
                    return; // The view is not attached/active
                }
                view.showBitmap(bitmap);

            }

            @Override
            public void onFailure(Throwable e) {

            }
        });
    }

    /**
     * Opens the URL, wraps the stream in a buffer and decodes it. It returns null when the URL is
     * malformed, the connection fails or BitmapFactory cannot decode the bytes.
     */
    private Bitmap downloadBitmap(String adPicUrl) {
        Bitmap mBitmap = null;
        InputStream in = null;
        try {
            URL url = new URL(adPicUrl);
            URLConnection connect = url.openConnection();
            in = connect.getInputStream();

            BufferedInputStream bufferedInputStream = new BufferedInputStream(in);
            mBitmap = BitmapFactory.decodeStream(bufferedInputStream);

        } catch (IOException e) {

            e.printStackTrace();

        } finally {
            // Only the raw connection stream is closed here; it is the stream that underlies the
            // buffered wrapper.
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return mBitmap;
    }

    /**
     * Reports the play time for the video's id, with 1 and 0 passed as the fixed first and last
     * arguments; data must not be null.
     */
    public void recordVideoStat(VideoData data, long playTime) {
        if (statRepository != null) {
            statRepository.reportPlayLog(1, data.getId(), playTime, 0);
        }
    }

    /**
     * Maps the one-based page to a list index: page 1 reads index 0. With three stored pages, page
     * 4 gives index 3 and returns null. That null is also returned when there are no pages or the
     * index is negative.
     */
    public long[] getIdsForPage(int targetPageIndex) {
        int index = (targetPageIndex - 1);
        long[] ids = null;
        if (idGroup != null && !CollectionUtils.isEmpty(idGroup.pages)) {
            if (idGroup.pages.size() > index && index >= 0) {
                ids = idGroup.pages.get(index);
            }
        }
        return ids;
    }

    public void onDestroy() {

    }
}
