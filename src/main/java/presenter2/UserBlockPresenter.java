/*
 * Adds a user to the RongIM blacklist, removes a user from it, or reads a user's state on it, and
 * mirrors the result in the view's checked flag. After an add or a remove, a UserBlockEvent with
 * the user id and the new state is posted on EventBus. Each success callback returns early when
 * view.isChecked() is false, and errors are only logged. save and the lifecycle callbacks do
 * nothing.
 */
package presenter2;

import com.ralvadex.libcommon.tools.LogUtils;
import com.ralvadex.rongyun.model.event.UserBlockEvent;

import org.greenrobot.eventbus.EventBus;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;

public class UserBlockPresenter extends BasePresenter3 implements SettingContract.SettingPresenter {

    private SettingContract.SettingView view;
    private GroupChatDataSource dataManager;

    public UserBlockPresenter(SettingContract.SettingView view) {
        this.view = view;
        dataManager = new GroupChatDataSource();
    }

    /**
     * 加入黑名单
     */
    @Override
    public void load(final String userId) {
        RongIM.getInstance().addToBlacklist(userId, new RongIMClient.OperationCallback() {
            @Override
            public void onSuccess() {
                // The flag is read before it is set, so a success that arrives while the flag is
                // false changes nothing and posts no event.
                if (!view.isChecked()) {
                    return;
                }
                //本地搞个状态，再通知客户端
                view.setChecked(true);
                // The event carries the user id captured from the argument and true, so listeners
                // elsewhere learn the user is now blocked.
                EventBus.getDefault().post(new UserBlockEvent(userId, true));
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                // On failure the flag is left as it was and only the error code's message is
                // logged.
                LogUtils.e("chat", "addToBlacklist onErrorerrorCode.getMessage()" + errorCode.getMessage());
            }
        });
    }

    /**
     * 移出黑名单
     */
    @Override
    public void reset(final String userId) {
        RongIM.getInstance().removeFromBlacklist(userId, new RongIMClient.OperationCallback() {
            @Override
            public void onSuccess() {
                if (!view.isChecked()) {
                    return;
                }
                //本地搞个状态，再通知客户端
                view.setChecked(false);
                // Posts false for the same user, so listeners learn the block was lifted.
                EventBus.getDefault().post(new UserBlockEvent(userId, false));
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                LogUtils.e("chat", "removeFromBlacklist onErrorerrorCode.getMessage()" + errorCode.getMessage());
            }
        });
    }

    /**
     * 获取当前黑名单状态
     */
    @Override
    public void validate(String userId) {
        RongIM.getInstance().getBlacklistStatus(userId, new RongIMClient.ResultCallback<RongIMClient.BlacklistStatus>() {
            @Override
            public void onSuccess(RongIMClient.BlacklistStatus blacklistStatus) {
                if (!view.isChecked()) {
                    return;
                }
                // Only the two known statuses change the flag; any other value leaves it as it is.
                if (blacklistStatus == RongIMClient.BlacklistStatus.IN_BLACK_LIST) {
                    view.setChecked(true);
                } else if (blacklistStatus == RongIMClient.BlacklistStatus.NOT_IN_BLACK_LIST) {
                    view.setChecked(false);
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                // A failed read leaves the flag untouched and only logs the error code's message
                // under the chat tag.
                LogUtils.e("chat", "getBlacklistStatus onErrorerrorCode.getMessage()" + errorCode.getMessage());
            }
        });
    }

    @Override
    public void save(String s) {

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
