/*
 * Pages through the member list of one group: reload sets the page to 1 and loads, the first page
 * replaces the view's rows and later pages append. pageIndex is shared between calls and advances
 * only after a non-empty page arrives, so a failed or empty load leaves the next request on the
 * same page.
 */
package presenter2;

import android.annotation.SuppressLint;

import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.libcommon.tools.CollectionUtils;
import com.ralvadex.news.model.MemberModel;

public class MemberListPresenter implements MemberContract.Presenter  {

    private FansRepository repository;
    private int pageIndex;
    private MemberContract.View2 view;
    private int groupId;

    public MemberListPresenter(MemberContract.View2 view, FansRepository fansRepository, int groupId) {
        this.repository = fansRepository;
        this.view = view;
        this.groupId = groupId;
    }

    @SuppressLint("CheckResult")
    @Override
    public void loadMembers() {

        // The group id goes to the repository as a string.
        repository.fetchMemberList(groupId+"", pageIndex)
                .subscribe(new Consumer<HttpResult<MemberModel>>() {
                    @Override
                    public void accept(HttpResult<MemberModel> listHttpResult) throws Exception {

                        if (!view.isActive()) {
                            return;
                        }

                        if (pageIndex == 1) {
                            view.hideRefresh();

                            if (null != listHttpResult && listHttpResult.data != null &&
                                    !CollectionUtils.isEmpty(listHttpResult.data.memberLIst)) {
                                view.showMembers(listHttpResult.data.memberLIst);
                                // A page of exactly 20 members means more may follow; for example
                                // 20 sets hasMore true and 13 sets it false.
                                view.setHasMore(listHttpResult.data.memberLIst.size() == 20);
                                pageIndex++;
                            } else if (view.getItemCount() == 0) {
                                view.showEmpty();
                            }
                        } else {
                            view.hideLoadMore();
                            if (null != listHttpResult
                                    && listHttpResult.data != null &&
                                    !CollectionUtils.isEmpty(listHttpResult.data.memberLIst)) {
                                view.appendMembers(listHttpResult.data.memberLIst);
                                pageIndex++;
                                view.setHasMore(listHttpResult.data.memberLIst.size() == 20);
                            } else {
                                // An empty later page ends paging without moving pageIndex.
                                view.setHasMore(false);
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (!view.isActive()) {
                            return;
                        }

                        // Errors hide both indicators without touching pageIndex, so the next load
                        // asks for the same page.
                        view.hideLoadMore();
                        view.hideRefresh();
                    }
                });
    }

    public void reload() {
        pageIndex = 1;
        loadMembers();
    }
}
