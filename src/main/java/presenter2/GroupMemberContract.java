/*
 * Contract for a group member list with refresh, search, sort, filter and removal. The view shows
 * a first page, appends further pages, and signals empty, no-more and error states.
 */
package presenter2;

import com.ralvadex.rongyun.model.GroupChatMemberModel;

import java.util.ArrayList;
import java.util.List;

public interface GroupMemberContract {
    interface GroupMemberView {
        void setRefreshing(boolean refreshing);
        /**
         * Takes an ArrayList, while the other list methods accept any List.
         */
        void showMembers(ArrayList<GroupChatMemberModel> models);
        void showMembersAt(List<GroupChatMemberModel> models, int tabPosition);
        void appendMembers(List<GroupChatMemberModel> models);
        void showEmptyMembers();
        void showNoMore();
        void showMemberError();
        void showLoadMoreFailed();
        void clearSelection();
        void dismissMemberDialog();
        void refreshList();
        void hideRefreshing();
        /**
         * Reads back the state set through setRefreshing and hideRefreshing.
         */
        boolean isRefreshing();
        void showMoreMembers(List<GroupChatMemberModel> moreMembers);
    }

    interface GroupMemberPresenter extends BasePresenter{
        void loadMembers();

        void searchMembers(String searchWord);

        /**
         * Sorting takes a flag plus a CacheKey, while filterMembers takes only the order.
         */
        void sortMembers(int flag, CacheKey order);

        void filterMembers(CacheKey order);

        void removeMembers(List<GroupChatMemberModel> membersToRemove);
    }


}
