/*
 * Loads related images for an album one page at a time and passes the outcome to the view.
 * setParams stores the album id, page and extra parameter, and loadData and refresh read those
 * fields when they build the request, so setParams must run before the first load. The caller's
 * isLoadMore flag decides whether results replace the list or are appended. It also decides
 * whether an empty answer shows the empty state or turns load-more off.
 */
package presenter2;

import android.annotation.SuppressLint;

import com.ralvadex.libcommon.net.RxHttp;
import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.libcommon.tools.CollectionUtils;
import com.ralvadex.news.model.AlbumNews;
import com.ralvadex.news.untils.PageStateHelper;

public class AlbumNewsPresenterImpl implements AlbumNewsContract.Presenter {

    private AlbumRepository2 service;
    private AlbumNewsContract.View2 view;

    private String albumId;
    private int page;
    private String extraParam;

    public AlbumNewsPresenterImpl(AlbumNewsContract.View2 view, AlbumRepository2 dataSource) {
        this.view = view;
        this.service = dataSource;
    }

    /**
     * Only stores the values and makes no request; page is sent as given, and this class never
     * advances it, so the caller must call setParams again for the next page.
     */
    public void setParams(String albumId, int page, String extraParam) {
        this.albumId = albumId;
        this.page = page;
        this.extraParam = extraParam;
    }


    @Override
    @SuppressLint("CheckResult")
    public void loadData(final boolean isLoadMore) {
        RxHttp.newRequest(service.getRelatedImages(albumId, page, extraParam))
                .setCache(new ResponseCallback<HttpResult<AlbumNews>>() {
                    @Override
                    public void onSuccess(String tag, HttpResult<AlbumNews> result) {
                        // A response that arrives after the view is no longer active is dropped,
                        // so a late callback never touches a detached view.
                        if (!view.isActive()) return;
                        view.hideLoadMore();
                        view.hideRefresh();
                        // An invalid result and a valid one with an empty list are handled alike:
                        // the empty state on a first load, load-more off when appending.
                        if (!PageStateHelper.isResultValid(result)
                                || CollectionUtils.isEmpty(result.data.list)) {
                            if (!isLoadMore) {
                                view.showEmpty();
                            } else {
                                view.setLoadMoreEnabled(false);
                            }
                        } else {
                            if (isLoadMore) {
                                view.appendAlbums(result.data);
                            } else {
                                view.showAlbumList(result.data);
                            }
                        }
                    }

                    @Override
                    public void onError(String tag, Throwable e) {
                        // The error state is shown for a first load and for a load-more alike, and
                        // both loading indicators are cleared after it.
                        if (!view.isActive()) return;
                        view.showError();
                        view.hideLoadMore();
                        view.hideRefresh();
                    }
                }).execute();
    }

    @Override
    public void refresh() {
        // Runs as a first load (showAlbumList or showEmpty), using the values from the last setParams
        // call.
        loadData(false);
    }
}
