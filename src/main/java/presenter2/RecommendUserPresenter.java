/*
 * Shows recommended users: first the stored first-page response, then live pages from the network,
 * plus a follow action per user. loadRecommend reads the stored list through
 * fetchRecommendObservable, shows it or a loading state, and always goes on to loadUsers(1).
 * loadUsers shows page 1 as a full refresh and stores its raw JSON for the next start, while later
 * pages are appended. toggleFollow sends a follow request and reports the outcome together with
 * the same user and button.
 */
package presenter2;


import android.annotation.SuppressLint;

import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.libcommon.tools.CollectionUtils;
import com.ralvadex.libcommon.tools.MainScheduler;
import com.ralvadex.libcommon.tools.StringUtils;
import com.ralvadex.news.model.FollowResultModel;
import com.ralvadex.news.model.RecommendUserBean;
import com.ralvadex.news.model.TabDraronoMediaModel;
import com.ralvadex.news.untils.HashedKeyStore;
import com.ralvadex.news.untils.PageStateHelper;
import com.ralvadex.news.widget.view.FocusButton;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.disposables.Disposable;

public class RecommendUserPresenter extends BasePresenter2 implements RecommendUserContract2.RecommendUserPresenter {

    /**
     * Also decides paging: only a page of exactly this many users reports more.
     */
    private static final int PAGE_SIZE = 100;
    /**
     * Key for the stored first-page response; it must match between reading in fetchRecommendUsers
     * and writing in loadUsers.
     */
    private static final String RECOMMEND_URL = "https://appapi-gw.drarono.com/app-biz-svc/hao/getrecommenduserlistAC";
    private RecommendUserContract2.RecommendUserView2 view;
    private final AutoShowRepository repository;
    private final NewsRequests userService;

    public RecommendUserPresenter(RecommendUserContract2.RecommendUserView2 view) {
        this.view = view;
        this.repository = new AutoShowRepository();
        this.userService = new NewsRequests();
    }

    @SuppressLint("CheckResult")
    @Override
    public void loadRecommend() {
        // The stored list goes first and the live first page follows in both outcomes, so the live
        // list replaces the stored one once it arrives.
        fetchRecommendObservable().subscribe(new Consumer<List<RecommendUserBean>>() {
            @Override
            public void accept(List<RecommendUserBean> users) throws Exception {
                if (!view.isActive()) {
                    return;
                }
                if (!CollectionUtils.isEmpty(users)) {
                    view.showFirstPage(users);
                } else {
                    // Reached for an empty but non-null stored list; a null list is sent as an
                    // error and ends in the error consumer instead.
                    view.showLoading();
                }
                loadUsers(1);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if (view == null || !view.isActive()) {
                    return;
                }
                view.showLoading();
                loadUsers(1);
            }
        });
    }

    @SuppressLint("CheckResult")
    private Observable<List<RecommendUserBean>> fetchRecommendObservable() {
        return Observable.create(new ObservableOnSubscribe<List<RecommendUserBean>>() {
            @Override
            public void subscribe(ObservableEmitter<List<RecommendUserBean>> emitter) {
                // Stays null when nothing is stored or parsing throws; emitting null makes RxJava
                // 2 send an error, which loadRecommend handles like an empty cache.
                List<RecommendUserBean> recommendUsers = null;
                try {
                    recommendUsers = fetchRecommendUsers();
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    emitter.onNext(recommendUsers);
                    emitter.onComplete();
                }
            }
        }).compose(MainScheduler.transformer());
    }

    /**
     * Parses the stored response and returns its user list, or null when nothing is stored or the
     * result is not valid; Gson errors go up to the catch in the caller.
     */
    private List<RecommendUserBean> fetchRecommendUsers() {
        String value = HashedKeyStore.getValue(RECOMMEND_URL);
        if (!StringUtils.isEmpty(value)) {
            HttpResult<TabDraronoMediaModel> result = new Gson().fromJson(value, new TypeToken<HttpResult<TabDraronoMediaModel>>() {
            }.getType());
            if (PageStateHelper.isResultValid(result)) {
                return result.data.recommenduserlist;
            }
        }
        return null;
    }

    @Override
    public void loadUsers(final int page) {
        repository.getRecommendUsersPage(page, PAGE_SIZE)
                .subscribe(new ResultObserver<HttpResult<TabDraronoMediaModel>>() {
                    @Override
                    public void handleSuccess(HttpResult<TabDraronoMediaModel> result) {
                        if (result.isSuccess() && result.data != null) {
                            List<RecommendUserBean> users = result.data.recommenduserlist;
                            if (CollectionUtils.isEmpty(users)) {
                                if (view != null && view.isActive()) {
                                    // An empty first page means no data, while an empty later page
                                    // is shown as a load failure.
                                    if (page == 1) {
                                        view.showNoData();
                                    } else {
                                        view.showLoadFailed();
                                    }
                                }
                            } else {
                                if (view != null && view.isActive()) {
                                    if (page == 1) {
                                        // Stored only for page 1 and only while the view is
                                        // active, so the stored copy always holds a first page.
                                        HashedKeyStore.putValue(RECOMMEND_URL, result.originJsonString);
                                        view.reportUiTime(true);
                                        view.showRefreshedList(users);
                                    } else {
                                        view.appendList(users);
                                    }
                                    // E.g. 100 users allow another page, 37 users end paging.
                                    if (users.size() == PAGE_SIZE) {
                                        view.setHasMore(true);
                                    } else {
                                        view.setHasMore(false);
                                    }
                                }
                            }
                        } else {
                            if (view != null && view.isActive()) {
                                view.showLoadFailed();
                            }
                        }
                    }

                    @Override
                    public void handleError(Throwable e) {
                        if (view != null && view.isActive()) {
                            view.showLoadFailed();
                            view.reportUiTime(false);
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Added to the base presenter's set so onDetach disposes it.
                        super.onSubscribe(d);
                        addDisposable(d);
                    }
                });
    }

    @Override
    public void toggleFollow(final RecommendUserBean user, final FocusButton button) {
        // Sends the user's uid as text with true, whatever the current follow state, and registers
        // the request for disposal on detach.
        addDisposable(userService.followUser(user.uid + "", true, new ResponseCallback<HttpResult<FollowResultModel>>() {
            @Override
            public void onSuccess(String s, HttpResult<FollowResultModel> result) {
                if (result.isSuccess() && result.data != null) {
                    if (view != null && view.isActive()) {
                        view.onFollowResult(result.data, user, button);
                    }
                } else {
                    if (view != null && view.isActive()) {
                        view.onFollowFailed(user, button);
                    }
                }
            }

            @Override
            public void onError(String s, Throwable throwable) {
                if (view != null && view.isActive()) {
                    view.onFollowFailed(user, button);
                }
            }
        }));
    }

    @Override
    public void onDetach() {
        // Disposes everything registered through addDisposable, which also stops pending loadUsers
        // and follow callbacks.
        dispose();
    }

}
