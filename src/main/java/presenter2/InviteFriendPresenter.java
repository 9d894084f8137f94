/*
 * Fetches the invite-friend share text and shows it, or shows a share, network or general error.
 * Results are dropped once the view is inactive.
 */
package presenter2;

import android.accounts.NetworkErrorException;

import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.personalcenter.model.InviteFriendInfo;

/**
 * 邀请好友
 */

public class InviteFriendPresenter extends DisposableManager implements InviteContract.Presenter {

    private InviteContract.View2 view;
    private UserInfoApi repository;

    public InviteFriendPresenter(InviteContract.View2 view) {
        // The view is required non-null here, so the callbacks below use it without null checks.
        this.view = ResourceUtils.checkNotNull(view, "InviteFriendContract.View");
        this.repository = new UserInfoApi();
    }

    @Override
    public void loadShareText() {

        repository.getInviteFriendInfo().subscribe(new ResultObserver<HttpResult<InviteFriendInfo>>() {
            @Override
            public void handleSuccess(HttpResult<InviteFriendInfo> o) {
                onResult(o);
            }


            public void onResult(HttpResult<InviteFriendInfo> userHttpResult) {
                if (!view.isActive()) return;
                // A failed result shows the share error; a successful one reads the share text
                // from data.
                if (true == userHttpResult.isSuccess()) {
                    String mShareText = userHttpResult.data.getShareText();
                    view.showShareText(mShareText);
                } else {
                    view.showShareError();
                }
            }

            @Override
            public void handleError(Throwable ex) {
                if (!view.isActive()) return;
                // Network errors get their own screen; any other error shows its message.
                if (ex instanceof NetworkErrorException) {
                    view.showNetworkError();
                } else {
                    view.showError(ex.getMessage());
                }
            }
        });

    }
}
