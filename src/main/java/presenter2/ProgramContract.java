package presenter2;

import com.ralvadex.news.base.HasMore;
import com.ralvadex.news.base.Refreshable;
import com.ralvadex.news.model.ProgramInfo;
import com.ralvadex.news.model.ProgramModel;

public class ProgramContract {

    public interface ProgramView extends HasMore {
        void showLoading();

        /**
         * isFollowing reads the follow state and setFollowed writes it.
         */
        boolean isFollowing();

        void showProgramInfo(ProgramInfo data);

        void showPrograms(ProgramModel data);

        void setFollowed(boolean isFollowed);

        void appendPrograms(ProgramModel data);

        void showEmpty();

        void hideLoading();

        void showError();

        void onRefreshDone();

        /**
         * The page index lives in the view and is exposed through getPageIndex.
         */
        int getPageIndex();

    }

    public interface ProgramPresenter extends Refreshable {

        void loadPrograms();

    }
}
