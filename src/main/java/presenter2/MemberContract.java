/*
 * Splits a circle's member list between a presenter that loads it and a view. The view shows the
 * first page, appends later pages, marks whether more remain, stops its refresh and load-more
 * indicators, and shows the empty state.
 */
package presenter2;

import com.ralvadex.news.model.MemberModel;
import com.ralvadex.personalcenter.base.BaseView;

import java.util.List;

/**
 * The members list of a user's circle and its presenter.
 */
public interface MemberContract {
    interface Presenter {
        void loadMembers();
    }

    interface View2 extends BaseView {
        int getItemCount();

        void showMembers(List<MemberModel.MemberList> members);

        void appendMembers(List<MemberModel.MemberList> members);

        void setHasMore(boolean hasMore);

        void hideRefresh();

        void hideLoadMore();

        void showEmpty();
    }
}
