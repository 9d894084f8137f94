package presenter2;

import com.ralvadex.rongyun.db.model.GroupChatIntroModel;
import com.ralvadex.rongyun.model.GroupChatMemberModel;

import java.util.List;

/**
 * View and presenter pair for the group settings screen.
 */
public interface GroupSettingsContract {
    interface GroupSettingsView {
        void showAvatar(String url);
        void showGroupNameText(String nameText);
        void showMemberName(String imId, String nameText);
        void showCreator(GroupChatIntroModel.Creator creator, boolean isDealer);
        void showAdmins(List<GroupChatMemberModel> admins);
        /**
         * hasNextPage comes with each batch of members, so the view knows whether another page
         * exists.
         */
        void showMembers(List<GroupChatMemberModel> members, boolean hasNextPage);
        void showEmpty();
        void showError();
        void showDialog2();
        void openChat();
        void closePage();
        void showToast(String toast);
        void refreshUi();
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
