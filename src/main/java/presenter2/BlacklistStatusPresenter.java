/*
 * Asks the RongIM client for one user's blacklist status and turns the answer into the view's
 * save-enabled flag. The other lifecycle callbacks are empty.
 */
package presenter2;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;

import com.ralvadex.libcommon.tools.LogUtils;

public class BlacklistStatusPresenter extends BasePresenter3 implements InputContract.InputPresenter {

    /**
     * The view receives every result of submit, and it is set once in the constructor.
     */
    private InputContract.InputView view;
    private GroupChatDataSource dataManager;

    public BlacklistStatusPresenter(InputContract.InputView view) {
        this.view = view;
        dataManager = new GroupChatDataSource();
    }

    /**
     * 获取当前黑名单状态
     */
    @Override
    public void submit(String userId) {
        //获取当前黑名单状态
        RongIM.getInstance().getBlacklistStatus(userId, new RongIMClient.ResultCallback<RongIMClient.BlacklistStatus>() {
            @Override
            public void onSuccess(RongIMClient.BlacklistStatus blacklistStatus) {
                // Only IN_BLACK_LIST enables saving; every other status, including
                // NOT_IN_BLACK_LIST, disables it.
                if (blacklistStatus == RongIMClient.BlacklistStatus.IN_BLACK_LIST) {
                    view.setSaveEnabled(true);
                } else {
                    view.setSaveEnabled(false);
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                // On failure the view is left as it was, and the error code's message is only
                // logged under the chat tag.
                LogUtils.e("chat", "getBlacklistStatus onErrorerrorCode.getMessage()" + errorCode.getMessage());
            }
        });
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showEmpty() {

    }

    @Override
    public void showError() {

    }

    @Override
    public void hideLoading() {

    }
}
