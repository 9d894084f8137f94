/*
 * Drives a continuous-play video list. playNext starts a fresh list for an article and keyword,
 * and playVideo fetches the next page and appends it. Both use the same VideoApi list call and
 * differ only by a 0 or 1 third argument. The page counter, keyword and filterFlag are shared
 * between the two, so playNext has to run first to set the keyword and start at page 1. Each
 * non-empty reply advances the page, and requests are registered through addDisposable before
 * onPlayEnd calls dispose.
 */
package presenter2;

import com.ralvadex.libcommon.net.RxHttp;
import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.libcommon.tools.CollectionUtils;
import com.ralvadex.news.model.ContinuousPlayListModel;

import java.util.ArrayList;
import java.util.List;

public class ContinuousPlayPresenter extends BasePresenter2 implements ContinuousPlayContract2.ContinuousPlayPresenter {

    private ContinuousPlayContract2.ContinuousPlayView view;
    private VideoApi api;
    /**
     * Next page to request. playNext resets it to 1 and only a non-empty reply increments it, so
     * after playNext succeeds playVideo asks for page 2, then page 3.
     */
    private int page = 1;
    private String keyword;
    /**
     * Passed as the last argument of both list requests; setAutoPlay changes it only for requests
     * made afterwards.
     */
    private boolean filterFlag;
    /**
     * True while a playVideo request is pending, so a second call in that window does not request
     * the same page again.
     */
    private boolean loading;

    public ContinuousPlayPresenter(ContinuousPlayContract2.ContinuousPlayView view) {
        this.view = view;
        this.api = new VideoApi();
    }

    @Override
    public void playNext(String articleId, String keyword) {
        page = 1;
        this.keyword = keyword;
        addDisposable(RxHttp.newRequest(api.fetchContinuousPlayList(articleId, keyword, 0, page, filterFlag))
                .setCache(new ResponseCallback<HttpResult<List<ContinuousPlayListModel>>>() {
                    @Override
                    public void onSuccess(String requestUri, HttpResult<List<ContinuousPlayListModel>> response) {
                        // Replies that arrive after the view is gone or inactive are ignored.
                        if (view == null || !view.isActive()) return;
                        if (response != null && response.isSuccess()
                                && !CollectionUtils.isEmpty(response.data)) {
                            view.showPlayList(response.data);
                            view.setLoading(true);
                            page++;
                        } else {
                            view.showEmpty();
                        }
                    }

                    @Override
                    public void onError(String requestUri, Throwable ex) {
                        if (view == null || !view.isActive()) return;
                        view.showEmpty();
                    }

                    @Override
                    public boolean isActive() {
                        return CallbackDefaults.canReceive(this);
                    }
                })
                .execute());

    }

    @Override
    public void playVideo(String articleId) {
        // A call made while a request is pending sends no new request; the view only receives
        // setLoading(false).
        if (loading) {
            view.setLoading(false);
            return;
        }
        loading = true;
        addDisposable(RxHttp.newRequest(api.fetchContinuousPlayList(articleId, keyword, 1, page, filterFlag))
                .setCache(new ResponseCallback<HttpResult<List<ContinuousPlayListModel>>>() {
                    @Override
                    public void onSuccess(String requestUri, HttpResult<List<ContinuousPlayListModel>> response) {
                        // Cleared before the view check, so a reply that arrives after the view is
                        // gone still lets later playVideo calls through.
                        loading = false;
                    if (view == null || !view.isActive()) return;
                    if (response.isSuccess()) {
                        if (!CollectionUtils.isEmpty(response.data)) {
                            view.appendPlayList(response.data);
                            view.setLoading(true);
                            page++;
                        } else {
                            // An empty page ends the list: the view gets a one-element list
                            // holding a placeholder model and setLoading(false), and page is not
                            // advanced.
                            List<ContinuousPlayListModel> list = new ArrayList<>();
                            ContinuousPlayListModel recommendModel = new ContinuousPlayListModel();
                            recommendModel.isPlaceholder = true;
                            list.add(recommendModel);
                            view.showRecommendList(list);
                            view.setLoading(false);
                        }
                    } else {
                        view.showEmpty();
                    }
                }

                    @Override
                    public void onError(String requestUri, Throwable ex) {
                        // Also reset on failure; otherwise every later playVideo call would be
                        // refused.
                        loading = false;
                    if (view == null || !view.isActive()) return;
                    view.showEmpty();
                }

                    @Override
                    public boolean isActive() {
                        return CallbackDefaults.canReceive(this);
                    }
                })
                .execute());
    }

    @Override
    public void onPlayEnd() {
        dispose();
    }

    @Override
    public void setAutoPlay(boolean isAuto) {
        filterFlag = isAuto;
    }
}
