/*
 * Pairs a member-list view, which shows or appends member entries, toggles loading, refresh and
 * empty states and reports its page index, with a refreshable presenter that loads members.
 */
package presenter2;

import com.ralvadex.news.base.HasMore;
import com.ralvadex.news.base.Refreshable;
import com.ralvadex.news.model.MemberModel;

import java.util.List;

public class MemberContract2 {

    public interface MemberView2 extends HasMore {
        void showLoading();

        void setRefreshing(boolean refreshing);

        void hideLoading();

        void showMembers(List<MemberModel.MemberList> data);

        void appendMembers(List<MemberModel.MemberList> data);

        void showEmpty();

        int getPageIndex();
    }

    public interface MemberPresenter extends Refreshable {

        void loadMembers();

    }
}
