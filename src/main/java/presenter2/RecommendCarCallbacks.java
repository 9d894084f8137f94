/*
 * Defines the recommended-car contracts: a scroll listener is told the first and last visible and
 * fully visible positions with the total item count, and a view shows, appends or reports empty,
 * loading, error and retry states.
 */
package presenter2;

import com.ralvadex.personalcenter.base.BaseView;
import com.ralvadex.personalcenter.collection.model.RecommendCar;

import java.util.List;

public interface RecommendCarCallbacks {

    interface RecommendScrollListener {
        void onPositionChanged(int firstVisible, int lastVisible,
                               int firstCompleteVisible, int lastCompleteVisible,
                               int totalItemCount);
    }
    interface RecommendCarView extends BaseView {

        void showLoading();

        void showRecommendCars(List<RecommendCar> data);

        void showEmpty();

        void appendRecommendCars(List<RecommendCar> data);

        void showError();

        void hideLoading();

        void showRetry();
    }
}
