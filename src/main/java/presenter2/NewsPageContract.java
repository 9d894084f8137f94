/*
 * News page contract: a Refreshable presenter that loads a list and handles item clicks, each from
 * a ParamBuilder. A view using raw HasMore shows the list, its load state and loading, error and
 * empty states.
 */
package presenter2;

import com.ralvadex.news.base.HasMore;
import com.ralvadex.news.base.Refreshable;
import com.ralvadex.news.model.INewsData;
import com.ralvadex.news.untils.ParamBuilder;

import java.util.List;

public class NewsPageContract {
    public interface NewsPagePresenter extends Refreshable {
        void loadList(ParamBuilder paramBuilder);

        void onItemClick(ParamBuilder paramBuilder);

    }

    public interface NewsPageView extends HasMore {
        void showEmpty();

        /**
         * showList and showLoadState both carry the isRandom and isShowItemBottom flags.
         */
        void showList(List<INewsData> news, boolean isRandom, boolean isShowItemBottom);

        void showLoadState(boolean isRandom, boolean isShowItemBottom);

        void showLoading();

        void hideLoading();

        /**
         * The view reports whether it has loaded already.
         */
        boolean isLoaded();

        void showError();
    }
}
