package presenter2;

import android.widget.TextView;

import com.ralvadex.news.base.HasMore;
import com.ralvadex.news.base.Refreshable;
import com.ralvadex.news.model.FollowResultModel;
import com.ralvadex.news.model.WeMediaAlbumModel;
import com.ralvadex.news.model.itemmodel.NewsDynamicModel;

/**
 * Contract for an album page and its dynamics (likes, comments, follow state). The view is bound
 * to NewsDynamicPresenter through HasMore, and the presenter is Refreshable.
 */
public interface NewsDynamicContract {
    interface NewsDynamicView extends HasMore<NewsDynamicPresenter> {
        /**
         * lastPageIsAd tells that an ad page was added after the album's pictures.
         */
        void onAlbumLoaded(WeMediaAlbumModel info, boolean lastPageIsAd);

        void onAlbumLoadFailed();

        void onLoadFinished(boolean isSuccess);

        void onDynamicLoaded(NewsDynamicModel item);

        void onFollowResult(FollowResultModel item);

        /**
         * A follow request failed; followed is what it asked for.
         */
        void onFollowStateChecked(boolean followed);
    }

    interface NewsDynamicPresenter extends Refreshable {

        void updateIosLoanView(TextView textView);

        void loadAlbumPage();

        void followUser(int uid, boolean follow);

        /**
         * The page goes away: the requests still running are dropped.
         */
        void onRefresh();
    }
}
