/*
 * Loads one live room's details over RxHttp and reports the outcome to a LiveDetailView. The
 * request goes through a LiveRepository that is built with the constructor's id and repointed by
 * setLiveId. Results are dropped once the view is null or inactive.
 */
package presenter2;

import com.ralvadex.libcommon.net.RxHttp;
import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.news.model.LiveModel;
import com.ralvadex.news.untils.PageStateHelper;

public class LiveDetailPresenter implements LiveDetailContract.Presenter {
    private LiveDetailContract.LiveDetailView view;
    private LiveRepository liveApi;
    private String liveId;

    /**
     * The id goes only to the repository here; the liveId field stays unset until setLiveId is
     * called.
     */
    public LiveDetailPresenter(LiveDetailContract.LiveDetailView view, String liveId) {
        this.view = view;
        liveApi = new LiveRepository(liveId);
    }

    public void setLiveId(String liveId) {
        this.liveId = liveId;
        liveApi.setLiveId(liveId);
    }

    @Override
    public void loadDetail() {
        loadDetail(liveId);
    }

    @Override
    public void loadDetail(String liveId) {
        RxHttp.newRequest(liveApi.getLiveDetail())
                .setCache(new ResponseCallback<HttpResult<LiveModel>>() {
                    @Override
                    public void onSuccess(String key, HttpResult<LiveModel> o) {
                        if (view == null || !view.isActive()) return;
                        // Success is signalled before the payload is checked, so an invalid result
                        // produces onLoadSuccess followed by the closed-room and error calls.
                        view.onLoadSuccess();
                        if ( PageStateHelper.isResultValid(o) ) {
                            view.onLiveLoaded(o.data);
                        } else {
                            // An invalid result tells both that the room is closed and the error.
                            view.onRoomClosed();
                            view.onLoadError();
                        }
                    }

                    @Override
                    public void onError(String key, Throwable err) {
                        if (view == null || !view.isActive()) return;
                        view.onLoadError();
                    }
                })
                .execute();
    }

}
