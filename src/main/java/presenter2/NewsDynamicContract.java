package presenter2;

import android.widget.TextView;

import com.ralvadex.news.base.HasMore;
import com.ralvadex.news.base.Refreshable;
import com.ralvadex.news.model.FollowResultModel;
import com.ralvadex.news.model.WeMediaAlbumModel;
import com.ralvadex.news.model.itemmodel.NewsDynamicModel;

/**
 * Contract for the dynamics feed. The view is bound to NewsDynamicPresenter through HasMore, and
 * the presenter is Refreshable.
 */
public interface NewsDynamicContract {
    interface NewsDynamicView extends HasMore<NewsDynamicPresenter> {
        void showAlbum(WeMediaAlbumModel info, boolean follow);

        void showDynamic(NewsDynamicModel item);

        void setRefreshing(boolean refreshing);

        void showMoreLoading(boolean b);

        void showFollowResult(FollowResultModel item);

        void showEmptyView();
    }

    interface NewsDynamicPresenter extends Refreshable {

        void setHeaderView(TextView headerView);

        void loadPage(final int page, final boolean refresh);

        void loadMore();

        void release();
    }
}
