/*
 * Pages through the videos of one list, identified by listId, for a VideoListContract view.
 * pageNum is the page a load will request: refresh and loadMore set it to 1 first, and retry uses
 * it as it stands. refresh reads through a cache-aware source, while loadMore and retry use the
 * plain network source. getPage exposes the counter. Every callback first returns if the view is
 * null or inactive, and errors end the view's load state through onLoadDone.
 */
package presenter2;

import com.ralvadex.libcommon.filecache.rxcache.data.CacheResult;
import com.ralvadex.libcommon.filecache.rxcache.data.ResultFrom;
import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.libcommon.tools.CollectionUtils;
import com.ralvadex.shortvideo.datasource.VideoDataSource;
import com.ralvadex.shortvideo.model.VideoList;

public class VideoListPresenter extends BasePageListPresenter {

    /**
     * Page to request next. It advances only after a network delivery with videos, or after any
     * successful retry, so it is 2 once the first page has loaded.
     */
    private int pageNum = 1;

    private final VideoListContract.VideoListView view;

    private final String listId;

    private VideoDataSource dataSource;

    public VideoListPresenter(VideoListContract.VideoListView view, String listId) {
        this.view = view;
        this.listId = listId;
        this.dataSource = new VideoDataSource();
    }

    @Override
    public void refresh() {
        pageNum = 1;
        loadPage();
    }

    private void loadPage() {
        dataSource.getSerialVideoListWithCache(listId, pageNum, new ResultObserver<CacheResult<HttpResult<VideoList>>>() {
            @Override
            public void handleSuccess(CacheResult<HttpResult<VideoList>> result) {
                onDataLoaded(result);
            }

            public void onDataLoaded(CacheResult<HttpResult<VideoList>> result) {
                if (view == null || !view.isActive()) {
                    return;
                }
                // A disk result is shown but never advances pageNum; only the network branch does.
                // So a refresh that yields both a cached and a network copy of page 1 still ends
                // with pageNum at 2.
                if (result.getFrom() == ResultFrom.Disk) {
                    HttpResult<VideoList> httpResult = result.getData();
                    if (httpResult == null || httpResult.data == null || CollectionUtils.isEmpty(httpResult.data.getList())) {
                        view.onRefreshDone();
                    } else {
                        view.showVideos(httpResult.data);
                    }
                } else {
                    HttpResult<VideoList> httpResult = result.getData();
                    if (httpResult == null || httpResult.data == null || CollectionUtils.isEmpty(httpResult.data.getList())) {
                        view.onRefreshDone();
                    } else {
                        view.showVideos(httpResult.data);
                        pageNum++;
                    }
                }
            }

            @Override
            public void handleError(Throwable e) {
                if (view == null || !view.isActive()) {
                    return;
                }
                view.onLoadDone();
            }
        });
    }

    @Override
    public void loadMore() {
        pageNum = 1;
        // Uses the uncached source. An empty reply calls onRefreshDone and keeps the counter; a
        // non-empty one is shown through showVideos and advances it.
        RequestHelper.subscribe(dataSource.getSerialVideoList(listId, pageNum), new CallbackObserver<HttpResult<VideoList>>() {

            @Override
            public void onResult(HttpResult<VideoList> videoList) {
                if (VideoListPresenter.this.view == null || !VideoListPresenter.this.view.isActive()) {
                    return;
                }
                if (videoList == null || videoList.data == null || CollectionUtils.isEmpty(videoList.data.getList())) {
                    VideoListPresenter.this.view.onRefreshDone();
                } else {
                    VideoListPresenter.this.view.showVideos(videoList.data);
                    pageNum++;
                }
            }

            @Override
            public void onFailure(Throwable e) {
                if (VideoListPresenter.this.view == null || !VideoListPresenter.this.view.isActive()) {
                    return;
                }
                VideoListPresenter.this.view.onLoadDone();
            }
        });
    }

    @Override
    public void retry() {
        RequestHelper.subscribe(dataSource.getSerialVideoList(listId, pageNum), new CallbackObserver<HttpResult<VideoList>>() {

            @Override
            public void onResult(HttpResult<VideoList> videoList) {
                if (view == null || !view.isActive()) {
                    return;
                }
                // A reply that fails isSuccess or carries no data ends loading without advancing.
                // Any successful reply advances pageNum, even one with an empty list, which is
                // passed to appendVideos as null instead of an empty VideoList.
                if (videoList == null || !videoList.isSuccess() || videoList.data == null) {
                    view.onLoadDone();
                } else {
                    pageNum++;
                    if (CollectionUtils.isEmpty(videoList.data.getList())) {
                        view.appendVideos(null);
                    } else {
                        view.appendVideos(videoList.data);
                    }
                }
            }

            @Override
            public void onFailure(Throwable e) {
                if (view == null || !view.isActive()) {
                    return;
                }
                view.onLoadDone();
            }
        });
    }

    @Override
    public int getPage() {
        // Returns pageNum, which is 1 before any page has loaded.
        return pageNum;
    }
}
