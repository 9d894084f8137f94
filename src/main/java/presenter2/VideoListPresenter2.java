/*
 * Requests videos through NewsPageRepository.loadMyLive and shows them on a MyLiveView, keeping
 * every received video in one list that is handed over in full each time. loadList runs a refresh
 * that replaces the list on a valid non-empty result, and onItemClick appends instead. The shared
 * callback does nothing when the view is null or inactive, and otherwise picks between showing
 * videos, loading, empty and refreshing states.
 */
package presenter2;

import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.news.model.MyLiveModel;
import com.ralvadex.news.untils.ParamBuilder;
import com.ralvadex.libcommon.tools.CollectionUtils;
import com.ralvadex.news.untils.PageStateHelper;

import java.util.ArrayList;
import java.util.List;

public class VideoListPresenter2 implements NewsPageContract.NewsPagePresenter {
    private NewsPageRepository dataSource;
    private MyLiveContract.MyLiveView view;
    /**
     * Grows across non-refresh requests and is cleared only by a successful refresh; showVideos
     * always receives the whole list.
     */
    private List<MyLiveModel.VideosBean> videos;

    public VideoListPresenter2(NewsPageRepository dataSource, MyLiveContract.MyLiveView view) {
        this.dataSource = dataSource;
        this.view = view;
        this.videos = new ArrayList<>();
    }

    @Override
    public void loadList(ParamBuilder builder) {
        requestVideos(builder, true);
    }

    @Override
    public void refresh() {

    }

    @Override
    public void onItemClick(ParamBuilder builder) {
        // Uses isRefresh false, so the results are appended to the existing videos.
        requestVideos(builder, false);
    }

    private void requestVideos(ParamBuilder builder, boolean isRefresh) {
        dataSource.loadMyLive(builder, new ResponseCallback<HttpResult<MyLiveModel>>() {
            @Override
            public void onSuccess(String tag, HttpResult<MyLiveModel> data) {
                if (view == null || !view.isActive()) {
                    return;
                }
                view.showError();
                view.hideLoading();
                if (PageStateHelper.isResultValid(data) && !CollectionUtils.isEmpty(data.data.getVideos())) {
                    // Cleared only once a refresh has returned videos, so an empty or invalid
                    // refresh keeps the earlier list.
                    if (isRefresh) {
                        videos.clear();
                    }
                    view.setRefreshing(true);
                    videos.addAll(data.data.getVideos());
                    view.showVideos(videos, false, isRefresh);
                } else {
                    // An empty refresh changes state only while the view has no data: a valid but
                    // empty result shows loading, and an invalid one shows empty.
                    if (isRefresh) {
                        if (view.isDataEmpty()) {
                            if (PageStateHelper.isResultValid(data) && CollectionUtils.isEmpty(data.data.getVideos())) {
                                view.showLoading();
                            } else {
                                view.showEmpty();
                            }
                        }
                    } else {
                        // For appends, a valid empty result calls setRefreshing(false); an invalid
                        // result leaves the state unchanged.
                        if (PageStateHelper.isResultValid(data) && CollectionUtils.isEmpty(data.data.getVideos())) {
                            view.setRefreshing(false);
                        }
                    }
                }
            }

            @Override
            public void onError(String tag, Throwable e) {
                if (view == null || !view.isActive()) {
                    return;
                }
                view.hideLoading();
                view.showError();
                // When nothing is shown yet, the empty state is also applied after the error.
                if (view.isDataEmpty()) {
                    view.showEmpty();
                }
            }
        });
    }
}
