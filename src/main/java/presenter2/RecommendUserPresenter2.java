/*
 * Loads pages of recommended users or of program authors, both handled by RecommendUserCallback,
 * which remembers the page it was created for. Page 1 replaces recommendUsers and seeds
 * followedUids. Later pages drop entries whose uid is already in the set, then append, and the
 * whole accumulated list goes to appendRecommendUsers. follow sends a follow request and reports
 * either the result or a request to reset the button. loadMore only calls dispose() from
 * BasePresenter2, where follow registers its requests through addDisposable.
 */
package presenter2;

import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.libcommon.tools.CollectionUtils;
import com.ralvadex.news.model.FollowResultModel;
import com.ralvadex.news.model.RecommendUserBean;
import com.ralvadex.news.untils.PageStateHelper;
import com.ralvadex.news.widget.view.FocusButton;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * 推荐用户列表 presenter
 */

public class RecommendUserPresenter2 extends BasePresenter2 implements RecommendUserContract.RecommendUserPresenter {

    private final AutoShowRepository requests;
    private final NewsRequests followRequest;
    /**
     * Accumulated list passed in full to the view on every update; only a valid, non-empty page 1
     * clears it.
     */
    private List<RecommendUserBean> recommendUsers = new ArrayList<>();
    // 用于去重的uid
    private Set<Integer> followedUids = new HashSet<>();
    private RecommendUserContract.RecommendUserView2 view;

    public RecommendUserPresenter2(RecommendUserContract.RecommendUserView2 view) {
        this.view = view;
        this.requests = new AutoShowRepository();
        followRequest = new NewsRequests();
    }

    /**
     * 加载用户列表
     *
     * @param programId program id
     * @param nextPage  下一页
     */
    @Override
    public void loadUsers(String programId, int nextPage) {
        // The callback captures nextPage, so each response is handled according to the page it
        // requested.
        requests.loadProgramUsers(programId, nextPage, new RecommendUserCallback(nextPage));
    }

    private boolean isViewAttached() {
        return view != null && view.isActive();
    }

    /**
     * 获取作者列表
     *
     * @param programId program id
     * @param nextPage  下一页
     */
    @Override
    public void unfollow(String programId, int nextPage) {
        // Despite the method name, this loads program authors, using the same paging callback as
        // loadUsers.
        requests.loadProgramAuthors(programId, nextPage, new RecommendUserCallback(nextPage));
    }

    // 记录uids
    private void recordUids(List<RecommendUserBean> data) {
        // An empty list returns before clearing, so the previous uids survive.
        if (CollectionUtils.isEmpty(data)) {
            return;
        }

        followedUids.clear();
        for (RecommendUserBean recommendUserBean : data) {
            followedUids.add(recommendUserBean.uid);
        }
    }

    private void removeDuplicates(List<RecommendUserBean> data) {
        if (CollectionUtils.isEmpty(data)) {
            return;
        }

        Iterator<RecommendUserBean> iterator = data.iterator();
        while (iterator.hasNext()) {
            RecommendUserBean next = iterator.next();
            // add returns false for a uid already seen, so that entry is removed; new uids are
            // added, so later pages are also checked against this one. Example: seen {1,2} and
            // page [2,3] give [3] and the set {1,2,3}. Null entries are kept.
            if (next != null && !followedUids.add(next.uid)) {
                iterator.remove();
            }
        }
    }

    /**
     * 关注推荐用户
     *
     * @param bean
     * @param button
     */
    @Override
    public void follow(RecommendUserBean bean, FocusButton button) {
        // The request's disposable is registered so that dispose() can reach it.
        addDisposable(followRequest.followUser(String.valueOf(bean.uid), true, new ResponseCallback<HttpResult<FollowResultModel>>() {
            @Override
            public boolean isActive() {
                return CallbackDefaults.canReceive(this);
            }

            @Override
            public void onSuccess(String tag, HttpResult<FollowResultModel> result) {
                handleFollowResult(tag, result);
            }

            public void handleFollowResult(String tag, HttpResult<FollowResultModel> result) {
                // An unsuccessful result or one without data is handled like a network error:
                // updateFocusButton with the same bean and button.
                if (result.isSuccess() && result.data != null) {
                    if (view != null && view.isActive()) {
                        view.onFollowResult(result.data, bean, button);
                    }
                } else {
                    if (view != null && view.isActive()) {
                        view.updateFocusButton(bean, button);
                    }
                }
            }

            @Override
            public void onError(String tag, Throwable throwable) {
                if (view != null && view.isActive()) {
                    view.updateFocusButton(bean, button);
                }
            }
        }));
    }

    @Override
    public void loadMore() {
        dispose();
    }

    class RecommendUserCallback implements HttpCallback<HttpResult<List<RecommendUserBean>>> {

        /**
         * The page this callback was created for; 1 selects the replace path, and any other value
         * selects the append path.
         */
        int page;

        RecommendUserCallback(int nextPage) {
            this.page = nextPage;
        }

        @Override
        public boolean isActive() {
            return CallbackDefaults.canReceive(this);
        }

        @Override
        public void onSuccess(String tag, HttpResult<List<RecommendUserBean>> result) {
            if (!isViewAttached()) {
                return;
            }
            view.showLoading();
            // Invalid or empty results stop here without touching recommendUsers.
            if (!PageStateHelper.isResultValid(result) || CollectionUtils.isEmpty(result.data)) {
                if (page == 1) {
                    if (view.hasMore2()) {
                        // 首页数据请求为空
                        if (result == null || result.status != 1 || !CollectionUtils.isEmpty(result.data)) {
                            view.hideLoading();
                        } else {
                            view.showEmpty();
                        }
                    }
                } else {
                    // An empty or invalid later page calls setLoadingMore(false).
                    view.setLoadingMore(false);
                }
                return;
            }
            if (page == 1) {
                recommendUsers.clear();
                // 记录首页数据的uid
                recordUids(result.data);
            } else {
                // 上拉加载去重
                removeDuplicates(result.data);
            }
            // Deduplication can empty a later page; it is still appended as nothing, and loading
            // more stays enabled.
            view.setLoadingMore(true);
            recommendUsers.addAll(result.data);
            // 更新列表
            view.appendRecommendUsers(recommendUsers, false);
        }

        @Override
        public void onData(String tag, HttpResult<List<RecommendUserBean>> result) {
            if (!isViewAttached()) {
                return;
            }
            view.showLoading();
            // onData acts only for page 1, and only when hasMore2() is true and the result is
            // valid and non-empty. It passes true to appendRecommendUsers, where onSuccess passes
            // false.
            if (page == 1) {
                if (!view.hasMore2() || !PageStateHelper.isResultValid(result) || CollectionUtils.isEmpty(result.data)) {
                    return;
                }
                recommendUsers.clear();
                recordUids(result.data);

                view.setLoadingMore(true);
                recommendUsers.addAll(result.data);
                view.appendRecommendUsers(recommendUsers, true);
            }
        }

        @Override
        public void onError(String tag, Throwable err) {
            if (!isViewAttached()) {
                return;
            }
            // Errors reset the loading and refreshing state but leave the lists and uids
            // unchanged.
            view.hideLoading();
            view.setRefreshing(false);
        }
    }

}
