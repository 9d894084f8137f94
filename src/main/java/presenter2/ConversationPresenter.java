package presenter2;

import com.ralvadex.msgcenter.view.ChatInfoView;

/**
 * The presenter that ChatInfoView names. Nothing in the app shows that view yet, so it holds only
 * the page states: loading hides the content and the end of loading shows it.
 */
public class ConversationPresenter extends DisposableManager implements BasePresenter {
    private final ChatInfoView view;

    public ConversationPresenter(ChatInfoView view) {
        this.view = view;
    }

    @Override
    public void showLoading() {
        view.hideContent();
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
        view.showContent();
    }
}
