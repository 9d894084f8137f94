/*
 * Loads guide videos for one serialId in pages and pushes them to the view. load and refresh both
 * reset page to 1 and fetch the first page, but differ in how they judge the result; loadMore
 * fetches the current page and appends it. Only instructionVideos reach the view: collectVideos
 * tags each with type 1 and the current serialId and gathers the nested video ids in the same
 * order. page and serialId are shared state, so loadMore relies on a prior load or refresh.
 */
package presenter2;

import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.libcommon.tools.CollectionUtils;
import com.ralvadex.news.model.VideoGuide;
import com.ralvadex.news.model.VideoGuideAtlasModel;
import com.ralvadex.news.untils.PageStateHelper;

import java.util.ArrayList;
import java.util.List;

public class VideoGuidePresenter extends BasePresenter2 implements VideoGuideContract.VideoGuidePresenterApi {

    /**
     * Next page to request. It is 0 until load or refresh sets it to 1, and after that first-page
     * callbacks and valid load-more results move it on by one.
     */
    int page = 0;
    private String serialId;
    private final VideoGuideRepository repository;
    private VideoGuideContract.VideoGuideView view;

    public VideoGuidePresenter(VideoGuideContract.VideoGuideView view) {
        this.view = view;
        repository = new VideoGuideRepository();
    }


    @Override
    public void load(String serialId) {
        this.serialId = serialId;
        page = 1;
        repository.loadVideoGuide(this.serialId, page, new HttpCallback<HttpResult<VideoGuideAtlasModel>>() {
            @Override
            public void onSuccess(String tag, HttpResult<VideoGuideAtlasModel> httpResult) {
                handleFirstResult(httpResult);
                // Advanced after handling, and only in onSuccess; onData runs the same handling
                // but leaves page as it is.
                page++;
            }

            @Override
            public void onError(String tag, Throwable throwable) {
                if (view == null || !view.isActive()){
                    return;
                }
                view.onRefreshFailed();
            }

            @Override
            public void onData(String tag, HttpResult<VideoGuideAtlasModel> httpResult) {
                if (httpResult != null && httpResult.data != null) {
                    handleFirstResult(httpResult);
                    return;
                }
                if (view != null && view.isActive()) {
                    view.onRefreshFailed();
                }
            }
        });


    }

    @Override
    public void refresh(String serialId) {
        this.serialId = serialId;
        page = 1;
        // Unlike load, this skips handleFirstResult's check for both lists being empty and goes
        // straight to showVideos, which reports onLoadError itself when there are no instruction
        // videos.
        repository.loadVideoGuide(serialId, page, new HttpCallback<HttpResult<VideoGuideAtlasModel>>() {
                    @Override
                    public void onSuccess(String tag, HttpResult<VideoGuideAtlasModel> httpResult) {
                        // Incremented before the result is checked, so page becomes 2 even when
                        // the refresh fails.
                        page++;
                        if (httpResult.isSuccess() && httpResult.data != null) {
                            showVideos(httpResult);
                            return;
                        }

                        if (null != view && view.isActive()) {
                            view.onRefreshFailed();
                        }
                    }

                    @Override
                    public void onError(String tag, Throwable throwable) {
                        if (null != view && view.isActive()) {
                            view.onRefreshFailed();
                        }
                    }

                    @Override
                    public void onData(String tag, HttpResult<VideoGuideAtlasModel> httpResult) {
                    }
                }
        );

    }

    private void handleFirstResult(HttpResult<VideoGuideAtlasModel> httpResult) {
        if (httpResult.isSuccess()) {
            // Both lists are checked here, but showVideos reads only instructionVideos, so a
            // result with standard videos alone also ends in onLoadError.
            if (httpResult.data == null
                    || (CollectionUtils.isEmpty(httpResult.data.standardVideos) && CollectionUtils.isEmpty(httpResult.data.instructionVideos))) {
                if (view != null && view.isActive()) {
                    view.onLoadError();
                }
                return;
            }

            showVideos(httpResult);
            return;
        }
        if (view != null && view.isActive()) {
            view.onRefreshFailed();
        }
    }

    private void collectVideos(VideoGuideAtlasModel guideAtlasModel, List<VideoGuide> videos, List<Long> videoIds) {
        if (guideAtlasModel == null || videos == null || videoIds == null)
            return;


        if (!CollectionUtils.isEmpty(guideAtlasModel.instructionVideos)) {
            for (VideoGuide video : guideAtlasModel.instructionVideos) {
                // These writes change the model objects from the response in place.
                video.type = 1;
                video.serialId = serialId;
                if (!CollectionUtils.isEmpty(video.videos)) {
                    for (VideoGuide.VideoGuideBean item : video.videos) {
                        videoIds.add(item.videoId);
                    }
                }
            }
            // The whole instruction list is added after its ids are gathered, so videos and
            // videoIds follow the same order; standardVideos is never read.
            videos.addAll(guideAtlasModel.instructionVideos);
        }
    }

    private void showVideos(HttpResult<VideoGuideAtlasModel> httpResult) {
        List<VideoGuide> videos = new ArrayList<>();
        ArrayList<Long> videoIds = new ArrayList<>();
        collectVideos(httpResult.data, videos, videoIds);

        if (view != null && view.isActive()) {
            if (!CollectionUtils.isEmpty(videos)) {
                view.onDataLoaded(videos, videoIds,hasMoreVideos(httpResult));
            } else {
                view.onLoadError();
            }
        }
    }

    private void appendVideos(HttpResult<VideoGuideAtlasModel> httpResult) {
        List<VideoGuide> videos = new ArrayList<>();
        List<Long> videoIds = new ArrayList<>();
        collectVideos(httpResult.data, videos, videoIds);

        if (view != null && view.isActive()) {
            // Unlike showVideos, this passes an empty batch to onMoreDataLoaded instead of showing
            // the empty state.
            view.onMoreDataLoaded(videos, videoIds,hasMoreVideos(httpResult));
        }
    }

    private boolean hasMoreVideos(HttpResult<VideoGuideAtlasModel> result){
        // Invalid results count as having more. A valid result has more only when it has
        // instruction videos, so three videos gives true and none gives false.
        return !PageStateHelper.isResultValid(result) || !CollectionUtils.isEmpty(result.data.instructionVideos);
    }

    @Override
    public void retry() {
        // Only disposes; no request is started here.
        dispose();
    }

    @Override
    public void loadMore() {
        // Uses whatever serialId and page the last load or refresh left. page advances only when
        // the result is valid and the view is active.
        repository.loadVideoGuide(serialId, page, new HttpCallback<HttpResult<VideoGuideAtlasModel>>() {
            @Override
            public void onSuccess(String tag, HttpResult<VideoGuideAtlasModel> httpResult) {
                if (view != null && view.isActive() && PageStateHelper.isResultValid(httpResult)){
                    appendVideos(httpResult);
                    page++;
                } else if (view != null && view.isActive()) {
                    // An invalid result just finishes the load-more state, and page stays, so the
                    // next loadMore asks for the same page.
                    view.onLoadMoreFinished();
                }
            }

            @Override
            public void onError(String tag, Throwable throwable) {
                if (view == null || !view.isActive()){
                    return;
                }
                view.onLoadMoreFinished();
            }

            @Override
            public void onData(String tag, HttpResult<VideoGuideAtlasModel> httpResult) {
            }
        });

    }
}
