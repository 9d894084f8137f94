/*
 * Reacts to live updates for the view held by BasePresenter. When onLiveUpdated gets a model, it
 * requests getRollEnterLive for that model's liveid and passes valid results to showMoreLives. The
 * request goes to addDisposables, and every callback checks isViewAttached before touching view.
 * onLiveEnd and onLiveRefresh do nothing.
 */
package presenter2;

import com.ralvadex.libcommon.net.RxHttp;
import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.news.comm.base.BasePresenter;
import com.ralvadex.news.model.LiveModel;
import com.ralvadex.news.untils.PageStateHelper;

import java.util.List;

public class LivePresenter extends BasePresenter<LiveContract.LiveListView<LiveModel>> implements LiveContract.LiveCallback {

    private final LiveRepository repository = new LiveRepository();


    @Override
    public void onLiveEnd() {

    }

    @Override
    public void onLiveRefresh() {

    }

    @Override
    public void onLiveUpdated(LiveModel updatedLive) {
        // A null update shows an error at once, and no request is sent.
        if (updatedLive == null) {
            if (isViewAttached()) {
                view.showError();
            }
            return;
        }
        addDisposables(RxHttp.newRequest(repository.getRollEnterLive(updatedLive.liveid))
                .setCache(new ResponseCallback<HttpResult<List<LiveModel>>>() {
                    @Override
                    public void onSuccess(String id, HttpResult<List<LiveModel>> result) {
                        handleLives(id, result);
                    }

                    public void handleLives(String id, HttpResult<List<LiveModel>> result) {
                        if (!isViewAttached()) {
                            return;
                        }
                        // An invalid result shows the loading state instead of adding lives.
                        if (!PageStateHelper.isResultValid(result)) {
                            view.showLoading();
                        } else {
                            view.showMoreLives(result.data);
                        }
                    }

                    @Override
                    public void onError(String id, Throwable e) {
                        if (isViewAttached()) {
                            view.showError();
                        }
                    }

                    @Override
                    public boolean isActive() {
                        return CallbackDefaults.canReceive(this);
                    }
                }).execute());
    }
}
