/*
 * Defines the focus-car contracts: a presenter loads or refreshes a page and reports a FocusCar or
 * a Throwable to a FocusCarCallback, and the view shows the first result or error, or appends
 * later pages and shows load-more errors.
 */
package presenter2;

import com.ralvadex.personalcenter.base.BaseView;
import com.ralvadex.personalcenter.collection.model.FocusCar;

public interface FocusCarCallbacks {

    interface FocusCarCallback {
        void onFocusCarLoaded(FocusCar focusCar);
        void onFocusCarFailed(Throwable throwable);
    }

    interface FocusCarPresenter {
        void loadFocusCars(int page, FocusCarCallback callback);
        void refreshFocusCars(int page, FocusCarCallback callback);
    }

    interface FocusCarView extends BaseView {

        void showFocusCar(FocusCar focusCar);

        void showError(Throwable throwable);

        void appendFocusCar(FocusCar focusCar);

        void showLoadMoreError(Throwable throwable);

    }

}
