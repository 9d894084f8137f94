package presenter2;

/**
 * A series' tag request (NriPresenter) and the screen that starts it.
 */
public interface NriContract {
    interface NriView {
    }

    interface NriPresenterContract {
        void onResult(String tag);
    }
}
