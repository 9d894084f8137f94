/*
 * Invite screen contract: the presenter loads the share text; View2 shows it or a share, network
 * or message error.
 */
package presenter2;

import com.ralvadex.personalcenter.base.BaseView;

/**
 * The invite-a-friend screen and its presenter.
 */
public interface InviteContract {
    interface Presenter {
        void loadShareText();
    }

    interface View2 extends BaseView {
        void showShareText(String shareText);

        void showShareError();

        void showNetworkError();

        void showError(String message);
    }
}
