/*
 * Loads, orders, searches and removes the members of one group for a member list view, in one of
 * three modes fixed at construction. showLoading starts the first load: paged loading through
 * sortMembers in MODE_MEMBER, and a single full-list load through filterMembers otherwise. Both
 * loads strip the creator from the server data, put a model of the creator first, then admins,
 * then other members, and keep the result in the shared members list. pageIndex and loadedFromDisk
 * steer paging and error handling, and each asynchronous callback consults view.isRefreshing()
 * before it updates the list.
 */
package presenter2;

import android.text.TextUtils;

import com.ralvadex.libcommon.filecache.rxcache.data.CacheResult;
import com.ralvadex.libcommon.filecache.rxcache.data.ResultFrom;
import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.libcommon.tools.CollectionUtils;
import com.ralvadex.rongyun.db.model.GroupChatIntroModel;
import com.ralvadex.rongyun.model.GroupChatMemberByPageModel;
import com.ralvadex.rongyun.model.GroupChatMemberModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.disposables.Disposable;

public class GroupMemberPresenter extends BasePresenter3 implements GroupMemberContract.GroupMemberPresenter {

    /**
     * Number of members requested per call in sortMembers; page numbers start at 1.
     */
    public static final int PAGE_SIZE = 50;

    /**
     * 查看群管理员
     */
    public static final int MODE_ADMIN = 1;
    /**
     * Mode that filterMembers orders like MODE_MEMBER, and that publishSortedMembers and
     * removeMembers treat separately.
     */
    public static final int MODE_SORT = 2;
    /**
     * 查看群成员
     */
    public static final int MODE_MEMBER = 3;
    private GroupMemberContract.GroupMemberView view;

    /**
     * Working copy of the shown list in creator, admins, others order. It is rebuilt by a full
     * load or page 1, extended by later pages, and replaced by a filtered copy after a successful
     * removal.
     */
    private ArrayList<GroupChatMemberModel> members = new ArrayList<>();
    private String groupId;
    private int mode;
    /**
     * Next page to request. It starts at 1 and becomes page + 1 after each page with content, so
     * loadMembers reads 1 as nothing loaded yet.
     */
    private int pageIndex = 1;
    private GroupChatDataSource dataManager;
    private boolean isOwner;

    /**
     * May be null. When set, it is matched by comparing its userId string with String.valueOf of
     * each member's int userId, and its converted model heads the list.
     */
    private GroupChatIntroModel.Creator creator;
    /**
     * Becomes true once any disk-cached result with data arrives and is never reset. It stops the
     * error handlers from dismissing the dialog on page one while cached data is shown.
     */
    private boolean loadedFromDisk;

    public GroupMemberPresenter(GroupMemberContract.GroupMemberView view, String groupId, int mode, GroupChatIntroModel.Creator creator, boolean isOwner) {
        this.view = view;
        this.groupId = groupId;
        this.mode = mode;
        this.creator = creator;
        this.isOwner = isOwner;
        dataManager = new GroupChatDataSource();
    }

    @Override
    public void showLoading() {
        // MODE_MEMBER pages from page 1, and the admin and sort modes load the whole list in one
        // call; both use the first-load cache policy.
        if (mode == MODE_MEMBER) {
            sortMembers(1, CachePolicy.firstLoad());
        } else {
            filterMembers(CachePolicy.firstLoad());
        }
    }

    @Override
    public void showEmpty() {
    }

    @Override
    public void showError() {

    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void filterMembers(CacheKey cachePolicy) {
        dataManager.getGroupUsersWithCache(groupId).subscribe(new ResultObserver<CacheResult<HttpResult<List<GroupChatMemberModel>>>>() {
            @Override
            public void handleSuccess(CacheResult<HttpResult<List<GroupChatMemberModel>>> httpResultCacheResult) {
                if (httpResultCacheResult != null) {
                    ResultFrom result = httpResultCacheResult.getFrom();
                    HttpResult<List<GroupChatMemberModel>> data = httpResultCacheResult.getData();

                    // This marking happens before the refreshing check, so it holds even if the
                    // result is otherwise ignored.
                    if (result == ResultFrom.Disk && data != null) {
                        loadedFromDisk = true;
                    }
                    // Rebuilding needs a refreshing view and a successful, non-empty list. A null
                    // result, a failure, an empty list or a view that is not refreshing all
                    // dismiss the member dialog instead.
                    if (view.isRefreshing() && data != null && data.isSuccess() && !CollectionUtils.isEmpty(data.data)) {
                        //移除群主自己：：：：：
                        Iterator<GroupChatMemberModel> it = data.data.iterator();
                        // Removes only the first server entry whose id matches the creator and
                        // then stops, editing the response list in place. The creator is added
                        // back below as a converted model.
                        while (it.hasNext()) {
                            int userId = it.next().userId;
                            if (creator != null && TextUtils.equals(String.valueOf(userId), creator.userId)) {
                                it.remove();
                                break;
                            }
                        }

                        // Example: server list [A(admin), B, C(admin)] with creator X gives [X, A,
                        // C, B]: the creator, then admins in server order, then the rest.
                        if (mode == MODE_MEMBER || mode == MODE_SORT) {
                            ArrayList<GroupChatMemberModel> temp = new ArrayList<>();
                            //添加群主
                            if (creator != null) {
                                temp.add(GroupChatMemberModel.toGroupChatMemberModel(creator));
                            }
                            for (GroupChatMemberModel chatMember : data.data) {
                                if (chatMember.admin) {
                                    temp.add(chatMember);
                                }
                            }
                            for (GroupChatMemberModel chatMember : data.data) {
                                if (!chatMember.admin) {
                                    temp.add(chatMember);
                                }
                            }
                            members.clear();
                            members.addAll(temp);
                            view.showMoreMembers(temp);
                        } else if (mode == MODE_ADMIN) {
                            members.clear();
                            if (creator != null) {
                                members.add(GroupChatMemberModel.toGroupChatMemberModel(creator));
                            }
                            for (GroupChatMemberModel chatMember : data.data) {
                                if (chatMember.admin) {
                                    members.add(chatMember);
                                }
                            }
                            view.showMoreMembers(members);
                        }
                    } else {
                        view.dismissMemberDialog();
                    }
                } else {
                    view.dismissMemberDialog();
                }
            }

            @Override
            public void handleError(Throwable e) {
                // Errors are ignored unless the view is refreshing. The dialog is dismissed only
                // when page one has not loaded and no disk data arrived, so cached data stays
                // visible.
                if (view.isRefreshing()) {
                    view.refreshList();
                    if (pageIndex == 1 && !loadedFromDisk) {
                        view.dismissMemberDialog();
                    }
                }
            }
        });
    }

    @Override
    public void removeMembers(final List<GroupChatMemberModel> selected) {
        // An empty selection does nothing. Otherwise the selected userIds are copied in selection
        // order; for example, members with ids 7 and 9 give {7, 9}.
        if (!CollectionUtils.isEmpty(selected)) {
            view.showLoadMoreFailed();
            int groups[] = new int[selected.size()];
            for (int i = 0; i < selected.size(); i++) {
                groups[i] = selected.get(i).userId;
            }
            // MODE_SORT sends the ids through removeAdmins and every other mode uses addAdmins;
            // both hand a success to handleAdminResult.
            if (mode == MODE_SORT) {
                removeAdmins(groups, selected);
            } else {
                addAdmins(groups, selected);
            }
        }
    }

    private void addAdmins(int[] groups, final List<GroupChatMemberModel> selected) {
        // Posts the ids to removeGroupMembers and passes the Disposable to addAll as soon as the
        // subscription starts.
        dataManager.removeGroupMembers(groupId, groups).subscribe(new ResultObserver<HttpResult<Boolean>>() {
            @Override
            public void handleSuccess(HttpResult<Boolean> booleanHttpResult) {
                if (!view.isRefreshing()) {
                    return;
                }
                handleAdminResult(booleanHttpResult, selected);
            }

            @Override
            public void handleError(Throwable e) {
                // A failure is dropped once the view stops refreshing; otherwise the view gets
                // showMemberError and then showNoMore.
                if (!view.isRefreshing()) {
                    return;
                }
                view.showMemberError();
                view.showNoMore();
            }

            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
                addAll(d);
            }
        });
    }

    private void removeAdmins(int[] groups, final List<GroupChatMemberModel> selected) {
        // Posts the ids to addGroupMembers; success, failure and subscription are handled as in
        // addAdmins.
        dataManager.addGroupMembers(groupId, groups).subscribe(new ResultObserver<HttpResult<Boolean>>() {
            @Override
            public void handleSuccess(HttpResult<Boolean> booleanHttpResult) {
                if (!view.isRefreshing()) {
                    return;
                }
                handleAdminResult(booleanHttpResult, selected);
            }

            @Override
            public void handleError(Throwable e) {
                if (!view.isRefreshing()) {
                    return;
                }
                view.showMemberError();
                view.showNoMore();
            }

            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
                addAll(d);
            }
        });
    }

    /**
     * showMemberError runs before any check, so null, failed and successful responses all trigger
     * it. A successful response whose data is true removes the selected models from a copy of
     * members by equals and shows that copy. Data that is false leads to showNoMore.
     */
    private void handleAdminResult(HttpResult<Boolean> booleanHttpResult, List<GroupChatMemberModel> selected) {
        view.showMemberError();
        if (booleanHttpResult == null || !booleanHttpResult.isSuccess()) {
            return;
        }
        if (booleanHttpResult.data) {
            if (!CollectionUtils.isEmpty(members)) {
                ArrayList<GroupChatMemberModel> newMembers = new ArrayList<>();
                // A copy is used so that the list the view already holds, which may be members
                // itself, is not changed. members is then replaced by the copy.
                newMembers.addAll(members);
                for (GroupChatMemberModel chatMemberModel : selected) {
                    newMembers.remove(chatMemberModel);
                }
                members = newMembers;
                view.showMoreMembers(newMembers);
            }
            view.hideRefreshing();
        } else {
            view.showNoMore();
        }
    }

    /**
     * Only MODE_SORT republishes, and it hands the members list itself to the view, not a copy.
     */
    public void publishSortedMembers() {
        if (mode == MODE_SORT) {
            view.showMoreMembers(members);
        }
    }

    @Override
    public void searchMembers(final String keyword) {
        // An empty keyword returns without touching the view.
        if (TextUtils.isEmpty(keyword)) {
            return;
        }
        // The snapshot is taken on the calling thread, so later changes to members do not affect
        // the background filtering.
        final ArrayList<GroupChatMemberModel> snapshot = new ArrayList<>(members);
        Observable.create(new ObservableOnSubscribe<ArrayList<GroupChatMemberModel>>() {
            @Override
            public void subscribe(ObservableEmitter<ArrayList<GroupChatMemberModel>> emitter) throws Exception {
                ArrayList<GroupChatMemberModel> search = new ArrayList<>();
                if (!CollectionUtils.isEmpty(snapshot)) {
                    for (GroupChatMemberModel one : snapshot) {
                        // Matching is a case-sensitive substring test on showName, and members
                        // without userInfo are skipped. Example: keyword "an" matches "Dan" but
                        // not "ANNA".
                        if (one.userInfo != null && one.userInfo.showName.contains(keyword)) {
                            search.add(one);
                        }
                    }
                }
                emitter.onNext(search);
                emitter.onComplete();
            }
        }).subscribeOn(IoScheduler.io())
                .observeOn(MainSchedulers.mainThread())
                .subscribe(new Consumer<ArrayList<GroupChatMemberModel>>() {
                    @Override
                    public void accept(ArrayList<GroupChatMemberModel> chatMemberModels) throws Exception {
                        if (!view.isRefreshing()) {
                            return;
                        }
                        // A non-empty result replaces the shown members; an empty result calls
                        // clearSelection instead.
                        if (!CollectionUtils.isEmpty(chatMemberModels)) {
                            view.showMembers(chatMemberModels);
                        } else {
                            view.clearSelection();
                        }
                    }
                });
    }

    /**
     * Loads one page with the given cache policy. The steps are: mark disk results, stop if the
     * view is not refreshing, call refreshList, then rebuild on page 1 or append on later pages
     * and advance pageIndex. An empty or failed page dismisses the member dialog.
     */
    @Override
    public void sortMembers(final int page, CacheKey cachePolicy) {

        dataManager.getGroupUserPageWithCache(groupId, page, PAGE_SIZE, cachePolicy).subscribe(new ResultObserver<CacheResult<HttpResult<GroupChatMemberByPageModel>>>() {
            @Override
            public void handleSuccess(CacheResult<HttpResult<GroupChatMemberByPageModel>> httpResultCacheResult) {
                if (null != httpResultCacheResult) {
                    ResultFrom result = httpResultCacheResult.getFrom();
                    HttpResult<GroupChatMemberByPageModel> data = httpResultCacheResult.getData();
                    if (result == ResultFrom.Disk && data != null) {
                        loadedFromDisk = true;
                    }
                    if (!view.isRefreshing()) {
                        return;
                    }
                    view.refreshList();
                    if (data != null && data.isSuccess() && data.data != null && data.data.users != null && !CollectionUtils.isEmpty(data.data.users.content)) {
                        // setRefreshing(false) marks the last page, but that page is still applied
                        // below.
                        if (data.data.last) {
                            view.setRefreshing(false);
                        }
                        // Rebuild or append is chosen by the page argument, so a repeated page one
                        // rebuilds the list.
                        if (page == 1) {
                            //移除群主自己：：：：：
                            Iterator<GroupChatMemberModel> it = data.data.users.content.iterator();
                            while (it.hasNext()) {
                                int userId = it.next().userId;
                                if (creator != null && TextUtils.equals(String.valueOf(userId), creator.userId)) {
                                    it.remove();
                                    break;
                                }
                            }

                            // The creator is also stripped from the separate admins list, so it
                            // appears once, at the top.
                            if (!CollectionUtils.isEmpty(data.data.admins)) {
                                Iterator<GroupChatMemberModel> ite = data.data.admins.iterator();
                                while (ite.hasNext()) {
                                    int userId = ite.next().userId;
                                    if (creator != null && TextUtils.equals(String.valueOf(userId), creator.userId)) {
                                        ite.remove();
                                        break;
                                    }
                                }
                            }
                            // Example: creator X, admins [A, X] and page users [A, B, X, C], with
                            // A flagged as admin, give [X, A, B, C]. X leaves both lists, the
                            // admins come from the admins list, and only non-admin page users
                            // follow.
                            ArrayList<GroupChatMemberModel> temp = new ArrayList<>();
                            //添加群主
                            if (creator != null) {
                                temp.add(GroupChatMemberModel.toGroupChatMemberModel(creator));
                            }
                            if (!CollectionUtils.isEmpty(data.data.admins)) {
                                temp.addAll(data.data.admins);
                            }
                            for (GroupChatMemberModel chatMember : data.data.users.content) {
                                if (!chatMember.admin) {
                                    temp.add(chatMember);
                                }
                            }
                            members.clear();
                            members.addAll(temp);
                            view.showMembersAt(temp, data.data.totalElements);
                        } else {
                            // Drops page users whose userId already appears in members, so
                            // overlapping pages add no duplicates. The response list is edited in
                            // place.
                            Iterator<GroupChatMemberModel> iterator = data.data.users.content.iterator();
                            while (iterator.hasNext()) {
                                GroupChatMemberModel member = iterator.next();
                                for (GroupChatMemberModel oldmember : members) {
                                    if (member.userId == oldmember.userId) {
                                        iterator.remove();
                                    }
                                }
                            }
                            view.appendMembers(data.data.users.content);
                            // After a removal or publishSortedMembers the view holds members
                            // itself, and appendMembers has already added the page to it.
                            if (!members.containsAll(data.data.users.content)) {
                                members.addAll(data.data.users.content);
                            }
                        }
                        // pageIndex advances only when a page had content, so after an empty page
                        // loadMembers asks for the same page again.
                        pageIndex = page + 1;
                    } else {
                        // An empty or failed page dismisses the dialog and leaves pageIndex
                        // unchanged.
                        view.dismissMemberDialog();
                    }
                } else {
                    view.dismissMemberDialog();
                }
            }

            @Override
            public void handleError(Throwable e) {
                if (view.isRefreshing()) {
                    view.refreshList();
                    if (pageIndex == 1 && !loadedFromDisk) {
                        view.dismissMemberDialog();
                    }
                }
            }

        });
    }

    @Override
    public void loadMembers() {
        // With pageIndex still 1 no page has loaded, so only refreshList is called. Otherwise the
        // next page is requested with the load-more cache policy.
        if (pageIndex == 1) {
            view.refreshList();
        } else {
            sortMembers(pageIndex, CachePolicy.loadMore());
        }
    }
}
