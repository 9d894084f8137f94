/*
 * Presents the recommended short-video feed, the hot-topic strip and ad items to a TopicContracts
 * view, driven by location callbacks. onLocated resets pageNum to 1 and loads the first page
 * through a cache-aware source whose results carry their origin, disk or network.
 * onLocationUpdated advances pageNum and fetches the next page over the network only. Both paths
 * copy the videos into listWithOperation and insert operation items at their 1-based positions
 * before a VideoList reaches the view. pageNum, isFirstLoad and hasCachedData are shared across
 * these callbacks, and most callbacks return early once the view is no longer active.
 */
package presenter2;

import com.ralvadex.libcommon.LibCommonInit;
import com.ralvadex.libcommon.filecache.rxcache.data.CacheResult;
import com.ralvadex.libcommon.filecache.rxcache.data.ResultFrom;
import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.libcommon.tools.CollectionUtils;
import com.ralvadex.libcommon.tools.ScreenUtils;
import com.ralvadex.libcommon.tools.NetworkUtils;
import com.ralvadex.shortvideo.RecommendListFragment;
import com.ralvadex.shortvideo.database.model.VideoData;
import com.ralvadex.shortvideo.database.model.VideoOperation;
import com.ralvadex.shortvideo.datasource.VideoDataSource;
import com.ralvadex.shortvideo.finals.VideoUrlConfig;
import com.ralvadex.shortvideo.model.HotTopic;
import com.ralvadex.shortvideo.model.VideoAdParam;
import com.ralvadex.shortvideo.model.VideoDataWithOperation;
import com.ralvadex.shortvideo.model.VideoList;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import io.reactivex.Observable;
import io.reactivex.annotations.NonNull;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class RecommendPresenter extends DisposableManager implements TopicContracts.LocationCallback {
    private static final String pubId = "YOUR_PUB_ID";
    private static final String appKey = "YOUR_APP_KEY";

    /**
     * Page counter: set to 1 by onLocated, incremented by onLocationUpdated, and decremented again
     * when that page request fails.
     */
    private int pageNum = 1;

    private final TopicContracts.VideoListView view;
    private final VideoDataSource dataSource;
    /**
     * True until the first onLocated call, which is the only call that sends a nonzero rId.
     */
    private boolean isFirstLoad;
    /**
     * Built once in the constructor while isFirstLoad is still true, so the key always ends with
     * "true". The cache reader and the page-1 cache write in requestVideos share it.
     */
    private String cacheKey;
    /**
     * Origin of the latest feed delivery in loadVideos; passed to the view with each appended
     * list.
     */
    private boolean isFromDisk;
    /**
     * Set to true once a non-null disk result arrives and never reset here. Once set, an empty or
     * failed later delivery leaves the view's refresh and load-more state untouched.
     */
    private boolean hasCachedData;

    public RecommendPresenter(TopicContracts.VideoListView view) {
        this.view = view;
        this.dataSource = new VideoDataSource();
        isFirstLoad = true;
        cacheKey = VideoUrlConfig.recommendAppListUrl + isFirstLoad;
    }

    public void onDestroy() {
        clear();
    }

    /**
     * The first load: the view shows its loading state and asks for the feed, the pinned items and
     * the hot topics (RecommendListFragment.showLoading).
     */
    public void loadInitial() {
        view.showLoading();
    }

    @Override
    public void onLocated(float locationX, float locationY, String areaId) {
        // Each location fix restarts the feed at page 1. Only the first call passes rId = pageNum,
        // which is 1; later calls pass 0. For example, the first fix sends rId 1 and the second
        // fix sends rId 0.
        pageNum = 1;
        int rId = 0;
        if (isFirstLoad) {
            rId = pageNum;
        }
        loadVideos(isFirstLoad ,rId, locationX, locationY, areaId);
        // Cleared only after the request is issued, so loadVideos receives the value from before
        // this call.
        isFirstLoad = false;
    }

    private Observable<HttpResult<VideoDataWithOperation>> loadCachedData() {
        // Returns null, not an empty Observable, when nothing is stored under cacheKey, so callers
        // must null-check.
        String cacheJson = JsonCache.getInstance().get(cacheKey);
        if (cacheJson == null) {
            return null;
        }
        return Observable.just(cacheJson).map(new ResponseMapper<String, HttpResult<VideoDataWithOperation>>() {
            @Override
            public HttpResult<VideoDataWithOperation> apply(String json) throws Exception {
                HttpResult<VideoDataWithOperation> apiResult;
                try {
                    // The anonymous TypeToken subclass keeps the generic type, so Gson can build
                    // HttpResult<VideoDataWithOperation>. Malformed JSON is logged and mapped to
                    // null.
                    apiResult = new Gson().fromJson(json, new TypeToken<HttpResult<VideoDataWithOperation>>() {
                    }.getType());
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                    return null;
                }
                return apiResult;
            }
        });
    }

    private void loadVideos(boolean isFirstLoad, int rId, float locationX, float locationY, String areaId) {
        dataSource.getRecommendVideosWithCache(rId, locationX, locationY, areaId, new CallbackObserver<CacheResult<HttpResult<VideoDataWithOperation>>>(this) {
            @Override
            public void onResult(CacheResult<HttpResult<VideoDataWithOperation>> videoList) {
                if (videoList != null) {

                    //获取CacheResult并判断来自disk还是网络
                    ResultFrom from = videoList.getFrom();
                    // The merge and both flag updates run before the activity check, so they take
                    // effect even when the view is gone.
                    HttpResult<VideoDataWithOperation> result = mergeOperations(videoList);

                    // hasCachedData only turns on for a disk delivery that yields a non-null
                    // result, while isFromDisk reflects just this delivery.
                    if (from == ResultFrom.Disk && result != null) {
                        hasCachedData = true;
                    }
                    isFromDisk = (from == ResultFrom.Disk);

                    if (!view.isActive()) {
                        return;
                    }
                    view.hideLoading();
                    // An empty delivery stops the refresh and offers load-more (when the view has
                    // more) only if no disk data has been shown yet.
                    if (result == null || result.data == null || CollectionUtils.isEmpty(result.data.getList())) {
                        if (!hasCachedData) {
                            view.setRefreshing(false);
                            if (view.hasMore()) {
                                view.setLoadingMore(true);
                            }
                        }
                    } else {
                        VideoList list = new VideoList();
                        list.setList(result.data.getList());
                        list.setListWithOperation(result.data.getListWithOperation());
                        list.setListVideoOperation(result.data.getVideoHomeStream());
                        view.setRefreshing(true);
                        // On this path pageNum is 1 after onLocated, so each video is stamped with
                        // page 1.
                        list.setCurrentPage(pageNum);
                        int size = list.getList().size();
                        for (int i = 0;i < size;i++) {
                            list.getList().get(i).currentPageNum = pageNum;
                        }
                        view.setLoadingMore(false);
                        view.showVideoListAppend(list, isFromDisk);
                    }

                }

            }

            @Override
            public void onFailure(Throwable e) {
                e.printStackTrace();
                if (!view.isActive()) {
                    return;
                }
                view.hideLoading();
                // hideLoading runs first, so the spinner stops either way. Load-more is enabled
                // only when no disk data has been shown.
                view.setLoadingMore(!hasCachedData);
            }
        });
    }

    /**
     * Builds listWithOperation as a copy of the videos with each operation inserted at its 1-based
     * position. For example, videos [A, B, C] with operations at positions 2 and 4 become [A, X,
     * B, Y, C]. The original video list is not changed. Operations are first sorted by ascending
     * position.
     */
    private HttpResult<VideoDataWithOperation> mergeOperations(CacheResult<HttpResult<VideoDataWithOperation>> videoList) {

        HttpResult<VideoDataWithOperation> apiResult = videoList.getData();
        // A null or empty result passes through unchanged and gets no listWithOperation.
        if (apiResult == null || apiResult.data == null || CollectionUtils.isEmpty(apiResult.data.getList())) {
            return apiResult;
        }
        List<VideoData> videos = apiResult.data.getList();
        List<VideoData> videosWithOperation = new ArrayList<>();
        videosWithOperation.addAll(videos);
        // listWithOperation is set before the operations check, so when there are no operations it
        // holds the same videos in the same order.
        apiResult.data.setListWithOperation(videosWithOperation);

        List<VideoOperation> operations = apiResult.data.getVideoHomeStream();
        if (CollectionUtils.isEmpty(operations)) {
            return apiResult;
        }
        // Sorts the operations list held inside the result in place; the view later receives this
        // sorted list through getVideoHomeStream.
        Collections.sort(operations, new Comparator<VideoOperation>() {
            @Override
            public int compare(VideoOperation first, VideoOperation second) {
                return first.getPosition() - second.getPosition();
            }
        });
        for (VideoOperation operation : operations) {
            // Positions of 0 or below are skipped.
            if (operation.getPosition() < 1) {
                continue;
            }
            // A position more than one past the current end ends the merge and keeps the inserts
            // made so far. Because the operations are sorted, every later one would also be out of
            // range. Position size+1 appends: with [A, B, C], position 4 gives index 3 and lands
            // last, while position 6 gives index 5 > 3 and stops the loop.
            if (operation.getPosition() - 1 > videosWithOperation.size()) {
                return apiResult;
            }
            // Each insert grows the list, so later positions count the operation items already
            // placed before them.
            videosWithOperation.add(operation.getPosition() - 1, operation.toVideoData());
        }

        return apiResult;
    }


    private Observable<HttpResult<VideoDataWithOperation>> requestVideos(final int page, float locationX,
                                                                      float locationY, String areaId) {
        // Subscribes on the IO scheduler. page is final so that the cache step can read it.
        return dataSource.getRecommendVideos(page, locationX, locationY, areaId)
                .subscribeOn(IoScheduler.io()).doOnNext(new Consumer<HttpResult<VideoDataWithOperation>>() {
                    @Override
                    public void accept(HttpResult<VideoDataWithOperation> result) throws Exception {
                        // Only successful, non-empty results for page 1 are written to the cache
                        // under cacheKey. The write happens before the merge step below.
                        if (result == null || result.data == null || !result.isSuccess() ||
                                CollectionUtils.isEmpty(result.data.getList())) {
                            return;
                        }
                        if (page == 1) {
                            JsonCache.getInstance().putObject(cacheKey, result);
                        }
                    }
                }).map(new ResponseMapper<HttpResult<VideoDataWithOperation>, HttpResult<VideoDataWithOperation>>() {
                    @Override
                    public HttpResult<VideoDataWithOperation> apply(HttpResult<VideoDataWithOperation> apiResult) throws Exception {
                        // Performs the same merge as mergeOperations on the bare HttpResult: it
                        // copies the videos into listWithOperation and inserts operations by
                        // 1-based position, stopping at the first out-of-range one.
                        if (apiResult == null || apiResult.data == null || CollectionUtils.isEmpty(apiResult.data.getList())) {
                            return apiResult;
                        }
                        List<VideoData> videos = apiResult.data.getList();
                        List<VideoData> videosWithOperation = new ArrayList<>();
                        videosWithOperation.addAll(videos);
                        apiResult.data.setListWithOperation(videosWithOperation);
                        List<VideoOperation> operations = apiResult.data.getVideoHomeStream();
                        if (CollectionUtils.isEmpty(operations)) {
                            return apiResult;
                        }
                        //操作按position从小到大排序
                        Collections.sort(operations, new Comparator<VideoOperation>() {
                            @Override
                            public int compare(VideoOperation first, VideoOperation second) {
                                return first.getPosition() - second.getPosition();
                            }
                        });
                        for (VideoOperation operation : operations) {
                            if (operation.getPosition() < 1) {
                                continue;
                            }
                            if (operation.getPosition() - 1 > videosWithOperation.size()) {
                                return apiResult;
                            }
                            videosWithOperation.add(operation.getPosition() - 1, operation.toVideoData());
                        }
                        return apiResult;
                    }
                });
    }

    @Override
    public void onLocationUpdated(float locationX, float locationY, String areaId) {
        // The counter moves before the request. requestedPage holds this value, so the callbacks
        // use the page actually asked for even if pageNum changes in the meantime. Starting from
        // 1, the first update requests page 2.
        pageNum += 1;
        final int requestedPage = pageNum;
        RequestHelper.subscribe(requestVideos(requestedPage, locationX, locationY, areaId),
                new CallbackObserver<HttpResult<VideoDataWithOperation>>(this) {

                    @Override
                    public void onResult(HttpResult<VideoDataWithOperation> videoList) {
                        if (!view.isActive()) {
                            return;
                        }
                        // showEmpty runs on every delivery to an active view, before the result is
                        // examined, whether or not it holds videos.
                        view.showEmpty();
                        if (videoList == null || videoList.data == null ||
                                CollectionUtils.isEmpty(videoList.data.getList())) {
                            view.setRefreshing(false);
                        } else {
                            view.setRefreshing(true);
                            VideoList list = new VideoList();
                            list.setCurrentPage(requestedPage);
                            list.setList(videoList.data.getList());
                            list.setListWithOperation(videoList.data.getListWithOperation());
                            list.setListVideoOperation(videoList.data.getVideoHomeStream());
                            int size = videoList.data.getList().size();
                            for (int i = 0;i < size; i++) {
                                // These are the same objects placed into list through setList, so
                                // each shown video carries requestedPage.
                                videoList.data.getList().get(i).currentPageNum = requestedPage;
                            }
                            view.showVideoListPage(list, requestedPage);
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        e.printStackTrace();
                        // Rolls the counter back before the activity check. A failed page 2
                        // therefore leaves pageNum at 1, and the next update asks for page 2
                        // again.
                        pageNum -= 1;
                        if (!view.isActive()) {
                            return;
                        }
                        view.showEmpty();
                    }
                });
    }

    @Override
    public void loadAdVideos(String userIdStr, String appVersion) {
        // Requests ad items for the pinned and hot slots in a single POST body serialized with
        // Gson.
        List<String> pendingPids = new ArrayList<>();
        pendingPids.add(RecommendListFragment.pendingPinnedPid);
        pendingPids.add(RecommendListFragment.pendingHotPid);

        VideoAdParam param = new VideoAdParam();
        param.pubid = pubId;
        param.pids = pendingPids;
        param.dvid = userIdStr;
        param.appver = appVersion;
        param.key = appKey;
        param.ip = NetworkUtils.getIpAddress();
        // The token is built from the user id, app key, publisher id and the current time in
        // milliseconds as a decimal string.
        param.token = SignUtils.sign(new String[]{userIdStr, appKey, pubId, System.currentTimeMillis() + ""});
        // Screen size is sent as width*height, for example "1080*1920".
        param.res = (ScreenUtils.getScreenWidth(LibCommonInit.getContext()) + "*" + ScreenUtils.getScreenHeight(LibCommonInit.getContext()));

        // Adsize is an inner class, so a throwaway VideoAdParam serves as its outer instance. The
        // two entries differ only in pid, one for each slot listed in pids.
        VideoAdParam.Adsize adsize = new VideoAdParam().new Adsize();
        adsize.pid = RecommendListFragment.pendingPinnedPid;
        adsize.adh = "0";
        adsize.adw = "0";
        adsize.areaId = LocationHelper.getAreaId();
        adsize.modelId = "5321";
        adsize.brandId = "0";

        VideoAdParam.Adsize adzone = new VideoAdParam().new Adsize();
        adzone.pid = RecommendListFragment.pendingHotPid;
        adzone.adh = "0";
        adzone.adw = "0";
        adzone.areaId = LocationHelper.getAreaId();
        adzone.modelId = "5321";
        adzone.brandId = "0";

        List<VideoAdParam.Adsize> sizes = new ArrayList<>();
        sizes.add(adsize);
        sizes.add(adzone);
        param.adsize = sizes;

        String postData = new Gson().toJson(param);
        RequestHelper.subscribe(dataSource.getVideosByTagName(postData), new CallbackObserver<HttpResult<List<VideoData>>>(this) {
            @Override
            public void onResult(HttpResult<List<VideoData>> videoList) {
                // Only a successful, non-empty reply reaches the view, and each item is flagged as
                // an ad first. Failures are ignored.
                if (videoList != null && videoList.isSuccess()) {
                    if (videoList.data != null && videoList.data.size() > 0) {
                        for (VideoData ad : videoList.data) {
                            ad.setAd(true);
                        }
                        view.showVideos(videoList.data);
                    }
                }
            }

            @Override
            public void onFailure(Throwable e) {
            }
        });
    }

    @Override
    public void onLocateStart() {
        // Fetches hot topics on the IO scheduler and delivers them on the main thread. Only the
        // tag list of the first topic is used, and a null or empty reply becomes an empty list.
        dataSource.getHotTopics().subscribeOn(IoScheduler.io()).map(new
                ResponseMapper<HttpResult<List<HotTopic>>, List<HotTopic.Item>>() {
                    @Override
                    public List<HotTopic.Item> apply(@NonNull HttpResult<List<HotTopic>> rst) throws Exception {
                        List<HotTopic.Item> result = new ArrayList<>();
                        if (rst == null || CollectionUtils.isEmpty(rst.data)) {
                            return result;
                        }
                        result = rst.data.get(0).getTagslist();
                        return result;
                    }
                }).observeOn(MainSchedulers.mainThread()).subscribe(new ResultObserver<List<HotTopic.Item>>(this) {
            @Override
            public void handleSuccess(List<HotTopic.Item> tagslist) {
                onTopicsLoaded(tagslist);
            }

            public void onTopicsLoaded(List<HotTopic.Item> tagslist) {
                if (!view.isActive()) {
                    return;
                }
                view.showHotTopics(tagslist);
            }

            @Override
            public void handleError(Throwable e) {
                e.printStackTrace();
                if (!view.isActive()) {
                    return;
                }
                // On error the view gets null, unlike the empty list produced for an empty reply.
                view.showHotTopics(null);
            }
        });
    }


}
