/*
 * Loads a user's fan list page by page from FansRepository and pushes each response into FansView.
 * refresh sets page to 1 and calls loadData. The success callback replaces the list on page 1 or
 * appends to it on later pages, then advances page, so page names the next page to fetch. Call
 * refresh first: page starts at 0, which the callback treats as a load-more page.
 */
package presenter2;

import android.annotation.SuppressLint;

import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.libcommon.tools.CollectionUtils;
import com.ralvadex.news.model.FansAndFollow;

import java.util.List;

public class FansListPresenter implements FansContract.FansPresenter {

    /**
     * Next page to request; refresh sets it to 1 and only a non-empty response advances it.
     */
    private int page;
    private FansContract.FansView view;
    private FansRepository model;
    private int userId;

    public FansListPresenter(FansContract.FansView view, FansRepository model, int userId) {
        this.view = view;
        this.model = model;
        this.userId = userId;
    }

    public void refresh() {
        page = 1;
        loadData();
    }

    @SuppressLint("CheckResult")
    @Override
    public void loadData() {
        model.fetchFansList(userId + "", page).subscribe(new Consumer<HttpResult<List<FansAndFollow>>>() {
            @Override
            public void accept(HttpResult<List<FansAndFollow>> result) throws Exception {
                if (!view.isActive()) {
                    return;
                }
                // Example: page 1 returns 20 items, so the list is replaced, hasMore is true and
                // page becomes 2; page 2 then returns 7 items, which are appended, page becomes 3
                // and hasMore turns false.
                if (page == 1) {
                    view.stopRefresh();
                    if (result == null || CollectionUtils.isEmpty(result.data)) {
                        // An empty first page only shows the empty state if the view holds no
                        // items already.
                        if (view.getItemCount() == 0) {
                            view.showEmpty();
                        }
                    } else {
                        view.setList(result.data);
                        view.setHasMore(result.data.size() == 20);
                        page++;
                    }
                } else {
                    view.stopLoadMore();
                    if (result == null || CollectionUtils.isEmpty(result.data)) {
                        view.setHasMore(false);
                    } else {
                        view.addList(result.data);
                        page++;
                        view.setHasMore(result.data.size() == 20);
                    }
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if (!view.isActive()) {
                    return;
                }
                view.stopRefresh();
                view.stopLoadMore();
                view.setHasMore(false);
                if (page == 1 && view.isEmpty()) {
                    view.showError();
                }
            }
        });
    }
}
