/*
 * Declares four view-state callbacks (loading, hiding the loading state, empty and error) that a
 * view forwards to its presenter.
 */
package presenter2;

/**
 * 描述：VIEW生命周期分发到PRESENTER层
 */
public interface LifecycleListener {

    void showLoading();

    void hideLoading();

    void showEmpty();

    void showError();
}
