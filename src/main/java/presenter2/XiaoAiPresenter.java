package presenter2;

import com.ralvadex.msgcenter.view.XiaoAiStatusView;

/**
 * The presenter that XiaoAiStatusView names. Nothing in the app shows that view yet, so it holds
 * only the page states, which go to the view.
 */
public class XiaoAiPresenter extends DisposableManager implements BasePresenter {
    private final XiaoAiStatusView view;

    public XiaoAiPresenter(XiaoAiStatusView view) {
        this.view = view;
    }

    @Override
    public void showLoading() {
        view.showLoading();
    }

    @Override
    public void showEmpty() {
    }

    @Override
    public void showError() {
    }

    @Override
    public void hideLoading() {
        view.dismissLoading();
    }
}
