/*
 * Pairs the calls a third-party binding screen makes on its presenter (load, bind and unbind, by
 * type) with the view callbacks that report each outcome.
 */
package presenter2;

import java.util.List;
import java.util.Map;

/**
 * The screen of the third-party accounts bound to the user and its presenter.
 */
public interface BindThirdContract {
    interface BindThirdPresenterContract {
        void loadBindList();

        void bindThird(int type, String uid);

        /**
         * Takes the binding's fields as a key/value map, where bindThird takes a single uid.
         */
        void bindThirdWithExtras(int type, Map<String, String> extras);

        void unbindThird(int type);
    }

    interface BindThirdViewContract {
        boolean isViewAttached();

        void showBindList(List<String> bindList);

        void showBindSuccess(int type);

        void showUnbindSuccess(int type);

        void showConflict(String message);

        void showBindError(String message);

        void showMessage(String message);

        void showNetworkError();
    }
}
