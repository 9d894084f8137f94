/*
 * Contract for group settings. The presenter loads the group, toggles notifications, quits and
 * clears history. The view shows the avatar, names, creator, admins and members, and handles
 * closing, navigation and toasts.
 */
package presenter2;

import com.ralvadex.rongyun.db.model.GroupChatIntroModel;
import com.ralvadex.rongyun.model.GroupChatMemberModel;

import java.util.List;

public interface GroupSettingsContract {
    interface GroupSettingsView {
        void showAvatar(String url);
        void showGroupNameText(String nameText);
        void showMemberName(String imId, String nameText);
        /**
         * isDealer is passed alongside the creator, so the view decides how a dealer creator is
         * shown.
         */
        void showCreator(GroupChatIntroModel.Creator creator, boolean isDealer);
        /**
         * isEmpty comes with the admins, so the view can tell that there are none.
         */
        void showAdmins(List<GroupChatMemberModel> admins, boolean isEmpty);
        void showMembers(List<GroupChatMemberModel> members);
        void showEmpty();
        void showError();
        void dismissLoading();
        void openChat();
        void closePage();
        void showToast(String toast);
        void refreshUi();
        /**
         * Reads back the switch state that setSwitchState sets.
         */
        boolean isSwitchOn();
        void setSwitchState(boolean state);
        void hideDialog();
        void hideLoading();
        void onQuit();
        void navigateBack();
    }

    interface GroupSettingsPresenter extends BasePresenter{
        void toggleNotify();
        void quitGroup();
        void clearHistory();
        void loadGroup();
    }
}
