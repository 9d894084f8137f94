/*
 * Contract between the 'me' tab and its presenter. The presenter loads favourite car groups,
 * creates a named group and loads suggested quick services, and View2 shows each result, including
 * the empty, failure and error cases.
 */
package presenter2;

import com.ralvadex.carmodel.bean.CarFavoriteGroupBean;
import com.ralvadex.personalcenter.base.BaseView;
import com.ralvadex.personalcenter.model.SuggerBeanItem;

import java.util.List;

/**
 * The 'me' tab's favourite cars and quick services, and their presenter.
 */
public interface FavoriteContract {
    interface Presenter {
        void loadFavoriteGroup();

        void createGroup(String name);

        void loadSuggestions();
    }

    interface View2 extends BaseView {
        void showEmptyFavorites();

        void showFavoriteGroup(CarFavoriteGroupBean groupBean);

        void showAddCarFailure();

        void showSuggestions(List<SuggerBeanItem> data);

        void showSuggestionsError(Throwable e);
    }
}
