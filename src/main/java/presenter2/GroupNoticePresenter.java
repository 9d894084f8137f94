/*
 * Sends a new group notice to the server and reports the outcome with toasts, hides the confirm
 * dialog, and on success posts an EventBus event that carries the notice text. showError calls the
 * inherited clear(), and the other lifecycle callbacks are empty.
 */
package presenter2;

import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.libcommon.tools.ToastUtils;
import com.ralvadex.rongyun.R;
import com.ralvadex.rongyun.model.event.GroupChatUserChangeEvent;

import org.greenrobot.eventbus.EventBus;

public class GroupNoticePresenter extends BasePresenter3 implements ConfirmContract.ConfirmPresenter {

    private ConfirmContract.ConfirmView view;
    private GroupChatDataSource dataManager;

    public GroupNoticePresenter(ConfirmContract.ConfirmView view) {
        this.view = view;
        dataManager = new GroupChatDataSource();
    }

    @Override
    public void confirm(final String groupId, final String name) {
        // The title is set from a string resource before the request starts, so it shows while the
        // update runs.
        view.showTitle(ResourceUtils.getString(R.string.rong_jia_zai_zhong));
        dataManager.updateGroupNotice(groupId, name).subscribe(new ResultObserver<HttpResult<Boolean>>(this) {
            @Override
            public void handleSuccess(HttpResult<Boolean> booleanHttpResult) {
                // Results are dropped once view.isConfirmed() is false, before the dialog is
                // hidden.
                if (!view.isConfirmed()) {
                    return;
                }
                view.hideConfirmDialog();
                // A null response, a server failure and null data all give the same failure toast
                // as a false result or a request error.
                if (booleanHttpResult == null || !booleanHttpResult.isSuccess() || booleanHttpResult.data == null) {
                    ToastUtils.show("更新群公告失败");
                    return;
                }

                if (booleanHttpResult.data) {
                    // On true data the view's showConfirmError runs, and a
                    // GroupChatUserChangeEvent with the new notice text is posted for other
                    // listeners.
                    view.showConfirmError();
                    EventBus.getDefault().post(new GroupChatUserChangeEvent(name));
                    ToastUtils.show("群公告更新成功");
                } else {
                    ToastUtils.show("更新群公告失败");
                }
            }

            @Override
            public void handleError(Throwable e) {
                if (!view.isConfirmed()) {
                    return;
                }
                view.hideConfirmDialog();
                ToastUtils.show("更新群公告失败");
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
        clear();
    }

    @Override
    public void hideLoading() {

    }
}
