package presenter2;

/**
 * What every presenter of a contract offers its screen: the loading, empty and error states.
 */
public interface BasePresenter {
    void showLoading();

    void showEmpty();

    void showError();

    void hideLoading();
}
