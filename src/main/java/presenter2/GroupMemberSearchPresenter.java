/*
 * Drives a member search for one group in one of two modes chosen at construction. showLoading
 * fetches the group's members and keeps them, plus the non-admin subset. With isFollowSearch,
 * follow filters the non-admin members locally by display name. Otherwise follow resets paging and
 * calls unfollow, which runs a paged remote user search and flags hits that are already members.
 * The result handlers return early unless view.isLoading() is true, and the local filtering and
 * flagging run on the io scheduler with results delivered on the main thread.
 */
package presenter2;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.ralvadex.shortvideo.model.UserMsg;
import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.libcommon.tools.CollectionUtils;
import com.ralvadex.rongyun.model.GroupChatMemberModel;
import com.ralvadex.rongyun.model.UserFollow;
import com.ralvadex.rongyun.model.UserSearch;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Consumer;

public class GroupMemberSearchPresenter implements FollowContract.FollowPresenter {

    /**
     * Page size sent to the remote search. A page of exactly this size is taken to mean more may
     * follow.
     */
    private static final int PAGE_SIZE = 20;
    private FollowContract.FollowView view;
    private String groupId;
    private boolean isFollowSearch;
    /**
     * 1-based page for the remote search. follow resets it, and it advances only after a full
     * page.
     */
    private int page = 1;
    private String keyword = "";
    /**
     * Replaced by the fetched list in showLoading and used to flag search hits that are already
     * members.
     */
    private List<GroupChatMemberModel> members = new ArrayList<>();
    /**
     * Appended to by showLoading and never cleared here. It is empty until that fetch succeeds, so
     * an earlier local search finds nothing.
     */
    private List<GroupChatMemberModel> nonAdminMembers = new ArrayList<>();

    public GroupMemberSearchPresenter(FollowContract.FollowView view, boolean isFollowSearch, String groupId) {
        this.view = view;
        this.groupId = groupId;
        this.isFollowSearch = isFollowSearch;
    }

    /**
     * Failures, unsuccessful results and empty lists leave members and nonAdminMembers unchanged.
     */
    @Override
    public void showLoading() {
        GroupChatDataSource api = new GroupChatDataSource();
        api.getGroupUsers(groupId).subscribe(new ResultObserver<HttpResult<List<GroupChatMemberModel>>>() {
            @Override
            public void handleSuccess(HttpResult<List<GroupChatMemberModel>> result) {
                applyMembers(result);
            }

            private void applyMembers(HttpResult<List<GroupChatMemberModel>> result) {
                if (!view.isLoading()) {
                    return;
                }
                if (result == null || !result.isSuccess() || CollectionUtils.isEmpty(result.data)) {
                    return;
                }
                members = result.data;
                for (GroupChatMemberModel member : members) {
                    if (!member.admin) {
                        nonAdminMembers.add(member);
                    }
                }
            }

            @Override
            public void handleError(Throwable t) {
            }
        });
    }

    @Override
    public void follow(String key) {
        this.keyword = key;
        if (isFollowSearch) {
            searchFollowing(key);
        } else {
            page = 1;
            unfollow(key);
        }
    }

    /**
     * Matches by substring on showName, so an empty key matches every non-admin member with user
     * info. A {0} in avatarPath is replaced with 60 on the member itself, e.g. a/{0}.jpg becomes
     * a/60.jpg, so later searches see the rewritten path.
     */
    @SuppressLint("CheckResult")
    private void searchFollowing(String searchKey) {
        view.showEmpty();
        Observable.create(new ObservableOnSubscribe<ArrayList<UserFollow>>() {
            @Override
            public void subscribe(ObservableEmitter<ArrayList<UserFollow>> emitter) throws Exception {
                ArrayList<UserFollow> list = new ArrayList<>();
                if (!CollectionUtils.isEmpty(nonAdminMembers)) {
                    for (GroupChatMemberModel member : nonAdminMembers) {
                        if (member.userInfo != null && member.userInfo.showName.contains(searchKey)) {
                            UserFollow follow = new UserFollow();
                            follow.user = new UserMsg();
                            follow.user.userId = member.userId;
                            if (!TextUtils.isEmpty(member.userInfo.avatarPath) && member.userInfo.avatarPath.contains("{0}")) {
                                member.userInfo.avatarPath = member.userInfo.avatarPath.replace("{0}", String.valueOf(60));
                            }
                            follow.user.userAvatar = member.userInfo.avatarPath;
                            follow.user.userName = member.userInfo.showName;
                            list.add(follow);
                        }
                    }
                }
                emitter.onNext(list);
                emitter.onComplete();
            }
        }).subscribeOn(SchedulerProvider.io())
                .observeOn(MainSchedulerProvider.mainThread())
                .subscribe(new Consumer<ArrayList<UserFollow>>() {
                    @Override
                    public void accept(ArrayList<UserFollow> list) throws Exception {
                        handleFollows(list);
                    }

                    // All matches arrive at once, so setLoading gets true only when exactly
                    // PAGE_SIZE members matched. No match shows the single error row.
                    private void handleFollows(ArrayList<UserFollow> list) throws Exception {
                        if (!view.isLoading()) {
                            return;
                        }
                        view.showLoadMoreError();
                        if (!CollectionUtils.isEmpty(list)) {
                            view.showFollowers(list);
                            view.setLoading(hasMore(list));
                        } else {
                            showErrorRow();
                        }
                        view.showError();
                    }
                });
    }

    /**
     * Uses the current page, so follow must reset it before a new keyword.
     */
    @Override
    public void unfollow(String keyword) {
        view.showEmpty();
        GroupChatDataSource api = new GroupChatDataSource();
        api.searchUsers(keyword, page, PAGE_SIZE).subscribe(new ResultObserver<HttpResult<UserSearch>>() {
            @Override
            public void handleSuccess(HttpResult<UserSearch> result) {
                handleResult(result);
            }

            private void handleResult(HttpResult<UserSearch> result) {
                if (!view.isLoading()) {
                    return;
                }
                view.showLoadMoreError();
                view.showError();
                if (result != null && result.isSuccess() && result.data != null && result.data.list != null) {
                    showSearchResult(result.data);
                } else {
                    showErrorRow();
                }
            }

            // A failed request ends like an unsuccessful result: the same view calls run, and the
            // error row replaces the list.
            @Override
            public void handleError(Throwable t) {
                if (!view.isLoading()) {
                    return;
                }
                view.showLoadMoreError();
                view.showError();
                showErrorRow();
            }
        });
    }

    /**
     * Represents an empty or failed result as one UserFollow with error set, passed to
     * updateFollowers.
     */
    private void showErrorRow() {
        ArrayList<UserFollow> list = new ArrayList<>();
        UserFollow follow = new UserFollow();
        follow.error = true;
        list.add(follow);
        view.updateFollowers(list);
    }

    /**
     * Sets isAdd on each hit whose user id matches any loaded member, and hits without a user stay
     * unmarked. The list is edited in place and emitted as is.
     */
    @SuppressLint("CheckResult")
    private void showSearchResult(final UserSearch userSearch) {
        Observable.create(new ObservableOnSubscribe<List<UserFollow>>() {
            @Override
            public void subscribe(ObservableEmitter<List<UserFollow>> emitter) throws Exception {
                List<UserFollow> list = userSearch.list;
                if (!CollectionUtils.isEmpty(list)) {
                    for (UserFollow follow : list) {
                        for (GroupChatMemberModel member : members) {
                            if (follow.user != null) {
                                if (member.userId == follow.user.userId) {
                                    follow.isAdd = true;
                                }
                            }
                        }
                    }
                }
                emitter.onNext(list);
                emitter.onComplete();
            }
        }).subscribeOn(SchedulerProvider.io())
                .observeOn(MainSchedulerProvider.mainThread())
                .subscribe(new Consumer<List<UserFollow>>() {
                    @Override
                    public void accept(List<UserFollow> list) throws Exception {
                        handleFollowers(list);
                    }

                    // Page 1 replaces the shown list, and later pages append. With PAGE_SIZE 20, a
                    // 20-item page advances page and passes true to setLoading. A 7-item page
                    // leaves page unchanged and passes false. An empty first page shows the error
                    // row, and an empty later page changes nothing.
                    private void handleFollowers(List<UserFollow> list) throws Exception {
                        if (!view.isLoading()) {
                            return;
                        }
                        if (CollectionUtils.isEmpty(list)) {
                            if (page == 1) {
                                showErrorRow();
                            }
                            return;
                        }
                        if (page == 1) {
                            view.showFollowers(list);
                        } else {
                            view.showMoreFollowers(list);
                        }
                        if (hasMore(list)) {
                            page++;
                        }
                        view.setLoading(hasMore(list));
                    }
                });
    }

    /**
     * True for an empty list or a page of exactly PAGE_SIZE items.
     */
    private boolean hasMore(List<UserFollow> list) {
        return CollectionUtils.isEmpty(list) || list.size() == PAGE_SIZE;
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showEmpty() {

    }

    @Override
    public void showError() {

    }
}
