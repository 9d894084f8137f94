/*
 * Contract for a group info screen. The presenter loads group details and members, renames,
 * changes settings, mutes and removes groups. It drives the view's name, count, avatar, member,
 * loading and toast displays. getRole returns an int directly, while the other presenter calls
 * return nothing and can only report back through the view.
 */
package presenter2;

import com.ralvadex.rongyun.db.model.GroupChatIntroModel;
import com.ralvadex.rongyun.model.GroupChatMemberModel;

import io.rong.imlib.model.UserInfo;

import java.util.List;

public interface GroupInfoContract {
    interface GroupInfoView {
        void showGroupName(String name);
        void showMemberCount(int count);
        void showGroupAvatar(String url);
        void showGroupMembers(String imGroupId, List<GroupChatMemberModel> groupChatMemberModels);
        void showGroupIntro(GroupChatIntroModel model);
        void showGroupDetail(GroupChatIntroModel model);
        void showEmpty();
        void setTopChat(boolean status);
        void setNotifyEnabled(boolean status);
        /**
         * Lets the presenter read back the state it set through setNotifyEnabled.
         */
        boolean isNotifyEnabled();
        void showLoading();
        void hideLoading();
        void dismissDialog();
        void showUsers(List<UserInfo> userInfoList);
        void showToast(String msg);
    }

    interface GroupInfoPresenter extends BasePresenter{
        void loadGroupInfo(String imUserId);
        void loadMembers(String imGroupId);
        void updateName(String imGroupId, String name);
        void updateNickname(String imGroupId, String nickname);
        void updateSetting(String imUserId, int settingVal);
        void toggleMute(String imGroupId);
        void removeGroup(String imGroupId);
        int getRole(String imGroupId);
        @Override
        void showError();
    }
}
