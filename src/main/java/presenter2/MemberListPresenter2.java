/*
 * Pages through the members of one group. refresh sets pageNum to 1 and calls loadMembers, which
 * requests page pageNum with the group id as a string. handleMembers then either replaces the list
 * on page 1 or appends on later pages, and it advances pageNum only after a page that has members.
 * pageNum starts at 0, so calling loadMembers before refresh requests page 0 and takes the append
 * branch.
 */
package presenter2;

import com.ralvadex.libcommon.net.RxHttp;
import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.libcommon.tools.CollectionUtils;
import com.ralvadex.news.model.MemberModel;

public class MemberListPresenter2 implements MemberContract2.MemberPresenter{

    private int pageNum;
    private MemberListRepository repository;
    private MemberContract2.MemberView2 view;
    private int groupId;

    public MemberListPresenter2(MemberContract2.MemberView2 view, MemberListRepository repository, int groupId) {
        this.repository = repository;
        this.view = view;
        this.groupId = groupId;
    }

    @Override
    public void loadMembers() {
        // groupId is turned into a string by concatenation, so 42 becomes "42".
        RxHttp.newRequest(repository.loadMembers("" + groupId, pageNum))
                .setCache(new ResponseCallback<HttpResult<MemberModel>>() {
                    @Override
                    public void onSuccess(String id, HttpResult<MemberModel> httpResult) {
                        handleMembers(id, httpResult);
                    }

                    @Override
                    public void onError(String id, Throwable e) {
                        // A failed request hides loading and shows the empty state, whichever page
                        // was requested.
                        if (!view.isActive()) {
                            return;
                        }
                        view.hideLoading();
                        view.showEmpty();
                    }

                    public void handleMembers(String id,HttpResult<MemberModel> result){
                        if (!view.isActive()) {
                            return;
                        }
                        // First page: showEmpty runs first, then the members replace the list, or
                        // the loading state is shown when there are none.
                        if (pageNum == 1) {
                            view.showEmpty();
                            if (result != null && result.data != null && !CollectionUtils.isEmpty(result.data.memberLIst)) {
                                view.showMembers(result.data.memberLIst);
                                // setRefreshing gets true only when exactly 20 members came back.
                                // 20 means more may follow, while 13 marks the last page.
                                view.setRefreshing(result.data.memberLIst.size() == 20);
                                pageNum++;
                            } else {
                                // The loading state for an empty first page appears only while
                                // view.getPageIndex() is 0.
                                if (view.getPageIndex() == 0) {
                                    view.showLoading();
                                }
                            }
                        } else {
                            // Later pages hide loading before their members are appended.
                            view.hideLoading();
                            if (result != null && result.data != null && !CollectionUtils.isEmpty(result.data.memberLIst)) {
                                view.appendMembers(result.data.memberLIst);
                                pageNum++;
                                view.setRefreshing(result.data.memberLIst.size() == 20);
                            } else {
                                // An empty later page turns refreshing off and keeps pageNum, so
                                // another call asks for the same page.
                                view.setRefreshing(false);
                            }
                        }
                    }

                    @Override
                    public boolean isActive() {
                        return CallbackDefaults.canReceive(this);
                    }
                }).execute();
    }

    @Override
    public void refresh() {
        pageNum = 1;
        loadMembers();
    }
}
