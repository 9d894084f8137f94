/*
 * Handles the group info and join screen. It loads and saves group intros, fetches the member
 * list, caches it for getRole lookups, and checks the joined-groups list to decide whether to join
 * automatically. It also sends the join request and inserts a local join notice into the group
 * conversation. Each network callback checks view.isNotifyEnabled() before touching the view, and
 * updateSetting registers its subscription through addAll so that showError's clear() can dispose
 * of it.
 */
package presenter2;

import android.net.Uri;
import android.text.TextUtils;

import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.libcommon.services.ServiceLocator;
import com.ralvadex.libcommon.tools.BundleBuilder;
import com.ralvadex.libcommon.tools.CollectionUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.libcommon.tools.ToastUtils;
import com.ralvadex.rongyun.R;
import com.ralvadex.rongyun.custom_message.DraronoGroupNotificationMessageContent;
import com.ralvadex.rongyun.db.model.GroupChatIntroModel;
import com.ralvadex.rongyun.model.GroupChatMemberModel;
import com.ralvadex.rongyun.model.GroupJoinModel;
import com.ralvadex.rongyun.model.JoinedGroupChatModel;
import com.ralvadex.rongyun.util.RongImHelper;
import com.drarono.router.Router;

import io.reactivex.disposables.Disposable;
import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class GroupJoinPresenter extends DisposableManager implements GroupInfoContract.GroupInfoPresenter {

    private GroupInfoContract.GroupInfoView view;

    private GroupChatDataSource repository;
    /**
     * Null until updateNickname gets a successful, non-empty list. A later empty or failed
     * response leaves the old list in place.
     */
    private List<GroupChatMemberModel> groupMembers;

    public GroupJoinPresenter(GroupInfoContract.GroupInfoView view) {
        this.view = view;
        repository = new GroupChatDataSource();
    }

    /**
     * 以下为业务逻辑
     */

    @Override
    public void loadGroupInfo(String groupId) {
        repository.getGroupIntro(groupId).subscribe(new ResultObserver() {
            @Override
            public void handleError(Throwable e) {
                // A request error shows a toast and the empty state.
                if (!view.isNotifyEnabled()) {
                    return;
                }
                ToastUtils.show("请求异常，请重试！");
                view.showEmpty();
            }

            @Override
            public void handleSuccess(Object o) {
                handleGroupInfo((HttpResult<GroupChatIntroModel>) o);
            }

            public void handleGroupInfo(HttpResult<GroupChatIntroModel> result) {
                if (!view.isNotifyEnabled()) {
                    return;
                }
                // A failed result or missing data is shown as an empty screen with a null group
                // name.
                if (result == null || !result.isSuccess() || result.data == null) {
                    ToastUtils.show("此群已解散");
                    view.showEmpty();
                    view.showGroupName((String) null);
                    return;
                }
                GroupChatIntroModel notifyBean = result.data;
                //保存群简介到DB
                GroupChatIntroDao.getInstance().saveIntro(notifyBean);
                view.showGroupIntro(notifyBean);
                //显示群名
                view.showGroupName(result.data.groupName);
                // The success path ends by calling showLoading on the view.
                view.showLoading();
            }
        });

    }

    @Override
    public void updateSetting(final String groupId, final int setting) {
        // Sends the single value setting as a one-element id array to addGroupMembers.
        repository.addGroupMembers(groupId, new int[]{setting}).subscribe(new ResultObserver() {
            @Override
            public void handleError(Throwable e) {
                if (view.isNotifyEnabled()) {
                    view.hideLoading();
                }
            }

            @Override
            public void handleSuccess(Object o) {
                handleUpdateSetting((HttpResult<Boolean>) o);
            }

            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
                addAll(d);
            }

            public void handleUpdateSetting(HttpResult<Boolean> result) {
                // On success the view gets setting through showMemberCount, whatever the result
                // contents; an error only hides loading.
                if (view.isNotifyEnabled()) {
                    view.showMemberCount(setting);
                }
            }
        });
    }

    @Override
    public void removeGroup(String groupId) {
        // Fetches the intro again; errors are ignored, and a valid intro is saved and shown as
        // group detail.
        repository.getGroupIntro(groupId).subscribe(new ResultObserver() {
            @Override
            public void handleError(Throwable e) {
            }

            @Override
            public void handleSuccess(Object o) {
                handleRemoveGroup((HttpResult<GroupChatIntroModel>) o);
            }

            public void handleRemoveGroup(HttpResult<GroupChatIntroModel> result) {
                if (!view.isNotifyEnabled()) {
                    return;
                }
                if (result != null && result.isSuccess() && result.data != null) {
                    GroupChatIntroModel introModel = result.data;
                    GroupChatIntroDao.getInstance().saveIntro(introModel);
                    view.showGroupDetail(result.data);
                }
            }
        });
    }

    @Override
    public void updateNickname(String groupId, final String from) {
        // doOnNext runs before the observer, so groupMembers is filled even when the view check
        // later returns early.
        repository.getGroupUsers(groupId).doOnNext(new Consumer<HttpResult<List<GroupChatMemberModel>>>() {
            @Override
            public void accept(HttpResult<List<GroupChatMemberModel>> result) throws Exception {
                if (result != null && result.isSuccess() && !CollectionUtils.isEmpty(result.data)) {
                    groupMembers = result.data;
                }
            }
        }).subscribe(new ResultObserver() {
            @Override
            public void handleError(Throwable e) {
            }

            @Override
            public void handleSuccess(Object o) {
                handleUsers((HttpResult<List<GroupChatMemberModel>>) o);
            }

            public void handleUsers(HttpResult<List<GroupChatMemberModel>> result) {
                if (!view.isNotifyEnabled()) {
                    return;
                }
                if (result != null && result.isSuccess() && !CollectionUtils.isEmpty(result.data)) {
                    List<UserInfo> userInfos = new ArrayList<>();
                    for (GroupChatMemberModel m : result.data) {
                        if (m.userInfo != null) {
                            try {
                                // result.data is the same list stored in groupMembers, so this
                                // avatar rewrite also shows there.
                                if (!TextUtils.isEmpty(m.userInfo.avatarPath) && m.userInfo.avatarPath.contains("{0}")) {
                                    m.userInfo.avatarPath = m.userInfo.avatarPath.replace("{0}", "60");
                                }
                                // The try is per member, so one failing entry is printed and
                                // skipped while the others are still added.
                                userInfos.add(new UserInfo(m.rongId, m.userInfo.showName, Uri.parse(RongImHelper.normalizeImageUrl(m.userInfo.avatarPath))));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    view.showUsers(userInfos);

                    List<GroupChatMemberModel> managers = new ArrayList<>();
                    for (GroupChatMemberModel m : result.data) {
                        // Any member flagged admin is included, with no creator filtering.
                        if (m.admin) {
                            managers.add(m);
                        }
                    }
                    view.showGroupMembers(from, managers);
                }
            }
        });
    }

    @Override
    public int getRole(String rongId) {
        // Returns the userId of the first member whose rongId matches, or -1 when there is no
        // match or no cached list. For example, rongId "x" with no entry gives -1.
        if (!CollectionUtils.isEmpty(groupMembers)) {
            for (GroupChatMemberModel m : groupMembers) {
                if (TextUtils.equals(m.rongId, rongId)) {
                    return m.userId;
                }
            }
        }
        return -1;
    }

    @Override
    public void updateName(final String groupId, final String from) {
        repository.getJoinedGroups().subscribe(new ResultObserver() {
            @Override
            public void handleSuccess(Object o) {
                handleJoinedGroups((HttpResult<List<JoinedGroupChatModel>>) o);
            }

            @Override
            public void handleError(Throwable e) {
                if (!view.isNotifyEnabled()) {
                    return;
                }
                view.dismissDialog();
                view.showEmpty();
            }

            public void handleJoinedGroups(HttpResult<List<JoinedGroupChatModel>> result) {
                if (!view.isNotifyEnabled()) {
                    return;
                }
                // The dialog is dismissed before the result is checked, so a failed result changes
                // nothing else.
                view.dismissDialog();
                if (result != null && result.isSuccess()) {
                    boolean isJoined = false;
                    if (!CollectionUtils.isEmpty(result.data)) {
                        // There is no break; the scan runs through the whole list once a match is
                        // found.
                        for (JoinedGroupChatModel item : result.data) {
                            if (TextUtils.equals(item.getGroupId(), groupId)) {
                                isJoined = true;
                            }
                        }
                    }

                    // Already joined: top chat off and notify off. Not joined and from
                    // "group_from_conversation": top chat off and notify on. Otherwise a join
                    // request is sent and notify is turned off.
                    if (isJoined) {
                        //已加群
                        view.setTopChat(false);
                        view.setNotifyEnabled(false);
                    } else {
                        if (TextUtils.equals(from, "group_from_conversation")) {
                            view.setTopChat(false);
                            view.setNotifyEnabled(true);
                        } else {
                            //未加群，则加群
                            loadMembers(groupId);
                            view.setNotifyEnabled(false);
                        }
                    }
                }
            }
        });
    }

    @Override
    public void loadMembers(String groupId) {
        // Shows the loading string through showGroupAvatar before the join request is sent.
        view.showGroupAvatar(ResourceUtils.getString(R.string.rong_jia_zai_zhong));
        repository.joinGroup(groupId).subscribe(new ResultObserver() {
            @Override
            public void handleError(Throwable e) {
                if (!view.isNotifyEnabled()) {
                    return;
                }
                view.setTopChat(false);
                view.setNotifyEnabled(true);
                view.dismissDialog();
            }

            @Override
            public void handleSuccess(Object o) {
                handleJoin((HttpResult<GroupJoinModel>) o);
            }

            public void handleJoin(HttpResult<GroupJoinModel> result) {
                if (!view.isNotifyEnabled()) {
                    return;
                }
                view.dismissDialog();
                // Code 0 inside successful data marks the join; a nonzero code or failed result
                // shows the server's msg, and a missing data object shows the fixed failure text.
                if (result != null && result.isSuccess()) {
                    if (result.data != null) {
                        if (result.data.code == 0) {
                            //加群成功
                            view.setTopChat(true);
                        } else {
                            //未加群，则显示后端返回的失败msg
                            view.showToast(result.data.msg);
                        }
                    } else {
                        view.showToast("加群失败");
                    }
                } else if (result != null && result.data != null) {
                    view.showToast(result.data.msg);
                } else {
                    view.showToast("加群失败");
                }
            }
        });
    }


    @Override
    public void showError() {
        // Disposes of the subscriptions registered through addAll.
        clear();
    }

    @Override
    public void toggleMute(String groupId) {
        JSONObject object = new JSONObject();
        // If building the JSON throws, notice stays an empty string.
        String notice = "";
        try {
            object.put("groupNotice", "欢迎您加入群聊，热情发言，理性讨论，请不要在群聊中攻击某个国家/品牌/车型，不要攻击其他用户，发布广告等，如果违反，第一时间被踢出群聊！");
            notice = object.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        DraronoGroupNotificationMessageContent.GroupNotifyData data = new DraronoGroupNotificationMessageContent.GroupNotifyData();
        // The operator nickname is filled in only when an account service exists.
        if (ServiceLocator.getUserAccountService() != null) {
            String nickname = (String) Router.callMethod()
                    .setServicePath("ralvadex://draronoApp/login.account")
                    .setMethodValue("getUserNickname")
                    .execute();
            data.operatorNickname = nickname;
        }
        DraronoGroupNotificationMessageContent notifyContent = new DraronoGroupNotificationMessageContent(BundleBuilder.getInstance().getString("im_userid"), "Join", data, "主动加入群聊", notice);
        // Inserts the message into the local group conversation with status SENT; the null
        // callback means the outcome is not observed.
        RongIM.getInstance().insertOutgoingMessage(Conversation.ConversationType.GROUP, groupId, Message.SentStatus.SENT, notifyContent, null);
    }

    /**
     * These contract callbacks do nothing here.
     */
    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showEmpty() {
    }
}
