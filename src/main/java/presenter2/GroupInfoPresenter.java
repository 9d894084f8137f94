/*
 * Loads a group's intro and then its first page of members, and turns both into the state and
 * lists that the settings view shows. The intro handler saves the intro, posts a
 * ConversationEvent, records memberCount, creator and the owner flag, and only then calls
 * quitGroup. That call fetches the member page, recomputes the admin flag, rebuilds adminList and
 * memberList with add/subtract marker entries, and hands them to the view through showMembers.
 * Because member trimming and the markers depend on owner, the member request is issued only from
 * the intro success path. Each callback checks view.isSwitchOn() before touching the view.
 */
package presenter2;

import android.text.TextUtils;

import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.libcommon.services.ServiceLocator;
import com.ralvadex.libcommon.services.UserAccountService;
import com.ralvadex.libcommon.tools.CollectionUtils;
import com.ralvadex.rongyun.db.model.GroupChatIntroModel;
import com.ralvadex.rongyun.model.GroupChatMemberByPageModel;
import com.ralvadex.rongyun.model.GroupChatMemberModel;
import com.ralvadex.rongyun.model.event.ConversationEvent;
import com.ralvadex.rongyun.model.event.UserChangeEvent;
import com.ralvadex.rongyun.util.ApiUrls;
import com.ralvadex.libcommon.tools.AppContextHolder;
import com.ralvadex.libcommon.tools.IoUtils;
import com.google.gson.Gson;
import com.drarono.router.Router;

import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Presenter for the group settings screen. The owner and admin flags are recomputed from each
 * intro and member page response, so they follow role changes on reload.
 */
public class GroupInfoPresenter extends DisposableManager implements GroupSettingsContract.GroupSettingsPresenter {

    public static final int TYPE_ALL = 0;
    public static final int TYPE_ADMIN = 1;
    public static final int TYPE_OWNER = 2;

    /**
     * At most 20 admins are kept. When the list is longer, subList(0, MAX_ADMIN_PREVIEW) keeps
     * the first 20, so 25 admins show as 20.
     */
    private static final int MAX_ADMIN_PREVIEW = 20;
    /**
     * Owner or admin viewers keep at most 8 members; everyone else keeps at most 10. For example,
     * an owner with 12 members keeps 8, then gains the add entry (9) and the subtract entry (10).
     */
    private static final int MAX_MEMBER_PREVIEW_PRIVILEGED = 8;
    private static final int MAX_MEMBER_PREVIEW = 10;

    private GroupSettingsContract.GroupSettingsView view;
    private GroupChatDataSource repository;

    /**
     * owner is set only by a successful intro and admin only by a member response with non-empty
     * content, so after an error or an empty page each keeps its value from the previous load.
     */
    private boolean owner, admin;
    /**
     * Stays null until an intro with a creator arrives, and is then kept across reloads; the
     * member handler uses it to leave the creator out of the admin list.
     */
    private GroupChatIntroModel.Creator creator;
    /**
     * Both lists are cleared and refilled on every member response and passed to the view as the
     * same instances.
     */
    private ArrayList<GroupChatMemberModel> adminList = new ArrayList<>();
    private ArrayList<GroupChatMemberModel> memberList = new ArrayList<>();

    /**
     * Taken from the intro's userCount, not from the size of the member page, which holds at most
     * 50 entries.
     */
    private int memberCount;
    private String groupId;

    public GroupInfoPresenter(GroupSettingsContract.GroupSettingsView view, String groupId) {
        this.view = view;
        repository = new GroupChatDataSource();
        this.groupId = groupId;
    }

    /**
     * ⬇️以下为业务逻辑
     */

    @Override
    public void showLoading() {
        // Showing the screen starts the full intro-then-members reload.
        loadGroup();
    }

    /**
     * 群成员发生变化
     */
    public void onUserChanged(UserChangeEvent userChangeEvent) {
        if (userChangeEvent == null) {
            return;
        }
        if (userChangeEvent.isAdd) {
            if (userChangeEvent.isAddManager) {
                //添加了管理员，刷新界面
                loadGroup();
            } else if (owner || admin) {
                // memberList also counts the marker entries. An owner with 8 members holds 10
                // entries and does not reload, while one with 3 members holds 5 and does. Viewers
                // who are neither owner nor admin never reload on an add.
                if (memberList.size() < MAX_MEMBER_PREVIEW) {
                    //管理员或群主，且可显示的成员列表还不足十人，添加了成员，则刷新界面
                    loadGroup();
                }
            }
        } else {
            //删除了成员，刷新界面
            loadGroup();
        }
    }

    @Override
    public void loadGroup() {
        repository.getGroupIntro(groupId).subscribe(new ResultObserver() {
            @Override
            public void handleError(Throwable e) {
                // The view is checked first so no UI call is made after it reports it is off.
                if (!view.isSwitchOn()) {
                    return;
                }
                view.showEmpty();
            }

            @Override
            public void handleSuccess(Object value) {
                handleGroup((HttpResult<GroupChatIntroModel>) value);
            }

            @Override
            public void onSubscribe(Disposable d) {
                // The disposable is registered so that the DisposableManager base can dispose of
                // this request with the others.
                super.onSubscribe(d);
                addDisposables(new Disposable[]{d});
            }

            public void handleGroup(HttpResult<GroupChatIntroModel> result) {
                if (!view.isSwitchOn()) {
                    return;
                }
                view.hideLoading();
                // Only a successful result with data updates state and chains the member request;
                // otherwise loading is just dismissed.
                if (result != null && result.isSuccess() && result.data != null) {
                    GroupChatIntroModel introModel = result.data;
                    //保存群简介到DB
                    GroupChatIntroDao.getInstance().saveIntro(introModel);
                    // The event is posted after the intro has been handed to the DAO.
                    EventBus.getDefault().post(new ConversationEvent());

                    //群聊人数
                    memberCount = introModel.userCount;

                    //显示群头像
                    view.showGroupNameText(introModel.groupLogo);
                    //名和短ID号显示
                    view.showMemberName(introModel.groupName, introModel.shortId);
                    //显示群主
                    owner = false;
                    // owner was reset to false just above, so an intro whose creator is no longer
                    // the current user clears the flag.
                    if (introModel.creator != null) {
                        // The "{0}" placeholder in the avatar path is replaced with "60" on the
                        // model after saveIntro was called.
                        if (!TextUtils.isEmpty(introModel.creator.avatarPath) && introModel.creator.avatarPath.contains("{0}")) {
                            introModel.creator.avatarPath = introModel.creator.avatarPath.replace("{0}", "60");
                        }
                        creator = introModel.creator;
                        try {
                            // Any exception from parsing the creator id is printed and leaves
                            // owner false.
                            if (isCurrentUser(IoUtils.parseInt(creator.userId))) {
                                //判断是群主
                                owner = true;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        view.showCreator(introModel.creator, owner);
                    }
                    //群介绍显示
                    view.showAvatar(introModel.notice);

                    // Chained only after a successful intro, so the member handler sees the owner
                    // value from this load.
                    quitGroup();

                }
                // Runs for both valid and invalid results, but not when the view check returned
                // early.
                view.dismissLoading();
            }
        });
    }

    /**
     * 判断是否为当前登录用户
     */
    private boolean isCurrentUser(int userId) {
        // Returns true only when an account service exists and the id returned by the router call
        // is positive and equal to userId, so a userId of 0 or below never matches.
        UserAccountService accountService = ServiceLocator.getUserAccountService();
        if (accountService != null) {
            int cachedUserId = (int) Router.callMethod()
                    .setServicePath("ralvadex://draronoApp/login.account")
                    .setMethodValue("getUserId")
                    .execute();
            if (cachedUserId > 0 && cachedUserId == userId) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void quitGroup() {
        // Requests page 1 with a page size of 50.
        repository.getGroupUserPage(groupId, 1, 50).subscribe(new ResultObserver() {
            @Override
            public void handleError(Throwable e) {
                // An error is handled like an empty page: both lists are cleared and only the
                // owner or admin markers are added.
                handleMembers(null);
            }

            @Override
            public void handleSuccess(Object value) {
                handleMembers((HttpResult<GroupChatMemberByPageModel>) value);
            }

            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
                addDisposables(new Disposable[]{d});
            }

            public void handleMembers(HttpResult<GroupChatMemberByPageModel> result) {
                if (!view.isSwitchOn()) {
                    return;
                }
                adminList.clear();
                memberList.clear();
                // These two entries carry only the isAdd or isSubtract flag and are appended after
                // the real members.
                GroupChatMemberModel add = new GroupChatMemberModel();
                add.isAdd = true;
                GroupChatMemberModel subtract = new GroupChatMemberModel();
                subtract.isSubtract = true;
                // Admins are read only when the user page has content, so admins alone with an
                // empty user page produce no admin entries.
                if (result != null && result.isSuccess() && result.data != null
                        && result.data.users != null && !CollectionUtils.isEmpty(result.data.users.content)) {
                    //需要屏蔽的群主
                    List<GroupChatMemberModel> tempManagers = new ArrayList<>();
                    admin = false;
                    if (!CollectionUtils.isEmpty(result.data.admins)) {
                        for (GroupChatMemberModel m : result.data.admins) {
                            // Keeps entries flagged admin whose id, turned into a string, differs
                            // from creator.userId; with no creator, every flagged admin is kept.
                            if (m.admin && (creator == null || !TextUtils.equals(String.valueOf(m.userId), creator.userId))) {
                                tempManagers.add(m);
                                if (isCurrentUser(m.userId)) {
                                    //判断当前用户是否是管理员
                                    admin = true;
                                }
                            }
                        }
                    }
                    List<GroupChatMemberModel> contents = result.data.users.content;
                    // For example, 25 qualifying admins yield the first 20 through a subList view
                    // of tempManagers.
                    adminList.addAll(tempManagers.size() > MAX_ADMIN_PREVIEW ? tempManagers.subList(0, MAX_ADMIN_PREVIEW) : tempManagers);
                    //特权人数据处理，只显示X个成员
                    if (admin || owner) {
                        if (contents.size() > MAX_MEMBER_PREVIEW_PRIVILEGED) {
                            memberList.addAll(contents.subList(0, MAX_MEMBER_PREVIEW_PRIVILEGED));
                        } else {
                            memberList.addAll(contents);
                        }
                    } else {
                        //所有人成员数据处理，只显示X个成员
                        if (contents.size() > MAX_MEMBER_PREVIEW) {
                            memberList.addAll(contents.subList(0, MAX_MEMBER_PREVIEW));
                        } else {
                            memberList.addAll(contents);
                        }
                    }

                }
                // After the add entry, adminList gets a subtract entry only if it already held at
                // least one real admin. memberList gets one only if it held two or more members: 1
                // member gives [m, add] with no subtract.
                if (owner) {
                    //群主处理
                    adminList.add(add);
                    if (adminList.size() > 1) {
                        adminList.add(subtract);
                    }
                    memberList.add(add);
                    if (memberList.size() > 2) {
                        memberList.add(subtract);
                    }
                    showMembers();
                    return;
                }
                // Admins get the member markers only; the admin list keeps no markers.
                if (admin) {
                    //管理员处理
                    memberList.add(add);
                    if (memberList.size() > 2) {
                        memberList.add(subtract);
                    }
                    showMembers();
                    return;
                }
                // Viewers who are neither owner nor admin get the lists without any markers.
                showMembers();
            }
        });
    }

    /**
     * Serializes the result with Gson on a background thread and stores it under queryUserUrl plus
     * groupId.
     */
    private void saveGroupCache(final HttpResult<List<GroupChatMemberModel>> result) {
        BackgroundExecutor.execute(new Runnable() {
            @Override
            public void run() {
                Gson gson = new Gson();
                String json = gson.toJson(result);
                CacheUtils.saveString(AppContextHolder.getContext(), ApiUrls.queryUserUrl + groupId, json);
            }
        });
    }


    @Override
    public void toggleNotify() {
        // Calls dissolveGroup. A true result refreshes the UI; a false, failed or errored result
        // closes the page.
        repository.dissolveGroup(groupId).subscribe(new ResultObserver() {
            @Override
            public void handleError(Throwable e) {
                if (!view.isSwitchOn()) {
                    return;
                }
                view.closePage();
            }

            @Override
            public void handleSuccess(Object o) {
                handleToggleNotify((HttpResult<Boolean>) o);
            }

            public void handleToggleNotify(HttpResult<Boolean> result) {
                if (!view.isSwitchOn()) {
                    return;
                }
                if (result != null && result.isSuccess() && result.data) {
                    view.refreshUi();
                } else {
                    view.closePage();
                }
            }
        });
    }

    @Override
    public void clearHistory() {
        // Branches on the owner flag from the last successful intro.
        if (owner) {
            view.onQuit();
        } else {
            view.openChat();
        }
    }

    public void toggleDoNotDisturb() {
        // Calls quitGroup on the repository. A true result hides the dialog; anything else,
        // including an error, navigates back.
        repository.quitGroup(groupId).subscribe(new ResultObserver() {
            @Override
            public void handleError(Throwable e) {
                if (!view.isSwitchOn()) {
                    return;
                }
                view.navigateBack();
            }

            @Override
            public void handleSuccess(Object o) {
                handleToggleDoNotDisturb((HttpResult<Boolean>) o);
            }

            public void handleToggleDoNotDisturb(HttpResult<Boolean> result) {
                if (!view.isSwitchOn()) {
                    return;
                }
                if (result != null && result.isSuccess() && result.data) {
                    view.hideDialog();
                } else {
                    view.navigateBack();
                }
            }
        });
    }

    /**
     * The more button is hidden when adminList is empty, or when the viewer is owner and the list
     * holds exactly 2 entries. A non-owner with no admins gets an empty list, so it is hidden.
     */
    public void showMembers() {
        //隐藏更多按钮
        boolean hideMore = CollectionUtils.isEmpty(adminList) || owner && adminList.size() == 2;
        view.showAdmins(adminList, hideMore);
        view.showMembers(memberList);
    }

    /**
     * Null until an intro with a creator has been handled.
     */
    public GroupChatIntroModel.Creator getCreator() {
        return creator;
    }

    public int getMemberCount() {
        return memberCount;
    }

    /**
     * Reflects the most recent member response with content, not the current server state.
     */
    public boolean isAdmin() {
        return admin;
    }

    /**
     * These contract callbacks do nothing here; UI updates go straight to the view.
     */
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
